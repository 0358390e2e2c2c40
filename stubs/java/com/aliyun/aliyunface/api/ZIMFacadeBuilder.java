// Stand-in for Aliyun face verification (com.aliyun.aliyunface, a vendor download not on Maven Central).
package com.aliyun.aliyunface.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
