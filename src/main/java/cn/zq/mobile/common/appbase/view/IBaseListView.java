package cn.zq.mobile.common.appbase.view;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A screen that shows a paged list with a placeholder for the empty case.
 */
public interface IBaseListView<T> extends IBaseView {

    void setData(List<T> data);

    void setLoadMore(boolean hasMore);

    void showPlaceholder(Drawable drawable, String text);

    void hidePlaceholder();

    void loadFinish();

    void updateLoadTime();
}
