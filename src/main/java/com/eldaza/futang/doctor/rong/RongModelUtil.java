/*
 * Converts the integer conversation type used by the Rong SDK into its
 * Conversation.ConversationType enum.
 */
package com.eldaza.futang.doctor.rong;

import io.rong.imlib.model.Conversation;

/**
 * 融云相关 工具类
 */
public class RongModelUtil {
  ///会话类型，底层使用整型表示，枚举可以使代码可读性更高
  public static Conversation.ConversationType RongConversationType(int conversationType) {
    // Starts at NONE so that any value outside 0 to 9 maps to NONE; for example, 6 gives SYSTEM
    // and 42 gives NONE.
    Conversation.ConversationType conversationTypes = Conversation.ConversationType.NONE;
    switch (conversationType) {
      // The cases run in enum order, from 0 NONE to 9 PUSH_SERVICE; an enum value without its own
      // case here comes back as NONE.
      case 0:
        conversationTypes = Conversation.ConversationType.NONE;
        break;
      case 1:
        conversationTypes = Conversation.ConversationType.PRIVATE;
        break;
      case 2:
        conversationTypes = Conversation.ConversationType.DISCUSSION;
        break;
      case 3:
        conversationTypes = Conversation.ConversationType.GROUP;
        break;
      case 4:
        conversationTypes = Conversation.ConversationType.CHATROOM;
        break;
      case 5:
        conversationTypes = Conversation.ConversationType.CUSTOMER_SERVICE;
        break;
      case 6:
        conversationTypes = Conversation.ConversationType.SYSTEM;
        break;
      case 7:
        conversationTypes = Conversation.ConversationType.APP_PUBLIC_SERVICE;
        break;
      case 8:
        conversationTypes = Conversation.ConversationType.PUBLIC_SERVICE;
        break;
      case 9:
        conversationTypes = Conversation.ConversationType.PUSH_SERVICE;
        break;
      default:
        break;
    }
    return conversationTypes;
  }

}
