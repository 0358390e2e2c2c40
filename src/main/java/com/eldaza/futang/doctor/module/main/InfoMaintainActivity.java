/*
 * Presents four MineItemView entries, each opening its own screen: CommonLanguageActivity,
 * MyAdeptActivity, CustomLabelActivity or SignatureActivity. initViews first starts a four-page
 * NewbieGuide walkthrough that highlights the entries one by one. It then hides each entry's icon
 * and gives each entry its click listener. The views bound in onCreate are released in onDestroy
 * through the saved unbinder.
 */
package com.eldaza.futang.doctor.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.commonwords.CommonLanguageActivity;
import com.eldaza.futang.doctor.module.mine.CustomLabelActivity;
import com.eldaza.futang.doctor.module.mine.MyAdeptActivity;
import com.eldaza.futang.doctor.module.mine.SignatureActivity;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;

public class InfoMaintainActivity extends BchBaseActivity {

    @BindView(R.id.mine_common_language_miv)
    MineItemView mMineCommonLanguageMiv;
    @BindView(R.id.mine_sign_miv)
    MineItemView mMineSignMiv;
    @BindView(R.id.mine_adept_miv)
    MineItemView mMineAdeptMiv;
    @BindView(R.id.mine_label_miv)
    MineItemView mMineLableMiv;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_maintain);
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // The guide is built after binding, because it needs the bound entry views as its
        // highlight targets.
        showGuide();

        mMineLableMiv.setIconVisibility(View.GONE);
        mMineCommonLanguageMiv.setIconVisibility(View.GONE);
        mMineAdeptMiv.setIconVisibility(View.GONE);
        mMineSignMiv.setIconVisibility(View.GONE);

        mMineCommonLanguageMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoMaintainActivity.this, CommonLanguageActivity.class));
            }
        });
        mMineAdeptMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoMaintainActivity.this, MyAdeptActivity.class));
            }
        });
        mMineLableMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoMaintainActivity.this, CustomLabelActivity.class));
            }
        });
        mMineSignMiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InfoMaintainActivity.this, SignatureActivity.class));
            }
        });
    }

    public void showGuide(){
        // The label names this guide, and setShowCounts(1) limits showings under that label to
        // one, so the walkthrough does not repeat on later visits.
        NewbieGuide.with(this)
                .setLabel("InfoMaintainActivity")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mMineAdeptMiv, HighLight.Shape.RECTANGLE,5, 1, new RelativeGuide(R.layout.guide_info_maintain_1, Gravity.BOTTOM))
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mMineCommonLanguageMiv, HighLight.Shape.RECTANGLE,5, 1, new RelativeGuide(R.layout.guide_info_maintain_2, Gravity.BOTTOM))
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mMineSignMiv, HighLight.Shape.RECTANGLE,5, 1, new RelativeGuide(R.layout.guide_info_maintain_3, Gravity.BOTTOM))
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mMineLableMiv, HighLight.Shape.RECTANGLE, 5, 1, new RelativeGuide(R.layout.guide_info_maintain_4, Gravity.BOTTOM))
                        .setBackgroundColor(getResources().getColor(R.color.guide_color)))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the fields bound in onCreate. The unbinder throws if it is called a second
        // time.
        unbinder.unbind();
    }
}
