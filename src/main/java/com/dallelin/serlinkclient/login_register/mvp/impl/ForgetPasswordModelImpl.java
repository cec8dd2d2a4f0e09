/*
 * Sends the two password-recovery requests, one for a verification code and one for the reset
 * itself, each tagged with the user token read from the application object at call time. Results
 * go to one listener. The code request reports through requestSuccess/requestFailure and the reset
 * through requestForgetPasswordSuccess/requestForgetPasswordFailure, and in both an exception
 * becomes failure code 1002 with the exception's message. On success only the server's message
 * string is passed on; the response body is ignored.
 */
package com.dallelin.serlinkclient.login_register.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.login.SmsCode;
import com.dallelin.serlinkclient.login_register.mvp.listener.IForgetPasswordListener;
import com.dallelin.serlinkclient.login_register.mvp.model.IForgetPasswordModel;
import com.dallelin.serlinkclient.net.body.login.ForgetPasswdBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class ForgetPasswordModelImpl implements IForgetPasswordModel {
    /**
     * May be null; every callback checks it before use, so a null listener silently drops results.
     */
    private IForgetPasswordListener listener;

    public ForgetPasswordModelImpl(IForgetPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * 忘记密码
     * @param data 请求数据
     */
    @Override
    public void requestForgetPassword(Object data) {
        // The token is fetched on each call rather than stored, so a token changed between calls
        // is picked up; it is passed as it is, with no null check here.
        String userToken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a ForgetPasswdBody, otherwise the cast throws before the request is
        // enqueued.
        ResquestManager.getInstance().iLoginApiServer()
                .requestForgetPassword(userToken, (ForgetPasswdBody) data)
                .enqueue(new RequestCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null) {
                            listener.requestForgetPasswordSuccess(msg);
                        }
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        if (listener != null) {
                            listener.requestForgetPasswordFailure(errCode, errMsg);
                        }
                    }

                    @Override
                    protected void onException(Throwable t) {
                        if (listener != null) {
                            // getMessage may return null, which is forwarded unchanged.
                            listener.requestForgetPasswordFailure(1002, t.getMessage());
                        }
                    }
                });
    }

    /**
     * 请求忘记密码的验证码
     * @param data 请求数据
     */
    @Override
    public void requestDefault(Object data) {
        String userToken = SerlinkClientApp.getInstance().getUserToken();
        // Uses the forget-password code endpoint rather than the login one, and requires an
        // SmsCodeBody.
        ResquestManager.getInstance().iLoginApiServer()
                .requestForgetPasswdCode(userToken, (SmsCodeBody) data)
                .enqueue(new RequestCallback<SmsCode>() {
                    @Override
                    protected void onSuccess(SmsCode response, String msg) {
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
