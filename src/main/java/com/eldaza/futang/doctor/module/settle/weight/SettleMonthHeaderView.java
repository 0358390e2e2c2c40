/*
 * Header for a single month's income list: shows a date label, amount and order count from an
 * AccumulationBean and decides whether the RelativeLayout block is shown. All constructors reach
 * the three-argument one, which inflates the layout into this view and binds the fields. Tapping
 * the header image does not navigate here; it posts a ContentEvent on the default EventBus for
 * whichever subscriber handles it.
 */
package com.eldaza.futang.doctor.module.settle.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.log.CommonLog;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;
import com.eldaza.futang.doctor.module.settle.event.ContentEvent;

import org.greenrobot.eventbus.EventBus;

public class SettleMonthHeaderView extends ConstraintLayout {

    @BindView(R.id.single_month_date_tv)
    TextView mSingleMonthDateTv;
    @BindView(R.id.single_month_amount_tv)
    TextView mSingleMonthAmountTv;
    @BindView(R.id.single_month_count_tv)
    TextView mSingleMonthCountTv;
    @BindView(R.id.relative)
    RelativeLayout mRelative;
    @BindView(R.id.settle_header_image)
    ImageView settleGeaderImage;

    public SettleMonthHeaderView(Context context) {
        this(context, null);
    }

    public SettleMonthHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettleMonthHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_month_accumulation_header, this);
        ButterKnife.bind(contentView, this);
    }


    /**
     * bean must be non-null, as it is logged via toString first. currentMonth picks the label:
     * month 5 gives "本月 (5月)服务金额 (元)" when true; when false bean.year comes first, as "<year> 年 5
     * 月收入金额 (元)".
     */
    public void setData(AccumulationBean bean, boolean currentMonth,int type) {
        CommonLog.e("setData",bean.toString());
        String dateStr;
        if (currentMonth) {
            dateStr = "本月 (" + bean.month + "月)服务金额 (元)";
        } else {
            dateStr = bean.year + " 年 " + bean.month + " 月收入金额 (元)";
        }
        // With type 1 the block is hidden when settled is 0 and shown for any other value; every
        // other type shows it.
        if(1==type){
            if(bean.settled==0){
                mRelative.setVisibility(View.GONE);
            }else {
                mRelative.setVisibility(View.VISIBLE);
            }

        }else {
            mRelative.setVisibility(View.VISIBLE);
        }

        mSingleMonthDateTv.setText(dateStr);
        mSingleMonthAmountTv.setText(bean.amount);
        mSingleMonthCountTv.setText(String.valueOf(bean.count));


        // Each setData call replaces the previous listener, so one tap posts one event.
        settleGeaderImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new ContentEvent());

            }
        });

    }
}
