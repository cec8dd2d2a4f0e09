/*
 * Sits between IHomeView and HomeModelImpl and plays both roles. As IHomeModel it receives request
 * calls and passes them to the model. As IHomeListener it is the object the model was built with,
 * so its callback methods carry results back to the view. Every callback checks mView first, since
 * removeView sets it to null, and results that arrive after that are dropped. Request methods
 * never touch the view and callbacks never touch the model; the presenter's only state is these
 * two references.
 */
package com.dallelin.serlinkclient.home.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.bean.home.NewOperationBean;
import com.dallelin.serlinkclient.home.bean.DateRunBean;
import com.dallelin.serlinkclient.home.bean.EnergyOverViewBean;
import com.dallelin.serlinkclient.home.mvp.impl.HomeModelImpl;
import com.dallelin.serlinkclient.home.mvp.listener.IHomeListener;
import com.dallelin.serlinkclient.home.mvp.model.IHomeModel;
import com.dallelin.serlinkclient.home.mvp.view.IHomeView;

import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter<IHomeView> implements IHomeModel, IHomeListener {

    /**
     * Built in the field initializer, which runs after the BasePresenter constructor, with this
     * presenter as the listener. It is never reassigned here, so every request method reaches the
     * same model.
     */
    private HomeModelImpl model = new HomeModelImpl(this);

    public HomePresenter(IHomeView mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestBannerListSuccess(Object result) {
        if (mView != null) mView.requestSuccess(result);
    }

    @Override
    public void requestBannerListFailure(int code, String message) {
        if (mView != null) mView.requestFailure(code, message);
    }

    @Override
    public void requestStationsSuccess(Object result, String requestId) {
        if (mView != null) mView.requestStationsSuccess(result, requestId);
    }

    @Override
    public void requestStationsFailure(int code, String message, String requestId) {
        if (mView != null) mView.requestStationsFailure(code, message, requestId);
    }

    @Override
    public void requestCompanySuccess(Object result) {
        if (mView != null) mView.requestCompanySuccess(result);
    }

    @Override
    public void requestCompanyFailure(int code, String message) {
        if (mView != null) mView.requestCompanyFailure(code, message);
    }

    @Override
    public void requestDateRunSuccess(DateRunBean.UseEnergyBean result, String requestId) {
        if (mView != null) mView.requestDateRunSuccess(result, requestId);
    }

    @Override
    public void requestDateRunFailure(int code, String message, String requestId) {
        if (mView != null) mView.requestDateRunFailure(code, message, requestId);
    }

    @Override
    public void requestHeatSuccess(EnergyOverViewBean result, String requestId) {
        if (mView != null) mView.requestHeatSuccess(result, requestId);
    }

    @Override
    public void requestHeatFailure(int code, String message, String requestId) {
        if (mView != null) mView.requestHeatFailure(code, message, requestId);
    }

    @Override
    public void requestStationTypeSuccess(Object result) {
        if (mView != null) mView.requestStationTypeSuccess(result);
    }

    @Override
    public void requestStationTypeFailure(int code, String message) {
        if (mView != null) mView.requestStationTypeFailure(code, message);
    }

    @Override
    public void requestOperationSuccess(NewOperationBean result, String requestId) {
        if (mView != null) mView.requestOperationSuccess(result, requestId);
    }

    @Override
    public void requestOperationFailure(int code, String message, String requestId) {
        if (mView != null) mView.requestOperationFailure(code, message, requestId);
    }

    @Override
    public void showLoadDialog(String msg, String tag) {
        if (mView != null) mView.showLoadDialog(msg, tag);
    }

    @Override
    public void requestBannerList(Map<String, String> map) {
        if (model != null) {
            model.requestBannerList(map);
        }
    }

    @Override
    public void requestCompany() {
        if (model != null) model.requestCompany();
    }

    @Override
    public void requestDateRun(String codes, String date) {
        if (model != null) model.requestDateRun(codes, date);
    }

    @Override
    public void requestStations(String compCode, List<String> stationTypes, String applyStartDate, String applyEndDate, int page, int limit) {
        if (model != null)
            model.requestStations(compCode, stationTypes, applyStartDate, applyEndDate, page, limit);
    }

    @Override
    public void requestStationType() {
        if (model != null) model.requestStationType();
    }

    @Override
    public void requestEnergyHeat(String compCode) {
        if (model != null) model.requestEnergyHeat(compCode);
    }

    @Override
    public void requestOperation(String gasCompCode) {
        if (model != null) model.requestOperation(gasCompCode);
    }
}
