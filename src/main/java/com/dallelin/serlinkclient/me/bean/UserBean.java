/*
 * Carries three strings of the updated user, id, real name and avatar address, each null until
 * set, for the caller to refresh what it shows.
 */
package com.dallelin.serlinkclient.me.bean;

/**
 * 修改用户信息后返回的用户 (business/userCenter/updateUserInfo)
 */
public class UserBean {

    private String id;
    private String realName;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
