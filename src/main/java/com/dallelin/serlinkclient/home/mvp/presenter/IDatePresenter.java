/*
 * Applies the same presenter pattern to the station request. Calls go to an IDataModelImpl built
 * with this presenter as its IBaseListener. The generic requestSuccess and requestFailure
 * callbacks are forwarded to the IBaseRequestView while it is still attached.
 */
package com.dallelin.serlinkclient.home.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.base.IBaseListener;
import com.dallelin.serlinkclient.base.IBaseRequestView;
import com.dallelin.serlinkclient.home.mvp.impl.IDataModelImpl;
import com.dallelin.serlinkclient.home.mvp.model.IIdataModel;

public class IDatePresenter extends BasePresenter<IBaseRequestView> implements IIdataModel, IBaseListener {

    private IDataModelImpl model = new IDataModelImpl(this);

    public IDatePresenter(IBaseRequestView mView) {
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
        if (mView != null) {
            mView.requestSuccess(result);
        }
    }

    @Override
    public void requestFailure(int code, String message) {
        if (mView != null) mView.requestFailure(code, message);
    }

    @Override
    public void requestIdataStations(String compCode, String stationCode, String startTime, String endTime, boolean isRefresh, boolean showDialog) {
        if (model != null) {
            model.requestIdataStations(compCode, stationCode, startTime, endTime, isRefresh, showDialog);
        }
    }
}
