/*
 * Declares the callbacks of a paged health article list: results arrive through IBaseObjectView as
 * a list of HealthAeticleBean, the other methods drive refresh time, placeholder, load end and
 * load-more state, and setUrl receives an AgreementBean once loading is done.
 */
package com.eldaza.futang.doctor.module.report.view;

import android.graphics.drawable.Drawable;

import cn.zq.mobile.common.appbase.view.IBaseObjectView;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;
import com.eldaza.futang.doctor.module.user.entity.AgreementBean;

import java.util.List;

public interface IChatArticleView extends IBaseObjectView<List<HealthAeticleBean>> {
    

    public void updateLoadTime();

    public void showPlaceholder(Drawable drawable, String topText);

    public void hidePlaceholder();

    public void loadFinish();
    
    public void setLoadMore(boolean canLoadMore);
    /**
     * 加载完成之后的url地址
     * @param bean
     */
    public void setUrl(AgreementBean bean);

}
