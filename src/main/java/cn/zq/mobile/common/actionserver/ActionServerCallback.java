package cn.zq.mobile.common.actionserver;

/**
 * Hears the outcome of an action that a provider finishes later.
 */
public interface ActionServerCallback {
}
