/*
 * Builds each doctor or hospital card in the registration source list and nests a second list of
 * that card's schedules inside it. convert loads the avatar, fills the name, hospital and
 * specialty text, picks a badge from numeric flags, then attaches a new RegSourceInfoAdapter over
 * item.schedules. A tap on a schedule's rl_reg_source area is passed to OnItemSourceInfoClick with
 * both the outer card position and the inner schedule position. Taps are reported only after a
 * listener is set through setOnItemSourceInfoClick.
 */
package com.eldaza.futang.doctor.module.main.referral.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.main.referral.bean.RegSource;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class RegSourceAdapter extends BaseQuickAdapter<RegSource, BaseViewHolder> {

    /**
     * Null until set; taps are dropped while it is null.
     */
    private OnItemSourceInfoClick onItemSourceInfoClick;
    /**
     * Replaced on every convert call, so it holds only the child adapter of the card bound most
     * recently.
     */
    private RegSourceInfoAdapter sourceInfoAdapter;
    private Context mContext;

    public RegSourceAdapter(Context mContext, List<RegSource> mData) {
        super(R.layout.item_reg_source, mData);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, RegSource item) {

        GlideUtils.loadDoctorImage(mContext, item.doctorAvatarUrl, (CircleImageView) viewHolder.getView(R.id.imv_reg_source_header));
        // The title gets two trailing spaces only when it is present. For example, "Chief" and "X
        // Hospital" give "Chief  X Hospital", and an empty title gives just the hospital name.
        String titlePrefix = TextUtils.isEmpty(item.hospProfTitle) ? "" : item.hospProfTitle + "  ";
        viewHolder.setText(R.id.tv_reg_source_doc_name, item.doctorName)
                .setText(R.id.tv_reg_source_hos_name, titlePrefix + item.hospName)
                .setText(R.id.tv_reg_source_doc_good_at, TextUtils.isEmpty(item.goodat) ? "擅长：暂无" : "擅长：" + item.goodat);
        //doctorId = 0 医院信息
        if (item.doctorId == 0) {
            // BaseQuickAdapter's setGone takes a visible flag, where false means GONE and true
            // means VISIBLE. So the specialty line is hidden when doctorId is 0 and shown
            // otherwise.
            viewHolder.setGone(R.id.tv_reg_source_doc_good_at, false);
        } else {
            viewHolder.setGone(R.id.tv_reg_source_doc_good_at, true);
        }

        // 0 非平台号源 1 平台号源
        if (item.hospId == 1) {
            // The badge is shown only when hospId is 1. Its image then depends on whether regLevel
            // is 1 or any other value.
            viewHolder.setGone(R.id.image_source_sign, true);
            // 0 普通号源 1 特院号源
            if (1 == item.regLevel) {
                viewHolder.setBackgroundRes(R.id.image_source_sign, R.mipmap.image_source_texu);
            } else {
                viewHolder.setBackgroundRes(R.id.image_source_sign, R.mipmap.image_source_putong);
            }
        } else {
            viewHolder.setGone(R.id.image_source_sign, false);
        }

        RecyclerView rcv_reg_source = viewHolder.getView(R.id.rcv_reg_source);
        // A new child adapter and layout manager are created on every bind, including when a
        // recycled card is rebound with other data.
        sourceInfoAdapter = new RegSourceInfoAdapter(mContext, item.schedules);
        rcv_reg_source.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_reg_source.setAdapter(sourceInfoAdapter);

        sourceInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_reg_source) {
                    if (onItemSourceInfoClick != null) {
                        // getAdapterPosition is read when the tap happens, so it gives the card's
                        // current position rather than its position at bind time.
                        onItemSourceInfoClick.onClick(view, viewHolder.getAdapterPosition(), position);
                    }
                }
            }
        });
    }

    public void setOnItemSourceInfoClick(OnItemSourceInfoClick onItemSourceInfoClick) {
        this.onItemSourceInfoClick = onItemSourceInfoClick;
    }

    public interface OnItemSourceInfoClick {
        /**
         * adaterPosition is the card's index in this adapter, and positon is the schedule's index
         * inside that card.
         */
        void onClick(View view, int adaterPosition, int positon);
    }
}
