package com.eldaza.futang.doctor.module.doctor.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.main.adapter.MyPraiseAdapter;
import com.eldaza.futang.doctor.module.main.entity.MyPraiseBean;

import java.util.List;

/**
 * Patients' comments on the doctor's home page, drawn like the doctor's own comment list.
 */
public class DoctorPraiseAdapter extends MyPraiseAdapter {

    public DoctorPraiseAdapter(Context context, List<MyPraiseBean.CommentBean> list) {
        super(context, list);
    }
}
