/*
 * Generic presenter for pages without their own; removeView drops the held view reference.
 */
package com.dallelin.serlinkclient.base;

/**
 * @作用描述:供没有专用Presenter的页面使用，removeView()中释放视图引用
 */
public class Presenter extends BasePresenter<IBaseView> {

     public Presenter(IBaseView view) {
        super(view);
    }
    @Override
    protected void removeView() {
        mView = null;
    }
}
