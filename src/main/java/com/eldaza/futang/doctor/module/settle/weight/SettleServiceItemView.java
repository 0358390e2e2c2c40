package com.eldaza.futang.doctor.module.settle.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.mine.entity.ServiceItemBean;

/**
 * 结算首页服务单元
 */

public class SettleServiceItemView extends RelativeLayout {
    @BindView(R.id.base_line_view)
    View mBaseLineView;
    @BindView(R.id.icon_iv)
    ImageView mIconIv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.right_arrow_iv)
    ImageView mRightArrowIv;
    @BindView(R.id.count_tv)
    TextView mCountTv;
    @BindView(R.id.amount_tv)
    TextView mAmountTv;
    @BindView(R.id.settle_item_accumulation_ll)
    LinearLayout settleItemAccumulationLl;
    @BindView(R.id.settle_item_un_settle_tv)
    TextView settleItemUnSettleTv;

    public SettleServiceItemView(Context context) {
        this(context, null);
    }

    public SettleServiceItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with this view as its parent, so its children sit directly inside
     * this RelativeLayout. Binding must come after the inflate because the bound views only exist
     * once it has run.
     */
    public SettleServiceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.view_settle_home_service_item, this);
        ButterKnife.bind(this, view);
    }

    public void setData(ServiceItemBean data, int typePrior) {
        Glide.with(getContext()).load(data.icon).into(mIconIv);
        mNameTv.setText(data.name);
        // String.valueOf makes a numeric count show as text. Passed as a plain number,
        // setText(int) would look it up as a string resource id instead.
        mCountTv.setText(String.valueOf(data.orderCount));
        // Only the exact string "0" becomes "0.00"; other amounts are shown as they are. The bean
        // itself is changed, so later reads of orderAmount also see "0.00".
        if ("0".equals(data.orderAmount)) {
            data.orderAmount = "0.00";
        }
        mAmountTv.setText(data.orderAmount);
        // When typePrior is 1, the accumulation block shows whatever the settled flag says.
        // Otherwise settled == 1 shows the accumulation block, and any other value shows the
        // unsettled label.
        if (1 == typePrior) {
            settleItemAccumulationLl.setVisibility(VISIBLE);
        } else if (1 == data.settled) {
            settleItemAccumulationLl.setVisibility(VISIBLE);
        } else {
            settleItemUnSettleTv.setVisibility(VISIBLE);
        }
    }


}
