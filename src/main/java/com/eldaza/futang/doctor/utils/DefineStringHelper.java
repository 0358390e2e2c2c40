/*
 * Looks up a server-configured string by its name, fetching the whole list once and then serving
 * later lookups from memory. loadDefineString scans the cached list when it holds entries;
 * otherwise loadDefineStringData requests the list, replaces the cache with the response and runs
 * the same scan. Both paths report through OnDefineStringCallback: onSuccess(true, value) for a
 * non-empty match, or onSuccess(false, "") when there is no match or the value is empty. A bad
 * server response goes to onError instead. The shared url field carries the match and is reset at
 * the start of each lookup.
 */
package com.eldaza.futang.doctor.utils;

import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;

import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.main.entity.HomeStringBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 按名称获取服务端配置字符串，首次请求后缓存。
 */
public class DefineStringHelper {

  /**
   * Filled by the first response whose data is non-null; while it holds entries, no further
   * request is made. A response with an empty list leaves it empty, so the next lookup fetches
   * again.
   */
  private List<HomeStringBean> mDataList=new ArrayList<>();
  private static DefineStringHelper sInstance;
  /**
   * Lazily creates the single instance with a double check, so the cache in mDataList is shared by
   * every caller.
   */
  public static DefineStringHelper getInstance() {
    if (sInstance == null) {
      synchronized (DefineStringHelper.class) {
        if (sInstance == null) {
          sInstance = new DefineStringHelper();
        }
      }
    }
    return sInstance;
  }
  /**
   * Server-side names of the configured strings; the first five are not final and so can be
   * reassigned at runtime.
   */
  public static class Keys {
    public static  String KEY_APP_PHONE_MAX_COUNT = "telephone_maxsub_count";
    public static  String KEY_APP_PHONE_MAX_ROLE = "telephone_change_count_role";
    /**患者随访URL*/
    public static  String  KEY_PATIENT_FOLLOWUP_URL="patient_followup_url";
    /**会诊开放时间提示*/
    public static String KEY_REMOTE_OPEN_PROMPT = "remcons_service_open_prompt";
  /**会诊温馨提示*/
       public static  String KEY_REMOTE_WARM_PROMPT = "remcons_warm_prompt";

    public static String KEY_VISIT_INFORMATION_URL="richtext_editor_url";

    public static final String GROWTH_SERVICE_PHONE = "growth_service_phone";
    /**滑块验证链接*/
    public static final String SLIDER_VALIDATIO_URL = "slider_validatio_url";
    /**医生账号注销字段*/
    public static final String DOCTOR_LOG_OFF = "doctor_log_off";
    /**孩子语音单列表字段*/
    public static final String CHILD_VOICE_ORDER_LIST = "child_voice_order_list";

    /**无效药品提示*/
    public static final String INVALID_DRUG_TIPS = "ft_templ_drug_failure_msg";

    //PS用户注册页面弹窗提示内容
    public static final String PS_REG_NOTICE = "ps_reg_notice";
    //PS用户注册完成页面提示内容
    public static final String PS_REG_SUCCESS_NOTICE = "ps_reg_success_notice";


  }
  public static class DefineString {
    public String title;
    public String value;
    public String name;
  }
  /**
   * isDefaultState is true only when a non-empty value was found for the name; otherwise value is
   * "".
   */
  public interface OnDefineStringCallback {
    void onSuccess(boolean isDefaultState, String value);
    void onError(String msg);
  }

  /**
   * Shared by the cached path and the asynchronous response path; each writes it before calling
   * back.
   */
  String url="";
  public void loadDefineString(BchBaseActivity context,String name, OnDefineStringCallback onDefineStringCallback) {
    url="";
    // A non-empty cache answers at once on the calling thread; an empty one goes to the network.
    if (mDataList.size() > 0) {
      // The loop does not stop at the first hit, so with duplicate names the last entry wins:
      // entries ("a","x") and ("a","y") give "y".
      for (int i=0;i<mDataList.size();i++){
        if (mDataList.get(i).name.equals(name)){
          url= mDataList.get(i).value;
        }
      }
      // An entry that matches but has an empty value is reported the same as no match.
      if (!TextUtils.isEmpty(url)){
        onDefineStringCallback.onSuccess(true, url);
      }else {
        onDefineStringCallback.onSuccess(false, "");
      }
      CommonLog.e("TAG","++++++++++++++++++onDefineStringCallback+++有数据之后直接返回的+++++DefineStringHelper++++++++++"+ url);
    } else {
      loadDefineStringData(context,name, onDefineStringCallback);
    }
  }

  /* 请求数据 */
  private void loadDefineStringData(BchBaseActivity context,String name, OnDefineStringCallback onDefineStringCallback) {
    String templateType = "1";
    // setThread picks the threads for the work and the callback, and bindToLifecycle ties the
    // subscription to the activity, so the callback may never arrive once that activity ends.
    RetrofitHelper.getInstance().getService(CommonApiService.class)
            .getHomeString(templateType)
            .compose(context.setThread())
            .compose(context.bindToLifecycle())
            .subscribe(new DefaultRxObserver<BasicResponse<List<HomeStringBean>>>() {
              @Override
              public void onSuccess(BasicResponse<List<HomeStringBean>> basicResponse) {
                // When the response carries null data, no callback is made at all and the cache is
                // unchanged.
                if (basicResponse.getData()!=null){
                  List<HomeStringBean> data = basicResponse.getData();
                  // Clearing first replaces the cache instead of appending, so a refetch cannot
                  // create duplicate names.
                  mDataList.clear();
                  mDataList.addAll(data);
                  url="";
                  for (int i=0;i<mDataList.size();i++){
                    if (mDataList.get(i).name.equals(name)){
                      url= mDataList.get(i).value;
                    }
                  }
                  if (!TextUtils.isEmpty(url)){
                    onDefineStringCallback.onSuccess(true, url);
                  }else {
                    onDefineStringCallback.onSuccess(false, "");
                  }
                  CommonLog.e("TAG","++++++++++++++++++onDefineStringCallback+++++请求网络之后直接返回的+++DefineStringHelper++++++++++"+ url);
                }
              }

              @Override
              public void onBadServer(BasicResponse<List<HomeStringBean>> responses) {
                super.onBadServer(responses);
                // Passes the server's message to the caller; unlike onSuccess, the callback is
                // null-checked here.
                if (onDefineStringCallback != null) {
                  onDefineStringCallback.onError(responses.getMsg());
                }
              }

              @Override
              public void onComplete() {
              }
            });
  }


}
