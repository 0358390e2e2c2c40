/*
 * Shows a patient's health information as a vertical stack of item views, one per health group.
 * The data can arrive from two places. A serialized HealthyInfoBean list in the "health" extra is
 * shown directly. Otherwise the "patId" extra is used to fetch PatientHealInfoBean groups from
 * CommonApiService, which are converted to HealthyInfoBean before display. Both paths end in
 * setData, which appends views to mHealthInfoLl.
 */
package com.eldaza.futang.doctor.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.device.ScreenUtil;
import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.retrofit.util.ToastUtils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.module.order.entity.HealthyInfoBean;
import com.eldaza.futang.doctor.module.order.weight.HealthyInfoItemView;
import com.eldaza.futang.doctor.module.patient.entity.PatientHealInfoBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HealthInfoActivity extends BchBaseActivity {

    @BindView(R.id.health_info_ll)
    LinearLayout mHealthInfoLl;

    private CommonApiService mCommonApiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healty_info);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        // The "health" extra takes priority. When it is present, no request is made and patId is
        // never read.
        List<HealthyInfoBean> healthyInfoBeans = (List<HealthyInfoBean>) (intent.getSerializableExtra("health"));
        if (healthyInfoBeans != null) {
            setData(healthyInfoBeans);
            return;
        }
        int patId = intent.getIntExtra("patId", 0);
        // A missing patId defaults to 0, and 0 closes the screen, since there is nothing to load.
        if (patId == 0) {
            finish();
            return;
        }
        mCommonApiService = RetrofitHelper.getInstance().getService(CommonApiService.class);
        // The loading dialog is shown on subscribe and stopped in onComplete. The server error
        // message is shown as a toast by onBadServer.
        mCommonApiService.patHealthInfo(patId, "0")
                .compose(setThread())
                .compose(bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<List<PatientHealInfoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        showLoading(HealthInfoActivity.this, "加载中...");
                    }

                    @Override
                    public void onSuccess(BasicResponse<List<PatientHealInfoBean>> response) {
                        List<PatientHealInfoBean> data = response.getData();
                        // A null data list shows nothing and leaves the layout empty.
                        if (data == null) {
                            return;
                        }
                        List<HealthyInfoBean> healthyInfoBeans = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            PatientHealInfoBean bean = data.get(i);
                            HealthyInfoBean healthyInfoBean = new HealthyInfoBean();
                            healthyInfoBean.setGroupId(bean.groupId);
                            healthyInfoBean.setName(bean.groupName);
                            healthyInfoBean.setUserContent(bean.content);
                            List<String> tags = new ArrayList<>();
                            for (int j = 0; j < bean.tags.size(); j++) {
                                PatientHealInfoBean.TagsBean tagsBean = bean.tags.get(j);
                                // A tag is skipped only when it is unselected and its label is
                                // "暂无". For example, tags ("暂无", 0), ("暂无", 1) and ("X", 0) keep
                                // ("暂无", 1) and ("X", 0).
                                if (tagsBean.selected == 0 && tagsBean.label.equals("暂无")) {
                                    continue;
                                }
                                tags.add(tagsBean.label);
                            }
                            healthyInfoBean.setTags(tags);
                            healthyInfoBeans.add(healthyInfoBean);
                        }
                        setData(healthyInfoBeans);
                    }

                    @Override
                    public void onBadServer(BasicResponse<List<PatientHealInfoBean>> response) {
                        super.onBadServer(response);
                        ToastUtils.show(response.getMsg());
                    }

                    @Override
                    public void onComplete() {
                        stopLoading();
                    }
                });
    }

    /**
     * Builds one HealthyInfoItemView per bean and appends it, with no clearing. Each path calls
     * this once, so nothing is shown twice.
     */
    private void setData(List<HealthyInfoBean> healthyInfoBeanList) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < healthyInfoBeanList.size(); i++) {
            HealthyInfoBean healthyInfoBean = healthyInfoBeanList.get(i);
            HealthyInfoItemView healthyInfoItemView = new HealthyInfoItemView(this);
            // Each item is at least 40 dp tall, even when its tag list is empty.
            healthyInfoItemView.mHealthyContentLl.setMinimumHeight(ScreenUtil.dip2px(this,40));
            healthyInfoItemView.setHealthyGroupName(healthyInfoBean.getName());
            List<String> tags = healthyInfoBean.getTags();
            String userContent = healthyInfoBean.getUserContent();
            // The free-text content, when non-empty, is added after the group's tags. For example,
            // tags ["A"] with content "note" display as ["A", "note"].
            if (userContent != null && !userContent.isEmpty()){
                tags.add(userContent);
            }
            healthyInfoItemView.setData(tags);
            // Items get full width and wrap their height, stacking in list order.
            mHealthInfoLl.addView(healthyInfoItemView, params);
        }

    }
}
