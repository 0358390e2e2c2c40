// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.RongUserCacheListener): told by RongUserInfoManager when a
// cached user or group changes; posts it on the SDK's event bus so open conversations redraw.
package io.rong.imkit;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongUserCacheListener {

    public void onUserInfoUpdated(UserInfo info) {
        EventBus.getDefault().post(info);
    }

    public void onGroupUpdated(Group group) {
        EventBus.getDefault().post(group);
    }
}
