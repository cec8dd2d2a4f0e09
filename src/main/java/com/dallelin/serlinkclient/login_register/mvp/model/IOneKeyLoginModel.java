/*
 * Starts a one-key login from a typed request body, without extending the base model interface.
 */
package com.dallelin.serlinkclient.login_register.mvp.model;

import com.dallelin.serlinkclient.net.body.login.LoginOneKeyBody;

/**
 * FileName: IOneKeyLoginModel.java
 * Description: 一键登录
 */
public interface IOneKeyLoginModel {
    void requestOnKeyLogin(LoginOneKeyBody loginOneKeyBody);
}
