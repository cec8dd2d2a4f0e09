/*
 * Starts by asking the carrier auth SDK whether one-key login can work. One TokenResultListener
 * receives both that answer and, later, the login token, and tells them apart by result code.
 * envAvailable decides what the login button does: request a token or go to the SMS screen. The
 * token is exchanged through the presenter for a session, which is saved to InfoPrefs and the app
 * object before a login event is broadcast and the main screen opened.
 */
package com.dallelin.serlinkclient.login_register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.event.EventLoginSuccessMsg;
import com.dallelin.serlinkclient.login_register.mvp.presenter.OneKeyLoginPresenter;
import com.dallelin.serlinkclient.login_register.mvp.view.IOneKeyLoginView;
import com.dallelin.serlinkclient.net.body.login.LoginOneKeyBody;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.android.tpush.XGPushConfig;

/**
 * Login entry: carrier one-key login (the SDK checks the environment, then gives a token that
 * business/akeyLogin exchanges for a session). When one-key login is not available, or on "other
 * phone", it hands over to LoginActivity in SMS mode (whose back row returns here).
 */
public class OneKeyLoginActivity extends BaseActivity<OneKeyLoginPresenter> implements IOneKeyLoginView {

    private TextView tvTip;
    private PhoneNumberAuthHelper authHelper;
    /** Set by the SDK's environment check. */
    private boolean envAvailable;

    /**
     * onTokenSuccess fires for both checkEnvAvailable and getLoginToken. CODE_ENV_AVAILABLE only
     * enables the token path, CODE_SUCCESS carries the token, and any other success code is
     * ignored.
     */
    private final TokenResultListener tokenResultListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            TokenRet tokenRet = TokenRet.fromJson(ret);
            if (ResultCode.CODE_ENV_AVAILABLE.equals(tokenRet.getCode())) {
                envAvailable = true;
                tvTip.setText(R.string.onekey_available);
            } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
                // Closes the SDK's login page before the token is exchanged.
                authHelper.quitLoginPage();
                requestOneKeyLogin(tokenRet.getToken());
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            // Any failure, from the check or from the token request, clears envAvailable. The next
            // tap on the login button then goes to the SMS screen instead of retrying.
            envAvailable = false;
            TokenRet tokenRet = TokenRet.fromJson(ret);
            // Shows the SDK's message when it has one, and the local unavailable text otherwise.
            tvTip.setText(TextUtils.isEmpty(tokenRet.getMsg()) ? getString(R.string.onekey_unavailable) : tokenRet.getMsg());
        }
    };

    private final NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_onekey_login:
                    if (envAvailable) {
                        // Times out after 5000 ms, and the outcome arrives on tokenResultListener.
                        authHelper.getLoginToken(OneKeyLoginActivity.this, 5000);
                    } else {
                        // Until the check answers, envAvailable is false, so an early tap goes
                        // straight to the other login.
                        toOtherLogin();
                    }
                    break;
                case R.id.tv_onekey_other:
                    toOtherLogin();
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_one_key_login;
    }

    @Override
    protected void initPresenter() {
        // Uses the same store name as SavePasswordActivity, so the session written in
        // requestSuccess goes to that store.
        InfoPrefs.init("xa_splash", this);
        bundle = getIntent().getExtras();
        mPresenter = new OneKeyLoginPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // toOtherLogin and requestOneKeyLogin both use bundle, so it must exist even when the
        // screen was started without extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        tvTip = findViewById(R.id.tv_onekey_tip);
        Button btnLogin = findViewById(R.id.btn_onekey_login);
        btnLogin.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_onekey_other).setOnClickListener(noDoubleClickListener);
        // The environment check starts here, and its answer comes to tokenResultListener.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenResultListener);
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    @Override
    protected void destory() {
        if (authHelper != null) {
            // Detaches the listener so later SDK callbacks do not reach this activity's views.
            authHelper.setAuthListener(null);
        }
    }

    /**
     * SMS / password login. The back row there brings the user back to this screen.
     */
    private void toOtherLogin() {
        // Reuses the incoming extras and adds login_type 2 and isShowBack. This screen then
        // finishes.
        bundle.putInt("login_type", 2);
        bundle.putBoolean("isShowBack", true);
        IntentUtils.getIntance().intent(this, LoginActivity.class, bundle);
        finish();
    }

    /**
     * The device code is the push token Splash handed over ("token"), else the current one.
     */
    private void requestOneKeyLogin(String accessToken) {
        LoginOneKeyBody body = new LoginOneKeyBody();
        body.setAccessToken(accessToken);
        String deviceCode = bundle.getString("token");
        body.setDeviceCode(TextUtils.isEmpty(deviceCode) ? XGPushConfig.getToken(this) : deviceCode);
        // osType and userType are fixed string codes sent with every one-key request.
        body.setOsType("2");
        body.setUserType("1");
        mPresenter.requestOnKeyLogin(body);
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    /**
     * Stores the session the same way as the other login screens, then opens the main screen.
     */
    @Override
    public void requestSuccess(Object data) {
        WaitDialog.dismiss();
        // data must be a LoginResponse. A null one returns after the wait dialog is dismissed,
        // with no event and no navigation.
        LoginResponse response = (LoginResponse) data;
        if (response == null) return;
        // Each session value goes both to InfoPrefs and to the SerlinkClientApp singleton, so
        // readers of either see the new login.
        if (!TextUtils.isEmpty(response.getToken())) {
            InfoPrefs.setData("user_token", response.getToken());
            InfoPrefs.setData("user_id", String.valueOf(response.getUserId()));
            InfoPrefs.setData("user_phone", response.getMobile());
            InfoPrefs.setData("fanNen_token", response.getUserCenterToken());
            InfoPrefs.setData("odl_user_login", "odl_user_login");
            InfoPrefs.setData("login_status", "success");
            InfoPrefs.setLong("fnTokenExpire", response.getFnTokenExpire());
            InfoPrefs.setLong("tokenExpire", response.getTokenExpire());
            SerlinkClientApp.getInstance().setUserCenterToken(response.getUserCenterToken());
            SerlinkClientApp.getInstance().setUserToken(response.getToken());
            SerlinkClientApp.getInstance().setUserId(String.valueOf(response.getUserId()));
        }
        // Broadcasts the login event, opens the main screen and finishes, so this screen leaves
        // the back stack.
        EventBusUtils.getIntance().eventSendMsg(new EventLoginSuccessMsg());
        IntentUtils.getIntance().intent(this, MainActivity.class, null);
        finish();
    }

    @Override
    public void requestFailure(int code, String msg) {
        WaitDialog.dismiss();
        // Shows the presenter's message, and the screen stays open so the user can try again.
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }
}
