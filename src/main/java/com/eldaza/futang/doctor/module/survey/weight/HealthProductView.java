/*
 * Row widget that inflates a health product item layout into itself and fills its name, count and
 * unit price texts from a RecipeBean.DrugsBean.
 */
package com.eldaza.futang.doctor.module.survey.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.survey.entity.RecipeBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HealthProductView extends LinearLayout {

    @BindView(R.id.name)
    TextView mNameTv;

    @BindView(R.id.count)
    TextView mCountTv;

    @BindView(R.id.price)
    TextView mPriceTv;

    public HealthProductView(Context context) {
        this(context, null);
    }

    public HealthProductView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    private void initViews(Context context) {
        // Inflating with this as parent attaches the layout and returns this view itself, so bind
        // fills the three fields from its own children; setData depends on this having run in the
        // constructor.
        View view = LayoutInflater.from(context).inflate(R.layout.view_survey_hp_item, this);
        ButterKnife.bind(view, this);
    }

    public void setData(RecipeBean.DrugsBean bean) {
        // A null bean leaves whatever texts were shown before.
        if (bean == null) {
            return;
        }
        // A quantity of 3 shows as x3.
        mCountTv.setText("x" + bean.quantity + "");
        mNameTv.setText(bean.name);

        if (!TextUtils.isEmpty(bean.price + "")) {
            // The price goes through its string form into BigDecimal, so the 0.00 pattern formats
            // the exact decimal digits: 12.5 shows as 12.50, and 2.345 shows as 2.34 under
            // DecimalFormat's default half-even rounding.
            BigDecimal b = new BigDecimal(String.valueOf(bean.price));
            DecimalFormat df = new DecimalFormat("0.00");
            mPriceTv.setText("单价 : ¥" + df.format(b));
        }

        Log.e("TAG", "+++++++++++++++++bean.price++++"+bean.price);

    }
}
