/*
 * Screen where the user enters an SMS code to log in with the phone number passed in the launch
 * extras under "popoup_phone_layout". init shows the number, starts a 60-second resend countdown,
 * and wires the back and resend clicks plus the code input, whose completion sends a phone login
 * through CodePresenter. A successful login stores tokens and user data in InfoPrefs and the app
 * singleton, then posts message 17 on PublicHander; a failure posts 18. Both run one second later
 * in handlerSendMsg, which opens MainActivity or shows the error. destory cancels the timer and
 * drops pending messages.
 */
package com.dallelin.serlinkclient.login_register;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.tencent.android.tpush.XGPushConfig;
import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.SerlinkClientApp;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.bean.login.LoginResponse;
import com.dallelin.serlinkclient.event.EventLoginSuccessMsg;
import com.dallelin.serlinkclient.event.EventTellFinish;
import com.dallelin.serlinkclient.login_register.mvp.presenter.CodePresenter;
import com.dallelin.serlinkclient.login_register.mvp.view.ICodeView;
import com.dallelin.serlinkclient.net.body.login.LoginByPhoneBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.LoggerUtils;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.NumberCaptchaInputView;
import com.dallelin.serlinkclient.wedgit.TimerCount;

public class CodeActivity extends BaseActivity<CodePresenter> implements ICodeView, IHandlerListener {
    private final static String TAG = CodeActivity.class.getName();
    @BindView(R.id.tv_code_phone_name)
    TextView tvPhoneName;
    @BindView(R.id.tv_code_again_send)
    TextView tvAgainSend;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.nciv_code)
    NumberCaptchaInputView ncivCode;

    private String phone, token;
    private Bundle bundle;
    private TimerCount timer;
    private PublicHander publicHander;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_code;
    }

    @Override
    protected void initPresenter() {
        // The extras are read before init so the phone number is available there; bundle is null
        // when the activity starts without extras.
        bundle = getIntent().getExtras();
        mPresenter = new CodePresenter(CodeActivity.this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (timer != null) {
            timer.cancel();
        }
        if (publicHander != null) {
            publicHander.removeMessages(17);
            publicHander.removeMessages(18);
            publicHander = null;
        }
    }

    @Override
    public void init() {
        llBack.setVisibility(View.VISIBLE);
        // Initialised with the "xa_splash" name before any InfoPrefs.setData call in this screen.
        InfoPrefs.init("xa_splash", this);
        //接收传递的值
        if (bundle != null) {
            phone = bundle.getString("popoup_phone_layout");
        }
        String name = getResources().getString(R.string.input_code_name);
        // If no phone was passed, phone stays null and string concatenation ends the label with
        // the text null.
        tvPhoneName.setText(name + phone);
        //倒计时
        if (timer == null) {
            // 60000 ms in total with 1000 ms ticks, shown on the resend text; the null check keeps
            // a repeated init from starting a second timer.
            timer = new TimerCount(60000, 1000, tvAgainSend);
            timer.start();
            timer.setTxt("重新发送验证码");
        }

        if (publicHander == null) {
            publicHander = new PublicHander();
        }
        // The listener is set on every init so that handler messages reach this activity's
        // handlerSendMsg.
        publicHander.setHandlerListener(this);
        tvAgainSend.setOnClickListener(noDoubleClickListener);
        llBack.setOnClickListener(noDoubleClickListener);
        ncivCode.setListener(new NumberCaptchaInputView.OnCaptchaListener() {
            @Override
            public void onCaptchaInputFinish(CharSequence captcha) {
                LoggerUtils.e(TAG, "onCaptchaInputFinish");
                // Completing the code input sends the login request directly with the entered
                // text.
                requestLoginByPhone(captcha.toString());
            }

            @Override
            public void onCaptchaTextSize(CharSequence captcha, int currentCaptchaSize) {
                LoggerUtils.e(TAG, "onCaptchaTextSize");
            }
        });

    }


    /* 点击事件******************************************************************/
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.tv_code_again_send:
                    requestSmsCode();
                    break;
            }
        }
    };

    /* 网络请求*******************************************************************/
    private void requestSmsCode() {
        // Resend proceeds only when the launch extras held the phone key; the countdown restarts
        // before the request is sent.
        if (bundle != null && bundle.containsKey("popoup_phone_layout")) {
            if (timer != null) {
                timer.start();
            }
            SmsCodeBody body = new SmsCodeBody();
            body.setUserType("1");
            body.setPhoneNo(phone);
            // User type "1" matches the user type set in the login body.
            mPresenter.requestDefault(body);
        }
    }

    private void requestLoginByPhone(String smsCode) {
        LoginByPhoneBody body = new LoginByPhoneBody();
        // An empty or null phone leaves the body's phone unset.
        if (!TextUtils.isEmpty(phone)) {
            body.setPhoneNo(phone);
        }
        body.setSmsCode(smsCode);
        // The push service token from XGPushConfig is sent as the device code.
        body.setDeviceCode(XGPushConfig.getToken(this));
        body.setOsType("2");//android
        body.setUserType("1");
        mPresenter.requestLoginByPhone(body);
    }

    /**
     * 登录中
     */
    @Override
    public void loginRequestLoading() {
        WaitDialog.show(CodeActivity.this, "登录中...")
                .setOnBackClickListener(() -> {
                    return false;
                });
    }

    @Override
    public void requestSuccess(Object data) {
        String success = (String) data;
        WaitDialog.dismiss();
    }

    /**
     * 请求失败
     */
    @Override
    public void requestFailure(int tokenExpire, String errorMessage) {
        TipDialog.show(CodeActivity.this, errorMessage, TipDialog.TYPE.ERROR);
    }

    @Override
    public void requestLoginByPhoneSuccess(Object data) {
        LoginResponse response = (LoginResponse) data;
        // Nothing happens once the handler is gone after destory, so a late response cannot
        // navigate.
        if (response != null && publicHander != null) {
            // Listeners for EventTellFinish are told first, even when the response carries no
            // token.
            EventBusUtils.getIntance().eventSendMsg(new EventTellFinish());
            // Session data is stored only when a token is present; the delayed navigation below
            // still runs without one.
            if (!TextUtils.isEmpty(response.getToken())) {
                InfoPrefs.setData("user_token", response.getToken());
                InfoPrefs.setData("user_id", response.getUserId() + "");
                InfoPrefs.setData("user_phone", response.getMobile());
                InfoPrefs.setData("login_status", "success");
                InfoPrefs.setData("odl_user_login", "odl_user_login");
                InfoPrefs.setData("fanNen_token", response.getUserCenterToken());
                InfoPrefs.setLong("fnTokenExpire",response.getFnTokenExpire());
                InfoPrefs.setLong("tokenExpire",response.getTokenExpire());

                SerlinkClientApp.getInstance().setUserCenterToken(response.getUserCenterToken());
                SerlinkClientApp.getInstance().setUserToken(response.getToken());
                SerlinkClientApp.getInstance().setUserId(response.getUserId() + "");
            }

            // Any queued 17 is removed first, so navigation happens once, one second after the
            // latest success.
            publicHander.removeMessages(17);
            Message msg = publicHander.obtainMessage(17);
            publicHander.sendMessageDelayed(msg, 1000L);
        }
    }

    @Override
    public void requestLoginByPhoneFailure(int tokenExpire, String errorMessage) {
        if (publicHander != null) {
            // Likewise only the latest error is shown, one second after the failure.
            publicHander.removeMessages(18);
            Message msg = publicHander.obtainMessage(18);
            msg.obj = errorMessage;
            publicHander.sendMessageDelayed(msg, 1000L);
        }
    }

    @Override
    public void handlerSendMsg(int what, Object object) {
        switch (what) {
            case 17:
                // 17 closes the wait dialog, announces the login, opens MainActivity and closes
                // this screen.
                WaitDialog.dismiss();
                EventBusUtils.getIntance().eventSendMsg(new EventLoginSuccessMsg());
                IntentUtils.getIntance().intent(CodeActivity.this, MainActivity.class, null);
                finish();
                break;
            case 18:
                // 18 carries the error text in msg.obj.
                String message = (String) object;
                TipDialog.show(CodeActivity.this, message, TipDialog.TYPE.ERROR);
                break;
        }
    }
}
