// Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1): the served AAR's classes fail the JVM's bytecode
// verifier (VerifyError, no stack map frames), so it cannot run under Robolectric. There is no push server here.
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** The real SDK reports the app start to Umeng; there is no Umeng server here. */
    public void onAppStart() {
    }

    private String deviceToken;
    /** alias type -> alias bound to this device */
    private final Map<String, String> aliases = new HashMap<>();

    /** Registers the device for push; here the device token is made locally. */
    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        if (callback != null) {
            callback.onSuccess(deviceToken);
        }
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.put(type, alias);
        if (callBack != null) {
            callBack.onMessage(true, "");
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = alias != null && alias.equals(aliases.get(type));
        if (removed) {
            aliases.remove(type);
        }
        if (callBack != null) {
            callBack.onMessage(removed, removed ? "" : "alias not bound");
        }
    }
}
