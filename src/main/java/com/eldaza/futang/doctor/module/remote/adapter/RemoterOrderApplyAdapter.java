/*
 * Renders one remote consultation order per row for the apply list, using BaseQuickAdapter, whose
 * convert callback fills a recycled row from a RemoteOrderListBean. The avatar, shortened name,
 * title with department and hospital are filled first. Then the inquiry status decides how the
 * status label and the unread-message badge look, and the hospital type and last-message text
 * decide whether two optional lines show. Every branch sets the visibility and label state it
 * touches, so a recycled row does not keep a badge or label from its previous item.
 */
package com.eldaza.futang.doctor.module.remote.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.remote.bean.RemoteOrderListBean;
import com.eldaza.futang.doctor.utils.GlideUtils;
import com.eldaza.futang.doctor.utils.StringUtil;

import java.util.List;

public class RemoterOrderApplyAdapter extends BaseQuickAdapter<RemoteOrderListBean, BaseViewHolder> {
    private Context mContext;

    public RemoterOrderApplyAdapter(Context context, List<RemoteOrderListBean> remoteOrderListBeans) {
        super(R.layout.item_remote_order_apply_view, remoteOrderListBeans);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemoteOrderListBean item) {
        GlideUtils.loadDoctorImage(mContext, item.getDoctorAvatarUrl(), (CircleImageView) helper.getView(R.id.image_order_doctor_avatar));
        //设置文本
        helper.setText(R.id.tv_order_doctor_name, StringUtil.limitText(item.getDoctorName(), 6))
                .setText(R.id.tv_order_doctor_uniProfTitle, item.getHospProfTitle() + " " + item.getHospDeptName())
                .setText(R.id.tv_order_doctor_hospName, item.getHospName());
        TextView tv_order_message_status = (TextView) helper.getView(R.id.tv_order_message_status);//未读消息
        TextView tv_order_Status = (TextView) helper.getView(R.id.tv_order_Status);//状态标签
        // Statuses 5 and 6 have their own handling; any other status shows its label and hides
        // the unread view.
        if (item.getInqStatus() == 5) {
            tv_order_Status.setText(item.getInqStatusLabel());
            tv_order_Status.setSelected(false);
            if (!TextUtils.isEmpty(item.getLastMsgLabel())) {
                tv_order_message_status.setVisibility(View.VISIBLE);
                // A readStatus of 0 selects the badge and labels it unread. Any other value is
                // shown as read.
                if (item.getReadStatus() == 0) {
                    tv_order_message_status.setSelected(true);
                    tv_order_message_status.setText("未读");
                } else {
                    tv_order_message_status.setSelected(false);
                    tv_order_message_status.setText("已读");
                }
            } else {
                tv_order_message_status.setVisibility(View.GONE);
            }
        } else if (item.getInqStatus() == 6) {
            tv_order_message_status.setVisibility(View.GONE);
            // A replyStatus of 0 means not yet replied and selects the status label. Every other
            // value shows replied.
            if (item.getReplyStatus() == 0) {
                tv_order_Status.setSelected(true);
                tv_order_Status.setText("未回复");
            } else {
                tv_order_Status.setSelected(false);
                tv_order_Status.setText("已回复");
            }
        } else {
            tv_order_message_status.setVisibility(View.GONE);
            tv_order_Status.setSelected(false);
            tv_order_Status.setText(item.getInqStatusLabel());
        }

        // Only hospType 2 shows the specialty line, using the no-data placeholder when goodat is
        // empty. BaseViewHolder.setGone takes true to show the view and false to set it GONE.
        if (item.getHospType() == 2) {
            helper.setText(R.id.tv_order_doctor_desc, "擅长：" + (TextUtils.isEmpty(item.getGoodat()) ? "暂无" : item.getGoodat()));
            helper.setGone(R.id.tv_order_doctor_desc, true);
        } else {
            helper.setGone(R.id.tv_order_doctor_desc, false);
        }
        // The same lastMsgLabel that gates the badge for status 5 becomes the row's content line
        // whenever it is non-empty.
        if (!TextUtils.isEmpty(item.getLastMsgLabel())) {
            helper.setText(R.id.tv_order_Content, item.getLastMsgLabel());
            helper.setGone(R.id.tv_order_Content, true);
        } else {
            helper.setGone(R.id.tv_order_Content, false);
        }
        helper.setText(R.id.tv_order_Time, item.getTimeLabel());
    }


}
