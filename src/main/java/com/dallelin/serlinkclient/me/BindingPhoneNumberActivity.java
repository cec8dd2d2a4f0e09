/*
 * Changes the account's bound phone number in two steps. sendCode checks the entered number,
 * starts the countdown, asks the presenter for an SMS code and remembers the number in tel. submit
 * then sends tel with the typed code to changePhone. The code request reports through
 * requestSuccess/requestFailure and the change through changePhoneSuccess/changePhoneError. On
 * success the new number is saved under user_phone, an EventNotification is posted and the screen
 * closes.
 */
package com.dallelin.serlinkclient.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialog.v3.TipDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.me.mvp.presenter.BinDIngPresenter;
import com.dallelin.serlinkclient.me.mvp.view.IBinDingPhoneView;
import com.dallelin.serlinkclient.net.body.login.ForgetPasswdBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.TimerCount;

/**
 * 更换绑定手机号：向新号码发送验证码，再用验证码更换（extra "phone" 为当前号码）
 */
public class BindingPhoneNumberActivity extends BaseActivity<BinDIngPresenter> implements IBinDingPhoneView {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;
    private TimerCount timer;
    /**
     * 已发送验证码的号码
     */
    private String tel;

    @Override
    protected void initPresenter() {
        mPresenter = new BinDIngPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if (timer != null) {
            // Stops the countdown when the screen is destroyed, so it does not keep updating
            // tvCode.
            timer.cancel();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_binding_phone_number;
    }

    @Override
    public void init() {
        InfoPrefs.init("xa_splash", this);
        TextView tvTitle = findViewById(R.id.tv_base_back_title);
        tvTitle.setText(getResources().getString(R.string.binding_phone_title));
        String phone = getIntent().getStringExtra("phone");
        TextView tvCurrentPhone = findViewById(R.id.tv_current_phone);
        tvCurrentPhone.setText(TextUtils.isEmpty(phone) ? "" : "当前手机号：" + phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        // The countdown is given 60000 ms in 1000 ms steps and the code button; setTxt supplies
        // its 重新发送 text.
        timer = new TimerCount(60000, 1000, tvCode);
        timer.setTxt("重新发送");
        findViewById(R.id.iv_base_back).setOnClickListener(noDoubleClickListener);
        tvCode.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.btn_binding_submit).setOnClickListener(noDoubleClickListener);
    }

    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.tv_code:
                    sendCode();
                    break;
                case R.id.btn_binding_submit:
                    submit();
                    break;
            }
        }
    };

    private void sendCode() {
        // tel is set before the check, so an invalid entry also replaces the earlier number.
        // submit then refuses until a valid code request is made.
        tel = RegexUtil.textToString(etPhone);
        if (!RegexUtil.checkMobile(tel)) {
            ToastUtil.show(this, "手机号码不符合要求");
            return;
        }
        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        timer.start();
        SmsCodeBody body = new SmsCodeBody();
        body.setUserType("1");
        body.setPhoneNo(tel);
        mPresenter.requestSmsCode(body);
    }

    private void submit() {
        // submit uses tel, not the current text of etPhone, so the number changed to is the one
        // the code was sent to. If no valid number has been sent yet, the user is told to get a
        // code first.
        if (!RegexUtil.checkMobile(tel)) {
            TipDialog.show(this, "请先获取验证码", TipDialog.TYPE.ERROR);
            return;
        }
        String code = RegexUtil.textToString(etCode);
        // Codes shorter than six characters are rejected before any request.
        if (code.length() < 6) {
            TipDialog.show(this, "请输入6位验证码", TipDialog.TYPE.ERROR);
            return;
        }
        ForgetPasswdBody body = new ForgetPasswdBody();
        // The device token is attached only when one has been stored.
        if (InfoPrefs.contains("divice_token")) {
            body.setDeviceCode(InfoPrefs.getData("divice_token"));
        }
        body.setOsType("2");
        body.setUserType("1");
        body.setPhoneNo(tel);
        body.setSmsCode(code);
        mPresenter.changePhone(body);
    }

    @Override
    public void requestSuccess(Object data) {
        ToastUtil.show(this, "验证码已发送");
    }

    @Override
    public void requestFailure(int code, String msg) {
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void changePhoneSuccess(Object obj) {
        // tel is stored so that other screens reading user_phone see the new number.
        InfoPrefs.setData("user_phone", tel);
        EventBusUtils.getIntance().eventSendMsg(new EventNotification());
        TipDialog.show(this, "修改成功", TipDialog.TYPE.SUCCESS);
        finish();
    }

    @Override
    public void changePhoneError(int errorCode, String errorMsg) {
        TipDialog.show(this, errorMsg, TipDialog.TYPE.ERROR);
    }
}
