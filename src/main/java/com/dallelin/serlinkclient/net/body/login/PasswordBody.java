/*
 * Holds old and new password strings. oldPassword stays null unless set, so one type can serve
 * both endpoints.
 */
package com.dallelin.serlinkclient.net.body.login;

/**
 * Request body of business/setPassWord and business/changePassword.
 */
public class PasswordBody {
    private String oldPassword;
    private String password;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
