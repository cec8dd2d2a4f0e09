package com.dallelin.serlinkclient.login_register.mvp.model;

import com.dallelin.serlinkclient.base.IBaseModel;

/**
 * FileName: ICodeModel.java
 * Description: 验证码接口
 */
public interface ICodeModel extends IBaseModel {
    /**
     * Takes an untyped Object, so the compiler never checks the request body's shape.
     */
    void requestLoginByPhone(Object o);//手机号登录
}
