// Stand-in for Umeng push (com.umeng.umsdk:push): holds the answer type of PushAgent.addAlias/deleteAlias.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
