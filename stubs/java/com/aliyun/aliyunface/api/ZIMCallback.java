// Stand-in for Aliyun face verification (com.aliyun.aliyunface, a vendor download not on Maven Central): receives
// the outcome of a verification.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {

    boolean response(ZIMResponse response);
}
