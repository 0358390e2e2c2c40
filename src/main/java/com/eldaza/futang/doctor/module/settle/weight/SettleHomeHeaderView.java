/*
 * Header for the settlement home screen: fills month, amounts and order counts from a
 * SettleAccountBean and wires its clickable parts. Every constructor funnels into the
 * three-argument one, which inflates the layout and binds the fields, so setData works on any
 * instance. setData also fetches two articles through ProtocolHelper: one decides whether a bank
 * banner shows, the other is fetched on each tap of the header image to open a web page. Service
 * rows are rebuilt on each call, and tapping one opens the order list for that service and month
 * with a prefilled AccumulationBean.
 */
package com.eldaza.futang.doctor.module.settle.weight;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.base.BchBaseActivity;
import com.eldaza.futang.doctor.module.mine.entity.ServiceItemBean;
import com.eldaza.futang.doctor.module.mine.entity.SettleAccountBean;
import com.eldaza.futang.doctor.module.settle.SettleAccumulationActivity;
import com.eldaza.futang.doctor.module.settle.SettleOrderActivity;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;
import com.eldaza.futang.doctor.module.web.XingYeWebActivity;
import com.eldaza.futang.doctor.utils.Article;
import com.eldaza.futang.doctor.utils.ProtocolHelper;

public class SettleHomeHeaderView extends LinearLayout {

    @BindView(R.id.settle_header_month_tv)
    TextView mSettleHeaderMonthTv;
    @BindView(R.id.settle_header_current_amount_tv)
    TextView mSettleHeaderCurrentAmountTv;
    @BindView(R.id.settle_header_total_amount_tv)
    TextView mSettleHeaderTotalAmountTv;
    @BindView(R.id.settle_header_total_count_tv)
    TextView mSettleHeaderTotalCountTv;
    @BindView(R.id.settle_header_service_ll)
    LinearLayout mSettleHeaderServiceLl;
    @BindView(R.id.settle_header_accumulation_ll)
    LinearLayout settleHeaderAccumulationLl;
    @BindView(R.id.settle_header_image)
    ImageView mSettleHeaderImage;
    @BindView(R.id.end_count_tv)
    TextView mEndCountTv;
    @BindView(R.id.inq_count_tv)
    TextView mInqCountTv;
    @BindView(R.id.refund_count_tv)
    TextView mRefundCountTv;
    @BindView(R.id.image_ying_ye_bank)
    ImageView imageYingYeBank;

    public SettleHomeHeaderView(Context context) {
        this(context, null);
    }

    public SettleHomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettleHomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_settle_header, this);
        // contentView is this header itself, since inflating into a root returns the root; it gets
        // match-parent width and wrap-content height.
        contentView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // Fills the eleven @BindView fields through SettleHomeHeaderView_ViewBinding, searching
        // contentView for each id.
        ButterKnife.bind(this, contentView);
    }

    /**
     * bean and bean.services must be non-null; the activity serves as the context for both article
     * loads and as Glide's lifecycle owner.
     */
    public void setData(final SettleAccountBean bean, final BchBaseActivity bchBaseActivity) {
        // For month 5 this reads "本月 (5月) 待结算收入(税前)".
        mSettleHeaderMonthTv.setText(String.format("本月 (%s月) 待结算收入(税前)", bean.month));
        mSettleHeaderCurrentAmountTv.setText(bean.currentAmount);
        mSettleHeaderTotalAmountTv.setText(bean.totalAmount);
        mSettleHeaderTotalCountTv.setText(String.valueOf(bean.totalCount));
        // Counts are appended to "" so setText gets a String; an int would be read as a resource
        // id.
        mEndCountTv.setText(bean.finishCount + "");
        mInqCountTv.setText(bean.inquiringCount + "");
        mRefundCountTv.setText(bean.refundCount + "");

        // Asks for the article under this key; the banner shows only when the article has a
        // non-empty picture URL. A null article leaves the banner's visibility unchanged, and an
        // error hides it.
        ProtocolHelper.getInstance().load(bchBaseActivity, "cib_cszq", 0, new ProtocolHelper.OnProtocolCallback() {
            @Override
            public void onSuccess(boolean isExistLocal, Article mArticle) {
                if (mArticle != null){
                    if (mArticle.picturelUrl != null && mArticle.picturelUrl.length() > 0) {
                        imageYingYeBank.setVisibility(View.VISIBLE);
                        Glide.with(bchBaseActivity)
                                .load(mArticle.picturelUrl)
                                .into(imageYingYeBank);
                        // Tapping the banner opens XingYeWebActivity with the article's contentUrl
                        // under "web_url".
                        imageYingYeBank.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent webIntent = new Intent(getContext(), XingYeWebActivity.class);
                                webIntent.putExtra("web_url", mArticle.contentUrl);
                                getContext().startActivity(webIntent);
                            }
                        });
                    }else {
                        imageYingYeBank.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                imageYingYeBank.setVisibility(View.GONE);
            }
        });


        // The article is fetched again on every tap rather than once in setData; a failed fetch
        // does nothing.
        mSettleHeaderImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolHelper.getInstance().load(bchBaseActivity, "U018", 0, new ProtocolHelper.OnProtocolCallback() {
                    @Override
                    public void onSuccess(boolean isExistLocal, Article mArticle) {
                        if (mArticle != null) {
                            Intent webIntent = new Intent(getContext(), HomeWebActivity.class);
                            // When contentUrl is null or empty, the article's content is passed
                            // under "web_url" instead, along with its title.
                            if (TextUtils.isEmpty(mArticle.contentUrl)) {
                                webIntent.putExtra("web_url", mArticle.content);
                            } else {
                                webIntent.putExtra("web_url", mArticle.contentUrl);
                            }
                            webIntent.putExtra("title", mArticle.title);
                            getContext().startActivity(webIntent);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {

                    }
                });

            }
        });

        // Opens the accumulated-income screen with no extras.
        settleHeaderAccumulationLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettleAccumulationActivity.class);
                getContext().startActivity(intent);
            }
        });

        // removeAllViews keeps repeated setData calls from stacking duplicate rows.
        if (mSettleHeaderServiceLl != null) {
            mSettleHeaderServiceLl.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each row is added at full width and wrap-content height, in the order of
            // bean.services.
            for (final ServiceItemBean service : bean.services) {
                SettleServiceItemView view = new SettleServiceItemView(getContext());
                view.setData(service, 1);
                mSettleHeaderServiceLl.addView(view, layoutParams);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // year and month are read from bean when the row is tapped, so they
                        // reflect the bean's fields at that moment.
                        int serviceId = service.id;
                        int year = bean.year;
                        int month = bean.month;
                        Intent intent = new Intent(getContext(), SettleOrderActivity.class);
                        intent.putExtra("serviceId", serviceId);
                        intent.putExtra("year_int", year);
                        intent.putExtra("month_int", month);
                        // The order screen gets this service's amount, counts and name as header
                        // data, with currentMonth set true; AccumulationBean must be Serializable
                        // or Parcelable for putExtra to take it.
                        AccumulationBean accumulationBean = new AccumulationBean();
                        accumulationBean.year = year;
                        accumulationBean.month = month;
                        accumulationBean.amount = service.orderAmount;
                        accumulationBean.count = service.orderCount;
                        accumulationBean.serviceName = service.name;
                        accumulationBean.finishCount = service.finishCount;
                        accumulationBean.refundCount = service.refundCount;
                        accumulationBean.inquiringCount = service.inquiringCount;
                        accumulationBean.currentMonth = true;
                        intent.putExtra("KEY_ACCUMULATION_BEAN", accumulationBean);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }
}
