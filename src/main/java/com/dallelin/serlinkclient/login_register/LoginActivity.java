/*
 * Drives a login screen that switches among three modes held in loginType. Mode 1 hands off to
 * OneKeyLoginActivity, mode 2 validates a phone number and asks the presenter for an SMS code, and
 * mode 3 sends an account and password to the presenter. Taps on the screen's controls go through
 * one debounced listener that dispatches by view id, and submitting in any mode first requires the
 * agreement flag and the checkbox. On a password-login result, the session is stored in InfoPrefs
 * and the application object, then a delayed handler message either opens MainActivity or shows
 * the error.
 */
package com.dallelin.serlinkclient.login_register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.dallelin.serlinkclient.login_register.mvp.presenter.LoginPresenter;
import com.dallelin.serlinkclient.login_register.mvp.view.ILoginView;
import com.dallelin.serlinkclient.net.body.login.LoginByPasswordBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.util.AppUtils;
import com.dallelin.serlinkclient.util.BuriedpointUtil;
import com.dallelin.serlinkclient.util.DialogUtils;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.IntentUtils;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.popoup.AgreementPopoup;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the presenter's view (ILoginView) and as the PublicHander listener, so delayed
 * messages come back to handlerSendMsg on this instance.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView, IHandlerListener {

    private static final String TAG = LoginActivity.class.getName();

    /**
     * Set by the instance whose initPresenter runs while it is empty; later instances do not
     * replace it until the holder is destroyed.
     */
    public static LoginActivity instance = null;

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_login_phone)
    TextView tvPhone;
    @BindView(R.id.tv_login_register)
    TextView tvRegister;
    @BindView(R.id.tv_login_other_phone)
    TextView tvOther;
    @BindView(R.id.tv_login_user_password)
    TextView tvPassword;
    @BindView(R.id.tv_agreement_user)
    TextView tvUser;
    @BindView(R.id.tv_agreement_privacy_policy)
    TextView tvPrivacyPolicy;

    @BindView(R.id.cl_login_onekey)
    ConstraintLayout clOnekey;
    @BindView(R.id.cl_phone_input)
    ConstraintLayout clInput;
    @BindView(R.id.cl_hone_password)
    ConstraintLayout clPassword;

    @BindView(R.id.ace_login_phone)
    AppCompatEditText acePhone;
    @BindView(R.id.ace_login_input_user)
    AppCompatEditText aceInputUser;
    @BindView(R.id.ace_login_input_password)
    AppCompatEditText acePassword;
    @BindView(R.id.iv_password_icon)
    ImageView ivPassword;
    @BindView(R.id.tv_retrieve_password)
    TextView tvRetrievePassword;

    @BindView(R.id.btn_login_submit)
    Button btnSubmit;

    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    @BindView(R.id.tv_password_prompt)
    TextView tvPasswordPrompt;

    private boolean isShowBack;

    /**
     * Current mode: 1 opens OneKeyLoginActivity on submit, 2 requests an SMS code, 3 submits
     * account and password; starts at 1 and is rewritten by onekeyLogin, otherLogin and
     * userAndPasswordLogin.
     */
    private int loginType = 1;
    /**
     * Holds the account text of the latest password submission.
     */
    private String phone;
    /**
     * Set only by the agreement popup's items 3 and 4; submitClick needs it together with the
     * checkbox, so ticking the box by itself does not allow submitting.
     */
    private boolean isAgreement;
    /**
     * Whether the password field currently shows plain text; flipped after each toggle.
     */
    private boolean isPasswordOpen = false;

    private AgreementPopoup agreementPopoup;
    /**
     * Carries delayed messages 9 (login success) and 16 (login failure) back to handlerSendMsg;
     * set to null in destory, which makes loginSuccess and loginFailure return early afterwards.
     */
    private PublicHander publicHander;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initPresenter() {
        // Keeps the first live instance; a second LoginActivity created while one exists leaves
        // the static pointing at the older one.
        if (instance == null) {
            instance = this;
        }
        // Registered here and unregistered in destory, so an EventTellFinish posted anywhere
        // finishes this screen while it is alive.
        EventBusUtils.getIntance().register(this);

        // The extras are kept for init and are forwarded to the screens opened later.
        bundle = getIntent().getExtras();

        mPresenter = new LoginPresenter(this);
        mPresenter.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTellFinish(EventTellFinish finish) {
        // Any non-null event finishes the activity; its contents are not read.
        if (finish != null) {
            finish();
        }
    }

    @Override
    protected void destory() {
        EventBusUtils.getIntance().unregister(this);
        // Clears the static only when it points at this instance, so destroying a second copy
        // leaves the first one's reference in place.
        if (instance == this) {
            instance = null;
        }

        // Pending success or failure messages are dropped so handlerSendMsg cannot run after
        // teardown.
        if (publicHander != null) {
            publicHander.removeMessages(9);
            publicHander.removeMessages(16);
            publicHander = null;
        }
    }

    @Override
    public void init() {
        // InfoPrefs is initialised with this context here, before loginSuccess writes to it.
        InfoPrefs.init("xa_splash", this);
        if (publicHander == null) {
            publicHander = new PublicHander();
        }
        publicHander.setHandlerListener(this);
        // The popup is created once; outside taps neither dismiss it nor pass through, so the user
        // must pick one of its items.
        if (agreementPopoup == null) {
            agreementPopoup = new AgreementPopoup(this);
        }
        agreementPopoup.setOutSideDismiss(false);
        agreementPopoup.setOutSideTouchable(false);

        // The value read from login_type is overwritten at once: otherLogin(true) sets loginType
        // to 2, so e.g. login_type=3 still shows the SMS-code panel. onekeyLogin(false) changes
        // nothing.
        if (bundle != null && bundle.containsKey("login_type")) {
            loginType = bundle.getInt("login_type");
            onekeyLogin(false);
            otherLogin(true);
        }

        // A missing isShowBack key reads as false, leaving the back row as the layout defines it.
        if (bundle != null) {
            isShowBack = bundle.getBoolean("isShowBack");
            if (isShowBack) {
                backLayout(true);
            }
        }

        // The listener field is initialised at construction, so it is already non-null when init
        // runs.
        llBack.setOnClickListener(noDoubleClickListener);
        tvRegister.setOnClickListener(noDoubleClickListener);
        tvOther.setOnClickListener(noDoubleClickListener);
        tvPassword.setOnClickListener(noDoubleClickListener);
        tvUser.setOnClickListener(noDoubleClickListener);
        tvPrivacyPolicy.setOnClickListener(noDoubleClickListener);
        ivPassword.setOnClickListener(noDoubleClickListener);
        tvRetrievePassword.setOnClickListener(noDoubleClickListener);
        btnSubmit.setOnClickListener(noDoubleClickListener);

        // Positions 1 and 2 open the agreement pages in a titled web view; 3 unticks the box and
        // clears isAgreement; 4 ticks it and sets isAgreement. Other positions do nothing.
        agreementPopoup.setOnAdapterItemListener((view, position, item) -> {
            switch (position) {
                case 1://用户协议
                    IntentUtils.getIntance().toWebVieTitlewActivity(this, "https://portal.example/prod-user/usageAgreement.html", "用户协议");
                    break;
                case 2://隐私政策
                    IntentUtils.getIntance().toWebVieTitlewActivity(this, "https://portal.example/prod-user/privacyAgreement.html", "隐私政策");
                    break;
                case 3:
                    if (cbAgreement.isChecked()) {
                        cbAgreement.setChecked(false);
                    }
                    isAgreement = false;
                    break;
                case 4:
                    if (!cbAgreement.isChecked()) {
                        cbAgreement.setChecked(true);
                    }
                    isAgreement = true;
                    break;
            }
        });
        findViewById(R.id.iv_login_weichat).setOnClickListener(noDoubleClickListener);
    }

    private void backLayout(boolean isShow) {
        llBack.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the true branch acts: it resets the mode to 1, hides the back row and restores the
     * mode-1 labels. No panel visibility changes here, so callers hide the other panel themselves.
     */
    private void onekeyLogin(boolean b) {
        if (b) {
            loginType = 1;
            backLayout(false);
            tvOther.setText(getResources().getString(R.string.other_phone));
            tvPassword.setText(getResources().getString(R.string.user_password_login));
            btnSubmit.setText(getResources().getString(R.string.login_txt));
        }
    }

    /**
     * Shows or hides the phone-input panel either way, but only true switches to mode 2, sets the
     * back row from isShowBack, clears the password link text and sets the send-code labels.
     */
    private void otherLogin(boolean b) {
        clInput.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            loginType = 2;
            backLayout(isShowBack);
            tvOther.setText(getResources().getString(R.string.password_login));
            tvPassword.setText("");
            btnSubmit.setText("发送验证码");
        }
    }

    /**
     * Shows or hides the password panel either way; only true switches to mode 3 and sets its back
     * row and labels.
     */
    private void userAndPasswordLogin(boolean b) {
        clPassword.setVisibility(b ? View.VISIBLE : View.GONE);
        if (b) {
            loginType = 3;
            backLayout(isShowBack);
            tvOther.setText(getResources().getString(R.string.code_login));
            tvPassword.setText(getResources().getString(R.string.immediately_register));
            btnSubmit.setText("登录");
        }
    }

    /**
     * Steps back from mode 2 or 3 to mode 1 by hiding that mode's panel; mode 1 stays as it is.
     */
    private void layoutBackClick() {
        switch (loginType) {
            case 1:
                break;
            case 2:
                loginType = 1;
                otherLogin(false);
                onekeyLogin(true);
                break;
            case 3:
                loginType = 1;
                userAndPasswordLogin(false);
                onekeyLogin(true);
                break;
            default:
                break;
        }
    }

    /**
     * Cycles the alternate link: 1 → 2, 2 → 3, 3 → 2, each step hiding the current panel before
     * showing the next.
     */
    private void tvOtherClick() {
        switch (loginType) {
            case 1:
                onekeyLogin(false);
                otherLogin(true);
                break;
            case 2:
                otherLogin(false);
                userAndPasswordLogin(true);
                break;
            case 3:
                userAndPasswordLogin(false);
                otherLogin(true);
                break;
            default:
                break;
        }
    }

    /**
     * From mode 1 goes to 3 and from 3 back to 1; in mode 2 the link text is empty (otherLogin
     * clears it) and a tap only shows a toast.
     */
    private void tvPasswordClick() {
        switch (loginType) {
            case 1:
                onekeyLogin(false);
                userAndPasswordLogin(true);
                break;
            case 2:
                ToastUtil.show(getApplicationContext(), "遇到问题");
                break;
            case 3:
                userAndPasswordLogin(false);
                onekeyLogin(true);
                break;
            default:
                break;
        }
    }

    private void submitClick() {
        // If either the popup-set flag or the checkbox is false, the agreement popup is shown and
        // nothing is submitted.
        if (isAgreement && cbAgreement.isChecked()) {
            switch (loginType) {
                case 1:
                    // Mode 1 forwards the stored extras and closes this screen.
                    IntentUtils.getIntance().intent(LoginActivity.this, OneKeyLoginActivity.class, bundle);
                    finish();
                    break;
                case 2:
                    // An invalid number per RegexUtil.checkMobile shows an error tip and sends
                    // nothing; a valid one shows a wait dialog that requestCodeSuccess or
                    // requestCodeFailure dismisses.
                    String phoneNo = RegexUtil.textToString(acePhone);
                    boolean bPhone = RegexUtil.checkMobile(phoneNo);
                    if (!bPhone) {
                        TipDialog.show(this, "手机号码不符合要求", TipDialog.TYPE.ERROR);
                        return;
                    }
                    SmsCodeBody smsCodeBody = new SmsCodeBody();
                    smsCodeBody.setUserType("1");
                    smsCodeBody.setPhoneNo(phoneNo);
                    WaitDialog.show(this, "验证码获取中...");
                    mPresenter.requestCode(smsCodeBody);
                    break;
                case 3:
                    submitPhonePassword();
                    break;
                default:
                    break;
            }
        } else {
            showAgreementPopoup();
        }
    }

    private void passwordHideOrOpen() {
        // Open → masked with the hide icon; closed → plain text with the open icon. Each branch
        // moves the cursor to the end of the text after swapping the transformation.
        if (isPasswordOpen) {
            acePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            acePassword.setSelection(RegexUtil.textToString(acePassword).length());
            ivPassword.setImageResource(R.drawable.icon_password_hide);
        } else {
            acePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            acePassword.setSelection(RegexUtil.textToString(acePassword).length());
            ivPassword.setImageResource(R.drawable.icon_password_open);
        }
        isPasswordOpen = !isPasswordOpen;
    }

    /**
     * 提交手机号密码登录
     */
    private void submitPhonePassword() {
        // The analytics call runs before validation, so it is recorded even when the account or
        // password is rejected below.
        BuriedpointUtil.getstationsSurvey("c_index_change_park", "", AppUtils.getPhoneSign(LoginActivity.this), "2", "");

        phone = RegexUtil.textToString(aceInputUser);
        // Empty account text stops here with an error tip.
        if (phone.length() == 0) {
            TipDialog.show(this, "请输入账户", TipDialog.TYPE.ERROR);
            return;
        }
        String psw = RegexUtil.textToString(acePassword);

        // A password failing RegexUtil.IsPassWord12 sets the inline prompt only while the password
        // panel is visible, and returns without a request in both cases.
        if (!RegexUtil.IsPassWord12(psw)) {
            if (clPassword.getVisibility() == View.VISIBLE) {
                tvPasswordPrompt.setText("请输入6-12位字母、数字");
            }
            return;
        }
        LoginByPasswordBody body = new LoginByPasswordBody();
        body.setUsername(phone);
        // The device code is the push-service token for this context; osType and userType are
        // fixed strings.
        body.setDeviceCode(XGPushConfig.getToken(this));
        body.setOsType("2");
        body.setUserType("1");
        body.setPassword(psw);
        // The outcome arrives in requestSuccess or requestFailure and reaches the UI one second
        // later through the handler.
        mPresenter.requestDefault(body);
    }

    /**
     * 以对话框显示用户协议
     */
    private void agreementUser() {
        DialogUtils.getIntance().webViewDialog(this, "https://portal.example/prod-user/usageAgreement.html");
    }

    /**
     * Shows the privacy page in a dialog through DialogUtils, as agreementUser does for the usage
     * page.
     */
    private void privacyPolicy() {
        DialogUtils.getIntance().webViewDialog(this, "https://portal.example/prod-user/privacyAgreement.html");
    }

    private void showAgreementPopoup() {
        if (agreementPopoup != null) {
            // Posted through runOnUiThread so the popup is shown on the main thread whichever
            // thread calls this.
            runOnUiThread(() -> agreementPopoup.showPopupWindow());
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored extras are replaced; init does not run again, so the mode and back row
        // stay as they are and the new extras affect only later forwarding.
        bundle = intent.getExtras();
    }

    @Override
    public void requestLoading(String msg) {
        WaitDialog.show(this, msg);
    }

    @Override
    public void requestCodeSuccess(Object data) {
        // The phone is read from the field again at response time and added to the stored extras
        // under popoup_phone_layout before CodeActivity opens; this screen stays open.
        WaitDialog.dismiss();
        TipDialog.show(this, "验证码获取成功", TipDialog.TYPE.SUCCESS);
        String phoneNo = RegexUtil.textToString(acePhone);
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("popoup_phone_layout", phoneNo);
        IntentUtils.getIntance().intent(this, CodeActivity.class, bundle);
    }

    @Override
    public void requestCodeFailure(int code, String msg) {
        WaitDialog.dismiss();
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void requestSuccess(Object data) {
        // Casts the presenter's payload; a payload of another type throws ClassCastException here.
        loginSuccess((LoginResponse) data);
    }

    @Override
    public void requestFailure(int code, String msg) {
        loginFailure(msg);
    }

    private void loginSuccess(LoginResponse data) {
        // Nothing happens after destory (handler null) or for a null response.
        if (data == null || publicHander == null) return;
        // An empty token skips storing the session but still schedules message 9, so MainActivity
        // opens anyway.
        if (!TextUtils.isEmpty(data.getToken())) {
            InfoPrefs.setData("user_token", data.getToken());
            InfoPrefs.setData("user_id", String.valueOf(data.getUserId()));
            InfoPrefs.setData("user_phone", data.getMobile());
            InfoPrefs.setData("fanNen_token", data.getUserCenterToken());
            InfoPrefs.setData("odl_user_login", "odl_user_login");
            InfoPrefs.setData("login_status", "success");
            InfoPrefs.setLong("fnTokenExpire", data.getFnTokenExpire());
            InfoPrefs.setLong("tokenExpire", data.getTokenExpire());
            // The same tokens and user id are also kept in the application object.
            SerlinkClientApp.getInstance().setUserCenterToken(data.getUserCenterToken());
            SerlinkClientApp.getInstance().setUserToken(data.getToken());
            SerlinkClientApp.getInstance().setUserId(String.valueOf(data.getUserId()));
        }
        // Removing any pending 9 first means repeated successes within the one-second delay open
        // MainActivity once.
        publicHander.removeMessages(9);
        Message message = publicHander.obtainMessage(9);
        publicHander.sendMessageDelayed(message, 1000);
    }

    private void loginFailure(String msg) {
        if (publicHander == null) return;
        // As with success, a pending failure is replaced, so only the latest message is shown, one
        // second later.
        publicHander.removeMessages(16);
        Message message = publicHander.obtainMessage(16);
        message.obj = msg;
        publicHander.sendMessageDelayed(message, 1000);
    }

    @Override
    public void handlerSendMsg(int what, Object msgObj) {
        // 9 dismisses the wait dialog, posts EventLoginSuccessMsg, opens MainActivity without
        // extras and finishes; 16 shows the carried string as an error tip. Other codes are
        // ignored.
        switch (what) {
            case 9:
                WaitDialog.dismiss();
                EventBusUtils.getIntance().eventSendMsg(new EventLoginSuccessMsg());
                IntentUtils.getIntance().intent(this, MainActivity.class, null);
                finish();
                break;
            case 16:
                TipDialog.show(this, (String) msgObj, TipDialog.TYPE.ERROR);
                break;

        }
    }

    /**
     * Debounced handler shared by the controls; each case calls the matching mode or navigation
     * method.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_back://返回
                    // The back row reopens OneKeyLoginActivity with the stored extras and closes
                    // this screen, whatever the current mode.
                    IntentUtils.getIntance().intent(LoginActivity.this, OneKeyLoginActivity.class, bundle);
                    finish();
                    break;
                case R.id.tv_login_other_phone://其他登录
                    tvOtherClick();
                    break;
                case R.id.tv_login_user_password://密码登录
                    tvPasswordClick();
                    break;
                case R.id.btn_login_submit://提交
                    submitClick();
                    break;
                case R.id.tv_agreement_user://用户协议
                    IntentUtils.getIntance().toWebVieTitlewActivity(LoginActivity.this, "https://portal.example/prod-user/usageAgreement.html", "用户隐私协议");
                    break;
                case R.id.tv_agreement_privacy_policy://隐私政策
                    IntentUtils.getIntance().toWebVieTitlewActivity(LoginActivity.this, "https://portal.example/prod-user/privacyAgreement.html", "Serlink隐私政策");
                    break;
                case R.id.iv_password_icon:
                    passwordHideOrOpen();
                    break;
                case R.id.tv_retrieve_password:
                    IntentUtils.getIntance().intent(LoginActivity.this, ForgetPasswordActivity.class, null);
                    break;
                case R.id.tv_login_register:
                    // The register link switches to mode 2, as tvOtherClick does from mode 1.
                    onekeyLogin(false);
                    otherLogin(true);
                    break;
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and does nothing, so the user leaves only through the
        // screen's own controls; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return false;
    }
}
