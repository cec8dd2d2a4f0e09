/*
 * Fetches home-screen data over the network and reports each result to the one IHomeListener given
 * at construction. Every request method builds a Retrofit Call from ResquestManager, enqueues it,
 * and maps the three RequestCallback outcomes onto a success or failure method of that listener.
 * Company and source values are read from InfoPrefs each time a request is made rather than kept
 * in fields. Methods that ask for a loading dialog pass an endpoint path to showLoadDialog and the
 * same path to their result callbacks.
 */
package com.dallelin.serlinkclient.home.mvp.impl;

import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.bean.message.MessageBanner;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.home.bean.EnergyOverViewBean;
import com.dallelin.serlinkclient.home.bean.SingleStationBean;
import com.dallelin.serlinkclient.home.bean.StationTypeBean;
import com.dallelin.serlinkclient.home.mvp.listener.IHomeListener;
import com.dallelin.serlinkclient.home.mvp.model.IHomeModel;
import com.dallelin.serlinkclient.net.manager.HttpResponse;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.util.InfoPrefs;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeModelImpl implements IHomeModel {
    /**
     * Callbacks reach this field after the request method has returned, because enqueue runs the
     * call asynchronously.
     */
    private IHomeListener listener;

    public HomeModelImpl(IHomeListener listener) {
        this.listener = listener;
    }


    @Override
    public void requestBannerList(Map<String, String> headMap) {
        // The token comes from the application singleton. Only the "type" entry of headMap is
        // forwarded, so a map without that key sends a null type. headMap itself must not be null.
        String token = SerlinkClientApp.getInstance().getUserToken();
        String type=headMap.get("type");
        Call<HttpResponse<List<MessageBanner>>> bannerCall = ResquestManager.getInstance().iMessageApiServer().requestBannerList(token,type);
        bannerCall.enqueue(new RequestCallback<List<MessageBanner>>() {
            @Override
            protected void onSuccess(List<MessageBanner> bean, String msg) {
                if (listener != null) listener.requestBannerListSuccess(bean);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                if (listener != null) listener.requestBannerListFailure(errCode, errorMsg);
            }

            @Override
            protected void onException(Throwable e) {
                // Thrown errors go to the same failure method as server errors, with code 1002 and
                // the exception's message, which may be null.
                if (listener != null) listener.requestBannerListFailure(1002, e.getMessage());
            }
        });
    }


    @Override
    public void requestCompany() {
        Call<HttpResponse<UserCompany.CompanysBean>> userCompanyCall = ResquestManager.getInstance().iHomeApiServer().requestCompany(InfoPrefs.getData("company"), InfoPrefs.getData("source"));
        userCompanyCall.enqueue(new RequestCallback<UserCompany.CompanysBean>() {
            @Override
            protected void onSuccess(UserCompany.CompanysBean bean, String msg) {
                if (listener != null) listener.requestCompanySuccess(bean);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                if (listener != null) listener.requestCompanyFailure(errCode, errorMsg);
            }

            @Override
            protected void onException(Throwable e) {
                // Unlike the other requests, a thrown error here is reported with code 404 rather
                // than 1002.
                if (listener != null) listener.requestCompanyFailure(404, e.getMessage());
            }
        });
    }


    @Override
    public void requestDateRun(String dateStart, String dateEnd) {
        // The same path string is passed to showLoadDialog and to every result callback below, so
        // the listener receives one matching value for the dialog and its outcome.
        String url = "business/statistics/run";
        // The dialog is requested before the call is enqueued, so it is requested even when the
        // call later fails.
        listener.showLoadDialog(url,"数据加载中...");
        Call<HttpResponse<DateRunBean.UseEnergyBean>> useEnergyBean = ResquestManager.getInstance().iHomeApiServer().requestUserEnergy(InfoPrefs.getData("company"), InfoPrefs.getData("source"), dateStart, dateEnd);
        useEnergyBean.enqueue(new RequestCallback<DateRunBean.UseEnergyBean>() {
            @Override
            protected void onSuccess(DateRunBean.UseEnergyBean bean, String msg) {
                listener.requestDateRunSuccess(bean, url);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                listener.requestDateRunFailure(errCode, errorMsg, url);
            }

            @Override
            protected void onException(Throwable e) {
                // A thrown error becomes code 1002 with a fixed message; the exception's own
                // message is not passed on.
                listener.requestDateRunFailure(1002, "请求失败,请稍后重试", url);
            }
        });
    }

    @Override
    public void requestStationType() {
        Call<HttpResponse<List<StationTypeBean>>> stationType = ResquestManager.getInstance().iHomeApiServer().requestHomeStationType(InfoPrefs.getData("company"), InfoPrefs.getData("source"), false);
        stationType.enqueue(new RequestCallback<List<StationTypeBean>>() {
            @Override
            protected void onSuccess(List<StationTypeBean> bean, String msg) {
                if (listener != null) listener.requestStationTypeSuccess(bean);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                if (listener != null) listener.requestStationTypeFailure(errCode, errorMsg);
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) listener.requestStationTypeFailure(1002, "请求失败，请稍后重试");
            }
        });

    }

    @Override
    public void requestEnergyHeat(String hfId) {
        String url = "business/supply/heat/getOperationOverviewDataOfHfId";
        listener.showLoadDialog(url,"数据加载中...");
        // Only hfId is sent. No company or source values from InfoPrefs are used for this request.
        Call<HttpResponse<EnergyOverViewBean>> energyOverViewBeanCall = ResquestManager.getInstance().iHomeApiServer().requestEnergyHeat(hfId);
        energyOverViewBeanCall.enqueue(new RequestCallback<EnergyOverViewBean>() {
            @Override
            protected void onSuccess(EnergyOverViewBean bean, String msg) {
                listener.requestHeatSuccess(bean, url);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                listener.requestHeatFailure(errCode, errorMsg, url);
            }

            @Override
            protected void onException(Throwable e) {
                listener.requestHeatFailure(1002, "请求失败,请稍后重试", url);
            }
        });
    }


    @Override
    public void requestOperation(String hfId) {
        Call<HttpResponse<NewOperationBean>> operationBackoutBeanCall = ResquestManager.getInstance().iHomeApiServer().requestOperation(InfoPrefs.getData("company"), InfoPrefs.getData("source"), hfId);
        operationBackoutBeanCall.enqueue(new RequestCallback<NewOperationBean>() {
            @Override
            protected void onSuccess(NewOperationBean bean, String msg) {
                // No loading dialog is requested for this call, and an empty string takes the
                // place of the url argument in every callback.
                if (listener != null) listener.requestOperationSuccess(bean, "");
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                if (listener != null) listener.requestOperationFailure(errCode, errorMsg, "");
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) listener.requestOperationFailure(1002, "请求失败,请稍后重试", "");
            }
        });
    }

    @Override
    public void requestStations(String id, List<String> stations, String type, String typeName, int curPage, int size) {
        String url = "business/station";
        listener.showLoadDialog(url,"数据加载中...");
        // Besides company and source, the stored iDataId is sent. The caller's id fills the third
        // argument, the slot where IDataModelImpl passes companySource. stations, type, typeName,
        // curPage and size are forwarded unchanged.
        Call<HttpResponse<SingleStationBean>> stationBean = ResquestManager.getInstance().iHomeApiServer().requestStations(InfoPrefs.getData("iDataId"), InfoPrefs.getData("company"), id, InfoPrefs.getData("source"), stations, type, typeName, curPage, size);
        stationBean.enqueue(new RequestCallback<SingleStationBean>() {
            @Override
            protected void onSuccess(SingleStationBean bean, String msg) {
                if (listener != null) listener.requestStationsSuccess(bean, url);
            }

            @Override
            protected void onFailure(int errCode, String errorMsg) {
                if (listener != null) listener.requestStationsFailure(errCode, errorMsg, url);
            }

            @Override
            protected void onException(Throwable e) {
                if (listener != null) listener.requestStationsFailure(1002, "请求失败，请稍后重试", url);
            }
        });
    }
}
