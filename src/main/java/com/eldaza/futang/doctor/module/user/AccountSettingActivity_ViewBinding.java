/*
 * Assigns AccountSettingActivity's four view fields by id and clears them again. The two-argument
 * constructor resolves each id under the given root. unbind clears the target reference first,
 * then nulls every field.
 */
package com.eldaza.futang.doctor.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class AccountSettingActivity_ViewBinding implements Unbinder {
  private AccountSettingActivity target;

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // Searches the whole window, so setContentView must already have run or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSettingActivity_ViewBinding(AccountSettingActivity target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not of the requested type. The quoted
    // name only appears in that error.
    target.mSettingTitleView = Utils.findRequiredViewAsType(source, R.id.setting_title_view, "field 'mSettingTitleView'", CommonTitleView.class);
    target.mAccountAvatarMiv = Utils.findRequiredViewAsType(source, R.id.user_circle_iv, "field 'mAccountAvatarMiv'", CircleImageView.class);
    target.mAccountPhoneMiv = Utils.findRequiredViewAsType(source, R.id.mine_item_right_tv, "field 'mAccountPhoneMiv'", TextView.class);
    target.mAccountNickMiv = Utils.findRequiredViewAsType(source, R.id.name_right_tv, "field 'mAccountNickMiv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountSettingActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingTitleView = null;
    target.mAccountAvatarMiv = null;
    target.mAccountPhoneMiv = null;
    target.mAccountNickMiv = null;
  }
}
