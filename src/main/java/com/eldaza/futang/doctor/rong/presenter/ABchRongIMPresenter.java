/*
 * Declares the four operations a chat presenter provides; the implementation shown delegates them
 * to the RongIM client.
 */
package com.eldaza.futang.doctor.rong.presenter;

import io.rong.imlib.RongIMClient;

public abstract class ABchRongIMPresenter {

    public abstract void logout();

    public abstract void loginRongIM();

    public abstract RongIMClient.ConnectionStatusListener.ConnectionStatus checkCollectStatus();

    public abstract void checkNewToken();
}
