/*
 * Callbacks for the main screen's requests: a token refresh and two user-info requests, each with
 * success and failure callbacks, plus file transfer callbacks.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

import java.io.File;

public interface IMainView  extends IBaseRequestView {

    void requestRefreshTokenSuccess(Object obj);
    void requestRefreshTokenFailure(int errorCode,String errorMsg);
    void requestIdataUserInfoSuccess(Object obj);
    void requestIdataUserInfoFailure(int errorCode,String errorMsg);
    void requestGetUserInfoSuccess(Object obj);
    void requestGetUserInfoFailure(int errorCode,String errorMsg);
    /**
     * Progress arrives together with the URL being fetched; onComplete hands over the finished
     * file and onFail a text reason.
     */
    void onProgress(int progress,String url);
    void onComplete(File file);
    void onFail(String errorInfo);
}
