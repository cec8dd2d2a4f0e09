/*
 * Connects an IMainView to MainModelImpl in two directions. The IMainModel requests (version,
 * token refresh, both user-info calls, and starting, binding or unbinding the service) go to the
 * model only when it is set. Each IMainListener callback, including the progress, completion and
 * failure reports, goes to the view only while it is attached. The presenter is the model's
 * listener, so in this class the model and the view never refer to each other directly.
 */
package com.dallelin.serlinkclient.me.mvp.presenter;

import android.content.Context;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.me.mvp.impl.MainModelImpl;
import com.dallelin.serlinkclient.me.mvp.listener.IMainListener;
import com.dallelin.serlinkclient.me.mvp.model.IMainModel;
import com.dallelin.serlinkclient.me.mvp.view.IMainView;

import java.io.File;

public class MainPresenter extends BasePresenter<IMainView> implements IMainModel, IMainListener {

    private MainModelImpl model;

    public MainPresenter(IMainView mView) {
        super(mView);
        // The model gets this presenter as its listener, so anything it reports can reach the view
        // only through the guarded callbacks below.
        model = new MainModelImpl(this);
    }

    @Override
    protected void removeView() {
        // After the view is cleared, every callback below becomes a no-op, while the request
        // methods still reach the model; results that arrive later are discarded rather than
        // delivered.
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
    public void requestRefreshTokenSuccess(Object data) {
        if (mView != null) {
            mView.requestRefreshTokenSuccess(data);
        }
    }

    @Override
    public void requestRefreshTokenFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.requestRefreshTokenFailure(erroCode, msg);
        }
    }

    @Override
    public void requestIdataUserInfoSuccess(Object data) {
        if (mView != null) {
            mView.requestIdataUserInfoSuccess(data);
        }
    }

    @Override
    public void requestIdataUserInfoFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.requestIdataUserInfoFailure(erroCode, msg);
        }
    }

    @Override
    public void requestGetUserInfoSuccess(Object data) {
        if (mView != null) {
            mView.requestGetUserInfoSuccess(data);
        }
    }

    @Override
    public void requestGetUserInfoFailure(int erroCode, String msg) {
        if (mView != null) {
            mView.requestGetUserInfoFailure(erroCode, msg);
        }
    }

    @Override
    public void onProgress(int progress, String msg) {
        // Progress and message pass through unchanged; this class imposes no range or ordering on
        // the values.
        if (mView != null) {
            mView.onProgress(progress, msg);
        }
    }

    @Override
    public void onComplete(File f) {
        // The File is handed to the view as it is, with no check on the File itself.
        if(mView!=null){
            mView.onComplete(f);
        }
    }

    @Override
    public void onFail(String msg) {
        if(mView!=null){
            mView.onFail(msg);
        }
    }

    @Override
    public void requrstVersion(Object object) {
        // Like every request method here, this is silently skipped when model is null.
        if (model != null) {
            model.requrstVersion(object);
        }
    }

    @Override
    public void requestRefreshToken() {
        if (model != null) {
            model.requestRefreshToken();
        }
    }

    @Override
    public void requestIdataUserInfo() {
        if (model != null) {
            model.requestIdataUserInfo();
        }
    }

    @Override
    public void requestGetUserInfo() {
        if (model != null) {
            model.requestGetUserInfo();
        }
    }

    @Override
    public void startDownFileService(String url) {
        // This class does not check the URL; it reaches the model exactly as given.
        if (model != null) {
            model.startDownFileService(url);
        }
    }

    @Override
    public void onBindService(Context context) {
        // Both service methods pass the Context on untouched, and do nothing, with no error, when
        // the model is unset.
        if (model != null) {
            model.onBindService(context);
        }
    }

    @Override
    public void onUnbindService(Context context) {
        if (model != null) {
            model.onUnbindService(context);
        }
    }
}
