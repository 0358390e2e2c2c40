/*
 * Loads one medical card's health information and lays it out as rows. newInstance stores the card
 * code under the "id" argument. onCreateView inflates the layout, keeps the row container and
 * starts the request; the response fills the container through setData. The request uses the host
 * activity's threading and lifecycle transformers, so the fragment must sit in a BchBaseActivity.
 */
package com.eldaza.futang.doctor.module.patient.info.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.weight.HealthyInfoItemView;
import com.eldaza.futang.doctor.module.patient.entity.PatientHealInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The "health records" tab of PatientInformationActivity: the health information groups of one
 * medical card, each with its ticked tags and free text, as HealthInfoActivity shows them.
 */
public class HealthRecordsFragment extends Fragment {

    private LinearLayout mHealthInfoLl;

    public static HealthRecordsFragment newInstance(String medCardCode) {
        Bundle args = new Bundle();
        args.putString("id", medCardCode);
        HealthRecordsFragment fragment = new HealthRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_health_records, container, false);
        mHealthInfoLl = view.findViewById(R.id.health_info_ll);
        // getArguments() is null unless the fragment was made through newInstance or given
        // arguments another way, and in that case this line throws.
        loadData(getArguments().getString("id"));
        return view;
    }

    private void loadData(String medCardCode) {
        // The cast throws ClassCastException if the host is not a BchBaseActivity.
        BchBaseActivity activity = (BchBaseActivity) getActivity();
        RetrofitHelper.getInstance().getService(CommonApiService.class)
                .patHealthInfo(0, medCardCode)
                .compose(activity.setThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientHealInfoBean>>>() {
                    @Override
                    public void onSuccess(BasicResponse<List<PatientHealInfoBean>> response) {
                        // A null list leaves the rows as they were; an empty one still clears them
                        // in setData.
                        if (response.getData() != null && mHealthInfoLl != null) {
                            setData(response.getData());
                        }
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientHealInfoBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }

                    // Overridden with an empty body, so completion does nothing here.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * One item view per group; an unticked "暂无" tag is left out and the free text comes last.
     */
    private void setData(List<PatientHealInfoBean> data) {
        // Clearing first makes a repeated load replace the rows instead of adding to them.
        mHealthInfoLl.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (PatientHealInfoBean bean : data) {
            List<String> tags = new ArrayList<>();
            if (bean.tags != null) {
                for (PatientHealInfoBean.TagsBean tagsBean : bean.tags) {
                    // Example: tag 暂无 with selected 0, tag A with selected 1 and content x give
                    // the labels [A, x]. A 暂无 tag whose selected is set is kept.
                    if (tagsBean.selected == 0 && "暂无".equals(tagsBean.label)) {
                        continue;
                    }
                    tags.add(tagsBean.label);
                }
            }
            if (bean.content != null && !bean.content.isEmpty()) {
                tags.add(bean.content);
            }
            HealthyInfoItemView itemView = new HealthyInfoItemView(getActivity());
            // 40 dp is converted to pixels for the current screen density.
            itemView.mHealthyContentLl.setMinimumHeight(ScreenUtil.dip2px(getActivity(), 40));
            itemView.setHealthyGroupName(bean.groupName);
            itemView.setData(tags);
            // One MATCH_PARENT by WRAP_CONTENT params object is given to every row, so each fills
            // the width.
            mHealthInfoLl.addView(itemView, params);
        }
    }
}
