/*
 * RecyclerView adapter that shows each IPluginModuleBean as an icon and a title from
 * chat_plugin_item and reports taps through an optional OnItemClickListener. It keeps the list
 * given to the constructor by reference and reads it directly for the count and for binding. A
 * caller that changes that list must notify the adapter. Each bind loads the icon with Glide and
 * attaches a new click listener that captures that row's position.
 */
package com.eldaza.futang.doctor.module.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.report.bean.IPluginModuleBean;

import java.util.List;

public class PluginGridAdapter extends RecyclerView.Adapter<PluginGridAdapter.ViewHolderAeticle> {
    private Context mActivity;
    private List<IPluginModuleBean> mDataList;
    private LayoutInflater mLayoutInflater;

    public interface OnItemClickListener {
        /**
         * position is the adapter position at the time the row was bound, and this adapter always
         * passes 2 as type.
         */
        void onClick(int position, int type);
    }

    private OnItemClickListener onItemClickListener;

    public PluginGridAdapter(Context activity, List<IPluginModuleBean> list) {
        this.mActivity = activity;
        this.mDataList = list;
        mLayoutInflater = LayoutInflater.from(mActivity);
    }


    @Override
    public ViewHolderAeticle onCreateViewHolder(ViewGroup parent, int viewTyp) {
        // Because the parent passed is null, the layout params on the XML root are not applied to
        // the inflated view.
        View view = mLayoutInflater.inflate(R.layout.chat_plugin_item, null);
        ViewHolderAeticle holder = new ViewHolderAeticle(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolderAeticle holder, final int position) {
        // Integer.valueOf turns the bean's value into an Integer, which Glide loads as a drawable
        // resource id rather than as a URL or path.
        Glide.with(mActivity).load(Integer.valueOf(mDataList.get(position).getObtainDrawable())).into(holder.rcExtPluginIcon);
        holder.rcExtPluginTitle.setText(mDataList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before setOnItemClickListener is called are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position, 2);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holder whose two view fields are filled by ButterKnife.bind in the constructor and cleared
     * again by the matching binding's unbind.
     */
    static
    class ViewHolderAeticle extends RecyclerView.ViewHolder {
        @BindView(R.id.rc_ext_plugin_title)
        TextView rcExtPluginTitle;
        @BindView(R.id.rc_ext_plugin_icon)
        ImageView rcExtPluginIcon;

        ViewHolderAeticle(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


}
