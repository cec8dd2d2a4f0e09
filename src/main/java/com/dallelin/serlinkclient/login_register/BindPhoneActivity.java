package com.dallelin.serlinkclient.login_register;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.IBaseView;
import com.dallelin.serlinkclient.base.Presenter;

/**
 * Bind-phone screen (its views are bound by the checked-in BindPhoneActivity_ViewBinding). Nothing
 * opens it and no request exists for it; the back row closes it.
 */
public class BindPhoneActivity extends BaseActivity<Presenter> implements IBaseView {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvBindSubmit;
    ConstraintLayout clInput;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new Presenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        llBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void destory() {
    }
}
