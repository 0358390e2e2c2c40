// Stand-in for Umeng push's Agoo channel (com.umeng.umsdk:push 6.0.1, which fails the JVM's bytecode verifier):
// takes a message handed over by a vendor push receiver. There is no push server here: the message is logged.
package org.android.agoo.control;

import android.content.Context;
import android.util.Log;

import com.taobao.accs.base.TaoBaseService;

import org.android.agoo.message.MessageService;

import java.nio.charset.StandardCharsets;

public class AgooFactory {

    private static final String TAG = "AgooFactory";

    public void init(Context context, NotifManager notifManager, MessageService messageService) {
    }

    public void msgRecevie(byte[] message, String source, TaoBaseService.ExtraInfo extraInfo) {
        Log.d(TAG, "message from " + source + ": " + new String(message, StandardCharsets.UTF_8));
    }
}
