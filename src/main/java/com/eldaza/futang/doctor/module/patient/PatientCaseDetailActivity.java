/*
 * Shows one collected patient, passed in as the Serializable extra "collectPatientInfo", and lets
 * the doctor open the patient's health info or remove the patient from the collection. Without
 * that extra the screen finishes at once. Each instance that gets past that check increments the
 * shared counter BchConstants.SETTLE_ORDER_ACTIVITY_COUNT and decrements it in onDestroy, and the
 * orders row shows only when the counter was 0 on entry. Uncollecting goes through a confirmation
 * dialog to the presenter, and onUnCollectSuccess shows a toast and closes the screen.
 */
package com.eldaza.futang.doctor.module.patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.HealthInfoActivity;
import com.eldaza.futang.doctor.module.order.entity.HealthyInfoBean;
import com.eldaza.futang.doctor.module.patient.entity.CollectPatientBean;
import com.eldaza.futang.doctor.module.patient.presenter.APatientCaseDetailPresenter;
import com.eldaza.futang.doctor.module.patient.presenter.PatientCaseDetailPresenterImpl;
import com.eldaza.futang.doctor.module.patient.view.IPatientCaseDetailView;

import java.util.List;

/**
 * 收藏患者详情
 */

public class PatientCaseDetailActivity extends BchBaseActivity implements IPatientCaseDetailView {

    @BindView(R.id.case_title_view)
    CommonTitleView mCaseTitleView;
    @BindView(R.id.case_avatar_iv)
    CircleImageView mCaseAvatarIv;
    @BindView(R.id.case_degree_tv)
    TextView mCaseDegreeTv;
    @BindView(R.id.case_disease_name_tv)
    TextView mCaseDiseaseNameTv;
    @BindView(R.id.case_name_tv)
    TextView mCaseNameTv;
    @BindView(R.id.case_age_tv)
    TextView mCaseAgeTv;
    @BindView(R.id.case_sex_tv)
    TextView mCaseSexTv;
    @BindView(R.id.case_telephone_tv)
    TextView mCaseTelephoneTv;
    @BindView(R.id.case_time_tv)
    TextView mCaseTimeTv;
    @BindView(R.id.case_un_collect_tv)
    TextView mCaseUnCollectTv;
    @BindView(R.id.case_health_info_rl)
    RelativeLayout mCaseHealthInfoRl;
    @BindView(R.id.case_inq_orders_rl)
    RelativeLayout mCaseInqOrdersRl;

    /**
     * This field is set only when a valid extra arrived; onDestroy uses it to tell whether the
     * counter was incremented.
     */
    private CollectPatientBean mCollectPatientBean;
    private APatientCaseDetailPresenter mAPatientCaseDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_case_detail);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras or a missing key give null, and the screen finishes before any view,
        // counter or presenter is touched.
        CollectPatientBean collectPatientBean = bundle == null ? null : (CollectPatientBean) bundle.getSerializable("collectPatientInfo");
        if (collectPatientBean == null) {
            finish();
            return;
        }
        mCollectPatientBean = collectPatientBean;
        StringBuilder sb=new StringBuilder();
        // Disease names are joined with single spaces and no trailing space, so ["a","b"] becomes
        // "a b" and an empty list gives an empty string.
        for (int i = 0; i < collectPatientBean.getDiseases().size(); i++) {
            sb.append(collectPatientBean.getDiseases().get(i));
            if (i !=collectPatientBean.getDiseases().size()-1){
                sb.append(" ");
            }
        }
        mCaseDegreeTv.setText(collectPatientBean.getDegree());
        mCaseDiseaseNameTv.setText(sb.toString());
        mCaseNameTv.setText(collectPatientBean.getPtName());
        mCaseAgeTv.setText(collectPatientBean.getAge());
        mCaseSexTv.setText(DbDataTransformer.getGender(collectPatientBean.getGender()));
        mCaseTelephoneTv.setText(collectPatientBean.getTelphone());
        mCaseTimeTv.setText(collectPatientBean.getCollectTime());
        mCaseHealthInfoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PatientCaseDetailActivity.this, HealthInfoActivity.class);
                intent.putExtra("patId", mCollectPatientBean.getPatId());
                startActivity(intent);
            }
        });
        mCaseInqOrdersRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The orders row is visible only while the shared counter is 0, meaning nothing else
        // currently holds an increment. This instance then adds one, and onDestroy undoes it.
        if (BchConstants.SETTLE_ORDER_ACTIVITY_COUNT == 0) {
            mCaseInqOrdersRl.setVisibility(View.VISIBLE);
        } else {
            mCaseInqOrdersRl.setVisibility(View.GONE);
        }
        BchConstants.SETTLE_ORDER_ACTIVITY_COUNT++;
        mCaseUnCollectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(PatientCaseDetailActivity.this, "确认取消收藏？");
            }
        });

        // The presenter is created after the views and is used here only by the uncollect dialog.
        mAPatientCaseDetailPresenter = new PatientCaseDetailPresenterImpl();
        mAPatientCaseDetailPresenter.attach(this);
        mAPatientCaseDetailPresenter.onCreate(null);
    }

    /**
     * The confirm button sends the patient id and the collection record id to the presenter;
     * cancel only closes the dialog.
     */
    private void showDialog(Context context, String Title) {
        BchMaterialDialog.getInstance().create(context)
                .content(Title)
                .negativeText("取消")
                .positiveText("确认")
                .positiveColor(context.getResources().getColor(R.color.colorAccent))
                .negativeColor(context.getResources().getColor(R.color.color_normal_text_gray))
                .onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog) {
                        if (mAPatientCaseDetailPresenter != null) {
                            mAPatientCaseDetailPresenter.unCollect(mCollectPatientBean.getPatId(), mCollectPatientBean.getId());
                        }
                    }
                }).show();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onStartLoading() {
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    @Override
    public void setData(List<HealthyInfoBean> healthyInfoBeanList) {

    }

    @Override
    public void onUnCollectSuccess() {
        ToastUtils.show("取消收藏成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The counter is decremented only when initViews got far enough to increment it, so an
        // early finish leaves the counter unchanged.
        if (mCollectPatientBean != null) {
            BchConstants.SETTLE_ORDER_ACTIVITY_COUNT--;
        }
    }
}
