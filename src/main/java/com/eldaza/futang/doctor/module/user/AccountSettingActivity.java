/*
 * Shows the account settings screen: onCreate binds the title, avatar, phone and nickname views,
 * then initViews fills them. When the launching intent carries a "phone" extra, that number is
 * shown with the bundled default avatar. Otherwise the avatar URL and login id come from
 * CommonSharePreference. The nickname always comes from preferences.
 */
package com.eldaza.futang.doctor.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * 账号设置
 */
public class AccountSettingActivity extends BchBaseActivity {

    @BindView(R.id.setting_title_view)
    CommonTitleView mSettingTitleView;
    @BindView(R.id.user_circle_iv)
    CircleImageView mAccountAvatarMiv;
    @BindView(R.id.mine_item_right_tv)
    TextView mAccountPhoneMiv;
    @BindView(R.id.name_right_tv)
    TextView mAccountNickMiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        // Binding must come before initViews, because initViews writes straight into the bound
        // view fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // A missing or null "phone" extra selects the stored-profile branch, so the screen then
        // shows the saved login id.
        if (intent != null && intent.getStringExtra("phone") != null) {
            String telNum = intent.getStringExtra("phone");
            Glide.with(this).load(R.mipmap.ic_default_avatar).into(mAccountAvatarMiv);
            mAccountPhoneMiv.setText(telNum);
        } else {
            String imgUrl = CommonSharePreference.get("doctor_avatar", "");
            Glide.with(this).load(imgUrl).into(mAccountAvatarMiv);
            mAccountPhoneMiv.setText(CommonSharePreference.get("login_id", ""));
        }
        // Falls back to "未完善" when no doctor name has been stored.
        String nick = CommonSharePreference.get("doctor_name", "未完善");
        mAccountNickMiv.setText(nick);
    }

}
