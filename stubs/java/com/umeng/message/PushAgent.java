// Stand-in for Umeng push (com.umeng.umsdk:push 6.0.1): the served AAR's classes fail the JVM's bytecode
// verifier (VerifyError, no stack map frames), so it cannot run under Robolectric. There is no push server here.
package com.umeng.message;

import android.content.Context;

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
}
