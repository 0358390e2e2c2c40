package com.eldaza.futang.doctor.module.doctor.adapter;

import android.content.Context;

import com.eldaza.futang.doctor.module.main.adapter.HealthNumberAdapter;
import com.eldaza.futang.doctor.module.main.entity.HealthNumberLIstBean;

import java.util.List;

/**
 * The doctor's latest posts on the home page, drawn like the health-number feed.
 */
public class DoctorPageSayAdapter extends HealthNumberAdapter {

    public DoctorPageSayAdapter(Context context, List<HealthNumberLIstBean> list) {
        super(context, list);
    }
}
