/*
 * Binds each row's text and selection icon, and on a click changes the selected flags, reports the
 * selected positions and redraws the list. It builds on the adapter type nested in
 * BchMaterialDialog and uses the inherited multiEnable, mDataList, listener and chooseItems.
 */
package com.eldaza.futang.doctor.common.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;

import java.util.List;

public class CommonDialogAdapter extends BchMaterialDialog.DefaultDialogRvAdapter<BchMaterialDialog.RvItemBean, BaseViewHolder> {
    public CommonDialogAdapter(int layoutResId, List<BchMaterialDialog.RvItemBean> data) {
        super(layoutResId, data);
        // Points both inherited list fields at the list passed in, so the flags changed in click
        // handlers are the ones chooseItems reads.
        this.mData = data;
        this.mDataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BchMaterialDialog.RvItemBean item) {
        helper.setText(R.id.content_tv, item.content);
        ImageView imageView = helper.getView(R.id.selected_iv);
        imageView.setSelected(item.selected);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In single-select mode, every flag is cleared and then only the clicked one is
                // set. Clicking item 2 of [true, false, false] gives [false, false, true], and
                // clicking an item that is already selected keeps it selected.
                if (multiEnable) {
                    item.selected = !item.selected;
                } else {
                    for (BchMaterialDialog.RvItemBean bean : mDataList) {
                        bean.selected = false;
                    }
                    item.selected = true;
                }

                if (mOnItemSelectedListener != null) {
                    mOnItemSelectedListener.onSelected(CommonDialogAdapter.this, chooseItems());
                }
                // Redraws every row, because in single-select mode rows other than the clicked one
                // can change state.
                notifyDataSetChanged();
            }
        });
    }
}
