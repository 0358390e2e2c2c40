// Stands for the RongCloud Push 4.x SDK (io.rong.push.PushType): the vendor channel a push came through.
package io.rong.push;

public enum PushType {
    RONG,
    HUAWEI,
    XIAOMI
}
