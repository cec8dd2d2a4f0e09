package com.dallelin.serlinkclient.base;

/**
 * Presenter base: holds the view, and init() hands over to the view's init() once the screen has bound its views.
 */
public abstract class BasePresenter<V extends IBaseView> {
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public void init() {
        if (mView != null) {
            mView.init();
        }
    }

    protected abstract void removeView();
}
