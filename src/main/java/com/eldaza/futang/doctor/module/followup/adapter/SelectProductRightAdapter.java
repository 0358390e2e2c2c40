/*
 * Binds the right column of a product picker. Each row is a third-level category with a nested
 * list of goods rendered by a freshly built SelectProductRightChildAdapter. Tapping a good flips
 * its isSelect, redraws just that nested row and then calls this adapter's no-argument callback,
 * so the host can recount selections from the beans.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.followup.bean.MyPlanGoodInfoBean;

import java.util.List;

public class SelectProductRightAdapter extends BaseQuickAdapter<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO, BaseViewHolder> {

    private Context mContext;
    /**
     * This holds this class's own no-argument listener type, which has the same simple name as the
     * base adapter's child-click listener but is a separate type.
     */
    private SelectProductRightAdapter.OnItemChildClickListener onItemChildClickListener;

    public SelectProductRightAdapter(Context context, List<MyPlanSelectProductBean.MyGoodsThreeCategorysDTO> groupListBeans) {
        super(R.layout.product_right_select_item, groupListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPlanSelectProductBean.MyGoodsThreeCategorysDTO item) {
        helper.setText(R.id.tv_product_right_name, item.cateName);
        RecyclerView right_child_RecyclerView = helper.getView(R.id.right_child_RecyclerView);

        // A null goods list clears the nested adapter. An empty non-null list gets an adapter with
        // no rows.
        if ( item.goodLists != null) {
            List<MyPlanGoodInfoBean> goodLists = item.goodLists;
            right_child_RecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            SelectProductRightChildAdapter selectProductRightChildAdapter = new SelectProductRightChildAdapter(mContext, goodLists);
            right_child_RecyclerView.setAdapter(selectProductRightChildAdapter);

            selectProductRightChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The good is read through the nested adapter's getItem, so the flag changes
                    // on the bean that adapter shows.
                    MyPlanGoodInfoBean myGoodsChildsDTO = selectProductRightChildAdapter.getItem(position);
                    if (myGoodsChildsDTO.isSelect){
                        myGoodsChildsDTO.setSelect(false);
                    }else {
                        myGoodsChildsDTO.setSelect(true);
                    }

                    // A range of one item starting at the tapped position redraws only that good
                    // instead of the whole nested list.
                    selectProductRightChildAdapter.notifyItemRangeChanged(position,1);

                    // The callback is optional and is skipped when no listener was set.
                    if (onItemChildClickListener != null) {
                        onItemChildClickListener.onItemChildClick();
                    }
                }
            });

        } else {
            right_child_RecyclerView.setAdapter(null);
        }

    }



    /**
     * The callback carries no data, so the receiver has to read selection state from the beans.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick();
    }

    /**
     * Its parameter is this class's interface, so this overloads the base adapter's
     * setOnItemChildClickListener instead of replacing it, and the two listeners are stored
     * separately.
     */
    public void setOnItemChildClickListener(SelectProductRightAdapter.OnItemChildClickListener onItemClickListener) {
        onItemChildClickListener = onItemClickListener;
    }
}
