/*
 * Connects PhoneInqSettingActivity's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, casts it to the field's type, and attaches
 * debouncing listeners that forward clicks on five views to onViewClicked. unbind clears those
 * fields and listeners so the activity stops holding views. The lookups are required, so binding
 * must happen after the content view has been set.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;

public class PhoneInqSettingActivity_ViewBinding implements Unbinder {
    /**
     * The target is held until unbind; null afterwards marks the bindings as cleared.
     */
    private PhoneInqSettingActivity target;

    /**
     * These click targets are kept only so that unbind can detach their listeners.
     */
    private View minePhoneNumsView;
    private View minePhonePackageView;
    private View tvCallHelpPhoneView;
    private View minePhoneTimesView;
    private View linSetPhoneNumberView;

    public PhoneInqSettingActivity_ViewBinding(PhoneInqSettingActivity target) {
        // With no explicit source, the window's decor view is used, so the activity's whole
        // hierarchy is searched.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneInqSettingActivity_ViewBinding(final PhoneInqSettingActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, the lookup throws IllegalStateException, and the quoted description
        // names the field in that message.
        target.consultationTitle = Utils.findRequiredViewAsType(source, R.id.consultation_title, "field 'consultationTitle'", CommonTitleView.class);
        target.tvServicePhoneContent = Utils.findRequiredViewAsType(source, R.id.tv_service_phone_content, "field 'tvServicePhoneContent'", TextView.class);
        target.myServicePhoneToggleButton = Utils.findRequiredViewAsType(source, R.id.my_service_phone_ToggleButton, "field 'myServicePhoneToggleButton'", ToggleButton.class);
        // A view that is both a field and a click target is looked up once, then cast to the field
        // type, then given its listener.
        view = Utils.findRequiredView(source, R.id.mine_phone_nums, "field 'minePhoneNums' and method 'onViewClicked'");
        target.minePhoneNums = Utils.castView(view, R.id.mine_phone_nums, "field 'minePhoneNums'", MineItemView.class);
        minePhoneNumsView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has finished being handled, which blocks double taps from opening two screens or
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_phone_package, "field 'minePhonePackage' and method 'onViewClicked'");
        target.minePhonePackage = Utils.castView(view, R.id.mine_phone_package, "field 'minePhonePackage'", TextView.class);
        minePhonePackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_help_phone, "field 'tvCallHelpPhone' and method 'onViewClicked'");
        target.tvCallHelpPhone = Utils.castView(view, R.id.tv_call_help_phone, "field 'tvCallHelpPhone'", TextView.class);
        tvCallHelpPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_set_phone_number, "field 'tvSetPhoneNumber'", TextView.class);
        target.tvVoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_voice_content, "field 'tvVoiceContent'", TextView.class);
        target.myVoiceRemindToggleButton = Utils.findRequiredViewAsType(source, R.id.my_voice_remind_ToggleButton, "field 'myVoiceRemindToggleButton'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.mine_phone_times, "field 'minePhoneTimes' and method 'onViewClicked'");
        target.minePhoneTimes = Utils.castView(view, R.id.mine_phone_times, "field 'minePhoneTimes'", MineItemView.class);
        minePhoneTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row has no field, only a click handler, so its description names just the method.
        view = Utils.findRequiredView(source, R.id.lin_set_phone_number, "method 'onViewClicked'");
        linSetPhoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneInqSettingActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views once the bindings are
        // cleared.
        target.consultationTitle = null;
        target.tvServicePhoneContent = null;
        target.myServicePhoneToggleButton = null;
        target.minePhoneNums = null;
        target.minePhonePackage = null;
        target.tvCallHelpPhone = null;
        target.tvSetPhoneNumber = null;
        target.tvVoiceContent = null;
        target.myVoiceRemindToggleButton = null;
        target.minePhoneTimes = null;

        // The listeners capture target, so they are removed before the stored views are released.
        minePhoneNumsView.setOnClickListener(null);
        minePhoneNumsView = null;
        minePhonePackageView.setOnClickListener(null);
        minePhonePackageView = null;
        tvCallHelpPhoneView.setOnClickListener(null);
        tvCallHelpPhoneView = null;
        minePhoneTimesView.setOnClickListener(null);
        minePhoneTimesView = null;
        linSetPhoneNumberView.setOnClickListener(null);
        linSetPhoneNumberView = null;
    }
}
