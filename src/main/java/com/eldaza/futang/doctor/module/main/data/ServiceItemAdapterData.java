/*
 * Holds a resource id and text for one service list entry, plus optional public fields, and
 * reports the service-item holder layout as its view type so the recycler adapter chooses that
 * holder.
 */
package com.eldaza.futang.doctor.module.main.data;

import cn.zq.mobile.common.recycler.BaseAdapterData;

import com.eldaza.futang.doctor.R;

public class ServiceItemAdapterData implements BaseAdapterData {

    public int resId;
    public String text;
    public String condition;
    public String extra;
    public Class<?> clazz;
    public boolean check;
    public String message;

    /**
     * Only resId and text are set here; the other public fields keep their defaults (null or
     * false) until callers assign them directly.
     */
    public ServiceItemAdapterData(int resId, String text) {
        this.resId = resId;
        this.text = text;
    }

    @Override
    public int getItemViewType() {
        return R.layout.holder_item_service_item;
    }
}
