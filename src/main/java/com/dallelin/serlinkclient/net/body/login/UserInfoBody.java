/*
 * Carries the id, avatar and real name for a user-info update; each field is set through its own
 * setter and is not read anywhere in this class.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of the user-info update.
 */
public class UserInfoBody {
    private String id;
    private String avatar;
    private String realName;

    public void setId(String id) {
        this.id = id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
