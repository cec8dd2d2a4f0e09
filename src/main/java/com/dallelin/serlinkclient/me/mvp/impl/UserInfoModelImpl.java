/*
 * Loads and saves the current user's profile. requestGetUserInfo fetches a UserInfoResponse, and
 * updataUserInfo sends a UserInfoBody and receives the saved UserBean; both read the token from
 * the application singleton and enqueue asynchronously. Fetch results use the listener's generic
 * requestSuccess and requestFailure, while save results use upDataInfoSuccess and
 * upDataInfoFailure, so a screen that loads and edits the profile can route each outcome
 * separately.
 */
package com.dallelin.serlinkclient.me.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.me.bean.UserBean;
import com.dallelin.serlinkclient.me.bean.UserInfoResponse;
import com.dallelin.serlinkclient.me.mvp.listener.IUserInfoListener;
import com.dallelin.serlinkclient.me.mvp.model.IUserInfoModl;
import com.dallelin.serlinkclient.net.body.login.UserInfoBody;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

public class UserInfoModelImpl implements IUserInfoModl {
    /**
     * Shared by both request paths; a null listener disables all reporting.
     */
    private IUserInfoListener  listener;
    public UserInfoModelImpl(IUserInfoListener listener) {
        this.listener=listener;
    }

    @Override
    public void requestGetUserInfo() {
        String  usertoken = SerlinkClientApp.getInstance().getUserToken();
        ResquestManager.getInstance().iMeAPiServer().requestUserInfo(usertoken).enqueue(new RequestCallback<UserInfoResponse>() {
            @Override
            protected void onSuccess(UserInfoResponse response, String msg) {
                if(listener!=null){
                    listener.requestSuccess(response);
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
                    // Fetch exceptions become failure code 404 with the throwable's message, which
                    // may be null.
                    listener.requestFailure(404, t.getMessage());
                }

            }
        });
    }

    @Override
    public void updataUserInfo(Object object) {

        final String usertoken = SerlinkClientApp.getInstance().getUserToken();
        // The argument must be a UserInfoBody, otherwise the cast throws before the request is
        // queued.
        ResquestManager.getInstance().iMeAPiServer().updataUserInfo(usertoken, (UserInfoBody) object).enqueue(new RequestCallback<UserBean>() {
            @Override
            protected void onSuccess(UserBean t, String msg) {

                if(listener!=null){

                    // The server's updated UserBean is forwarded as returned, without being stored
                    // here.
                    listener.upDataInfoSuccess(t);

                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                if(listener!=null){
                    listener.upDataInfoFailure(errorCode,errorMessage);
                }

            }

            // Update exceptions go to upDataInfoFailure with code 404.
            @Override
            protected void onException(Throwable t) {
                if(listener!=null){
                    listener.upDataInfoFailure(404, t.getMessage());
                }

            }
        });

    }
}
