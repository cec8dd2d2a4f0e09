/*
 * Submits a user-info object; UpUserInfoPesenter passes it straight to UserInfoUpdataImpl.
 */
package com.dallelin.serlinkclient.me.mvp.model;

public interface IUpUserinfoModel {
    void updataUserInfo(Object obj);
}
