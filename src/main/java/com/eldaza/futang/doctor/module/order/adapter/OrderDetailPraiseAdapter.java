package com.eldaza.futang.doctor.module.order.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.main.adapter.MyPraiseAdapter;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;

import java.util.List;

/**
 * The patient's comments on one order, drawn like the doctor's own comment list.
 */
public class OrderDetailPraiseAdapter extends MyPraiseAdapter {

    public OrderDetailPraiseAdapter(Context context, List<MyPraiseBean.CommentBean> list) {
        super(context, list);
    }
}
