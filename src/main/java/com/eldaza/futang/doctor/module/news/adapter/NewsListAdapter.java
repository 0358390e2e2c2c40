/*
 * Shows news items in a RecyclerView. Each row is inflated from one layout, filled with a title, a
 * subtitle and an image loaded by Glide, and opens HomeWebActivity with the item's publish URL
 * when tapped. The adapter owns its list, and addAll replaces that list wholesale before every row
 * is redrawn. Row views come from the ButterKnife bindings made in the ViewHolder constructor.
 */
package com.eldaza.futang.doctor.module.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.news.entity.NewsItemBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Owned by the adapter and changed only by addAll; getItemCount and onBindViewHolder read it
     * by position.
     */
    private List<NewsItemBean> mDataList;

    public NewsListAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while parent is still
        // used to resolve the row's layout params.
        View view = mLayoutInflater.inflate(R.layout.view_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsItemBean bean = mDataList.get(position);
        if (null != bean) {
            // A null or empty title or subtitle is set as "", so a recycled row never keeps text
            // from the item it showed before.
            holder.mNewsItemTitleTv.setText(!TextUtils.isEmpty(bean.getTitle()) ? bean.getTitle() : "");
            holder.mNewsItemSubTitleTv.setText(!TextUtils.isEmpty(bean.getSubTitle()) ? bean.getSubTitle() : "");
            // Without a picture URL the default image is loaded directly, which also replaces any
            // picture left on a recycled row.
            if (!TextUtils.isEmpty(bean.getPicturelUrl())) {
                Glide.with(mContext).load(bean.getPicturelUrl()).placeholder(R.mipmap.ic_news_default).into(holder.mNewsItemImgIv);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_news_default).into(holder.mNewsItemImgIv);
            }


        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeWebActivity.class);
                // The web page address goes to HomeWebActivity under the extra key web_url.
                intent.putExtra("web_url", bean.getPublishUrl());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /***------------ 更新数据 ----------**/
    public void addAll(Collection<? extends NewsItemBean> items) {
        // Replaces rather than appends: the list is cleared first, so an empty collection empties
        // the list, and notifyDataSetChanged then redraws every row.
        mDataList.clear();
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.news_item_img_iv)
        ImageView mNewsItemImgIv;
        @BindView(R.id.news_item_title_tv)
        TextView mNewsItemTitleTv;
        @BindView(R.id.news_item_sub_title_tv)
        TextView mNewsItemSubTitleTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
