/*
 * Supplies only the payment-status layout. Presenter setup, init and destory are all empty, so
 * mPresenter is never assigned here and the screen binds no data.
 */
package com.dallelin.serlinkclient.me.business;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;

public class PaymentStatusActivity extends BaseActivity<Presenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_payment_status;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void init() {

    }

    @Override
    protected void destory() {

    }
}
