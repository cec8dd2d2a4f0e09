/*
 * Base dialog whose two-argument constructor sets the subclass's layout and then calls initView;
 * it also gives subclasses toast and typed view-lookup helpers.
 */
package com.dallelin.serlinkclient.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class ABSDialog extends Dialog {

    public Context mContext;

    /**
     * This constructor sets mContext; it neither inflates a layout nor calls initView.
     */
    public ABSDialog(Context context) {
        super(context, 0);
        mContext = context;
    }

    public ABSDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // The content view is set before initView so that lookups in initView find their views;
        // initView runs before the subclass's field initializers.
        setContentView(getLayoutResId());
        initView();
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    public void showToast(String msg) {
        ToastUtil.show(mContext, msg);
    }

    protected void showToast(int id) {
        String msg = getContext().getResources().getString(id);
        showToast(msg);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T getViewById(int id) {
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) findViewById(id);
    }

}
