/*
 * Renders one settlement order row per SettleOrderBean. Each row shows times, patient name,
 * status, type, and two amounts with a 元 suffix, plus a refund-time row for refunded orders.
 * Tapping a row picks a detail screen from the pair of service type and inquiry status and passes
 * the order id to it. Pairs that match no branch open nothing.
 */
package com.eldaza.futang.doctor.module.settle.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.order.InqOrderDetailActivity;
import com.eldaza.futang.doctor.module.report.PatientDetailActivity;
import com.eldaza.futang.doctor.module.settle.entity.SettleOrderBean;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposeActivity;
import com.eldaza.futang.doctor.module.survey.SurveyReportDisposedActivity;

public class OrderAdapter extends BaseQuickAdapter<SettleOrderBean,BaseViewHolder> {

  public OrderAdapter(int layoutResId)
  {

    super(layoutResId);
  }

  @Override protected void convert (BaseViewHolder helper, final SettleOrderBean bean) {

    helper.setText(R.id.tv_order_time, bean.getStartTime());
    helper.setText(R.id.tv_order_name, bean.getPatName());
    helper.setText(R.id.tv_order_service_status, bean.getInqStatusLabel());
    helper.setText(R.id.tv_order_service_type, bean.getInqType());
    helper.setText(R.id.tv_order_finish_time, bean.getFinishTime());
    helper.setText(R.id.tv_order_totalAmount, bean.getTotalAmount() + "元");
    helper.setText(R.id.tv_order_amount, bean.getAmount() + "元");

    // Every branch sets both the refund row and the status view, because a recycled row would
    // otherwise keep the previous order's visibility. Refunded == 1 shows the refund row. The
    // status view appears only when a refund time is also present, so a refunded order with an
    // empty time keeps it gone.
    if (1 == bean.getRefunded()) {
      helper.setGone(R.id.relative_refund_time, true);
      helper.setText(R.id.tv_order_refund_time, bean.getRefundedTime());

      if (!TextUtils.isEmpty(bean.getRefundedTime())) {
        helper.setGone(R.id.tv_order_status, true);
      } else {
        helper.setGone(R.id.tv_order_status, false);
      }
    } else {
      helper.setGone(R.id.relative_refund_time, false);
      helper.setGone(R.id.tv_order_status, false);
    }
    helper.itemView.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick (View v) {
        Intent intent = new Intent();
        // Service types 1 and 9 share one route. Status 6 goes to PatientDetailActivity with
        // patId, orderId and a fixed status of 1, and status 8 goes to InqOrderDetailActivity with
        // orderId.
        if (1 == bean.getServiceType() || 9 == bean.getServiceType()) {
          if (6 == bean.getInqStatus()) {
            Intent intent1 = new Intent(mContext, PatientDetailActivity.class);
            intent1.putExtra("patId",bean.getPatId());
            intent1.putExtra("status", 1);
            intent1.putExtra("orderId",bean.getOrderId());
            mContext.startActivity(intent1);

          } else if (8 == bean.getInqStatus()) {
            intent.setClass(mContext, InqOrderDetailActivity.class);
            intent.putExtra("orderId",bean.getOrderId());
            mContext.startActivity(intent);
          }
        } else if (3 == bean.getServiceType()) {
          if (6 == bean.getInqStatus()) {
            intent.setClass(mContext, SurveyReportDisposeActivity.class);
            intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID",bean.getOrderId());
            mContext.startActivity(intent);

          } else if (8 == bean.getInqStatus()) {
            intent.setClass(mContext, SurveyReportDisposedActivity.class);
            intent.putExtra("KEY_SURVEY_REPORT_ORDER_ID",bean.getOrderId());
            mContext.startActivity(intent);
          }
        }
      }
    });
  }
}
