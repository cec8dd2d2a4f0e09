/*
 * Screen that, on init, sets its text view and fires the user-info and tools requests, then shows
 * each response body or error message in a toast.
 */
package com.dallelin.serlinkclient.network;

import android.widget.TextView;

import butterknife.BindView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.ToastUtil;

public class ToolsActivity extends Base3Activity<PersonalCenterPresenter> implements BaseCallBack {

    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected PersonalCenterPresenter getPresent() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_tools;
    }

    @Override
    public void init() {
        tv.setText("qwertyuiop");
        mPresent.requestUserInfo();
        mPresent.requestTools();
    }

    @Override
    public void onPostSuccess(int requestCode, String data) {

        // 1 is PersonalCenterPresenter's REQUEST_TOOLS value; 2 is the user-info request.
        if (requestCode == 1) {
            ToastUtil.show(this, data);
        } else {
            ToastUtil.show(this, data);
        }
    }

    @Override
    public void onPostFail(int requestCode, ExceptionHandle.ERROR error) {
        ToastUtil.show(this, error.getMessage());
    }

    @Override
    protected void destory() {

    }

}
