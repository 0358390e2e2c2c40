/*
 * Shows one month's income summary for the current user: the month ID passed in the Intent is sent
 * to the accumulation API, and the reply fills the header texts and builds one clickable row per
 * service. A tap on a row opens SettleOrderActivity with that service's own figures for the same
 * year and month. A tap on the header image fetches an article through ProtocolHelper and opens it
 * in HomeWebActivity. Every bound field is used by initViews, so ButterKnife.bind must run after
 * setContentView and before initViews.
 */
package com.eldaza.futang.doctor.module.settle;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.retrofit.bean.BasicResponse;
import cn.zq.mobile.common.retrofit.net.RetrofitHelper;
import cn.zq.mobile.common.storage.CommonSharePreference;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.common.api.CommonApiService;
import com.eldaza.futang.doctor.common.obserable.DefaultRxObserver;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.entity.ServiceItemBean;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.weight.SettleServiceItemView;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MonthAccumulationActivity extends BchBaseActivity {

    //标题
    @BindView(R.id.single_month_title_view)
    CommonTitleView mTitleView;
    //收入金额的标题时间
    @BindView(R.id.single_month_date_tv)
    TextView mSingleMonthDateTv;
    //月收入金额 多少钱
    @BindView(R.id.single_month_amount_tv)
    TextView mSingleMonthAmountTv;
    //已完成 几单
    @BindView(R.id.single_month_count_tv)
    TextView mSingleMonthCountTv;
    //退款申请数量
    @BindView(R.id.refund_count_tv)
    TextView mRefundCountTv;

    /**
     * Shown when the response's settled value is non-zero and hidden when it is 0.
     */
    @BindView(R.id.relative)
    RelativeLayout mRelative;

    /**
     * Tapping this image calls loadUrl.
     */
    @BindView(R.id.settle_header_image)
    ImageView settleGeaderImage;
    //显示 数量 收入 的父布局
    @BindView(R.id.single_month_service_ll)
    LinearLayout mServiceLl;
    private String mContentUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_month_accumulation);
        // The fields are looked up in the content view, so binding must follow setContentView, and
        // initViews must follow binding because it uses the fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        // If the extra is missing, 0 is used, and it is sent to the API as the string "0".
        int intent = getIntent().getIntExtra("month_bill_id_int", 0);
        settleGeaderImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadUrl();
            }
        });
        // bindToLifecycle ties the subscription to this activity's lifecycle, so callbacks that
        // touch the views stop when the activity goes away.
        RetrofitHelper.getInstance()
                .getService(CommonApiService.class)
                .accumulation(CommonSharePreference.getUserId(), String.valueOf(intent))
                .compose(setThread())
                .compose(bindToLifecycle())
                .subscribe(new DefaultRxObserver<BasicResponse<AccumulationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading indicator appears as soon as the request is subscribed and
                        // is removed in onComplete.
                        showLoading(MonthAccumulationActivity.this, "加载中...");
                    }

                    @Override
                    public void onBadServer(BasicResponse<AccumulationBean> bean) {
                        super.onBadServer(bean);
                        // Calls onComplete directly so the loading indicator is also dismissed
                        // when the server reports a bad response.
                        onComplete();
                    }

                    @Override
                    public void onSuccess(BasicResponse<AccumulationBean> accumulationBeanBasicResponse) {
                        AccumulationBean bean = accumulationBeanBasicResponse.getData();
                        // For example, month 5 gives "<year> 年 5 月收入金额 (元)", with spaces around
                        // the numbers; the page title below uses the same parts without spaces.
                        String title = bean.year + " 年 " + bean.month + " 月收入金额 (元)";
                        // Any non-zero settled value shows the section; only 0 hides it.
                        if (bean.settled == 0) {
                            mRelative.setVisibility(View.GONE);
                        } else {
                            mRelative.setVisibility(View.VISIBLE);
                        }
                        mSingleMonthDateTv.setText(title);
                        mSingleMonthAmountTv.setText(bean.amount);
                        // Appending "" turns the count into a String, so setText gets the text
                        // overload and shows the number as text.
                        mSingleMonthCountTv.setText(bean.finishCount + "");
                        mRefundCountTv.setText(bean.refundCount + "");
                        //标题
                        String month = bean.year + "年" + bean.month + "月";
                        mTitleView.mMiddleTextTv.setText(month);
                        //单项服务的 收入 单数 列表
                        List<ServiceItemBean> services = bean.services;
                        // Old rows are cleared first, so filling the list again replaces the rows
                        // instead of adding duplicates.
                        mServiceLl.removeAllViews();
                        // All rows share one params object: full width and height wrapped to
                        // content.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        for (ServiceItemBean service : services) {
                            SettleServiceItemView view = new SettleServiceItemView(MonthAccumulationActivity.this);
                            view.setData(service, 2);
                            mServiceLl.addView(view, params);
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener captures this loop's service and the response
                                    // bean, so each row opens the orders for its own service.
                                    int id = service.id;
                                    int year = bean.year;
                                    int month = bean.month;
                                    Intent intent = new Intent(MonthAccumulationActivity.this, SettleOrderActivity.class);
                                    intent.putExtra("serviceId", id);
                                    intent.putExtra("year_int", year);
                                    intent.putExtra("month_int", month);
                                    // A fresh AccumulationBean carries this service's amount,
                                    // order count, name and counts under the month's year and
                                    // month, so the next screen gets per-service totals instead of
                                    // the month totals. Passing it through putExtra requires
                                    // AccumulationBean to be Serializable or Parcelable.
                                    AccumulationBean beans = new AccumulationBean();
                                    beans.year = year;
                                    beans.month = month;
                                    beans.amount = service.orderAmount;
                                    beans.count = service.orderCount;
                                    beans.serviceName = service.name;
                                    beans.finishCount = service.finishCount;
                                    beans.refundCount = service.refundCount;
                                    beans.inquiringCount = service.inquiringCount;

                                    intent.putExtra("KEY_ACCUMULATION_BEAN", beans);
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Removes the loading indicator shown in onSubscribe.
                        stopLoading();
                    }
                });
    }

    /**
     * Asks ProtocolHelper for the article with key "U013" and opens it in HomeWebActivity with its
     * title. TextUtils.isEmpty treats null and "" alike, so content is passed as web_url whenever
     * contentUrl is either, and contentUrl is passed otherwise. A null article opens nothing.
     */
    private void loadUrl() {
        ProtocolHelper.getInstance().load(MonthAccumulationActivity.this, "U013", 0, new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean isShow, Article mAch) {
                if (mAch != null) {
                    Intent intent = new Intent(MonthAccumulationActivity.this, HomeWebActivity.class);
                    if (TextUtils.isEmpty(mAch.contentUrl)) {
                        intent.putExtra("web_url", mAch.content);
                    } else {
                        intent.putExtra("web_url", mAch.contentUrl);
                    }
                    intent.putExtra("title", mAch.title);
                    startActivity(intent);
                }
            }

            // On error nothing is opened and the screen stays as it is.
            @Override
            public void onError(String msg) {

            }
        });
    }
}
