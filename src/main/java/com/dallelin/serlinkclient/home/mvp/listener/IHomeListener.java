/*
 * Callbacks through which the home model reports request outcomes; HomePresenter implements them
 * and forwards each one to its view while a view is attached. Every request has a success and a
 * failure method, and each failure method carries a code and a message.
 */
package com.dallelin.serlinkclient.home.mvp.listener;

import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.home.bean.EnergyOverViewBean;

public interface IHomeListener {

    void requestBannerListSuccess(Object result);

    void requestBannerListFailure(int code, String message);

    /**
     * The stations, date-run, heat and operation callbacks also carry a requestId, which
     * HomePresenter hands to the view unchanged.
     */
    void requestStationsSuccess(Object result, String requestId);

    void requestStationsFailure(int code, String message, String requestId);

    void requestStationTypeSuccess(Object result);

    void requestStationTypeFailure(int code, String message);

    void requestCompanySuccess(Object result);

    void requestCompanyFailure(int code, String message);

    void requestDateRunSuccess(DateRunBean.UseEnergyBean result, String requestId);

    void requestDateRunFailure(int code, String message, String requestId);

    void requestHeatSuccess(EnergyOverViewBean result, String requestId);

    void requestHeatFailure(int code, String message, String requestId);

    void requestOperationSuccess(NewOperationBean result, String requestId);

    void requestOperationFailure(int code, String message, String requestId);

    void showLoadDialog(String title, String msg);
}
