/*
 * Connects an order-detail activity to its layout using ButterKnife. The second constructor looks
 * up each required view by id under a root view, casts it, and stores it in a field of the
 * activity. Six of these views get a click listener that forwards to the activity's onViewClicked,
 * and this binder keeps its own reference to each of those six. unbind() reverses this by nulling
 * the activity's fields and detaching the six listeners. It may be called only once, and a second
 * call throws.
 */
package com.eldaza.futang.doctor.module.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.FlowLayout;

public class InqOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind(). Because a null value here means
   * the bindings are gone, this field also guards against a second unbind() call.
   */
  private InqOrderDetailActivity target;

  /**
   * This field and the five after it hold the views that got click listeners, so unbind() can
   * reach them again to remove the listeners even where the activity has no field for the view.
   */
  private View btnContinueInquiringView;
  private View relativeMessageRecordView;
  private View linInfoView;
  private View linHeaderInfoView;
  private View relativeRecipeView;
  private View relativeProductView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public InqOrderDetailActivity_ViewBinding(InqOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root that every id is looked up under. The target keeps all the bound
   * fields and receives every click.
   */
  public InqOrderDetailActivity_ViewBinding(final InqOrderDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error message.
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.ivHeader, "field 'mIvHeader'", CircleImageView.class);
    target.mTvPatName = Utils.findRequiredViewAsType(source, R.id.tvPatName, "field 'mTvPatName'", TextView.class);
    target.mTvPatIdentify = Utils.findRequiredViewAsType(source, R.id.tv_patIdentify, "field 'mTvPatIdentify'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.mTvApplyDetailSickDuration = Utils.findRequiredViewAsType(source, R.id.apply_detail_sick_duration_tv, "field 'mTvApplyDetailSickDuration'", TextView.class);
    target.mTvApplyDetailHospVisited = Utils.findRequiredViewAsType(source, R.id.apply_detail_hospVisited_tv, "field 'mTvApplyDetailHospVisited'", TextView.class);
    target.mTvApplyDetailConfirmed = Utils.findRequiredViewAsType(source, R.id.apply_detail_confirmed_tv, "field 'mTvApplyDetailConfirmed'", TextView.class);
    target.mTvApplyDetailDiseaseName = Utils.findRequiredViewAsType(source, R.id.apply_detail_disease_name_tv, "field 'mTvApplyDetailDiseaseName'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_Service_type, "field 'mTvServiceType'", TextView.class);
    target.mTvApplyDetailDiseaseDescription = Utils.findRequiredViewAsType(source, R.id.apply_detail_disease_description_tv, "field 'mTvApplyDetailDiseaseDescription'", TextView.class);
    target.mImagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'mImagesLl'", LinearLayout.class);
    target.detailDiseaseImgLl = Utils.findRequiredViewAsType(source, R.id.detail_disease_img_ll, "field 'detailDiseaseImgLl'", LinearLayout.class);
    target.mFlApplyDetailHelpsF = Utils.findRequiredViewAsType(source, R.id.apply_detail_helps_fl, "field 'mFlApplyDetailHelpsF'", FlowLayout.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mSettleOrderRefundTv = Utils.findRequiredViewAsType(source, R.id.settle_order_refund_tv, "field 'mSettleOrderRefundTv'", TextView.class);
    target.mSettleOrderRefundLl = Utils.findRequiredViewAsType(source, R.id.settle_order_refund_ll, "field 'mSettleOrderRefundLl'", LinearLayout.class);
    target.mSettleOrderContentTv = Utils.findRequiredViewAsType(source, R.id.settle_order_content_tv, "field 'mSettleOrderContentTv'", TextView.class);
    target.linContinueInquiring = Utils.findRequiredViewAsType(source, R.id.lin_continue_inquiring, "field 'linContinueInquiring'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is found once without a type,
    // then cast for the field. This way the field, the holder field and the listener all share one
    // instance.
    View view = Utils.findRequiredView(source, R.id.btn_continue_inquiring, "field 'btnContinueInquiring' and method 'onViewClicked'");
    target.btnContinueInquiring = Utils.castView(view, R.id.btn_continue_inquiring, "field 'btnContinueInquiring'", Button.class);
    btnContinueInquiringView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before it re-enables
    // itself on the main thread. A quick double tap therefore gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.mLinDetailPraise = Utils.findRequiredViewAsType(source, R.id.lin_detail_praise, "field 'mLinDetailPraise'", LinearLayout.class);
    target.mPraiseRecyclerView = Utils.findRequiredViewAsType(source, R.id.praise_RecyclerView, "field 'mPraiseRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.relative_message_Record, "field 'relativeMessageRecord' and method 'onViewClicked'");
    target.relativeMessageRecord = Utils.castView(view, R.id.relative_message_Record, "field 'relativeMessageRecord'", LinearLayout.class);
    relativeMessageRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linRecipe = Utils.findRequiredViewAsType(source, R.id.lin_Recipe, "field 'linRecipe'", LinearLayout.class);
    target.linProduct = Utils.findRequiredViewAsType(source, R.id.lin_product, "field 'linProduct'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.orderLine = Utils.findRequiredView(source, R.id.order_line, "field 'orderLine'");
    view = Utils.findRequiredView(source, R.id.lin_info, "field 'mLinInfo' and method 'onViewClicked'");
    target.mLinInfo = Utils.castView(view, R.id.lin_info, "field 'mLinInfo'", LinearLayout.class);
    linInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_header_info, "field 'mLinHeaderInfo' and method 'onViewClicked'");
    target.mLinHeaderInfo = Utils.castView(view, R.id.lin_header_info, "field 'mLinHeaderInfo'", LinearLayout.class);
    linHeaderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlonePrice = Utils.findRequiredViewAsType(source, R.id.tv_Alone_price, "field 'tvAlonePrice'", TextView.class);
    target.linAlonePrice = Utils.findRequiredViewAsType(source, R.id.lin_Alone_price, "field 'linAlonePrice'", LinearLayout.class);
    target.tvActualPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tv_Actual_payment_price, "field 'tvActualPaymentPrice'", TextView.class);
    target.linApplyDetailRemarks = Utils.findRequiredViewAsType(source, R.id.lin_apply_detail_remarks, "field 'linApplyDetailRemarks'", LinearLayout.class);
    target.applyDetailRemarksTv = Utils.findRequiredViewAsType(source, R.id.apply_detail_remarks_tv, "field 'applyDetailRemarksTv'", TextView.class);
    // This view and relative_product are wired only for clicks. No activity field is assigned, so
    // the holder field is their only reference in this binder.
    view = Utils.findRequiredView(source, R.id.relative_Recipe, "method 'onViewClicked'");
    relativeRecipeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as relative_Recipe: there is no activity field, just the holder reference and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.relative_product, "method 'onViewClicked'");
    relativeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so it stays usable after the field is cleared below. Reading
    // null here means unbind() already ran.
    InqOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a second call throws even if the rest of this
    // method fails partway.
    this.target = null;

    // Each field set by the constructor is nulled so the activity no longer points at its views
    // once they are torn down.
    target.mIvHeader = null;
    target.mTvPatName = null;
    target.mTvPatIdentify = null;
    target.tvContent = null;
    target.mTvApplyDetailSickDuration = null;
    target.mTvApplyDetailHospVisited = null;
    target.mTvApplyDetailConfirmed = null;
    target.mTvApplyDetailDiseaseName = null;
    target.mTvServiceType = null;
    target.mTvApplyDetailDiseaseDescription = null;
    target.mImagesLl = null;
    target.detailDiseaseImgLl = null;
    target.mFlApplyDetailHelpsF = null;
    target.mTvStatus = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mSettleOrderRefundTv = null;
    target.mSettleOrderRefundLl = null;
    target.mSettleOrderContentTv = null;
    target.linContinueInquiring = null;
    target.btnContinueInquiring = null;
    target.mLinDetailPraise = null;
    target.mPraiseRecyclerView = null;
    target.relativeMessageRecord = null;
    target.linRecipe = null;
    target.linProduct = null;
    target.orderLine = null;
    target.mLinInfo = null;
    target.mLinHeaderInfo = null;
    target.tvAlonePrice = null;
    target.linAlonePrice = null;
    target.tvActualPaymentPrice = null;
    target.linApplyDetailRemarks = null;
    target.applyDetailRemarksTv = null;

    // Each anonymous listener holds the target, so it is removed from its view before the holder
    // field is dropped. Otherwise a view that outlives this binding would keep the activity
    // reachable.
    btnContinueInquiringView.setOnClickListener(null);
    btnContinueInquiringView = null;
    relativeMessageRecordView.setOnClickListener(null);
    relativeMessageRecordView = null;
    linInfoView.setOnClickListener(null);
    linInfoView = null;
    linHeaderInfoView.setOnClickListener(null);
    linHeaderInfoView = null;
    // The two click-only views are cleared the same way, and this is the only place their
    // listeners are removed.
    relativeRecipeView.setOnClickListener(null);
    relativeRecipeView = null;
    relativeProductView.setOnClickListener(null);
    relativeProductView = null;
  }
}
