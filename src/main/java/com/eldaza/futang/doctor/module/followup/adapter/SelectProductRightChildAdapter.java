/*
 * Binds each MyPlanGoodInfoBean to one product_right_child_select_item row: the name, the price
 * prefixed with a yuan sign, a rounded icon loaded through GlideUtils, and a selected or
 * unselected marker chosen from the bean's isSelect flag.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

//商品信息
public class SelectProductRightChildAdapter extends BaseQuickAdapter<MyPlanGoodInfoBean, BaseViewHolder> {
    /**
     * Stored by the constructor and passed to GlideUtils on every bind, because the image loader
     * needs it.
     */
    private Context mContext;

    public SelectProductRightChildAdapter(Context context, List<MyPlanGoodInfoBean> groupListBeans) {
        super(R.layout.product_right_child_select_item, groupListBeans);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyPlanGoodInfoBean goodInfoBean) {

        baseViewHolder.setText(R.id.tv_product_title, goodInfoBean.name);

        baseViewHolder.setText(R.id.tv_product_price, "¥" + goodInfoBean.price);

        //商品图标
        GlideUtils.loadRoundCornersImage(mContext,
                goodInfoBean.icon,
                baseViewHolder.getView(R.id.image_product_icon), 4, 2);

        ImageView image_select = baseViewHolder.getView(R.id.image_select);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // selection marker.
        if (goodInfoBean.isSelect) {
            image_select.setBackgroundResource(R.drawable.ic_dialog_selected);
        } else {
            image_select.setBackgroundResource(R.drawable.ic_dialog_un_selected);
        }

    }
}
