/*
 * Maps the signed-in user to a row of user_info through Room, keyed by a non-null userid. The
 * fields are public, so they can be read directly. Accessors exist only for userid, phone, token
 * and userCenterToken.
 */
package com.dallelin.serlinkclient.room.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Signed-in user row (table user_info); MainActivity also uses it as a plain holder of the stored session.
 */
@Entity(tableName = "user_info", indices = {@Index(value = "userid", unique = true)})
public class UserInfo {
    // The key is marked @NonNull, and setUserid carries the same contract, so a row cannot be
    // stored without a userid.
    @NonNull
    @PrimaryKey
    public String userid;
    public String username;
    public String phone;
    public String password;
    public String token;
    public String headurl;
    public int loginstate;
    public String userCenterToken;

    public String getUserid() {
        return userid;
    }

    public void setUserid(@NonNull String userid) {
        this.userid = userid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserCenterToken() {
        return userCenterToken;
    }

    public void setUserCenterToken(String userCenterToken) {
        this.userCenterToken = userCenterToken;
    }
}
