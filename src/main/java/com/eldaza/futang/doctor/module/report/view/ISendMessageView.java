/*
 * Declares the callbacks of a chat screen built on Rong IM Message objects: status updates for
 * loaded and sent messages, history refresh results or errors, conversation close, order type and
 * recall results, common phrases for a dialog, continued inquiry types, and a loading pair.
 */
package com.eldaza.futang.doctor.module.report.view;

import cn.zq.mobile.common.appbase.view.IBaseView;

import com.eldaza.futang.doctor.module.mine.entity.CommonLanguageBean;
import com.eldaza.futang.doctor.module.order.entity.ContinueInquiringBean;

import io.rong.imlib.model.Message;

import java.util.List;

public interface ISendMessageView extends IBaseView{
    /**
     * 加载历史消息的刷新
     */
    public void updateMessageStatus(Message message);

    /**
     * 更新消息的状态，变成发送成功了
     *
     * @param message
     */
    void sendMessageStatus(Message message);

    void onLoadError();

    void onLoadRefreshSuccess(List<Message> messages);

    void closeConversationSuccess();

    void onSetOrderTypeSuccess();

    /**
     * Reports a finished recall of the given message; the code and what values are passed along
     * with it.
     */
    void recallMessageSuccess(Message message, int code, int what);

    /**
     * 展示常用语
     * @param mlist
     */
    void showCommonDialog(List<CommonLanguageBean> mlist);

    /**
     * 开始请求数据（弹出 loading）
     *
     * @param s
     */
    public void onStartLoading(String s);
    /**
     * 结束请求（隐藏 loading）
     */
    public void onStopLoading();
    void onLoadTypeSuccess(List<ContinueInquiringBean> bean);
}
