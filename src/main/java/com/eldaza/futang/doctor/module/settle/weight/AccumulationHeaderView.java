/*
 * Header for the accumulated-income list: shows the total amount, unsettled amount and order count
 * from an AccumulationBean, and lays its services out in a two-column grid. Only the one-argument
 * constructor inflates the layout and binds the fields, so setData needs a header built that way.
 * setData can run again on fresh data: it builds a new adapter each time but adds the grid spacing
 * only once. The nested decoration spaces grid cells by their position within a row.
 */
package com.eldaza.futang.doctor.module.settle.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.device.ScreenUtil;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.settle.adapter.ServiceGridAdapter;
import com.eldaza.futang.doctor.module.settle.entity.AccumulationBean;

public class AccumulationHeaderView extends LinearLayout {

    @BindView(R.id.accumulation_amount_tv)
    TextView mAccumulationAmountTv;
    @BindView(R.id.accumulation_order_tv)
    TextView mAccumulationOrderTv;
    @BindView(R.id.accumulation_un_settle_amount_tv)
    TextView mAccumulationUnSettleAmountTv;
    @BindView(R.id.accumulation_service_rv)
    RecyclerView mAccumulationServiceRv;

    public AccumulationHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public AccumulationHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccumulationHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_accumulation_header, this);
        ButterKnife.bind(contentView, this);
    }

    public void setData(AccumulationBean bean) {
        // The amount text size is set on each call, in pixels converted from 40sp, overriding the
        // size from the layout.
        mAccumulationAmountTv.getPaint().setTextSize(ScreenUtil.sp2px(getContext(), 40));
        mAccumulationAmountTv.setText(bean.amount);
        mAccumulationUnSettleAmountTv.setText(bean.unSettleAmount);
        // count is an int, so it is turned into a String first; setText(int) would look it up as a
        // string resource id.
        mAccumulationOrderTv.setText(String.valueOf(bean.count));
        ServiceGridAdapter adapter = new ServiceGridAdapter(bean.services);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mAccumulationServiceRv.setLayoutManager(layoutManager);
        mAccumulationServiceRv.setItemAnimator(new DefaultItemAnimator());
        // The decoration is added only once; adding it on every setData call would stack the
        // offsets and widen the gaps each time.
        if (mAccumulationServiceRv.getItemDecorationCount() == 0) {
            mAccumulationServiceRv.addItemDecoration(new RecyclerItemDecoration(ScreenUtil.dip2px(getContext(), 10f), 2));
        }
        mAccumulationServiceRv.setHasFixedSize(true);
        mAccumulationServiceRv.setAdapter(adapter);
    }

    /**
     * Gives each grid cell a bottom gap of itemSpace and a left gap of itemSpace, except the first
     * cell of each row; itemNum must match the grid's span count.
     */
    public static class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

        private int itemSpace;
        private int itemNum;

        public RecyclerItemDecoration(int itemSpace, int itemNum) {
            this.itemSpace = itemSpace;
            this.itemNum = itemNum;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // With itemNum 2 and a 10 px space, positions 0 and 2 get left 0, positions 1 and 3
            // get left 10, and all get bottom 10.
            outRect.bottom = itemSpace;
            // first column gets no left gap
            if (parent.getChildLayoutPosition(view) % itemNum == 0) {
                outRect.left = 0;
            } else {
                outRect.left = itemSpace;
            }
        }
    }

}
