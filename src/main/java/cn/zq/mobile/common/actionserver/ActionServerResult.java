package cn.zq.mobile.common.actionserver;

/**
 * What a provider returns for an action.
 */
public class ActionServerResult {
}
