/*
 * Sends user-info updates from any IBaseRequestView to UserInfoUpdataImpl. The general success or
 * failure is passed back to the view, and each view call is skipped once mView is null.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.me.mvp.impl.UserInfoUpdataImpl;
import com.dallelin.serlinkclient.me.mvp.model.IUpUserinfoModel;

public class UpUserInfoPesenter extends BasePresenter<IBaseRequestView> implements IUpUserinfoModel, IBaseListener {
    private UserInfoUpdataImpl model;

    public UpUserInfoPesenter(IBaseRequestView mView) {
        super(mView);
        // UserInfoUpdataImpl is given this presenter, which is also an IBaseListener.
        model = new UserInfoUpdataImpl(this);
    }


    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object object) {
        if (mView != null) {
            mView.requestSuccess(object);
        }
    }

    @Override
    public void requestFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.requestFailure(erroCode, msg);
        }
    }

    @Override
    public void updataUserInfo(Object obj) {
        // Forwarded as given, with no loading message, unlike UserInfoPresenter's update.
        model.updataUserInfo(obj);
    }
}
