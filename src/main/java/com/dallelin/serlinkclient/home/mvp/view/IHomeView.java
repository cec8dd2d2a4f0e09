/*
 * Callbacks that the home screen's view implements for its requests: date-run energy use, station
 * types, stations, operations, company and heat overview. Each request has a success and a failure
 * method, and failures carry a token-expiry int with the message. Where a params string is
 * present, it is handed to both outcomes. showLoadDialog lets the caller show a titled loading
 * dialog.
 */
package com.dallelin.serlinkclient.home.mvp.view;

import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.home.bean.EnergyOverViewBean;

public interface IHomeView extends IBaseRequestView {

    void requestDateRunSuccess(DateRunBean.UseEnergyBean object, String params);

    void showLoadDialog(String title,String content);

    void requestDateRunFailure(int tokenExpire, String errorMessage, String params);

    void requestStationTypeSuccess(Object object);

    void requestStationTypeFailure(int tokenExpire, String errorMessage);

    void requestStationsSuccess(Object object, String params);

    void requestStationsFailure(int tokenExpire, String errorMessage, String params);

    void requestOperationSuccess(NewOperationBean object, String params);

    void requestOperationFailure(int tokenExpire, String errorMessage, String params);

    void requestCompanySuccess(Object object);

    void requestCompanyFailure(int tokenExpire, String errorMessage);

    /**
     * Heat results arrive as a typed EnergyOverViewBean, like date-run and operation results,
     * unlike the Object-typed callbacks.
     */
    void requestHeatSuccess(EnergyOverViewBean object, String params);

    void requestHeatFailure(int tokenExpire, String errorMessage, String params);
}
