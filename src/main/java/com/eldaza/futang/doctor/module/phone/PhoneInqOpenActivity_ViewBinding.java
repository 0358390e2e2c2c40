/*
 * Connects PhoneInqOpenActivity's @BindView fields and its @OnClick handler to the views of its
 * layout, and ButterKnife.bind(this) in the activity sets this up. The constructor looks up each
 * required view and casts it to the field's type. For the four clickable views it also keeps the
 * view in a private field and attaches a debouncing listener that forwards to onViewClicked.
 * unbind reverses this and may run only once: it clears every bound field and removes the four
 * listeners.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.ToggleButton;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;

public class PhoneInqOpenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind call is detected.
   */
  private PhoneInqOpenActivity target;

  /**
   * These four fields keep the views that received click listeners so unbind can remove them; this
   * one holds mine_phone_nums.
   */
  private View view2131297306;

  private View view2131297307;

  private View view2131298371;

  private View view2131298656;

  @UiThread
  public PhoneInqOpenActivity_ViewBinding(PhoneInqOpenActivity target) {
    // With no explicit root, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneInqOpenActivity_ViewBinding(final PhoneInqOpenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.consultationTitle = Utils.findRequiredViewAsType(source, R.id.consultation_title, "field 'consultationTitle'", CommonTitleView.class);
    view = Utils.findRequiredView(source, R.id.mine_phone_nums, "field 'minePhoneNums' and method 'onViewClicked'");
    target.minePhoneNums = Utils.castView(view, R.id.mine_phone_nums, "field 'minePhoneNums'", MineItemView.class);
    view2131297306 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_phone_package, "field 'minePhonePackage' and method 'onViewClicked'");
    target.minePhonePackage = Utils.castView(view, R.id.mine_phone_package, "field 'minePhonePackage'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineSetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.mine_set_phone_number, "field 'mineSetPhoneNumber'", MineItemView.class);
    target.tvVoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_voice_content, "field 'tvVoiceContent'", TextView.class);
    target.myVoiceRemindToggleButton = Utils.findRequiredViewAsType(source, R.id.my_voice_remind_ToggleButton, "field 'myVoiceRemindToggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_open, "field 'tvPhoneOpen' and method 'onViewClicked'");
    target.tvPhoneOpen = Utils.castView(view, R.id.tv_phone_open, "field 'tvPhoneOpen'", TextView.class);
    view2131298656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_help_phone, "field 'tvCallHelpPhone' and method 'onViewClicked'");
    target.tvCallHelpPhone = Utils.castView(view, R.id.tv_call_help_phone, "field 'tvCallHelpPhone'", TextView.class);
    view2131298371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneInqOpenActivity target = this.target;
    // A second unbind call fails here instead of working on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consultationTitle = null;
    target.minePhoneNums = null;
    target.minePhonePackage = null;
    target.mineSetPhoneNumber = null;
    target.tvVoiceContent = null;
    target.myVoiceRemindToggleButton = null;
    target.tvPhoneOpen = null;
    target.tvCallHelpPhone = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity through
    // target.
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131298656.setOnClickListener(null);
    view2131298656 = null;
    view2131298371.setOnClickListener(null);
    view2131298371 = null;
  }
}
