// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.manager.IUnReadMessageObserver): told the unread total.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {

    void onCountChanged(int count);
}
