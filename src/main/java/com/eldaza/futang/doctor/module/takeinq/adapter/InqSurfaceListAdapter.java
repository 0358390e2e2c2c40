/*
 * Binds each InqSurfaceBean to a row of item_inq_surface_view. The row shows the form name and,
 * unless source is 1, a select icon. The icon's image and clickability follow the bean's status
 * and isSelect flag.
 */
package com.eldaza.futang.doctor.module.takeinq.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.takeinq.bean.InqSurfaceBean;

import java.util.List;

public class InqSurfaceListAdapter extends BaseQuickAdapter<InqSurfaceBean, BaseViewHolder> {

    private int source;

    /**
     * 表面问诊列表适配器
     *
     * @param data   数据集合
     * @param source 来源，为 1 时不显示选择框
     */
    public InqSurfaceListAdapter(List<InqSurfaceBean> data, int source) {
        super(R.layout.item_inq_surface_view, data);
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InqSurfaceBean item) {
        helper.setText(R.id.tv_title, item.qFormName);
        ImageView imageSelect = helper.getView(R.id.image_select);
        // A source of 1 hides the icon entirely, so status and isSelect have no visible effect in
        // that mode.
        if (source == 1) {
            imageSelect.setVisibility(View.GONE);
        } else {
            imageSelect.setVisibility(View.VISIBLE);
            if (item.status == 0) {
                imageSelect.setBackgroundResource(R.mipmap.ic_no_select);
            } else {
                // Only enabled rows (status not 0) register the icon as a child click target; rows
                // with status 0 show the no-select image whatever isSelect holds.
                helper.addOnClickListener(R.id.image_select);
                if (item.isSelect) {
                    imageSelect.setBackgroundResource(R.mipmap.ic_select);
                } else {
                    imageSelect.setBackgroundResource(R.mipmap.ic_un_select);
                }
            }
        }
    }
}
