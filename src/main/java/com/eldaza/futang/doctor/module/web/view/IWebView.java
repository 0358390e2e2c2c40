/*
 * View contract for web screens that adds nothing beyond IBaseView.
 */
package com.eldaza.futang.doctor.module.web.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

public interface IWebView extends IBaseView {


}
