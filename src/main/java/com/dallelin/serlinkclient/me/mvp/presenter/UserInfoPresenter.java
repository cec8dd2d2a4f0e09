/*
 * Links an IUserInfoView to UserInfoModelImpl for fetching and updating user info. Both requests
 * show a loading message on the view first, then go to the model when it is set. The update's own
 * callbacks, and the general success and failure, are forwarded to the view while it is attached.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.me.mvp.impl.UserInfoModelImpl;
import com.dallelin.serlinkclient.me.mvp.listener.IUserInfoListener;
import com.dallelin.serlinkclient.me.mvp.model.IUserInfoModl;
import com.dallelin.serlinkclient.me.mvp.view.IUserInfoView;

public class UserInfoPresenter extends BasePresenter<IUserInfoView> implements IUserInfoModl, IUserInfoListener {
    private UserInfoModelImpl model;

    public UserInfoPresenter(IUserInfoView mView) {
        super(mView);
        // UserInfoModelImpl receives this presenter, so it can call the listener methods below.
        model = new UserInfoModelImpl(this);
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
    public void requestGetUserInfo() {
        if (mView != null) {
            // The message is shown before the fetch; without a view it is skipped, but the fetch
            // is still sent.
            mView.requestLoaidng("信息获取中...");
        }
        if (model != null) {
            model.requestGetUserInfo();
        }
    }

    @Override
    public void updataUserInfo(Object obj) {
        if (mView != null) {
            // The update uses its own submitting message, so the view can tell it apart from the
            // fetch.
            mView.requestLoaidng("数据提交中...");
        }
        if (model != null) {
            model.updataUserInfo(obj);
        }
    }

    @Override
    public void upDataInfoSuccess(Object data) {
        // Update results arrive here rather than through requestSuccess, so the view handles fetch
        // and update outcomes separately.
        if (mView != null) {
            mView.upDataInfoSuccess(data);
        }
    }

    @Override
    public void upDataInfoFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.upDataInfoFailure(erroCode, msg);
        }
    }
}
