package cn.zq.mobile.common.appbase.view;

import android.app.Activity;

/**
 * The screen a presenter talks to.
 */
public interface IBaseView {

    Activity getActivity();
}
