/*
 * Callbacks for a paged consulting-patients screen. The presenter pushes patient lists, a total
 * count, a PatientSereenBean through setScreenDataList, load-more state, loading indicators and an
 * empty-state placeholder.
 */
package com.eldaza.futang.doctor.module.main.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.main.entity.ConsultingPatientsBean;
import com.eldaza.futang.doctor.module.main.entity.PatientSereenBean;

import java.util.List;

public interface IConsutingPatientsView extends IBaseView {

    void setDataList(List<ConsultingPatientsBean.PatientsBean> list);

    void setLoadMore(boolean isHasMore);//  是否加载有加载更多

    /**
     * The total is passed as a String, separately from setDataList, and nothing here ties it to
     * the size of any list.
     */
    void setDataAllListNum(String num);
    /**
     * 开始加载
     */
    void onStartLoading();

    /**
     * 停止加载
     */
    void onStopLoading();

    void updateLoadTime();

    /**
     * 加载完成不显示进度条
     */
    void loadFinish();


    /**
     * 显示死位图 数据为空的时候
     *
     * @param drawable
     * @param des
     */
    void showPlaceholder(Drawable drawable, String des);

    /**
     * 隐藏死位图 有数据了的时候
     */
    void hidePlaceholder();

    void setScreenDataList(PatientSereenBean data);

}
