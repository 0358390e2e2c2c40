package cn.zq.mobile.common.device;

import android.os.Build;

import java.util.UUID;

/**
 * A device id made from the build's fields, so it needs no permission and stays the same across
 * installs on one device.
 */
public class DeviceInfo {

    public static String getUniquePsuedoID() {
        String devInfo = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(devInfo.getBytes()).toString();
    }
}
