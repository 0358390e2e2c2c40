/*
 * Compound row that inflates its layout into itself, binds the children with ButterKnife, and
 * shows a group name plus a comma-joined list of strings in an AutoSplitTextView. Every
 * constructor leads into the three-argument one, which runs initViews. The bound fields are
 * therefore set before any setter can be called.
 */
package com.eldaza.futang.doctor.module.order.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;

import java.util.List;

public class HealthyInfoItemView extends LinearLayout {
    @BindView(R.id.healthy_group_name)
    TextView mHealthyGroupName;
    @BindView(R.id.healthy_group_ll)
    LinearLayout mHealthyGroupLl;
    @BindView(R.id.healthy_ast)
    public AutoSplitTextView mHealthyAst;
    @BindView(R.id.healthy_content_ll)
    public LinearLayout mHealthyContentLl;
    private Context mContext;

    public HealthyInfoItemView(Context context) {
        this(context, null);
    }

    public HealthyInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthyInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    private void initViews(Context mContext) {
        this.mContext = mContext;
        // With this view as root, the layout's children are attached to this LinearLayout, and the
        // returned root is this view itself.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_healthy_info, this);
        ButterKnife.bind(this,rootView);
        mHealthyGroupLl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    public void setHealthyGroupName(String healthyGroupName) {

        mHealthyGroupName.setText(healthyGroupName);

    }


    /**
     * Each call sets the row's gravity and the text's color, size and right alignment again, so
     * the styling does not depend on the layout file.
     */
    public void setData(List<String> list) {
        setGravity(Gravity.CENTER_VERTICAL);
        StringBuilder mStringBuilder = new StringBuilder();
        // Puts a comma between entries but none after the last, so a, b, c becomes "a,b,c", a
        // single entry gets no comma, and an empty list gives an empty string.
        for (int index = 0; index < list.size(); index++) {
            mStringBuilder.append(list.get(index));
            if (index != (list.size() - 1)) {
                mStringBuilder.append(",");
            }
        }
        mHealthyAst.setText(mStringBuilder.toString());
        mHealthyAst.setTextColor(getResources().getColor(R.color.color_normal_text_black));
        mHealthyAst.setTextSize(13);
        mHealthyAst.setGravity(Gravity.RIGHT);
    }
}
