// Stand-in for Aliyun face verification (com.aliyun.aliyunface, a vendor download not on Maven Central): texts
// and images the verification screen asks the app for.
package com.aliyun.aliyunface.api;

public interface ZIMUICustomListener {

    String onAlertTitle(String code);

    String onAlertMessage(String code);

    String onAlertOKButton(String code);

    String onAlertCancelButton(String code);

    int onPageScanCloseImage();
}
