/*
 * User-info and tools requests; MePresenter implements both and forwards them to MeModelImpl.
 */
package com.dallelin.serlinkclient.me.mvp.model;

public interface IMeModl {

    void requestGetUserInfo();

    void requestTools();
}
