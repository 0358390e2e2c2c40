/*
 * Declares the two ways a provider runs an action on a target: one returns an ActionServerResult
 * straight away, and the other also receives an ActionServerCallback for reporting the outcome.
 */
package cn.zq.mobile.common.actionserver;

import android.content.Context;

/**
 * Handles the actions of one target for ActionServer.
 */
public abstract class ActionServerProvider {

    public abstract ActionServerResult invokeAction(Context context, String target, String action, String data,
                                                    Object callback) throws ActionServerException;

    public abstract void invokeAction(Context context, String target, String action, String data, Object callback,
                                      ActionServerCallback serverCallback) throws ActionServerException;
}
