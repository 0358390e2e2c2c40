/*
 * Relays EventBus events to the Flutter side. init creates the single instance, whose constructor
 * registers it on the default EventBus, so no event is handled before init runs. A finished
 * template choice is turned into a map holding a list of drug maps for FlutterEventEmitter, and a
 * slider check success answers the Result stored by MethodCallHandler and then clears it.
 */
package com.eldaza.futang.doctor.flutter;

import com.blankj.utilcode.util.ActivityUtils;
import com.eldaza.futang.doctor.module.facingeachother.bean.SelectDrugsBean;
import com.eldaza.futang.doctor.module.template.event.UsePresTempDrugsEvent;
import com.eldaza.futang.doctor.module.user.BehaviorCodeShowDialogActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 平台事件传输站
 *
 * 转发平台收到并需要继续转发给Flutter的所有事件
 */
public class PlatformEventTransferStation {
    private static PlatformEventTransferStation instance;

    private PlatformEventTransferStation() {
        EventBus.getDefault().register(this);
    }

    /**
     * Repeated calls do nothing once instance is set, so the object registers on EventBus only
     * once.
     */
    public static void init() {
        if (instance == null) {
            synchronized (new Object()) {
                if (instance == null) {
                    instance = new PlatformEventTransferStation();
                }
            }
        }
    }

    @Subscribe
    public void onPrescriptionTemplateChooseCompleted(UsePresTempDrugsEvent event) {
        sendPrescriptionTemplateChooseEvent(event);
    }

    private void sendPrescriptionTemplateChooseEvent(UsePresTempDrugsEvent event) {
        // A null event or an empty drug list sends nothing to Flutter.
        if (event != null && event.drugs != null && !event.drugs.isEmpty()) {
            List<SelectDrugsBean> drugs = event.drugs;
            List<Object> params = new ArrayList<>();
            for (SelectDrugsBean drug : drugs) {
                params.add(drug.toMap());
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("drugs", params);
            FlutterEventEmitter.triggerPresTempChooseCompletedEvent(map);
        }
    }

    @Subscribe
    public void onSliderCertSuccess(BehaviorCodeShowDialogActivity.SliderCertSuccessEvent event) {
        if (MethodCallHandler.sliderCertResultHandler != null) {
        try {
            // The reply is posted to the top activity's UI thread, and the field is cleared in the
            // same runnable, so the stored Result is answered once.
            ActivityUtils.getTopActivity().runOnUiThread(() -> {
                MethodCallHandler.sliderCertResultHandler.success(event.verifyId);
                MethodCallHandler.sliderCertResultHandler = null;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }
}
