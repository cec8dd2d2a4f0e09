/*
 * Request view for updating user info, with success, failure and loading-message callbacks.
 */
package com.dallelin.serlinkclient.me.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;

public interface IUserInfoView  extends IBaseRequestView{
    void upDataInfoSuccess(Object obj);
    void upDataInfoFailure(int errorCode,String errorMsg);

    void requestLoaidng(String message);
}
