/*
 * Shows a list of update notices in a RecyclerView. Each row inflates one item layout, and the
 * holder binds its time and title labels through ButterKnife. The title is colored by the bean's
 * view type. Tapping a row opens HomeWebActivity with that item's manual URL under the "web_url"
 * extra. The context and list passed to the constructor are kept as given and read on every bind,
 * count and click.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.AppUpdateListBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.util.List;

public class NewHomeUpdateAdapter extends RecyclerView.Adapter<NewHomeUpdateAdapter.ViewHolder> {
    Context context;
    List<AppUpdateListBean> list;

    public NewHomeUpdateAdapter(Context context, List<AppUpdateListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NewHomeUpdateAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the parent does not apply the item root's layout
        // parameters from XML.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_new_list_item_update, null);
        NewHomeUpdateAdapter.ViewHolder holder = new NewHomeUpdateAdapter.ViewHolder(v);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        AppUpdateListBean bean = this.list.get(position);
        holder.time.setText(bean.getNoticeTime());
        holder.content.setText(bean.getTitle());

        //类型值为0时文字颜色设置为正常色值，否则设置为灰色
        if (bean.getViewType() == 0){
            holder.content.setTextColor(context.getResources().getColor(R.color.text_color));
        }else {
            holder.content.setTextColor(context.getResources().getColor(R.color.color_c808080));
        }

        //跳转到详情点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HomeWebActivity.class);
                // The position is the one captured when the row was bound, and the list is read
                // again at tap time.
                intent.putExtra("web_url", list.get(position).getManualUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_update_time)
        TextView time;
        @BindView(R.id.tv_update_content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here fills time and content from the item layout by their ids.
            ButterKnife.bind(this, itemView);
        }
    }


}
