/*
 * Shows health articles as rows of a RecyclerView, each row inflated from one layout and bound
 * through the view holder. An entry whose article id is "explain" shows only the explanation
 * section, which opens a web page from a configured URL when tapped. Any other entry shows title,
 * update time, a publish status image and read and like counts. Clicks on such rows go to the
 * listener set with setOnItemClickListener, by position. The list passed to the constructor is
 * kept as given and read on every bind and count.
 */
package com.eldaza.futang.doctor.module.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.config.BchConstants;
import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.web.HomeWebActivity;

import java.util.List;

/**
 * @描述 保健文章Adapter
 */
public class HealthAeticleAdapter extends RecyclerView.Adapter<HealthAeticleAdapter.ViewHolderAeticle> {


    /**
     * Indexed by adapter position in onBindViewHolder; its size is the row count.
     */
    private List<HealthAeticleBean> mDataList;
    private LayoutInflater mLayoutInflater;
    /**
     * Used both to inflate rows and to start the web activity.
     */
    private Context mActivity;
    private OnItemClickListener onItemClickListener; //声明接口对象

    public HealthAeticleAdapter(Context context, List<HealthAeticleBean> dataList) {
        mActivity = context;
        this.mDataList = dataList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolderAeticle onCreateViewHolder(@NonNull ViewGroup parent, int viewTyp) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        View view = mLayoutInflater.inflate(R.layout.aeticle_list_item_main, parent, false);
        return new ViewHolderAeticle(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderAeticle holder, final int position) {

        HealthAeticleBean bean = mDataList.get(position);

        //说明条目，点击打开文章说明页
        if ("explain".equals(bean.getArticleId())) {
            // Both sections are set on every bind, since a recycled holder that last showed an
            // article must hide it here.
            holder.linAeticle.setVisibility(View.GONE);
            holder.linAeticleExplain.setVisibility(View.VISIBLE);
            holder.linAeticleExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // TextUtils.isEmpty is true for null or empty, so the tap does nothing when no
                    // URL is configured.
                    if (!TextUtils.isEmpty(BchConstants.CommonText.HOME_ARTICLE_WEB_URL)) {
                        Intent intent = new Intent(mActivity, HomeWebActivity.class);
                        // The URL travels to HomeWebActivity under the extra key web_url.
                        intent.putExtra("web_url", BchConstants.CommonText.HOME_ARTICLE_WEB_URL);
                        mActivity.startActivity(intent);
                    }
                }
            });

        } else {
            holder.linAeticle.setVisibility(View.VISIBLE);
            holder.linAeticleExplain.setVisibility(View.GONE);
            holder.tvTitle.setText(bean.getArticleTitle());
            holder.tvTime.setText(bean.getUpdateTime());

            // Set visible again because the holder may be reused from any earlier row.
            holder.tvPublish.setVisibility(View.VISIBLE);
            // Publish code 1 shows the published image and 2 the withdrawn image, both with
            // counts. Any other value, such as 0 or 3, shows the unpublished image and hides the
            // read and like row.
            if (bean.getPublish() == 1) {
                holder.tvPublish.setBackgroundResource(R.mipmap.image_already_published);
                holder.linReadAndLike.setVisibility(View.VISIBLE);
            } else if (bean.getPublish() == 2) {
                holder.tvPublish.setBackgroundResource(R.mipmap.image_withdrawn);
                holder.linReadAndLike.setVisibility(View.VISIBLE);
            } else {
                holder.tvPublish.setBackgroundResource(R.mipmap.image_unpublished);
                holder.linReadAndLike.setVisibility(View.GONE);
            }
            // Concatenating with an empty string gives setText the text form of the count.
            holder.tvRead.setText("" + bean.getReadNum());
            holder.tvLikeNum.setText("" + bean.getLikeNum());

            //为控件设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after binding still gets
                    // clicks; position is the value captured at bind.
                    if (null != onItemClickListener) {
                        onItemClickListener.onClick(position);
                    }
                }
            });
        }


    }


    @Override
    public int getItemCount() {
        // Explanation entries count as rows too.
        return mDataList.size();
    }

    /**
     * Replaces any earlier listener; passing null stops click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Its annotated fields stay null until ButterKnife.bind runs in the constructor.
     */
    static class ViewHolderAeticle extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_aeticle)
        LinearLayout linAeticle;
        @BindView(R.id.lin_aeticle_explain)
        LinearLayout linAeticleExplain;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_Publish)
        ImageView tvPublish;
        @BindView(R.id.tv_Read)
        TextView tvRead;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.lin_read_and_like)
        LinearLayout linReadAndLike;

        ViewHolderAeticle(View itemView) {
            super(itemView);

            // Fills the annotated fields from the row view, which onBindViewHolder relies on.
            ButterKnife.bind(this, itemView);

        }
    }

    //创建接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of a tapped article row, never an explanation row.
         */
        void onClick(int position);
    }
}
