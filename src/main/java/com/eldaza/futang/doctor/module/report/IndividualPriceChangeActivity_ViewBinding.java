/*
 * Binds IndividualPriceChangeActivity's ten view fields by id and sets them to null on unbind.
 * Views are looked up under the activity's window decor view unless another root is passed. A
 * missing or wrongly typed view fails the bind and names the field. The target is held until
 * unbind, which drops it first, so a repeat call throws IllegalStateException instead of clearing
 * twice.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CollectFlowLayout;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class IndividualPriceChangeActivity_ViewBinding implements Unbinder {
    private IndividualPriceChangeActivity target;

    public IndividualPriceChangeActivity_ViewBinding(IndividualPriceChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. The activity's layout must already be in place, or
     * the lookups fail.
     */
    public IndividualPriceChangeActivity_ViewBinding(IndividualPriceChangeActivity target, View source) {
        this.target = target;

        target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
        target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTvServiceName'", TextView.class);
        target.mTvServiceDefaultPrice = Utils.findRequiredViewAsType(source, R.id.tv_service_default_price, "field 'mTvServiceDefaultPrice'", TextView.class);
        target.mTvPatName = Utils.findRequiredViewAsType(source, R.id.tv_patName, "field 'mTvPatName'", TextView.class);
        target.mTvServiceExclusivePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_exclusive_price, "field 'mTvServiceExclusivePrice'", TextView.class);
        target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
        // Field names and ids must match the activity and its layout. Renaming a field means
        // changing it here and in unbind as well.
        target.mCollectSelectPriceFl = Utils.findRequiredViewAsType(source, R.id.collect_select_price_fl, "field 'mCollectSelectPriceFl'", CollectFlowLayout.class);
        target.mPriceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'mPriceEdit'", EditText.class);
        target.mCollectSelectDateFl = Utils.findRequiredViewAsType(source, R.id.collect_select_date_fl, "field 'mCollectSelectDateFl'", CollectFlowLayout.class);
        target.mDateEdit = Utils.findRequiredViewAsType(source, R.id.date_edit, "field 'mDateEdit'", EditText.class);
    }

    @Override
    public void unbind() {
        IndividualPriceChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second unbind hit the check above.
        this.target = null;

        // After this, the activity's view fields are null, so code that runs after unbind must not
        // touch them.
        target.mCommonTitleView = null;
        target.mTvServiceName = null;
        target.mTvServiceDefaultPrice = null;
        target.mTvPatName = null;
        target.mTvServiceExclusivePrice = null;
        target.mTvServiceTime = null;
        target.mCollectSelectPriceFl = null;
        target.mPriceEdit = null;
        target.mCollectSelectDateFl = null;
        target.mDateEdit = null;
    }
}
