/*
 * Binds each RemoteOrderInfoMessageBean to one row of item_remote_order_info_msg_view through
 * BaseQuickAdapter's convert callback. The doctor's avatar is loaded into the circular image with
 * GlideUtils, and the name, time and content strings are copied into their text views. The
 * constructor passes only the layout, so rows come from whatever data is later given to the base
 * adapter.
 */
package com.eldaza.futang.doctor.module.remote.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderInfoMessageBean;
import com.eldaza.futang.doctor.utils.GlideUtils;

public class RemoteOrderInfoMessageListAdapter extends BaseQuickAdapter<RemoteOrderInfoMessageBean, BaseViewHolder> {
    /**
     * Kept only so that GlideUtils gets this context on every bind.
     */
    private Context mContext;


    public RemoteOrderInfoMessageListAdapter(Context context) {
        super(R.layout.item_remote_order_info_msg_view);
        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, RemoteOrderInfoMessageBean item) {
        GlideUtils.loadDoctorImage(mContext, item.getDoctorAvatarUrl(), (CircleImageView) helper.getView(R.id.image_order_message_doctor_avatar));
        //设置文本
        helper.setText(R.id.tv_order_message_doctor_name, item.getDoctorName())
                .setText(R.id.tv_order_message_time, item.getTime())
                .setText(R.id.tv_order_message_Content, item.getContent());

    }


}
