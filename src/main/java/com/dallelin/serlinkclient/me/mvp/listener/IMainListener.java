/*
 * Callbacks that MainPresenter forwards to its view: a success and failure pair for each of token
 * refresh, Idata user info and get user info, plus progress with a message, completion with a
 * File, and a failure message.
 */
package com.dallelin.serlinkclient.me.mvp.listener;

import com.dallelin.serlinkclient.base.IBaseListener;

import java.io.File;

public interface IMainListener extends IBaseListener {
    void requestRefreshTokenSuccess(Object data);

    void requestRefreshTokenFailure(int erroCode, String msg);

    void requestIdataUserInfoSuccess(Object data);

    void requestIdataUserInfoFailure(int erroCode, String msg);

    void requestGetUserInfoSuccess(Object data);

    void requestGetUserInfoFailure(int erroCode, String msg);

    void onProgress(int progress, String msg);

    void onComplete(File f);

    void onFail(String msg);
}
