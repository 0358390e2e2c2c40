/*
 * Fills a RecyclerView of schedule rows whose layout depends on the type fixed at construction.
 * Type 0 shows the weekday row and writes a Chinese weekday character from the bean's weekday
 * number. Type 1 shows the content row with up to three work-time slots, each a title and an image
 * loaded through Glide. Any other type leaves the row's views as they were.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.myscheduling.bean.SchedulingListBean;

import java.util.List;

public class StudioSchedulingAdapter extends RecyclerView.Adapter<StudioSchedulingAdapter.ViewHolder> {

    private List<SchedulingListBean> mApplyList;
    private Context mContext;
    /**
     * Fixed for the adapter's life, so every row takes the same branch in onBindViewHolder.
     */
    private int mType;

    public StudioSchedulingAdapter(List<SchedulingListBean> mApplyList, Context mContext, int type) {
        this.mApplyList = mApplyList;
        this.mContext = mContext;
        this.mType = type;
    }

    @Override
    public StudioSchedulingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.studio_scheduling_list_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StudioSchedulingAdapter.ViewHolder holder, final int position) {
        SchedulingListBean bean = mApplyList.get(position);
        // A null bean returns before any view is reset, so a recycled holder keeps what its
        // previous item showed.
        if(bean == null)return;

        if(mType == 0) {
            //周一至周日时间列表
            holder.linData.setVisibility(View.VISIBLE);
            holder.linContent.setVisibility(View.GONE);

            int weekday = bean.getWeekday();
            // Weekday 1 maps to the character for Monday and 7 to Sunday, 1000 blanks the title,
            // and any other number leaves the earlier text in place.
            switch (weekday){
                case 1:
                    holder.mWeekTitle.setText("一");
                    break;
                case 2:
                    holder.mWeekTitle.setText("二");
                    break;
                case 3:
                    holder.mWeekTitle.setText("三");
                    break;
                case 4:
                    holder.mWeekTitle.setText("四");
                    break;
                case 5:
                    holder.mWeekTitle.setText("五");
                    break;
                case 6:
                    holder.mWeekTitle.setText("六");
                    break;
                case 7:
                    holder.mWeekTitle.setText("日");
                    break;
                case 1000:
                    holder.mWeekTitle.setText("");
                    break;
            }
        }else if(mType == 1){
            //显示出诊时间列表
            holder.linData.setVisibility(View.GONE);
            holder.linContent.setVisibility(View.VISIBLE);
            // A recycled holder may still show another row's slots, so all three labels and images
            // are cleared before the slots are read; loading a null string makes Glide clear the
            // image view.
            holder.mWeek1.setText("");
            holder.mWeek2.setText("");
            holder.mWeek3.setText("");
            Glide.with(mContext).load((String) null).into(holder.mImageWeek1);
            Glide.with(mContext).load((String) null).into(holder.mImageWeek2);
            Glide.with(mContext).load((String) null).into(holder.mImageWeek3);

            SchedulingListBean.Worktime1Bean worktime1 = bean.getWorktime1();
            // Each null work time returns early, so a null worktime1 also skips worktime2 and
            // worktime3 and leaves their views cleared.
            if(worktime1 == null)return;
            holder.mWeek1.setText(worktime1.getWorkTitle());
            // Only the first row shows slot titles, in the patient text color, while later rows
            // hide them, so each slot's title appears once as a heading above its image column.
            if(position == 0){
                holder.mWeek1.setVisibility(View.VISIBLE);
                holder.mWeek1.setTextColor(mContext.getResources().getColor(R.color.patient_text_color));
            }else {
                holder.mWeek1.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(worktime1.getPicUrl()).into(holder.mImageWeek1);

            SchedulingListBean.Worktime2Bean worktime2 = bean.getWorktime2();
            if(worktime2 == null)return;
            holder.mWeek2.setText(worktime2.getWorkTitle());
            if(position == 0){
                holder.mWeek2.setVisibility(View.VISIBLE);
                holder.mWeek2.setTextColor(mContext.getResources().getColor(R.color.patient_text_color));
            }else {
                holder.mWeek2.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(worktime2.getPicUrl()).into(holder.mImageWeek2);

            SchedulingListBean.Worktime3Bean worktime3 = bean.getWorktime3();
            if(worktime3 == null)return;
            holder.mWeek3.setText(worktime3.getWorkTitle());
            if(position == 0){
                holder.mWeek3.setVisibility(View.VISIBLE);
                holder.mWeek3.setTextColor(mContext.getResources().getColor(R.color.patient_text_color));
            }else {
                holder.mWeek3.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(worktime3.getPicUrl()).into(holder.mImageWeek3);

        }

    }

    @Override
    public int getItemCount() {
        // Row count follows the list's current size, read on each call.
        return mApplyList.size();
    }

    /**
     * Being static, the holder carries no reference to the adapter, and all data reaches it
     * through onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week_title)
        TextView mWeekTitle;
        @BindView(R.id.image_week1)
        ImageView mImageWeek1;
        @BindView(R.id.image_week2)
        ImageView mImageWeek2;
        @BindView(R.id.image_week3)
        ImageView mImageWeek3;
        @BindView(R.id.tv_week1)
        TextView mWeek1;
        @BindView(R.id.tv_week2)
        TextView mWeek2;
        @BindView(R.id.tv_week3)
        TextView mWeek3;
        @BindView(R.id.lin_data)
        LinearLayout linData;
        @BindView(R.id.lin_content)
        LinearLayout linContent;

        ViewHolder(View view) {
            super(view);
            // Fills all nine fields from the item view by their ids, once per created holder.
            ButterKnife.bind(this, view);
        }
    }
}
