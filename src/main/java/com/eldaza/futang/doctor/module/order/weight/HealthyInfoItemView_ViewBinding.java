/*
 * ButterKnife binding class that looks up the four annotated children of HealthyInfoItemView by id
 * and assigns them to its fields, then nulls them again on unbind.
 */
package com.eldaza.futang.doctor.module.order.weight;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;

public class HealthyInfoItemView_ViewBinding implements Unbinder {
    private HealthyInfoItemView target;

    public HealthyInfoItemView_ViewBinding(HealthyInfoItemView target) {
        // The view itself is the search root, since its layout is inflated into it.
        this(target, target);
    }

    public HealthyInfoItemView_ViewBinding(HealthyInfoItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if an id is absent from the source or
        // has another type. The layout must therefore contain all four ids with matching view
        // classes.
        target.mHealthyGroupName = Utils.findRequiredViewAsType(source, R.id.healthy_group_name, "field 'mHealthyGroupName'", TextView.class);
        target.mHealthyGroupLl = Utils.findRequiredViewAsType(source, R.id.healthy_group_ll, "field 'mHealthyGroupLl'", LinearLayout.class);
        target.mHealthyAst = Utils.findRequiredViewAsType(source, R.id.healthy_ast, "field 'mHealthyAst'", AutoSplitTextView.class);
        target.mHealthyContentLl = Utils.findRequiredViewAsType(source, R.id.healthy_content_ll, "field 'mHealthyContentLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HealthyInfoItemView target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHealthyGroupName = null;
        target.mHealthyGroupLl = null;
        target.mHealthyAst = null;
        target.mHealthyContentLl = null;
    }
}
