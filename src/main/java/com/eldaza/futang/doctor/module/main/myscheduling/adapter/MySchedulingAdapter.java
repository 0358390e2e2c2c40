/*
 * Binds a list of SchedulingListBean rows into RecyclerView cells, one row per weekday with a
 * title and three slot cells. Each bind sets the weekday label and fills or blanks each slot's
 * text and colour. It also wires taps on filled slots to post a SchedulingEvent on the default
 * EventBus, carrying the row position and the slot number. The list and context come from the
 * constructor and are kept as given.
 */
package com.eldaza.futang.doctor.module.main.myscheduling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.myscheduling.SchedulingEvent;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySchedulingAdapter extends RecyclerView.Adapter<MySchedulingAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read it live, so the
     * caller's later changes show once the adapter is notified.
     */
    private List<SchedulingListBean> mApplyList;
    private Context mContext;


    public MySchedulingAdapter(List<SchedulingListBean> mApplyList, Context mContext) {
        this.mApplyList = mApplyList;
        this.mContext = mContext;
    }


    @Override
    public MySchedulingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's root layout_* attributes are not applied, and the
        // RecyclerView gives the row its default layout params instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.scheduling_list_item, null);
        return new MySchedulingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MySchedulingAdapter.ViewHolder holder, final int position) {

        SchedulingListBean schedulingListBean = mApplyList.get(position);
        // A null entry returns before any view or listener on the holder is touched.
        if (schedulingListBean == null) return;
        // Weekday 1 to 7 maps to the Monday to Sunday labels, e.g. 3 gives 周三. Any other value
        // matches no case and leaves the title text unchanged.
        switch (schedulingListBean.getWeekday()) {
            case 1:
                holder.mWeekTitle.setText("周一");
                break;
            case 2:
                holder.mWeekTitle.setText("周二");
                break;
            case 3:
                holder.mWeekTitle.setText("周三");
                break;
            case 4:
                holder.mWeekTitle.setText("周四");
                break;
            case 5:
                holder.mWeekTitle.setText("周五");
                break;
            case 6:
                holder.mWeekTitle.setText("周六");
                break;
            case 7:
                holder.mWeekTitle.setText("周日");
                break;
        }
        // A null slot is shown empty with a transparent background and takes no taps (the picker
        // has no slot to fill). Later slots are still bound for this row.
        SchedulingListBean.Worktime1Bean worktime1Bean = schedulingListBean.getWorktime1();
        if (worktime1Bean == null) {
            holder.mWeek1.setText("");
            holder.mLInWeek1.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.mWeek1.setText(worktime1Bean.getWorkTitle());
            // A null or empty colour leaves the cell background as it was. Otherwise the string
            // must be in a form Color.parseColor accepts, such as "#RRGGBB", or it throws
            // IllegalArgumentException.
            if (!TextUtils.isEmpty(worktime1Bean.getCategoryColor())) {
                holder.mLInWeek1.setBackgroundColor(Color.parseColor(worktime1Bean.getCategoryColor()));
            }
        }
        SchedulingListBean.Worktime2Bean worktime2Bean = schedulingListBean.getWorktime2();
        if (worktime2Bean == null) {
            holder.mWeek2.setText("");
            holder.mLInWeek2.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.mWeek2.setText(worktime2Bean.getWorkTitle());
            if (!TextUtils.isEmpty(worktime2Bean.getCategoryColor())) {
                holder.mLInWeek2.setBackgroundColor(Color.parseColor(worktime2Bean.getCategoryColor()));
            }
        }

        SchedulingListBean.Worktime3Bean worktime3Bean = schedulingListBean.getWorktime3();
        if (worktime3Bean == null) {
            holder.mWeek3.setText("");
            holder.mLInWeek3.setBackgroundColor(Color.TRANSPARENT);
        } else {
            holder.mWeek3.setText(worktime3Bean.getWorkTitle());
            if (!TextUtils.isEmpty(worktime3Bean.getCategoryColor())) {
                holder.mLInWeek3.setBackgroundColor(Color.parseColor(worktime3Bean.getCategoryColor()));
            }
        }

        // Each listener captures the position passed to this bind and posts it with a fixed slot
        // number, e.g. tapping the second cell of row 4 posts SchedulingEvent(4, 2).
        holder.mLInWeek1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new SchedulingEvent(position, 1));
            }
        });
        holder.mLInWeek2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new SchedulingEvent(position, 2));
            }
        });
        holder.mLInWeek3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EventBus.getDefault().post(new SchedulingEvent(position, 3));
            }
        });
        // These removals must come after the three setters above, since those attach a listener to
        // every cell whether or not its slot is filled.
        if (worktime1Bean == null) holder.mLInWeek1.setOnClickListener(null);
        if (worktime2Bean == null) holder.mLInWeek2.setOnClickListener(null);
        if (worktime3Bean == null) holder.mLInWeek3.setOnClickListener(null);

    }

    @Override
    public int getItemCount() {
        return mApplyList.size();
    }


    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week_title)
        TextView mWeekTitle;
        @BindView(R.id.lin_week1)
        LinearLayout mLInWeek1;
        @BindView(R.id.lin_week2)
        LinearLayout mLInWeek2;
        @BindView(R.id.lin_week3)
        LinearLayout mLInWeek3;

        @BindView(R.id.tv_week1)
        TextView mWeek1;
        @BindView(R.id.tv_week2)
        TextView mWeek2;
        @BindView(R.id.tv_week3)
        TextView mWeek3;


        ViewHolder(View view) {

            super(view);
            // Populates the @BindView fields from the row view; onBindViewHolder relies on them
            // being non-null.
            ButterKnife.bind(this, view);
        }
    }
}
