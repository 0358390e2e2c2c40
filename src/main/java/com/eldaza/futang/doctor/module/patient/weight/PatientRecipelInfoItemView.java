/*
 * A prescription drug row that inflates its layout into itself and binds its child views during
 * construction, so the setters work as soon as the object exists. A caller either labels the row
 * by name with setRecipelName, which hides the usage line, or fills it from a drug bean with
 * setData. setData shows quantity and spec, and shows usage only when a dose mode is present.
 */
package com.eldaza.futang.doctor.module.patient.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.patient.entity.PatientRecipelDrugBean;

/**
 * Description: 就诊人详情 -处方药品基本信息view
 */

public class PatientRecipelInfoItemView extends LinearLayout {
    @BindView(R.id.healthy_group_name)
    TextView mHealthyGroupName;
    @BindView(R.id.healthy_group_ll)
    LinearLayout mHealthyContentLl;
    @BindView(R.id.tv_usage_and_dosage)
    TextView tvUsageAndDosage;
    /*用量用法*/
    @BindView(R.id.lin_usage_and_dosage)
    LinearLayout linUsageAndDosage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_specs_name)
    TextView tvSpecsName;

    private Context mContext;

    public PatientRecipelInfoItemView(Context context) {
        this(context, null);
    }

    public PatientRecipelInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance is inflated and bound the same
     * way.
     */
    public PatientRecipelInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_patient_item_info, this);
        ButterKnife.bind(this, view);

    }

    public void setRecipelName(String name) {
        mHealthyGroupName.setText(name);
        linUsageAndDosage.setVisibility(GONE);
    }

    /**
     * A null bean leaves the row as it was, and the name text is never touched here; for example,
     * a total count of 3 displays as "X 3".
     */
    public void setData(PatientRecipelDrugBean patientDetailRecipelBean) {
        if (patientDetailRecipelBean != null) {
            // A null or empty dose mode hides the usage line rather than showing the label with
            // nothing after it.
            if (!TextUtils.isEmpty(patientDetailRecipelBean.getDoseMode())) {
                linUsageAndDosage.setVisibility(VISIBLE);
                tvUsageAndDosage.setText("用法用量：" + patientDetailRecipelBean.getDoseMode());
            } else {
                linUsageAndDosage.setVisibility(GONE);
            }
            tvNum.setVisibility(VISIBLE);
            tvNum.setText("X " + patientDetailRecipelBean.getTotalCount());
            tvSpecsName.setVisibility(VISIBLE);
            tvSpecsName.setText("规格：" + patientDetailRecipelBean.getSpec());
        }
    }
}
