/*
 * Shows the detail of one visit or consultation record taken from the launching Intent's "bean"
 * extra, styled and loaded according to the int extra "type". initViews creates and attaches the
 * presenter first, fills the patient fields from the bean, and asks the presenter for prescription
 * data by one of three query shapes. Results come back through the IPatientRecordView callbacks,
 * where ontRecipelDrugs and onReloadRecipes rebuild the prescription container from scratch. The
 * consultation-record row asks the presenter for a chat-record URL and opens WebActivity with it.
 */
package com.eldaza.futang.doctor.module.patient.record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.util.ToastUtils;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.common.intf.OnWebUrlCallBackListener;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;
import com.eldaza.futang.doctor.module.patient.record.view.IPatientRecordView;
import com.eldaza.futang.doctor.module.patient.weight.PatientRecipelInfoItemView;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;
import com.eldaza.futang.doctor.module.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitingRecordDetailActivity extends BchBaseActivity implements IPatientRecordView {

    @BindView(R.id.case_title_view)
    CommonTitleView mCaseTitleView;

    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;


    @BindView(R.id.lin_patient_recipel)
    LinearLayout mLinPatientRecipel;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_content)
    TextView tvSontent;
    @BindView(R.id.tv_deptName)
    TextView tvDeptName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_doctorName)
    TextView tvDoctorName;

    @BindView(R.id.lin_spec)
    LinearLayout linSpec;
    @BindView(R.id.tv_specName)
    TextView tvSpecName;

    @BindView(R.id.case_inq_orders_rl)
    LinearLayout mLinRecord;
    @BindView(R.id.tv_survey)
    TextView tvSurvey;
    @BindView(R.id.tv_left_doctor)
    TextView tvLeftDoctor;

    /**
     * Created in initViews and attached to this activity, so its loading and prescription results
     * arrive through this class's view callbacks.
     */
    private APatientRecordPresenter mARecipePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visiting_record_detail);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * type = 1 代表就诊处方信息
     * type = 2 代表问诊处方信息
     */
    private int type;

    @Override
    public void initViews() {
        // attach(this) has to come before any request below, so that the presenter has a view to
        // report loading state and results to.
        mARecipePresenter = new PatientRecordPresenterImpl();
        mARecipePresenter.attach(this);
        mARecipePresenter.onCreate(null);

        //获取列表点击item数据
        final VisitingRecordBean.OrdersBean bean = (VisitingRecordBean.OrdersBean) getIntent().getExtras().getSerializable("bean");
        //获取类型 区分  1 就诊处方 2 问诊处方
        type = getIntent().getExtras().getInt("type", 100);
        // Without a bean there is nothing to show, so the activity closes before any view setup or
        // network request.
        if (bean == null) {
            finish();
            return;
        }
        // A missing "type" extra defaults to 100, which matches neither branch: only the basic
        // fields below get filled, no prescription request is made and the title is left
        // unchanged.
        if (1 == type) {
            //就诊
            view1.setBackgroundColor(getResources().getColor(R.color.visiting_record_detail_1));
            view2.setBackgroundColor(getResources().getColor(R.color.visiting_record_detail_1));
            view3.setBackgroundColor(getResources().getColor(R.color.visiting_record_detail_1));
            // In the visit layout the consultation-record row is hidden and the specialty row is
            // shown; the consultation branch does the reverse.
            mLinRecord.setVisibility(View.GONE);
            linSpec.setVisibility(View.VISIBLE);
            tvLeftDoctor.setText("就诊医生：");
            //调用处方接口数据
            Map<String, String> map = new HashMap<>();
            map.put("doctorid", CommonSharePreference.getUserId());

            // The stored "doctor_hos_id" picks the query key. A value of 2 queries by mcid. Any
            // other value, including the default 0, queries by mrid plus the bean's id sent as
            // "visitId". Both cases send the same "doctorid" to getPtRxInfo.
            if (2 == CommonSharePreference.get("doctor_hos_id", 0)) {
                //按照mcid查询
                map.put("mcid", bean.getMcid());//mcid

                mARecipePresenter.getPtRxInfo(map);
            } else {
                //按照mrid和visitId查询
                map.put("mrid", bean.getMrid());//mrid
                map.put("visitId", bean.getId());//visitId

                mARecipePresenter.getPtRxInfo(map);
            }

            mCaseTitleView.mMiddleTextTv.setText("就诊详情");

        } else if (2 == type) {
            //问诊
            view1.setBackgroundColor(getResources().getColor(R.color.visiting_record_detail_2));
            view2.setBackgroundColor(getResources().getColor(R.color.visiting_record_detail_2));
            view3.setBackgroundColor(getResources().getColor(R.color.visiting_record_detail_2));
            mLinRecord.setVisibility(View.VISIBLE);
            linSpec.setVisibility(View.GONE);
            tvLeftDoctor.setText("问诊医生：");
            mCaseTitleView.mMiddleTextTv.setText("问诊详情");

            // Consultation prescriptions are looked up only by the order id, without the doctor id
            // used in the visit branch.
            mARecipePresenter.getPtRxInfoRecipes(bean.getOrderId());
        }


        //基本信息填充
        tvName.setText(bean.getPatName());
        tvAge.setText(bean.getPatAge());
        tvSex.setText(DbDataTransformer.getGender(bean.getPatGender()));
        tvSontent.setText(bean.getInfo());
        tvDeptName.setText(bean.getDeptName());
        // The specialty name is set for both types, but linSpec is GONE for consultations, so it
        // is only visible for visits.
        tvSpecName.setText(bean.getSpecName());
        tvDate.setText(bean.getVisitTime());
        tvDoctorName.setText(bean.getDoctorName());


        //查看问诊记录
        mLinRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is only visible in the consultation layout, yet the listener is always
                // set. A seeDetailEnable of exactly 1 allows the URL request; any other value only
                // shows a toast.
                if (1 == bean.getSeeDetailEnable()) {//代表有权限，跳转拼接好的Url
                    mARecipePresenter.loadChatRecordUrl(CommonSharePreference.getUserId(), bean.getOrderId(), new OnWebUrlCallBackListener() {
                        @Override
                        public void url(String url) {
                            Intent intent = new Intent(VisitingRecordDetailActivity.this, WebActivity.class);
                            // Concatenating with "" always puts a String extra; a null url arrives
                            // as the text "null".
                            intent.putExtra("web_url", url + "");
                            intent.putExtra("orderId", bean.getOrderId());
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtils.show("无法查看与其他医生的问诊记录");
                }
            }
        });
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The placeholder, paging and list-data callbacks inherited from IBaseListView have no effect
     * here, because this screen shows no list of VisitingRecordBean.
     */
    @Override
    public void showPlaceholder(Drawable drawable, String s) {

    }

    @Override
    public void hidePlaceholder() {

    }

    @Override
    public void updateLoadTime() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void setLoadMore(boolean b) {

    }

    @Override
    public void setData(List<VisitingRecordBean> datas) {

    }

    @Override
    public void onStartLoading() {
        // Paired with onStopLoading, which closes the same dialog through stopLoading.
        showLoading(this, "加载中...");
    }

    @Override
    public void onStopLoading() {
        stopLoading();
    }

    /**
     * A null list leaves the current rows as they are. An empty list is replaced by one "暂无" row.
     * Otherwise there is one row per drug, named by its advice name and given the whole bean.
     * Removing all views first stops repeated callbacks from stacking rows.
     */
    @Override
    public void ontRecipelDrugs(List<PatientRecipelDrugBean> datas) {
        if (datas != null) {
            //先把之前的清空，再重新加载view
            mLinPatientRecipel.removeAllViews();
            //动态初始化数据条目
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (datas.size() == 0) {
                // The loop runs exactly once, adding the single placeholder row.
                for (int i = 0; i < 1; i++) {
                    PatientRecipelInfoItemView item = new PatientRecipelInfoItemView(VisitingRecordDetailActivity.this);
                    item.setRecipelName("暂无");
                    mLinPatientRecipel.addView(item, layoutParams);
                }
            } else {
                for (int i = 0; i < datas.size(); i++) {
                    PatientRecipelDrugBean recipelDrugBean = datas.get(i);
                    PatientRecipelInfoItemView item = new PatientRecipelInfoItemView(VisitingRecordDetailActivity.this);
                    item.setRecipelName(recipelDrugBean.getAdviceName());
                    item.setData(recipelDrugBean);
                    mLinPatientRecipel.addView(item, layoutParams);
                }
            }
        }
    }

    /**
     * Works like ontRecipelDrugs, but first flattens the drugs of every RecipeBean into one list,
     * and rows get only the drug name, not the full data. For example, two recipes holding 2 and 3
     * drugs produce 5 rows in recipe order.
     */
    @Override
    public void onReloadRecipes(List<RecipeBean> datas) {
        if (datas != null) {
            mLinPatientRecipel.removeAllViews();
            //先把之前的清空，再重新加载view
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (datas.size() == 0) {
                //已经没有数据
                for (int i = 0; i < 1; i++) {
                    PatientRecipelInfoItemView item = new PatientRecipelInfoItemView(VisitingRecordDetailActivity.this);
                    item.setRecipelName("暂无");
                    mLinPatientRecipel.addView(item, layoutParams);
                }
            } else {
                //complexList 复合集
                List<RecipeBean.DrugsBean> complexList = new ArrayList<>();
                for (RecipeBean bean : datas) {
                    complexList.addAll(bean.drugs);
                }
                for (int i = 0; i < complexList.size(); i++) {
                    RecipeBean.DrugsBean drugsBean = complexList.get(i);
                    PatientRecipelInfoItemView item = new PatientRecipelInfoItemView(VisitingRecordDetailActivity.this);
                    item.setRecipelName(drugsBean.name);
                    mLinPatientRecipel.addView(item, layoutParams);
                }
            }
        }
    }
}
