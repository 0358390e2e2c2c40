// Stand-in for Aliyun face verification (com.aliyun.aliyunface, a vendor download not on Maven Central): the
// outcome of a verification.
package com.aliyun.aliyunface.api;

public class ZIMResponse {

    public int code;
    public String reason;
}
