/*
 * Binds the three views that AddTextMessageActivity marks with @BindView, looking each up by id in
 * a root view and casting it to its field type, and clears them again on unbind. The one-argument
 * constructor uses the window's decor view as that root.
 */
package com.eldaza.futang.doctor.module.doctorhelp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class AddTextMessageActivity_ViewBinding implements Unbinder {
    private AddTextMessageActivity target;

    @UiThread
    public AddTextMessageActivity_ViewBinding(AddTextMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddTextMessageActivity_ViewBinding(AddTextMessageActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mEtAddMessage = Utils.findRequiredViewAsType(source,
                R.id.et_add_message, "field 'mEtAddMessage'", EditText.class);
        target.tvNums = Utils.findRequiredViewAsType(source,
                R.id.tv_nums, "field 'tvNums'", TextView.class);
        target.mCommonTitleView = Utils.findRequiredViewAsType(source,
                R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
    }

    @Override
    public void unbind() {
        AddTextMessageActivity target = this.target;
        // A second unbind is an error, since the first one already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEtAddMessage = null;
        target.tvNums = null;
        target.mCommonTitleView = null;
    }
}
