package com.dallelin.serlinkclient.login_register.mvp.model;

import com.dallelin.serlinkclient.base.IBaseModel;

/**
 * FileName: ILoginModel.java
 * Description: 登录接口
 */
public interface ILoginModel extends IBaseModel {
    /**
     * Takes an untyped Object, so the compiler never checks the request body's shape.
     */
    void requestCode(Object o);//发送验证码
}
