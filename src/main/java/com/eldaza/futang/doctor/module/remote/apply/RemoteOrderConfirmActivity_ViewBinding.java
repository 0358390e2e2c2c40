/*
 * Connects RemoteOrderConfirmActivity's bound fields and its onClick handler to views found under
 * a source view, and undoes that in unbind. The constructor looks up each required view by id,
 * casts it and assigns it to the matching field on target. The time-selector and confirm views
 * also get a debouncing click listener that forwards to target.onClick, and they are kept in
 * view7f090a03 and view7f0909fc so unbind can detach those listeners. unbind clears target first,
 * which makes a second call throw.
 */
package com.eldaza.futang.doctor.module.remote.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;

public class RemoteOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and then uses null as the "already cleared" signal.
     */
    private RemoteOrderConfirmActivity target;

    /**
     * Held only so unbind can remove the click listener from the same view instance.
     */
    private View view7f090a03;
    private View view7f0909fc;

    public RemoteOrderConfirmActivity_ViewBinding(RemoteOrderConfirmActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set; onCreate calls setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public RemoteOrderConfirmActivity_ViewBinding(final RemoteOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type; the quoted
        // description names the field in that error message.
        target.imvRemoteOrderDocHeader = Utils.findRequiredViewAsType(source, R.id.imv_remote_order_doc_header, "field 'imvRemoteOrderDocHeader'", CircleImageView.class);
        target.llRemoteOrderHorizontal = Utils.findRequiredViewAsType(source, R.id.ll_remote_order_horizontal, "field 'llRemoteOrderHorizontal'", LinearLayout.class);
        target.tvRemoteOrderDocNameHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_doc_name_horizontal, "field 'tvRemoteOrderDocNameHorizontal'", TextView.class);
        target.tvRemoteOrderDocTitleHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_doc_title_horizontal, "field 'tvRemoteOrderDocTitleHorizontal'", TextView.class);
        target.llRemoteOrderVertical = Utils.findRequiredViewAsType(source, R.id.ll_remote_order_doc_vertical, "field 'llRemoteOrderVertical'", LinearLayout.class);
        target.tvRemoteOrderDocNameVertical = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_doc_name_vertical, "field 'tvRemoteOrderDocNameVertical'", TextView.class);
        target.tvRemoteOrderDocTitleVertical = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_doc_title_vertical, "field 'tvRemoteOrderDocTitleVertical'", TextView.class);
        target.tvRemoteOrderHosName = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_hos_name, "field 'tvRemoteOrderHosName'", TextView.class);
        target.tvRemoteOrderDeptName = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_dept_name, "field 'tvRemoteOrderDeptName'", TextView.class);
        target.tvRemoteOrderDeptTime = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_time, "field 'tvRemoteOrderDeptTime'", TextView.class);
        // This view serves both as a field and as a click source, so it is found once, cast for
        // the field, stored for unbind and then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_remote_order_select_time, "field 'tvRemoteOrderSelectTime' and method 'onClick'");
        target.tvRemoteOrderSelectTime = Utils.castView(view, R.id.tv_remote_order_select_time, "field 'tvRemoteOrderSelectTime'", TextView.class);
        view7f090a03 = view;
        // The debouncing listener ignores rapid repeat taps, then passes the view to onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRemoteOrderDeptAmount = Utils.findRequiredViewAsType(source, R.id.tv_remote_order_amount, "field 'tvRemoteOrderDeptAmount'", TextView.class);
        target.editRemoteRemark = Utils.findRequiredViewAsType(source, R.id.edit_remote_remark, "field 'editRemoteRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_remote_order_confirm, "field 'tvRemoteOrderConfirm' and method 'onClick'");
        target.tvRemoteOrderConfirm = Utils.castView(view, R.id.tv_remote_order_confirm, "field 'tvRemoteOrderConfirm'", TextView.class);
        view7f0909fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RemoteOrderConfirmActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree.
        target.imvRemoteOrderDocHeader = null;
        target.llRemoteOrderHorizontal = null;
        target.tvRemoteOrderDocNameHorizontal = null;
        target.tvRemoteOrderDocTitleHorizontal = null;
        target.llRemoteOrderVertical = null;
        target.tvRemoteOrderDocNameVertical = null;
        target.tvRemoteOrderDocTitleVertical = null;
        target.tvRemoteOrderHosName = null;
        target.tvRemoteOrderDeptName = null;
        target.tvRemoteOrderDeptTime = null;
        target.tvRemoteOrderSelectTime = null;
        target.tvRemoteOrderDeptAmount = null;
        target.editRemoteRemark = null;
        target.tvRemoteOrderConfirm = null;

        // Removing the listeners breaks the link from these views back to target held by the
        // anonymous listeners.
        view7f090a03.setOnClickListener(null);
        view7f090a03 = null;
        view7f0909fc.setOnClickListener(null);
        view7f0909fc = null;
    }
}
