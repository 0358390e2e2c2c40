/*
 * Bundles a file message, a message and a conversation type from the io.rong IM library into one
 * event object; the constructor assigns all three public fields unchanged from its arguments, with
 * no checks for null.
 */
package com.eldaza.futang.doctor.module.report.event;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

/**
 * Describe: WebView的事件传递
 */
public class WebViewEvent {
        public FileMessage fileMessage;
        public Message uIMessage;
        public Conversation.ConversationType type;
        public WebViewEvent(FileMessage fileMessage, Message uIMessage, Conversation.ConversationType type){
                this.fileMessage=fileMessage;
                this.uIMessage=uIMessage;
                this.type=type;
        }

}
