/*
 * Starts a password-change request from an untyped request object, alongside the base model's
 * requests.
 */
package com.dallelin.serlinkclient.login_register.mvp.model;

import com.dallelin.serlinkclient.base.IBaseModel;

/**
 * FileName: IPasswordModel.java
 * Description: 密码修改
 */
public interface IPasswordModel extends IBaseModel {
    void requestChangePassword(Object o);
}
