/*
 * Activity that shows the edit-IP layout and binds its text field and confirm view by field name.
 * Its presenter, init and teardown hooks are empty, so the entered text is never read here.
 */
package com.dallelin.serlinkclient;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.base.Presenter;

public class EditIpActivity extends BaseActivity<Presenter> {

    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    protected int provideContentViewId() {
        return R.layout.layout_edit_ip;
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
