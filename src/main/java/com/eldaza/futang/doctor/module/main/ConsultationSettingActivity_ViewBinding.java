/*
 * Binds the activity's view fields. It looks up each required view by id under a root view and
 * casts it to the field's type, and unbind clears those fields again. The one-argument constructor
 * uses the activity window's decor view as the root.
 */
package com.eldaza.futang.doctor.module.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;
import com.eldaza.futang.doctor.module.mine.weight.ServiceItemView;

/**
 *  描述:接诊设置
 */

public class ConsultationSettingActivity_ViewBinding implements Unbinder {
    private ConsultationSettingActivity target;

    public ConsultationSettingActivity_ViewBinding(ConsultationSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsultationSettingActivity_ViewBinding(ConsultationSettingActivity target, View source) {
        this.target = target;
        // Throws if a view with this id is missing under the root or has another type. This makes
        // a layout mismatch fail while binding, not later in the activity.
        target.serviceInquirySiv = Utils.findRequiredViewAsType(source, R.id.service_inquiry_siv, "field 'serviceInquirySiv'", ServiceItemView.class);
        target.mConsultationTitle = Utils.findRequiredViewAsType(source, R.id.consultation_title, "field 'mConsultationTitle'", CommonTitleView.class);
        target.mMyServiceToggleButton = Utils.findRequiredViewAsType(source, R.id.my_service_ToggleButton, "field 'mMyServiceToggleButton'", ToggleButton.class);
        target.mTxszSetting=Utils.findRequiredViewAsType(source, R.id.mine_txsz_setting_miv, "field 'mTxszSetting'", MineItemView.class);
    }

    @Override
    public void unbind() {
        ConsultationSettingActivity target = this.target;
        // A second call to unbind throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.serviceInquirySiv = null;
        target.mConsultationTitle = null;
        target.mMyServiceToggleButton = null;
        target.mTxszSetting = null;
    }
}
