/*
 * ButterKnife binding for MyBankCardActivity. The constructor looks up each bound view in the
 * layout and assigns it to the activity's fields. It also wires the bank row, the city row and the
 * delete button to the activity's onViewClicked handlers through debouncing click listeners.
 * unbind reverses this by clearing the fields and detaching those three listeners, and it can run
 * only once.
 */
package com.eldaza.futang.doctor.module.settle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyBankCardActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131296418;

  private View view2131296537;

  private View view2131296481;

  /**
   * With no explicit root, views are looked up in the activity window's decor view, so
   * setContentView must already have run.
   */
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout and the fields must stay in step.
    target.mCardTitleView = Utils.findRequiredViewAsType(source, R.id.card_title_view, "field 'mCardTitleView'", CommonTitleView.class);
    target.mCardAccountHolderInput = Utils.findRequiredViewAsType(source, R.id.card_account_holder_input, "field 'mCardAccountHolderInput'", EditText.class);
    target.mCardIdcardInput = Utils.findRequiredViewAsType(source, R.id.card_idcard_input, "field 'mCardIdcardInput'", EditText.class);
    target.mCardCardInput = Utils.findRequiredViewAsType(source, R.id.card_card_input, "field 'mCardCardInput'", EditText.class);
    target.mBankTempTv = Utils.findRequiredViewAsType(source, R.id.bank_temp_tv, "field 'mBankTempTv'", TextView.class);
    target.mBankRightIv = Utils.findRequiredViewAsType(source, R.id.bank_right_iv, "field 'mBankRightIv'", ImageView.class);
    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'mBankNameTv'", TextView.class);
    // The bank row is looked up once, then cast for the field and given a listener; the city row
    // and the delete button follow the same pattern.
    view = Utils.findRequiredView(source, R.id.bank_rl, "field 'mBankRl' and method 'onViewClicked'");
    target.mBankRl = Utils.castView(view, R.id.bank_rl, "field 'mBankRl'", RelativeLayout.class);
    view2131296418 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // opens the bank picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCityTempTv = Utils.findRequiredViewAsType(source, R.id.city_temp_tv, "field 'mCityTempTv'", TextView.class);
    target.mCityRightIv = Utils.findRequiredViewAsType(source, R.id.city_right_iv, "field 'mCityRightIv'", ImageView.class);
    target.mCityNameTv = Utils.findRequiredViewAsType(source, R.id.city_name_tv, "field 'mCityNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_rl, "field 'mCityRl' and method 'onViewClicked'");
    target.mCityRl = Utils.castView(view, R.id.city_rl, "field 'mCityRl'", RelativeLayout.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardSubBankInfoInput = Utils.findRequiredViewAsType(source, R.id.card_sub_bank_info_input, "field 'mCardSubBankInfoInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_delete_btn, "field 'mCardDeleteBtn' and method 'onViewClicked'");
    target.mCardDeleteBtn = Utils.castView(view, R.id.card_delete_btn, "field 'mCardDeleteBtn'", Button.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The delete button goes to the no-argument onViewClicked overload, which shows the
        // confirmation dialog.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A second call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardTitleView = null;
    target.mCardAccountHolderInput = null;
    target.mCardIdcardInput = null;
    target.mCardCardInput = null;
    target.mBankTempTv = null;
    target.mBankRightIv = null;
    target.mBankNameTv = null;
    target.mBankRl = null;
    target.mCityTempTv = null;
    target.mCityRightIv = null;
    target.mCityNameTv = null;
    target.mCityRl = null;
    target.mCardSubBankInfoInput = null;
    target.mCardDeleteBtn = null;

    // The listeners are removed so these views no longer hold a reference back to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
