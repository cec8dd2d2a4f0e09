/*
 * Presenter for the video URL list. Requests go to an IVideoModelImpl created with this presenter
 * as its listener, and the generic IBaseListener callbacks pass results to IVideoView while it is
 * attached.
 */
package com.dallelin.serlinkclient.home.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.home.mvp.impl.IVideoModelImpl;
import com.dallelin.serlinkclient.home.mvp.listener.IVideoListener;
import com.dallelin.serlinkclient.home.mvp.model.IVideoModel;
import com.dallelin.serlinkclient.home.mvp.view.IVideoView;

public class VideoPresenter extends BasePresenter<IVideoView> implements IVideoModel, IVideoListener {

    private IVideoModelImpl model = new IVideoModelImpl(this);

    public VideoPresenter(IVideoView mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object result) {
        if (mView != null) mView.requestSuccess(result);
    }

    @Override
    public void requestFailure(int code, String message) {
        if (mView != null) mView.requestFailure(code, message);
    }

    @Override
    public void requestVideoUrlList(String gascompcode, String stationcode) {
        if (model != null) {
            model.requestVideoUrlList(gascompcode, stationcode);
        }
    }
}
