/*
 * Starts a forgotten-password request from an untyped request object, alongside the base model's
 * requests.
 */
package com.dallelin.serlinkclient.login_register.mvp.model;

import com.dallelin.serlinkclient.base.IBaseModel;

/**
 * FileName: IForgetPasswordModel.java
 * Description: 忘记密码接口
 */
public interface IForgetPasswordModel extends IBaseModel {
    void requestForgetPassword(Object o);
}
