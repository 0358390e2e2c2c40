package com.eldaza.futang.doctor.module.settle.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class SettleServiceItemView_ViewBinding implements Unbinder {
    private SettleServiceItemView target;

    /**
     * The single-argument form looks up the views inside the target view itself.
     */
    public SettleServiceItemView_ViewBinding(SettleServiceItemView target) {
        this(target, target);
    }

    public SettleServiceItemView_ViewBinding(SettleServiceItemView target, View source) {
        this.target = target;

        // A missing id makes the lookup throw. The quoted field name only labels that error.
        target.mBaseLineView = Utils.findRequiredView(source, R.id.base_line_view, "field 'mBaseLineView'");
        target.mIconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'mIconIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRightArrowIv = Utils.findRequiredViewAsType(source, R.id.right_arrow_iv, "field 'mRightArrowIv'", ImageView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", TextView.class);
        target.settleItemAccumulationLl = Utils.findRequiredViewAsType(source, R.id.settle_item_accumulation_ll, "field 'settleItemAccumulationLl'", LinearLayout.class);
        target.settleItemUnSettleTv = Utils.findRequiredViewAsType(source, R.id.settle_item_un_settle_tv, "field 'settleItemUnSettleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SettleServiceItemView target = this.target;
        // unbind() may run only once per binding; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the guard above trip on a repeat call.
        this.target = null;

        target.mBaseLineView = null;
        target.mIconIv = null;
        target.mNameTv = null;
        target.mRightArrowIv = null;
        target.mCountTv = null;
        target.mAmountTv = null;
        target.settleItemAccumulationLl = null;
        target.settleItemUnSettleTv = null;
    }
}
