// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.userInfoCache.RongUserInfoManager): the cache of users'
// and groups' names and portraits; a group not cached is asked of the app's GroupInfoProvider (off the main thread).
package io.rong.imkit.userInfoCache;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongUserCacheListener;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {

    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongUserCacheListener cacheListener;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * Context and app key are ignored here; the SDK uses them to open its on-disk user cache.
     */
    public void init(Context context, String appKey, RongUserCacheListener listener) {
        this.cacheListener = listener;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        this.groupInfoProvider = provider;
        this.cacheGroupInfo = isCacheGroupInfo;
    }

    /**
     * This stub returns only what is cached; the SDK's manager, on a miss, asks the app's
     * UserInfoProvider and caches its answer.
     */
    public UserInfo getUserInfo(String userId) {
        synchronized (users) {
            return users.get(userId);
        }
    }

    public void setUserInfo(UserInfo info) {
        synchronized (users) {
            users.put(info.getUserId(), info);
        }
        if (cacheListener != null) {
            cacheListener.onUserInfoUpdated(info);
        }
    }

    /** The cached group, else null while the app's GroupInfoProvider is asked in the background. */
    public Group getGroupInfo(final String groupId) {
        synchronized (groups) {
            if (groups.containsKey(groupId)) {
                return groups.get(groupId);
            }
        }
        final RongIM.GroupInfoProvider provider = groupInfoProvider;
        if (provider != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Group group = provider.getGroupInfo(groupId);
                    if (group != null && cacheGroupInfo) {
                        setGroupInfo(group);
                    }
                }
            }).start();
        }
        return null;
    }

    public void setGroupInfo(Group group) {
        synchronized (groups) {
            groups.put(group.getId(), group);
        }
        if (cacheListener != null) {
            cacheListener.onGroupUpdated(group);
        }
    }
}
