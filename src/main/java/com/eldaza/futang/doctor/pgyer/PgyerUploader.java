/*
 * Standalone entry point that posts a parameter map to an upload endpoint on a background task
 * through AsyncManager. The endpoint comes from the pgyer.uploadUrl system property when it is
 * set, and from the built-in default otherwise.
 */
package com.eldaza.futang.doctor.pgyer;

import cn.zq.mobile.common.async.AsyncManager;
import cn.zq.mobile.common.okhttp.OkHttpUtil;

import java.util.HashMap;
import java.util.Map;

public class PgyerUploader {
    public static String UPLOAD_HOST = System.getProperty("pgyer.uploadUrl", "https://qiniu-storage.pgyer.com/apiv1/app/upload");
    public static String U_KEY = "YOUR_U_KEY";
    public static String API_KEY = "YOUR_API_KEY";

    public static void main(String[] args) {
        Map params = new HashMap();
        AsyncManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpUtil.post(UPLOAD_HOST,params);

                }catch (Exception e){
                    // A failed post is only printed, so main, which has already returned, never
                    // sees it.
                    e.printStackTrace();
                }
            }
        });
    }

}
