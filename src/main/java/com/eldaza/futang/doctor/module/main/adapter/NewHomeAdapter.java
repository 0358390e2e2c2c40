/*
 * Lists WorkPlanServiceBean rows, each showing a title and a horizontal strip of MainTypeView
 * cells built from that row's plans. onBindViewHolder rebuilds the strip on every bind and sizes
 * each cell to a seventh of the screen width left after a fixed margin. Each cell gets a click
 * that can open MinePhoneForwardActivity. That click reads a date from the separate plans list
 * passed to the constructor, indexed by the cell's position within the row.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.MainTypeView;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanBean;
import com.eldaza.futang.doctor.module.main.entity.WorkPlanServiceBean;
import com.eldaza.futang.doctor.module.mine.MinePhoneForwardActivity;

import java.util.List;

public class NewHomeAdapter extends RecyclerView.Adapter<NewHomeAdapter.ViewHolder> {
    Context context;


    List<WorkPlanServiceBean> list;
    List<WorkPlanBean> plans;

    public NewHomeAdapter(Context context, List<WorkPlanServiceBean> list,List<WorkPlanBean>plans) {
        this.context = context;
        this.list = list;
        this.plans=plans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_new_list_itemv, null);
        NewHomeAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.title.setText(list.get(position).title);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Cell width is the screen width minus 105dp in pixels, divided by 7 with integer
        // division. For a 1080px screen where 105dp comes to 315px, that gives (1080 - 315) / 7 =
        // 109 pixels.
        params.width=(ScreenSizeUtils.getInstance(context).getScreenWidth()-ScreenSizeUtils.dip2px(context,105.0F))/7;
        // Old cells are removed first because holders are recycled, and addView would otherwise
        // append to the previous row's cells.
        holder.recyclerView.removeAllViews();
        for(int i=0;i<list.get(position).plans.size();i++)
        {
            MainTypeView view=new MainTypeView(context);
            view.setData(list.get(position).plans.get(i),i);
          // A final copy of the loop index is needed for the anonymous listener to capture it.
          final   int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view ) {
                    // Only a cell whose plan id is 9 and whose count is nonzero opens the
                    // forwarding screen; other taps do nothing.
                    if(9==list.get(position).plans.get(finalI).getId()&&list.get(position).plans.get(finalI).getCount()!=0)
                    {
                        Intent intent=new Intent(context, MinePhoneForwardActivity.class);
                        // The date comes from the constructor's plans list, not from the row's own
                        // plan list, at the same index finalI.
                        intent.putExtra("ChooseDate",plans.get(finalI).date);
                        context.startActivity(intent);
                    }
                }
            });
            // Every cell shares the same params object, so all cells get the same computed width
            // and match the parent's height.
            holder.recyclerView.addView(view,params);

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_twwz_name)
        TextView title;
        @BindView(R.id.new_home_item_hrecy)
        LinearLayout recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
