package cn.zq.mobile.common.otherutil;

import java.util.UUID;

/**
 * A random UUID as 32 hex digits.
 */
public class UuidUtil {

    public static String getStringUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
