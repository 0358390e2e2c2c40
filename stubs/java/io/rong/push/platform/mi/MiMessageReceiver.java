// Stands for the RongCloud Push 4.x SDK (io.rong.push.platform.mi.MiMessageReceiver): the SDK's own Xiaomi push
// receiver; the app forwards Xiaomi pushes itself (push.MyMiMessageReceiver) and only borrows its name for logs.
package io.rong.push.platform.mi;

public class MiMessageReceiver {
}
