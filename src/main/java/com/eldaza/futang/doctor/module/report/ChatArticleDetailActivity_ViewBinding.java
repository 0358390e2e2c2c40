/*
 * Binds ChatArticleDetailActivity's title bar and WebView fields to views found by id, and clears
 * them on unbind. The one-argument constructor searches the activity's window decor view. Each
 * lookup must find a view of the given type, or it fails with the field name in the message.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.eldaza.futang.doctor.module.report;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldaza.futang.doctor.R;
import com.eldaza.futang.doctor.common.weight.CommonTitleView;

public class ChatArticleDetailActivity_ViewBinding implements Unbinder {
    private ChatArticleDetailActivity target;

    public ChatArticleDetailActivity_ViewBinding(ChatArticleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatArticleDetailActivity_ViewBinding(ChatArticleDetailActivity target, View source) {
        this.target = target;

        target.mCommonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'mCommonTitleView'", CommonTitleView.class);
        target.mContentWv = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mContentWv'", WebView.class);
    }

    @Override
    public void unbind() {
        ChatArticleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonTitleView = null;
        target.mContentWv = null;
    }
}
