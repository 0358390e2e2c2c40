package com.eldaza.futang.doctor.utils;

import com.eldaza.futang.doctor.module.main.entity.HealthAeticleBean;

import java.util.List;

/**
 * Helpers for screens.
 */
public class UIUtils {

    /**
     * The ids of the ticked articles joined with commas ("12,15"), as the chat's article message
     * sends them; empty when none is ticked.
     */
    public static String sendRongArticleTag(List<HealthAeticleBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (HealthAeticleBean bean : list) {
                if (bean.isSelect()) {
                    sb.append(bean.getArticleId()).append(",");
                }
            }
        }
        return StringUtil.stringSuString(sb.toString());
    }

    /**
     * Drops a second tap that follows the first too closely.
     */
    public static class NoDoubleClickUtils {

        private static final long MIN_INTERVAL = 1000;
        private static long lastClickTime;

        /**
         * True when the previous tap was less than a second ago; every call counts as a tap.
         */
        public static synchronized boolean isDoubleClick() {
            long now = System.currentTimeMillis();
            boolean isDouble = now - lastClickTime < MIN_INTERVAL;
            lastClickTime = now;
            return isDouble;
        }
    }
}
