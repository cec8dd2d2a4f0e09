/*
 * Requests that MainPresenter forwards to MainModelImpl: requrstVersion, token refresh, two
 * user-info calls, starting a service for a URL, and binding or unbinding with a Context.
 */
package com.dallelin.serlinkclient.me.mvp.model;

import android.content.Context;

public interface IMainModel {

    void requrstVersion(Object object);

    void requestRefreshToken();

    void requestIdataUserInfo();

    void requestGetUserInfo();

    void startDownFileService(String url);

    void onBindService(Context context);

    void onUnbindService(Context context);
}
