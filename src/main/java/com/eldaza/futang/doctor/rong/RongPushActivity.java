/*
 * Entry screen for opened push notifications. initViews inspects the launching intent's data URI.
 * For a rong URI marked isFromPush=true from a logged-in user, it passes the options extra's
 * appData to DoctorAppActionUrl.HuaWeiAction and finishes if that call handled it. Every other
 * path, including any exception, calls startApp. startApp initialises UM push and, after a delay,
 * opens the login screen or the main screen depending on whether a user id is stored.
 */
package com.eldaza.futang.doctor.rong;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.zq.mobile.common.log.CommonLog;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.main.MainActivity;
import com.eldaza.futang.doctor.module.user.VerificationCodeLoginActivity;
import com.eldaza.futang.doctor.utils.DoctorAppActionUrl;
import com.eldaza.futang.doctor.utils.DoctorUmPushInitUtils;

import org.json.JSONObject;

/**
 * 此类作为Push消息接收，消息点击后，按消息内容跳转，否则启动主页面或登录页。
 */
public class RongPushActivity extends BchBaseActivity {

    /**
     * Bound to the main looper so that both delayed runnables in startApp run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong_push);
        initViews();
    }

    @Override
    public void initViews() {

        Intent intent = getIntent();
        String token;
        try{
            if (intent.getData() != null
                    && intent.getData().getScheme() != null) {
                // A stored user id counts as being logged in; without one, no push target is
                // followed.
                token = CommonSharePreference.getUserId();
                if(TextUtils.isEmpty(token)) {
                    startApp();
                    return;
                }
                if (intent.getData().getScheme().equals("rong")
                        && intent.getData().getQueryParameter("isFromPush") != null) {
                    if (intent.getData().getQueryParameter("isFromPush").equals("true")) {
                        String options = getIntent().getStringExtra("options");
                        CommonLog.e("TAG","+++++++++++++++++++++++++++options+++"+options);
                        // A missing or malformed options extra throws here and ends in the catch,
                        // which falls back to startApp.
                        JSONObject jsonObject = new JSONObject(options);
                        if (jsonObject.has("appData")) {
                            // appData must be non-empty and contain the text action before it is
                            // treated as routable; for example, an empty appData launches the app.
                            if (!TextUtils.isEmpty(jsonObject.getString("appData"))
                                    && jsonObject.getString("appData").contains("action")) {
                                if (!DoctorAppActionUrl.HuaWeiAction(this, jsonObject.getString("appData"))) {
                                    startApp();
                                } else {
                                    // HuaWeiAction returned true, so this screen closes at once
                                    // and skips the delayed launch.
                                    finish();
                                }
                            } else {
                                startApp();
                            }
                        } else {
                            startApp();
                        }
                    } else {
                        startApp();
                    }
                } else {
                    startApp();
                }
            } else
                startApp();
        }catch (Exception e){
            e.printStackTrace();
            startApp();
        }
    }

    /**
     * 启动主页面
     */
    private void startApp() {
        try{
            //初始化um推送
            DoctorUmPushInitUtils.getInstance().initUm(this);
        }catch (Exception e){
            e.printStackTrace();
        }


        // The user id is read again when the 1500 ms delay ends, so the login state at that moment
        // decides between VerificationCodeLoginActivity and MainActivity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                String userToken = CommonSharePreference.getUserId();
                Intent intent = new Intent();
                if(TextUtils.isEmpty(userToken)) {
                    intent.setClass(RongPushActivity.this, VerificationCodeLoginActivity.class);
                } else {
                    intent.setClass(RongPushActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // Finishing 10 ms after startActivity lets the next screen start launching before
                // this one closes.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RongPushActivity.this.finish();
                    }
                }, 10);
            }
        }, 1500);
    }
}
