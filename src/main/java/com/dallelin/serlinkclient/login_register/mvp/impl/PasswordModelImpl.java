/*
 * Sends two password requests, one changing an existing password and one setting a password, both
 * built from a PasswordBody plus the current user token. The token is read from the application
 * object on each call and passed ahead of the body. Changing reports through
 * requestChangePasswordSuccess/requestChangePasswordFailure and setting through the base
 * requestSuccess/requestFailure, so one listener can tell the two apart. In both, success passes
 * only the server message and exceptions become failure code 1002 with the exception's message.
 */
package com.dallelin.serlinkclient.login_register.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.login_register.mvp.listener.IPasswordListener;
import com.dallelin.serlinkclient.login_register.mvp.model.IPasswordModel;
import com.dallelin.serlinkclient.net.body.login.PasswordBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class PasswordModelImpl implements IPasswordModel {
    /**
     * May be null; each callback checks it, so results are dropped when there is no listener.
     */
    private IPasswordListener listener;

    public PasswordModelImpl(IPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * 修改密码
     * @param data 请求数据
     */
    @Override
    public void requestChangePassword(Object data) {
        // Read at call time, not kept in the model.
        String userToken = SerlinkClientApp.getInstance().getUserToken();
        // data must be a PasswordBody or the cast throws; the same body type serves both the
        // change and set requests.
        ResquestManager.getInstance().iLoginApiServer()
                .requestchangePassword(userToken, (PasswordBody) data)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null) {
                            listener.requestChangePasswordSuccess(msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.requestChangePasswordFailure(errCode, errMsg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            // getMessage may be null and is forwarded as it is.
                            listener.requestChangePasswordFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    /**
     * 设置密码
     * @param data 请求数据
     */
    @Override
    public void requestDefault(Object data) {
        String userToken = SerlinkClientApp.getInstance().getUserToken();
        // Same token and body type as the change request; only the endpoint and the listener
        // callbacks differ.
        ResquestManager.getInstance().iLoginApiServer().requestSetPassword(userToken, (PasswordBody) data)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null) {
                            listener.requestSuccess(msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.requestFailure(errCode, errMsg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            listener.requestFailure(1002, t.getMessage());
                        }
                    }
                });
    }
}
