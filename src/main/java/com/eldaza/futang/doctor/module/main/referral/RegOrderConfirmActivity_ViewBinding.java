/*
 * Binds RegOrderConfirmActivity's view fields to views found under a root view, sends clicks on
 * three of those views to the activity's onClick, and undoes both in unbind. The constructor does
 * every lookup at once, so the layout must contain each listed id or construction fails. The three
 * clickable views are kept in private fields only so unbind can detach their listeners. unbind may
 * run once, and afterwards the activity's bound fields are null.
 */
package com.eldaza.futang.doctor.module.main.referral;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

/**
 * ButterKnife Unbinder; the target field also serves as the "still bound" flag that unbind checks.
 */
public class RegOrderConfirmActivity_ViewBinding implements Unbinder {
  private RegOrderConfirmActivity target;

  /**
   * This field and the next two hold the clickable views only so that unbind can remove their
   * click listeners.
   */
  private View view7f0909d9;

  private View view7f0906cc;

  private View view7f0906cb;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before binding or the required lookups fail.
   */
  public RegOrderConfirmActivity_ViewBinding(RegOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws IllegalStateException, naming the field from its
   * description string, if the id is missing or the view is not of the given class. One absent
   * view therefore aborts the binding and leaves the fields bound before it already assigned.
   */
  public RegOrderConfirmActivity_ViewBinding(final RegOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.ctv_registration_title, "field 'commonTitleView'", CommonTitleView.class);
    target.imvRegOrderDocHeader = Utils.findRequiredViewAsType(source, R.id.imv_reg_order_doc_header, "field 'imvRegOrderDocHeader'", CircleImageView.class);
    target.llRegOrderDoc = Utils.findRequiredViewAsType(source, R.id.ll_reg_order_doc, "field 'llRegOrderDoc'", LinearLayout.class);
    target.tvRegOrderDocName = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_doc_name, "field 'tvRegOrderDocName'", TextView.class);
    target.tvRegOrderDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_doc_title, "field 'tvRegOrderDocTitle'", TextView.class);
    target.llRegOrderDocBig = Utils.findRequiredViewAsType(source, R.id.ll_reg_order_doc_big, "field 'llRegOrderDocBig'", LinearLayout.class);
    target.tvRegOrderDocNameBig = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_doc_name_big, "field 'tvRegOrderDocNameBig'", TextView.class);
    target.tvRegOrderDocTitleBig = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_doc_title_big, "field 'tvRegOrderDocTitleBig'", TextView.class);
    target.tvRegOrderHosName = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_hos_name, "field 'tvRegOrderHosName'", TextView.class);
    target.tvRegOrderDeptName = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_dept_name, "field 'tvRegOrderDeptName'", TextView.class);
    target.llRegOrderVisitDate = Utils.findRequiredViewAsType(source, R.id.ll_reg_order_visit_date, "field 'llRegOrderVisitDate'", LinearLayout.class);
    target.tvRegOrderVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_visit_date, "field 'tvRegOrderVisitDate'", TextView.class);
    target.llRegOrderVisitTime = Utils.findRequiredViewAsType(source, R.id.ll_reg_order_visit_time, "field 'llRegOrderVisitTime'", LinearLayout.class);
    target.tvRegOrderVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_visit_time, "field 'tvRegOrderVisitTime'", TextView.class);
    target.llRegOrderVisitSpecFee = Utils.findRequiredViewAsType(source, R.id.ll_reg_order_visit_spec_fee, "field 'llRegOrderVisitSpecFee'", LinearLayout.class);
    target.tvRegOrderVisitSpecFee = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_visit_spec_fee, "field 'tvRegOrderVisitSpecFee'", TextView.class);
    target.tvRegOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_person, "field 'tvRegOrderPerson'", TextView.class);
    target.tvRegOrderMedCardId = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_med_card_id, "field 'tvRegOrderMedCardId'", TextView.class);
    target.rlRegOrderCardId = Utils.findRequiredViewAsType(source, R.id.rl_reg_order_card_id, "field 'rlRegOrderCardId'", RelativeLayout.class);
    target.tvPersonIdentity = Utils.findRequiredViewAsType(source, R.id.tv_person_identity, "field 'tvPersonIdentity'", TextView.class);
    // The rule text is held in a WebView despite the tv prefix; the type check here requires a
    // WebView, so a TextView at this id would fail.
    target.tvRegOrderRule = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_rule, "field 'tvRegOrderRule'", WebView.class);
    // The view is first found untyped because it serves both a field and the click method;
    // castView then checks its type, and the raw view is kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.tv_reg_order, "field 'tvRegOrder' and method 'onClick'");
    target.tvRegOrder = Utils.castView(view, R.id.tv_reg_order, "field 'tvRegOrder'", TextView.class);
    view7f0909d9 = view;
    // The debouncing listener ignores a repeat click while an earlier one is still pending, so a
    // double tap on the order button reaches onClick once. All three listeners forward to the same
    // onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reg_order_person_identity, "field 'rlRegOrderPersonIdentity' and method 'onClick'");
    target.rlRegOrderPersonIdentity = Utils.castView(view, R.id.rl_reg_order_person_identity, "field 'rlRegOrderPersonIdentity'", RelativeLayout.class);
    view7f0906cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRegOrderPersonIdentity = Utils.findRequiredViewAsType(source, R.id.tv_reg_order_person_identity, "field 'tvRegOrderPersonIdentity'", TextView.class);
    // This view is bound only for clicks, so no target field is set, and unbind only removes its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_reg_order_person, "method 'onClick'");
    view7f0906cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target reference before anything else, so a second call throws instead of nulling
   * fields again; for example, calling unbind twice gives "Bindings already cleared."
   */
  @Override
  public void unbind() {
    RegOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleView = null;
    target.imvRegOrderDocHeader = null;
    target.llRegOrderDoc = null;
    target.tvRegOrderDocName = null;
    target.tvRegOrderDocTitle = null;
    target.llRegOrderDocBig = null;
    target.tvRegOrderDocNameBig = null;
    target.tvRegOrderDocTitleBig = null;
    target.tvRegOrderHosName = null;
    target.tvRegOrderDeptName = null;
    target.llRegOrderVisitDate = null;
    target.tvRegOrderVisitDate = null;
    target.llRegOrderVisitTime = null;
    target.tvRegOrderVisitTime = null;
    target.llRegOrderVisitSpecFee = null;
    target.tvRegOrderVisitSpecFee = null;
    target.tvRegOrderPerson = null;
    target.tvRegOrderMedCardId = null;
    target.rlRegOrderCardId = null;
    target.tvPersonIdentity = null;
    target.tvRegOrderRule = null;
    target.tvRegOrder = null;
    target.rlRegOrderPersonIdentity = null;
    target.tvRegOrderPersonIdentity = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its views.
    view7f0909d9.setOnClickListener(null);
    view7f0909d9 = null;
    view7f0906cc.setOnClickListener(null);
    view7f0906cc = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
  }
}
