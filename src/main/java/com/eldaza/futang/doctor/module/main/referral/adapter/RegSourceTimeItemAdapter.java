/*
 * Renders one time slot cell in a three-column grid. It picks the background and text color from
 * enable and type, and sets the cell's width and alignment so the three columns fill the screen
 * width. The title view's original background is cached in a view tag on the first bind, so later
 * binds can restore it after the disabled branch has replaced it.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.adapter.ScreenSizeUtils;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSourceSchedule;

import java.util.List;

public class RegSourceTimeItemAdapter extends BaseQuickAdapter<RegSourceSchedule.ScheduleItemModel, BaseViewHolder> {
    private Context mContext;

    public RegSourceTimeItemAdapter(Context mContext, List<RegSourceSchedule.ScheduleItemModel> mData) {
        super(R.layout.view_select_reg_source_shedule_item_tv, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, RegSourceSchedule.ScheduleItemModel item) {
        viewHolder.setText(R.id.tv_reg_source_schedule, item.title);
        TextView title = viewHolder.getView(R.id.tv_reg_source_schedule);
        // The tag is keyed by the view's own id. It is saved only once, before any branch swaps
        // the background, so the drawable from the layout is the one kept.
        if (title.getTag(R.id.tv_reg_source_schedule) == null) {
            title.setTag(R.id.tv_reg_source_schedule, title.getBackground());
        }
        // 0表示不可用 1可用
        if (item.enable == 1) {
            // Restores the cached layout drawable, after which setSelected on the view marks type
            // 3 slots and clears the mark for other types.
            title.setBackground((Drawable) title.getTag(R.id.tv_reg_source_schedule));
            // 3可预约  6模拟预约
            if (item.type == 3) {
                viewHolder.getView(R.id.tv_reg_source_schedule).setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.c55D56E));
            } else {
                viewHolder.getView(R.id.tv_reg_source_schedule).setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.color_default_title_sub_text));
            }
        } else {
            // A disabled slot gets a fixed drawable and the content text color, and its selected
            // state is left as it was.
            viewHolder.getView(R.id.tv_reg_source_schedule).setBackground(mContext.getResources().getDrawable(R.drawable.shape_corner16_e6e6e6));
            title.setTextColor(mContext.getResources().getColor(R.color.color_default_content_text));
        }
        LinearLayout ll_reg_source_schedule = viewHolder.getView(R.id.ll_reg_source_schedule);
        // Cell width is one third of the screen width minus 80, with integer division dropping any
        // remainder. For example, a width of 1080 gives (1080 - 80) / 3 = 333 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((ScreenSizeUtils.getInstance(mContext).getScreenWidth() - 80) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 三列网格：每行第一个靠左，最后一个靠右，中间居中
        int position = viewHolder.getAdapterPosition();
        int line = position / 3 + 1;
        // Third-column cells at positions 2, 5, 8 and so on give (position+1)%3 == 0, so they
        // align RIGHT. Positions 1, 4, 7 and so on fall through to CENTER.
        if ((position + 1) % 3 == 0) {
            ll_reg_source_schedule.setGravity(Gravity.RIGHT);
        } else if ((line * 3) - 2 == position + 1) {
            ll_reg_source_schedule.setGravity(Gravity.LEFT);
        } else {
            ll_reg_source_schedule.setGravity(Gravity.CENTER);
        }
        viewHolder.getView(R.id.ll_reg_source_schedule).setLayoutParams(params);
    }
}
