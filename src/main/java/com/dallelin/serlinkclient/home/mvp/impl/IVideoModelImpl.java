/*
 * Fetches the video entries for one station and reports them to the IVideoListener given at
 * construction. The caller supplies the token, which is sent with the station code. A successful
 * list is passed straight through, and server failures and thrown errors both go to
 * requestFailure.
 */
package com.dallelin.serlinkclient.home.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.home.VideoListBean;
import com.dallelin.serlinkclient.home.mvp.listener.IVideoListener;
import com.dallelin.serlinkclient.home.mvp.model.IVideoModel;
import com.dallelin.serlinkclient.net.manager.HttpResponse;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

import retrofit2.Call;

public class IVideoModelImpl implements IVideoModel{
    /**
     * Every callback checks this for null, so a model built with a null listener drops results.
     */
    private IVideoListener listener;

    public IVideoModelImpl(IVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestVideoUrlList(String token,String stationCode) {
        SerlinkClientApp.getInstance().getUserToken();
        Call<HttpResponse<List<VideoListBean>>> videoListCall = ResquestManager.getInstance().iHomeApiServer().requestVideoUrlList(token,stationCode);
        videoListCall.enqueue(new RequestCallback<List<VideoListBean>>() {
            @Override
            protected void onSuccess(List<VideoListBean> bean, String msg) {
                if (listener!=null)listener.requestSuccess(bean);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                if (listener!=null)listener.requestFailure(errCode,errorMsg);
            }

            @Override
            protected void onException(Throwable e) {
                // A thrown error becomes code 1002 with the exception's message, which may be
                // null.
                if (listener!=null)listener.requestFailure(1002,e.getMessage());
            }
        });
    }
}
