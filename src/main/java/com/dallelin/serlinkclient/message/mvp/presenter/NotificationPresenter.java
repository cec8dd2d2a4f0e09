/*
 * Presenter that drives the paged notification list. requestNotificationList passes the request
 * through to NotificationModelImpl. Results come back through separate first-load and load-more
 * callbacks and are forwarded to INotificationView while a view is attached. Only a request for
 * the first page makes the view show a loading message.
 */
package com.dallelin.serlinkclient.message.mvp.presenter;

import com.dallelin.serlinkclient.base.BasePresenter;
import com.dallelin.serlinkclient.message.mvp.impl.NotificationModelImpl;
import com.dallelin.serlinkclient.message.mvp.listaner.INotificationListener;
import com.dallelin.serlinkclient.message.mvp.model.INotificationModel;
import com.dallelin.serlinkclient.message.mvp.view.INotificationView;

public class NotificationPresenter extends BasePresenter<INotificationView> implements INotificationListener, INotificationModel {

    private NotificationModelImpl model = new NotificationModelImpl(this);

    /**
     * 绑定view层
     *
     * @param mView view
     */
    public NotificationPresenter(INotificationView mView) {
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
        if (mView != null) {
            mView.requestSuccess(result);
        }
    }

    @Override
    public void requestFailure(int code, String msg) {
        if (mView != null) {
            mView.requestFailure(code, msg);
        }
    }

    /**
     * Load-more callbacks are kept apart from requestSuccess and requestFailure, so the view can
     * tell a later page's result from a first load.
     */
    @Override
    public void requestLoadMoreSuccess(Object result) {
        if (mView != null) {
            mView.requestLoadMoreSuccess(result);
        }
    }

    @Override
    public void requestLoadMoreFailure(int code, String msg) {
        if (mView != null) {
            mView.requestLoadMoreFailure(code, msg);
        }
    }

    @Override
    public void requestNotificationList(String companyId, String pageSize, int pageIndex) {
        // Only pageIndex 0 shows the loading text. A later page, such as pageIndex 3, goes
        // straight to the model with no prompt.
        if (pageIndex == 0 && mView != null) {
            mView.requestLoading("获取中..");
        }

        // The model call does not depend on the view: a first-page request is still sent even if
        // mView was already cleared.
        if (model != null) {
            model.requestNotificationList(companyId, pageSize, pageIndex);
        }
    }
}
