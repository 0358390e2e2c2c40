package cn.zq.mobile.common.appbase.view;

/**
 * A screen that shows one loaded object.
 */
public interface IBaseObjectView<T> extends IBaseView {

    void onStartLoading();

    void onStopLoading();

    void setData(T data);
}
