// Stand-in for Umeng push's ACCS channel (com.umeng.umsdk:push 6.0.1, which fails the JVM's bytecode verifier):
// the channel service; this app only uses its ExtraInfo type.
package com.taobao.accs.base;

import android.app.Service;

import java.io.Serializable;

public abstract class TaoBaseService extends Service {

    /** Extra headers of a channel message. */
    public static class ExtraInfo implements Serializable {
    }
}
