/*
 * Saves changes to the current user's profile and reports the outcome to a generic listener: the
 * returned UserBean on success, or an error code and message on failure. The token is read at call
 * time and the request is enqueued asynchronously.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.me.bean.UserBean;
import com.dallelin.serlinkclient.me.mvp.model.IUpUserinfoModel;
import com.dallelin.serlinkclient.net.body.login.UserInfoBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class UserInfoUpdataImpl  implements IUpUserinfoModel {

    private IBaseListener listener;

    public UserInfoUpdataImpl(IBaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void updataUserInfo(Object object) {
        final String usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a UserInfoBody or the cast throws before sending.
        ResquestManager.getInstance().iMeAPiServer().updataUserInfo(usertoken, (UserInfoBody) object).enqueue(new RequestCallback<UserBean>() {
            @Override
            protected void onSuccess(UserBean t, String msg) {

                if(listener!=null){

                    listener.requestSuccess(t);

                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if(listener!=null){
                    listener.requestFailure(errorCode,errorMessage);
                }

            }

            @Override
            protected void onException(Throwable t) {
                if(listener!=null){
                    // Exceptions reuse the failure callback with code 404, so they reach the
                    // listener in the same way as server errors.
                    listener.requestFailure(404, t.getMessage());
                }

            }
        });
    }
}
