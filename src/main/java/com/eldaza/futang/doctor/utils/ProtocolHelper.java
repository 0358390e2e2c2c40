/*
 * Fetches an article, such as a protocol, notice or tip text, from the server by its code and
 * hands it to a callback. The enum pairs each entry with a hospital id and an article code. Every
 * overloaded load fills in defaults (hospital id 0, null option fields) and passes on to the
 * five-argument load. That method builds the request map and subscribes through the activity's
 * lifecycle binding and thread transformer. Results come back on OnProtocolCallback, and onSuccess
 * tells whether the article has a content URL; the helper keeps no state beyond its single
 * instance.
 */
package com.eldaza.futang.doctor.utils;

import android.text.TextUtils;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;

import java.util.HashMap;
import java.util.Map;

public class ProtocolHelper {
    private static ProtocolHelper sInstance;

    /**
     * Each constant binds an article code to the hospital id sent as hospId; TEST1 and TEST2 share
     * the same code and id 0, so they produce identical requests.
     */
    public enum ProtocoConstEnum {
        TEST1(0, "code_001"),
        TEST2(0, "code_001"),
        QILU_REPORT_TIP(2, "qilu_021"),//报告上传
        BEIER_REPORT_TIP(1, "beier_007"),//报告上传
        QILU_INSPECT_REPORT_TIP(2, "qilu_020"),//检查报告上传
        BEIER_INSPECT_REPORT_TIP(1, "beier_020"),//检查报告上传
        QILU_REG_RICH_TIP(2, "qilu_rich_004"),//填写富文本协议
        QILU_REG_NOTICE(2, "qilu_003"),// 注册须知
        QILU_REG_RULE(2, "qilu_001"), // 注册规则
        BCH_REG_RULE(1, "beier_014"),// 注册规则
        BEIER_REG_TIP(1, "beier_026"),// 注册三个步骤的第二步，温馨提示
        BEIER_REG_NOTICE(1, "beier_027"),// 注册三个步骤的第一步，注册须知
        BEIER_REG_SUCCESS_TIP(1, "beier_028"), // 注册成功后提示
        BEIER_REG_SOURCE_TIP(1, "beier_029");// 注册资源使用须知


        private int hospitalId;
        private String code;

        public int getHospitalId() {
            return hospitalId;
        }

        public String getCode() {
            return code;
        }

        ProtocoConstEnum(int hospitalId, String code) {
            this.hospitalId = hospitalId;
            this.code = code;
        }

    }

    private ProtocolHelper() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static ProtocolHelper getInstance() {
        if (sInstance == null) {
            synchronized (ProtocolHelper.class) {
                if (sInstance == null) {
                    sInstance = new ProtocolHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Passes null option fields, which the final load replaces with "content".
     */
    public void load(BchBaseActivity context, ProtocoConstEnum constEnum, OnProtocolCallback callback) {
        load(context,constEnum,null,callback);
    }
    public void load(BchBaseActivity context, ProtocoConstEnum constEnum, String optionFields, OnProtocolCallback callback) {
        int hospId = constEnum.getHospitalId();
        String code = constEnum.getCode();
        load(context,code,hospId,optionFields,callback);
    }
    /**
     * Hospital id defaults to 0 here and in the next overload, the same id the TEST constants
     * carry.
     */
    public void load(BchBaseActivity context, String code, OnProtocolCallback callback) {
        load(context,code,0,null,callback);
    }
    public void load(BchBaseActivity context, String code, String optionFields, OnProtocolCallback callback) {
        load(context,code,0,optionFields,callback);
    }
    public void load(BchBaseActivity context, String code,int hospId, OnProtocolCallback callback){
        load(context,code,hospId,null,callback);
    }
    /**
     * 获取协议的公共方法
     *
     * @param code          协议编码
     * @param optionFields  加载字符串 ,""（空串）获取文章内容，contentUrl获取文章的地址,contentUrl,articleContent
     * @param callback      回调函数
     */
    public void load(BchBaseActivity context,String code,int hospId ,String optionFields, final OnProtocolCallback callback) {
        // A blank code makes load return without any request, so the callback is not called in
        // that case.
        if(TextUtils.isEmpty(code)){
            return;
        }
        // Both null and empty map to "content", so the request always carries a non-empty
        // optionFields value.
        if(TextUtils.isEmpty(optionFields)){//默认为文章的详细内容
            optionFields = "content";
        }

        Map<String, String> map = new HashMap<>();
        map.put("articalCode", code);
        // hospId is sent as its decimal string, e.g. 2 becomes "2".
        map.put("hospId", hospId + "");
        map.put("optionFields", optionFields);
        CommonApiService service = RetrofitHelper.getInstance().getService(CommonApiService.class);
        // bindToLifecycle ties the subscription to the activity's lifecycle, and setThread applies
        // the activity's own scheduling transformer before subscribing.
        service.getInfoByCode(map)
                .compose(context.bindToLifecycle())
                .compose(context.setThread())
                .subscribe(new DefaultRxObserver<BasicResponse<Article>>() {
                    @Override
                    public void onSuccess(BasicResponse<Article> response) {
                        if(callback!=null){
                            // A missing response or missing data is reported as an error; the
                            // message is null when the whole response is null.
                            if(response==null||response.getData()==null){
                                callback.onError(response == null ? null : response.getMsg());
                            }else {
                                Article data = response.getData();
                                // isContentUrl is true only when the returned article has a
                                // non-empty contentUrl.
                                boolean isContentUrl = !TextUtils.isEmpty(data.contentUrl);
                                callback.onSuccess(isContentUrl,data);
                            }
                        }
                    }
                    @Override
                    public void onBadServer(BasicResponse<Article> response) {
                        super.onBadServer(response);
                        if(callback!=null){
                            // After the base observer's handling, a server-side failure reaches
                            // the callback as onError with the server's message.
                            callback.onError(response.getMsg());
                        }
                    }
                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * When a callback is given, the observer's onSuccess and onBadServer paths each call exactly
     * one of these methods; a blank code calls neither.
     */
    public interface OnProtocolCallback {
        /**
         * 获取通知成功的情况下
         * @param isContentUrl 记载的类型是否是URL
         * @param article
         */
        void onSuccess(boolean isContentUrl,Article article);
        void onError(String str);
    }


}
