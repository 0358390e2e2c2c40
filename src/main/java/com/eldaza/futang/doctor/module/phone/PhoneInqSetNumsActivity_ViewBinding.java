/*
 * Binds the activity's four annotated views to its fields by id and clears them again on unbind.
 * The binding keeps the activity as its target until unbind; a second unbind call throws.
 */
package com.eldaza.futang.doctor.module.phone;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;
import com.eldaza.futang.doctor.module.mine.weight.MineItemView;

public class PhoneInqSetNumsActivity_ViewBinding implements Unbinder {
    private PhoneInqSetNumsActivity target;

    public PhoneInqSetNumsActivity_ViewBinding(PhoneInqSetNumsActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PhoneInqSetNumsActivity_ViewBinding(PhoneInqSetNumsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is absent or the view has another
        // type.
        target.minePhoneNums = Utils.findRequiredViewAsType(source, R.id.mine_phone_nums, "field 'minePhoneNums'", MineItemView.class);
        target.consultationTitle = Utils.findRequiredViewAsType(source, R.id.consultation_title, "field 'consultationTitle'", CommonTitleView.class);
        target.tvNoti = Utils.findRequiredViewAsType(source, R.id.tv_noti, "field 'tvNoti'", TextView.class);
        target.tvSetNumsCommit = Utils.findRequiredViewAsType(source, R.id.tv_set_nums_commit, "field 'tvSetNumsCommit'", TextView.class);
    }

    @Override
    public void unbind() {
        PhoneInqSetNumsActivity target = this.target;
        // The target is nulled on the first call, so calling unbind again throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.minePhoneNums = null;
        target.consultationTitle = null;
        target.tvNoti = null;
        target.tvSetNumsCommit = null;
    }
}
