// Stands for the RongCloud IMLib 4.x SDK (io.rong.imlib.model.UserInfo): a user's id, name and portrait.
package io.rong.imlib.model;

import android.net.Uri;

/**
 * This stub has no setters, while the SDK's UserInfo also offers setName and setPortraitUri.
 */
public class UserInfo {

    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public String toString() {
        return "UserInfo{userId='" + userId + "', name='" + name + "', portraitUri=" + portraitUri + "}";
    }
}
