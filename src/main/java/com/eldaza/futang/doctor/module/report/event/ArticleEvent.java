/*
 * Carries a list of health article beans as one event object; the constructor stores the given
 * list reference unchanged in a public field.
 */
package com.eldaza.futang.doctor.module.report.event;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

/**
 * Describe: 发文章传递的内容
 */
public class ArticleEvent {
    public List<HealthAeticleBean> mHealthNumberLIstBeans;

    public ArticleEvent(List<HealthAeticleBean> mHealthNumberLIstBeans) {
        this.mHealthNumberLIstBeans = mHealthNumberLIstBeans;
    }
}
