/*
 * Lists adept tags in a RecyclerView, one row per AdeptBean, with its name and an audit status
 * label. The list is replaced as a whole through addAll. Long-pressing a row opens a confirmation
 * dialog, and confirming builds a delete request that goes to the presenter given through
 * setmAdeptPresenter. If no presenter was set, confirming does nothing.
 */
package com.eldaza.futang.doctor.module.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zq.mobile.common.storage.CommonSharePreference;

import com.afollestad.materialdialogs.MaterialDialog;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.dialog.BchMaterialDialog;
import com.eldaza.futang.doctor.module.mine.entity.AdeptBean;
import com.eldaza.futang.doctor.module.mine.presenter.AAdeptPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdeptAdapter extends RecyclerView.Adapter<AdeptAdapter.ViewHolder> {

    private Context mContext;
    private List<AdeptBean> mCommonList;
    /**
     * Optional; left null until setmAdeptPresenter is called.
     */
    private AAdeptPresenter mAdeptPresenter;

    public void setmAdeptPresenter(AAdeptPresenter adeptPresenter) {
        mAdeptPresenter = adeptPresenter;
    }

    public AdeptAdapter(Context context) {
        mContext = context;
        // The adapter owns its own list, so it reports zero items until addAll supplies data.
        mCommonList = new ArrayList<>();
    }

    @Override
    public AdeptAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's XML layout params are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_common_language_item, null);
        return new AdeptAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdeptAdapter.ViewHolder holder, final int position) {
        final AdeptBean bean = mCommonList.get(position);
        if (bean != null) {
            holder.commonContentTv.setText(bean.name);
            // Rows in this adapter never show the edit icon.
            holder.commonEditIv.setVisibility(View.GONE);
            holder.commonAuditStatus.setVisibility(View.VISIBLE);
            // Status 2 shows the in-review text, 3 the failed text, and any other value hides the
            // label.
            if(2 == bean.status) {
                holder.commonAuditStatus.setText("审核中");
            } else if(3 == bean.status) {
                holder.commonAuditStatus.setText("审核失败");
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so row layout stays the same
                // for every status.
                holder.commonAuditStatus.setVisibility(View.INVISIBLE);
            }
            // The listener is set again on every bind because holders are recycled and would
            // otherwise keep an earlier row's bean and position.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    BchMaterialDialog.getInstance().create(mContext).content("确定删除本条擅长标签？").positiveText("确定").negativeText("取消").onPositive(new BchMaterialDialog.BchSingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog) {
                            Map<String, String> map = new HashMap<>();
                            map.put("doctorid", CommonSharePreference.getUserId());
                            map.put("tagId", String.valueOf(bean.id));
                            // The request carries the doctor id from preferences, the tag's id and
                            // the fixed type "2".
                            map.put("type", String.valueOf(2));
                            if (mAdeptPresenter != null) {
                                // The bound position is passed along so the presenter can tie its
                                // result to this row.
                                mAdeptPresenter.controlAdept(map, position);
                            }
                        }
                    }).show();
                    // Returning false leaves the long click unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mCommonList.size();
    }

    public void addAll(List<AdeptBean> dms) {
        // A null list is ignored and keeps the current rows; an empty list clears them.
        if (dms != null) {
            mCommonList.clear();
            mCommonList.addAll(dms);
            this.notifyDataSetChanged();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.common_edit_iv)
        ImageView commonEditIv;
        @BindView(R.id.common_content_tv)
        TextView commonContentTv;
        @BindView(R.id.common_audit_status)
        TextView commonAuditStatus;

        ViewHolder(View view) {
            super(view);
            // The holder binds its three views once, when the row view is first created.
            ButterKnife.bind(this, view);
        }
    }
}
