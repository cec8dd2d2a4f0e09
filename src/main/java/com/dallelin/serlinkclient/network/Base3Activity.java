package com.dallelin.serlinkclient.network;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Activity base for the Rx network stack: sets the layout, binds views, creates the presenter and
 * calls init(); the presenter is detached on destroy.
 */
public abstract class Base3Activity<P extends BasePresent> extends AppCompatActivity {
    protected P mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        ButterKnife.bind(this);
        mPresent = getPresent();
        init();
    }

    @Override
    protected void onDestroy() {
        mPresent.detach();
        destory();
        super.onDestroy();
    }

    protected abstract P getPresent();

    protected abstract int provideContentViewId();

    protected abstract void init();

    protected abstract void destory();
}
