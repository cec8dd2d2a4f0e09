/*
 * Loads stations for a data id and reports them to an IBaseListener. The simple flag picks one of
 * two endpoints. Both paths send results to the same requestSuccess and requestFailure methods, so
 * the listener receives a different result type depending on the flag.
 */
package com.dallelin.serlinkclient.home.mvp.impl;

import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.home.bean.SingleStationBean;
import com.dallelin.serlinkclient.home.mvp.model.IIdataModel;
import com.dallelin.serlinkclient.net.manager.HttpResponse;
import com.dallelin.serlinkclient.net.manager.RequestCallback;
import com.dallelin.serlinkclient.net.manager.ResquestManager;

import java.util.List;

import retrofit2.Call;

public class IDataModelImpl implements IIdataModel{
    private IBaseListener listener;
    public IDataModelImpl(IBaseListener listener) {
        this.listener=listener;
    }

    @Override
    public void requestIdataStations(String idataId, String company, String companySource, String source, boolean isQmap,boolean simple) {
        // When simple is true, the result is a List of IdataStationsBean from
        // requestStationSimple. When it is false, the result is a SingleStationBean from
        // requestStations. Code handling requestSuccess must check which type arrived.
        if (simple){
            // The fifth argument is always null here. isQmap is used only on this path and has no
            // effect when simple is false.
            Call<HttpResponse<List<IdataStationsBean>>> stationSimpleCall = ResquestManager.getInstance().iHomeApiServer().requestStationSimple(idataId, company, companySource, source, null, isQmap);
            stationSimpleCall.enqueue(new RequestCallback<List<IdataStationsBean>>() {
                @Override
                protected void onSuccess(List<IdataStationsBean> bean, String msg) {
                    if (listener!=null)listener.requestSuccess(bean);
                }

                @Override
                protected void onFailure(int errCode, String errorMsg) {
                    if (listener!=null)listener.requestFailure(errCode,errorMsg);
                }

                @Override
                protected void onException(Throwable e) {
                    if (listener!=null)listener.requestFailure(1002,"请求失败，请稍后重试");
                }
            });
        }else{
            // The station list, type and type name are null, and the call asks for page 1 with
            // size 1000. This method never requests a later page.
            Call<HttpResponse<SingleStationBean>> mIdataStations = ResquestManager.getInstance().iHomeApiServer()
                    .requestStations(idataId, company, companySource, source, null, null,
                            null, 1, 1000);
            mIdataStations.enqueue(new RequestCallback<SingleStationBean>() {
                @Override
                protected void onSuccess(SingleStationBean bean, String msg) {
                    if (listener!=null)listener.requestSuccess(bean);
                }

                @Override
                protected void onFailure(int errCode, String errorMsg) {
                    if (listener!=null)listener.requestFailure(errCode,errorMsg);
                }

                @Override
                protected void onException(Throwable e) {
                    // Thrown errors map to code 1002 with a fixed message, the same as on the
                    // simple path.
                    if (listener!=null)listener.requestFailure(1002,"请求失败，请稍后重试");
                }
            });
        }


    }
}
