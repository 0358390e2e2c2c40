/*
 * Fills DoctorSelectActivity's three annotated view fields by id from a root view, the window's
 * decor view by default. It fails at once if a view is missing or has the wrong type. unbind nulls
 * those fields and throws if it is called a second time.
 */
package com.eldaza.futang.doctor.module.conversation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.common.weight.CustomSearchView;

public class DoctorSelectActivity_ViewBinding implements Unbinder {
    private DoctorSelectActivity target;

    public DoctorSelectActivity_ViewBinding(DoctorSelectActivity target) {
        // The decor view is the window's root, so it contains the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorSelectActivity_ViewBinding(DoctorSelectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the type differs, naming the
        // field in the message.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.doctor_title_view, "field 'mTitleView'", CommonTitleView.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.doctor_search_view, "field 'mSearchView'", CustomSearchView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.doctor_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DoctorSelectActivity target = this.target;
        // target is nulled below, so a second unbind ends here with the exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.mSearchView = null;
        target.mRecyclerView = null;
    }
}
