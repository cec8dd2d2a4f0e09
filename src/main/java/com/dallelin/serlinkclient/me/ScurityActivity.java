/*
 * Shows a security settings screen with a single password-management row. The psset flag arrives
 * in the launching extras and decides whether the row's clock indicator is shown. The same flag is
 * passed on to SavePasswordActivity when the row is tapped. Clicks on the back icon and on the row
 * go through one NoDoubleClickListener that dispatches on the view id.
 */
package com.dallelin.serlinkclient.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;
import com.dallelin.serlinkclient.login_register.SavePasswordActivity;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

public class ScurityActivity extends BaseActivity<Presenter> implements IBaseView{
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.scl_scurity_password)
    SettingChildLayout sclPassword;
    /**
     * Both clickable views share this listener. The id switch picks finish for the back icon and
     * navigation for the password row, and any other id does nothing.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.scl_scurity_password:
                    // psset is read when the click happens, so the value set in init is the one
                    // passed on. The incoming extras bundle is reused to carry it, or a new one
                    // when the screen was opened without extras.
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putBoolean("psset",psset);
                    IntentUtils.getIntance().intent(ScurityActivity.this,SavePasswordActivity.class,bundle);
                    break;
            }
        }
    };
    /**
     * Stays false when the screen is opened without extras or without a psset key, because
     * getBoolean returns false for a missing key.
     */
    private boolean psset;
    @Override
    protected void initPresenter() {
        // The extras are read here so that init can take psset from them.
        bundle = getIntent().getExtras();
        mPresenter=new Presenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_scurity;
    }

    @Override
    public void init() {
        InfoPrefs.init("xa_splash",this);
        if (bundle!=null){
            psset = bundle.getBoolean("psset");
        }
        tvTitle.setText(getResources().getString(R.string.scurity_title));
        sclPassword.setTitle(getResources().getString(R.string.scurity_password_manager));
        sclPassword.setLineVisibility(false);
        sclPassword.setClockVisibility(psset);
        sclPassword.setOnClickListener(noDoubleClickListener);
        ivBack.setOnClickListener(noDoubleClickListener);
    }
}
