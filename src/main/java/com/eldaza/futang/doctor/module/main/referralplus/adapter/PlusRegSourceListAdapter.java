/*
 * Binds one card per doctor: avatar, name, title with hospital, speciality, and a nested list of
 * that doctor's time slots. A tap on a slot row passes the doctor and that slot together to the
 * presenter's checkPutAptOrder. The presenter is shared with the screen that built this adapter.
 */
package com.eldaza.futang.doctor.module.main.referralplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CircleImageView;
import com.eldaza.futang.doctor.module.main.referralplus.bean.PlusDeptSourceBean;
import com.eldaza.futang.doctor.module.main.referralplus.presenter.ARegSourcePlusPresenter;
import com.eldaza.futang.doctor.utils.GlideUtils;

import java.util.List;

public class PlusRegSourceListAdapter extends BaseQuickAdapter<PlusDeptSourceBean, BaseViewHolder> {

    private Context mContext;
    private ARegSourcePlusPresenter mARegSourcePlusPresenter;

    public PlusRegSourceListAdapter(Context context, List<PlusDeptSourceBean> data, ARegSourcePlusPresenter aRegSourcePlusPresenter) {
        super(R.layout.item_reg_source_plus, data);
        this.mContext = context;
        this.mARegSourcePlusPresenter = aRegSourcePlusPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlusDeptSourceBean es) {
        GlideUtils.loadDoctorImage(mContext, es.doctorAvatarUrl, (CircleImageView) helper.getView(R.id.imv_reg_source_plus_header));
        helper.setText(R.id.tv_reg_source_plus_doc_name, es.doctorName)
                .setText(R.id.tv_reg_source_plus_hos_name, es.doctorProfess + " " + es.hospName)
                .setText(R.id.tv_reg_source_plus_doc_good_at, TextUtils.isEmpty(es.doctorGoodAt) ? "擅长：暂无" : "擅长：" + es.doctorGoodAt);

        // Each bind makes a new child adapter and layout manager, so a reused card always shows
        // this doctor's slots rather than a previous one's.
        List<PlusDeptSourceBean.SourceListDTO> sourceList = es.sourceList;
        RecyclerView rv_invoice = helper.getView(R.id.rcv_reg_plus_source);
        PlusRegSourceChildAdapter mPlusRegSourceChildAdapter = new PlusRegSourceChildAdapter(mContext, sourceList);
        rv_invoice.setLayoutManager(new LinearLayoutManager(mContext));
        rv_invoice.setAdapter(mPlusRegSourceChildAdapter);
        // The listener captures this bind's sourceList and doctor bean, so position indexes the
        // same list the child adapter shows. For example, tapping the second slot passes
        // sourceList.get(1).
        mPlusRegSourceChildAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_reg_source:
                        PlusDeptSourceBean.SourceListDTO dto = sourceList.get(position);
                        // With no presenter the tap is ignored.
                        if (mARegSourcePlusPresenter != null) {
                            mARegSourcePlusPresenter.checkPutAptOrder(es,dto);
                        }
                        break;
                }
            }
        });
    }

}
