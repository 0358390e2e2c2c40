/*
 * Binds patient rows used inside a group picker: name, age, gender, a selection icon and a
 * disease-label line joined with "|". The lin_select child click is registered here, and the
 * toggling itself is done by the adapter's owner, such as SelectGroupAdapter.
 */
package com.eldaza.futang.doctor.module.followup.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.DbDataTransformer;
import com.eldaza.futang.doctor.module.main.entity.GroupInfoBean;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

/**
 * 选择患者列表适配器
 */
public class SelectPatientListAdapter extends BaseQuickAdapter<GroupInfoBean, BaseViewHolder> {

    private Context mContext;

    public SelectPatientListAdapter(Context context, List<GroupInfoBean> remoteOrderListBeans) {
        super(R.layout.view_select_patient_list_item, remoteOrderListBeans);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoBean item) {

        // The name goes through StringUtil.limitText with 4, as in the patient group list.
        helper.setText(R.id.tvPatName, StringUtil.limitText(item.getPatName(),4));
        helper.setText(R.id.tvAge,item.getPatAge());
        helper.setText(R.id.tvSex,DbDataTransformer.getGender(item.getPatGender()));
        TextView tv_disease_label = helper.getView(R.id.tv_disease_label);

        if (item.isSelect()){
            helper.setBackgroundRes(R.id.image_select,R.drawable.ic_dialog_selected);
        }else {
            helper.setBackgroundRes(R.id.image_select,R.drawable.ic_dialog_un_selected);
        }

        helper.addOnClickListener(R.id.lin_select);

        // Cleared first so that a recycled row whose labels are null or empty shows nothing.
        tv_disease_label.setText("");
        if (item.getDiseaseLabels()!=null){
            // Each label is followed by "|" and the last character is cut off. Example: ["a", "b"]
            // builds "a|b|", which becomes "a|b".
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < item.getDiseaseLabels().size(); i++) {
                s.append(item.getDiseaseLabels().get(i) + "|");
            }
            // The length check needs more than one character. A single empty label builds only
            // "|", which fails the check, so the line stays blank.
            if (s.toString().length() > 1){
                tv_disease_label.setText(s.toString().substring(0, s.toString().length() - 1));
            }
        }
    }
}
