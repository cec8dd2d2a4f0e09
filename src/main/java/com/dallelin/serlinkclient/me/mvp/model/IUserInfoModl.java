/*
 * Fetches and updates user info; UserInfoPresenter shows a loading message before either call.
 */
package com.dallelin.serlinkclient.me.mvp.model;

public interface IUserInfoModl {
    void requestGetUserInfo();

    void updataUserInfo(Object obj);
}
