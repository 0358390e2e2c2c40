/*
 * Sets up the process-wide services once, when the process starts. The order is: the static
 * instance and shared context, the greenDAO session, chat, and then FlutterBoost. FlutterBoost's
 * engine callback creates the method channel, stored in FlutterCaller.channel, and the event
 * channel, whose sink FlutterEventEmitter holds while Dart listens. The signed-in doctor's chat
 * identity lives in a static field for the rest of the process.
 */
package com.eldaza.futang.doctor.app;

import android.app.Application;

import cn.zq.mobile.common.base.CommonContextUtils;

import com.blankj.utilcode.util.Utils;
import com.eldaza.futang.doctor.db.gen.DaoMaster;
import com.eldaza.futang.doctor.db.gen.DaoSession;
import com.eldaza.futang.doctor.flutter.BoostRouterDelegate;
import com.eldaza.futang.doctor.flutter.FlutterCaller;
import com.eldaza.futang.doctor.flutter.FlutterEventEmitter;
import com.eldaza.futang.doctor.flutter.MethodCallHandler;
import com.eldaza.futang.doctor.flutter.PlatformEventTransferStation;
import com.eldaza.futang.doctor.rong.RongMessageRegistry;
import com.eldaza.futang.doctor.rong.input.BchExtensionModule;
import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * The Application: sets up the shared context, blankj utils, the greenDAO session, RongIM (the
 * chat message types, their providers and the chat "+" panel module) and FlutterBoost with the
 * Flutter method and event channels; keeps the signed-in doctor's chat identity.
 */
public class BchBaseApplication extends Application {

    private static final String DB_NAME = "bch_doctor.db";

    /**
     * Set at the start of onCreate, so getInstances returns null only before Application.onCreate
     * has run.
     */
    private static BchBaseApplication instances;

    private DaoSession mDaoSession;

    /** The signed-in doctor as the chat shows him (id, name, avatar). */
    private static UserInfo userInfo;

    public static BchBaseApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so code run by the later setup steps can already reach the instance.
        instances = this;
        CommonContextUtils.init(this);
        Utils.init(this);
        initGreenDao();
        RongIM.init(this, "YOUR_RONG_APP_KEY");
        RongMessageRegistry.register();
        RongExtensionManager.getInstance().registerExtensionModule(new BchExtensionModule());
        // The method channel is only stored inside this engine callback, so FlutterCaller.channel
        // is unset until the callback has run.
        FlutterBoost.instance().setup(this, new BoostRouterDelegate(), engine -> {
            // The channel names must match the ones the Dart side opens, or calls and events go
            // nowhere.
            FlutterCaller.channel = new MethodChannel(engine.getDartExecutor(), "com.eldaza.futang.doctor/method");
            FlutterCaller.channel.setMethodCallHandler(MethodCallHandler::handleMethodCall);
            new EventChannel(engine.getDartExecutor(), "com.eldaza.futang.doctor/event").setStreamHandler(new EventChannel.StreamHandler() {
                @Override
                public void onListen(Object arguments, EventChannel.EventSink events) {
                    // Hands the sink over while Dart listens; onCancel below drops it through
                    // end().
                    FlutterEventEmitter.init(events);
                }

                @Override
                public void onCancel(Object arguments) {
                    FlutterEventEmitter.end();
                }
            });
        });
        PlatformEventTransferStation.init();
    }

    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        // getWritableDb opens the DB_NAME file, creating it if needed. greenDAO's DevOpenHelper
        // drops and recreates all tables when the schema version changes. The one session is
        // shared through getDaoSession.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo) {
        // Static, so it lasts for the process; getUserInfo returns null until a sign-in sets it.
        BchBaseApplication.userInfo = userInfo;
    }

    /**
     * Posted by SplashActivity when the user accepts the privacy agreement.
     */
    public static class OnAgreementConfirmEvent {
    }
}
