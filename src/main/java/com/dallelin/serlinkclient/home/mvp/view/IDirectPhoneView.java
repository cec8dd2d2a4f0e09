/*
 * Declares the callbacks a screen implements to receive the direct-phone results that the
 * presenter passes on.
 */
package com.dallelin.serlinkclient.home.mvp.view;

import com.dallelin.serlinkclient.base.IBaseView;

/**
 * Description:直连电话视图
 */
public interface IDirectPhoneView extends IBaseView {

    void requestDirectPhoneSuccess(Object bean);

    void requestDirectPhoneFailure(int code, String msg);
}
