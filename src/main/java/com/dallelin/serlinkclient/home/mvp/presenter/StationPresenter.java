/*
 * Issues the station-type and station-list requests directly through the ResquestManager API
 * service, with no model layer, and reports the results to the attached StationView. Station types
 * use dedicated success and failure methods, while the station list uses the view's generic
 * requestSuccess and requestFailure. Each callback first checks mView, which removeView clears.
 */
package com.dallelin.serlinkclient.home.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.home.mvp.listener.StationListener;
import com.dallelin.serlinkclient.home.mvp.view.StationView;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

public class StationPresenter extends BasePresenter<StationView> implements StationListener {

    public StationPresenter(StationView mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestStationType(String userId, String token, boolean isRefresh) {
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestHomeStationType(userId, token, isRefresh).enqueue(new RequestCallback<List<StationTypeBean>>() {
            @Override
            protected void onSuccess(List<StationTypeBean> result, String message) {
                if (mView != null) {
                    mView.requestStationTypeSuccess(result);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (mView != null) {
                    // msg is forwarded as received, with no fallback text for an empty message.
                    mView.requestStationTypeFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if (mView != null) {
                    // Thrown errors are reported with code 1002 and the fixed retry text, so the
                    // view can handle them like any other failure.
                    mView.requestStationTypeFailure(1002, "请求失败，请稍后重试");
                }
            }
        });
    }

    @Override
    public void requestIdataStations(String userId, String token, String beginDate, String endDate, List<String> stationCodeStrs, boolean showSource) {
        ResquestManager.getInstance()
                .iHomeApiServer()
                .requestStationSimple(userId, token, beginDate, endDate, stationCodeStrs, showSource).enqueue(new RequestCallback<List<IdataStationsBean>>() {
            @Override
            protected void onSuccess(List<IdataStationsBean> result, String message) {
                if (mView != null) {
                    mView.requestSuccess(result);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                if (mView != null) {
                    mView.requestFailure(code, msg);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if (mView != null) {
                    // Uses the same 1002 code as the station-type exception path, but delivers it
                    // through the generic failure method.
                    mView.requestFailure(1002, "请求失败，请稍后重试");
                }
            }
        });
    }


}
