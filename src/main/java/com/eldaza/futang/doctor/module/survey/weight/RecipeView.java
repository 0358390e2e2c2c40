/*
 * Row widget for a recipe item. It inflates its layout into itself, binds the name, count and
 * price views, and fills them from a RecipeBean.DrugsBean.
 */
package com.eldaza.futang.doctor.module.survey.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class RecipeView extends LinearLayout {

    @BindView(R.id.name)
    TextView mNameTv;

    @BindView(R.id.count)
    TextView mCountTv;

    @BindView(R.id.price)
    TextView tvPrice;

    public RecipeView(Context context) {
        this(context, null);
    }

    public RecipeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_survey_recipe_item, this);
        // Inflating with this as parent returns this view, so bind finds the ids among its own
        // children; setData relies on the fields being bound here.
        ButterKnife.bind(view, this);
    }

    public void setData(RecipeBean.DrugsBean bean) {
        // A null bean leaves the current texts unchanged.
        if (bean == null) {
            return;
        }
        // A quantity of 2 is shown as x2.
        mCountTv.setText("x" + bean.quantity + "");
        mNameTv.setText(bean.name);

        if (!TextUtils.isEmpty(bean.price + "")) {
            // The price is formatted through BigDecimal with the 0.00 pattern after the unit price
            // prefix: 7 shows as 7.00, and 3.456 shows as 3.46.
            BigDecimal b = new BigDecimal(String.valueOf(bean.price));
            DecimalFormat df = new DecimalFormat("0.00");
            tvPrice.setText("单价 : ¥" + df.format(b));
        }
    }
}
