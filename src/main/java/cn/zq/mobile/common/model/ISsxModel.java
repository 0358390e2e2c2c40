package cn.zq.mobile.common.model;

import cn.zq.mobile.common.entity.SsxFirstBean;

import java.util.List;

/**
 * The provinces and their cities.
 */
public interface ISsxModel {

    List<SsxFirstBean> getSsx() throws Exception;
}
