/*
 * Hosts a ServiceFragment in the fragment_container view and routes the back key into the
 * fragment's WebView history.
 */
package com.dallelin.serlinkclient.me;

import android.view.KeyEvent;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.fragment.ServiceFragment;

public class ServiceActivity extends BaseActivity<Presenter> {
    private ServiceFragment serviceFragment;

    @Override
    protected void initPresenter() {
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_service;
    }
    @Override
    public void init() {
        // Initialize ServiceFragment
        serviceFragment = new ServiceFragment();
        // Add ServiceFragment to this activity's layout
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, serviceFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, if the WebView has history, it steps back one page and the key is consumed.
        // With no history, the activity is finished and the key still goes on to the default
        // handling. When the fragment or its WebView is null, only the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (serviceFragment != null && serviceFragment.getWebView() != null) {
                if (serviceFragment.getWebView().canGoBack()) {
                    serviceFragment.getWebView().goBack();
                    return true;
                } else {
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
