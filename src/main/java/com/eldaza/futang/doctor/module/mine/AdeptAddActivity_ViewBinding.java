/*
 * Binds AdeptAddActivity's five view fields to their layout ids and clears them again. The
 * two-argument constructor looks up each id under the given root view and fails if a view is
 * missing or of the wrong type. unbind nulls every field and the stored target, so it can run only
 * once.
 */
package com.eldaza.futang.doctor.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class AdeptAddActivity_ViewBinding implements Unbinder {
    private AdeptAddActivity target;

    public AdeptAddActivity_ViewBinding(AdeptAddActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public AdeptAddActivity_ViewBinding(AdeptAddActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.adept_add_title_view, "field 'mTitleView'", CommonTitleView.class);
        target.mAdeptMenuRv = Utils.findRequiredViewAsType(source, R.id.adept_menu_lv, "field 'mAdeptMenuRv'", RecyclerView.class);
        target.mAdeptItemRv = Utils.findRequiredViewAsType(source, R.id.adept_item_iv, "field 'mAdeptItemRv'", RecyclerView.class);
        target.mTvAdeptAdd = Utils.findRequiredViewAsType(source, R.id.tv_adept_add, "field 'mTvAdeptAdd'", TextView.class);
        target.mLinSearch = Utils.findRequiredViewAsType(source, R.id.lin_search, "field 'mLinSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AdeptAddActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mAdeptMenuRv = null;
        target.mAdeptItemRv = null;
        target.mTvAdeptAdd = null;
        target.mLinSearch = null;
    }
}
