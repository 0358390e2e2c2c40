/*
 * Binds a caller-owned list of MyPraiseBean.CommentBean entries to rows, copying four string
 * fields into four text views per row. It has no click handling and keeps no state beyond the list
 * and context. The list is read by reference, so edits need a notify call before they show.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;

import java.util.List;

/**
 * Patient comments on the doctor: who wrote it, when, the score and the text.
 */
public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.ViewHolder> {
    private Context mContext;
    private List<MyPraiseBean.CommentBean> mList;

    public MyPraiseAdapter(Context context, List<MyPraiseBean.CommentBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_praise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyPraiseBean.CommentBean bean = mList.get(position);
        // A null field shows as empty text, since TextView treats null as an empty string.
        holder.mTvName.setText(bean.getPatName());
        holder.mTvTime.setText(bean.getCreateTime());
        // score is a String, so this is setText with text; an int passed here would instead be
        // read as a resource id.
        holder.mTvScore.setText(bean.getScore());
        holder.mTvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvTime;
        TextView mTvScore;
        TextView mTvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_praise_name);
            mTvTime = itemView.findViewById(R.id.tv_praise_time);
            mTvScore = itemView.findViewById(R.id.tv_praise_score);
            mTvContent = itemView.findViewById(R.id.tv_praise_content);
        }
    }
}
