/*
 * Presenter that forwards alarm-list page requests to ReportModelImpl. While a view is attached,
 * the alarm-specific success and failure replies go to IReportView. The generic requestSuccess and
 * requestFailure bodies here are empty, so only requestSystemAlarmSuccess and
 * requestSystemAlarmFailure reach the view.
 */
package com.dallelin.serlinkclient.message.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.message.mvp.impl.ReportModelImpl;
import com.dallelin.serlinkclient.message.mvp.listaner.IReportListener;
import com.dallelin.serlinkclient.message.mvp.model.IReportModel;
import com.dallelin.serlinkclient.message.mvp.view.IReportView;

public class ReportPresenter extends BasePresenter<IReportView> implements IReportListener, IReportModel {

    /**
     * Built with this presenter passed in, after the BasePresenter constructor has run.
     */
    private ReportModelImpl model = new ReportModelImpl(this);

    /**
     * 绑定view层
     *
     * @param mView view
     */
    public ReportPresenter(IReportView mView) {
        super(mView);
    }

    /**
     * 移除view
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSuccess(Object result) {

    }

    @Override
    public void requestFailure(int code, String msg) {

    }

    @Override
    public void requestSystemAlarmSuccess(Object data) {
        if (mView != null) {
            mView.requestSystemAlarmSuccess(data);
        }
    }

    @Override
    public void requestSystemAlarmFailure(int code, String msg) {
        if (mView != null) {
            mView.requestSystemAlarmFailure(code, msg);
        }
    }

    /**
     * Page index and page size both go to the model as strings, unlike the int page index the
     * notification list uses.
     */
    @Override
    public void requestSystemAlarm(String pageIndex, String pageSize) {
        if (model != null) {
            model.requestSystemAlarm(pageIndex, pageSize);
        }
    }


}
