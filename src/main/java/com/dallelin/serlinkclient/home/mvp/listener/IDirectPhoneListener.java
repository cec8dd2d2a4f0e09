/*
 * Declares the success and failure callbacks that a direct-phone request reports to.
 */
package com.dallelin.serlinkclient.home.mvp.listener;

/**
 * Description:直连电话回调
 */
public interface IDirectPhoneListener {
    void requestDirectPhoneSuccess(Object bean);

    void requestDirectPhoneFailure(int code, String msg);
}
