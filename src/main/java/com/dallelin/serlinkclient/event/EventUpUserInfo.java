/*
 * Carrier for an edited profile: a nickname string, a picture string and a userInfo flag that
 * reads false until set, each stored and returned exactly as the sender gave it.
 */
package com.dallelin.serlinkclient.event;

/**
 * 修改用户信息（昵称 / 头像）
 */
public class EventUpUserInfo {

    private String userNic;
    private String userPicture;
    private boolean userInfo;

    public String getUserNic() {
        return userNic;
    }

    public void setUserNic(String userNic) {
        this.userNic = userNic;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public boolean isUserInfo() {
        return userInfo;
    }

    public void setUserInfo(boolean userInfo) {
        this.userInfo = userInfo;
    }
}
