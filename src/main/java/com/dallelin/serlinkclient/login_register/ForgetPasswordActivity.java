/*
 * Runs a password reset screen: the user enters a phone number, requests an SMS code, then submits
 * that code with a new password. All clicks go through one debounced listener that dispatches by
 * view id to the password toggle, send-code, back and submit actions. Requests go to the
 * presenter, whose callbacks report back here. Reset success and failure are posted to a
 * PublicHander as messages 21 and 22 with a one-second delay, then shown in handlerSendMsg. init
 * must run before any click, since it creates the timer and handler and attaches the listeners;
 * destory drops pending messages and cancels the timer.
 */
package com.dallelin.serlinkclient.login_register;

import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.login_register.mvp.presenter.ForgetPasswordPresenter;
import com.dallelin.serlinkclient.login_register.mvp.view.IForgetPasswordView;
import com.dallelin.serlinkclient.net.body.login.ForgetPasswdBody;
import com.dallelin.serlinkclient.net.body.login.SmsCodeBody;
import com.dallelin.serlinkclient.util.IHandlerListener;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.PublicHander;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.util.ToastUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.TimerCount;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter>
        implements IForgetPasswordView, IHandlerListener {
    @BindView(R.id.iv_base_back)
    ImageView ivBack;
    @BindView(R.id.tv_base_back_title)
    TextView tvTitle;
    @BindView(R.id.tv_forget_code)
    TextView tvCode;
    @BindView(R.id.ace_forget_phone)
    AppCompatEditText acePhone;
    @BindView(R.id.ace_forget_code)
    AppCompatEditText aceCode;
    @BindView(R.id.ace_forget_password)
    AppCompatEditText acePassword;
    @BindView(R.id.iv_forget_password_icon)
    ImageView ivPassword;
    private TimerCount timer; //发送验证码定时器
    private PublicHander publicHander;
    /**
     * Phone number read on the last send-code tap. submitSave checks and sends this value rather
     * than re-reading the field, so it stays empty until a code is requested.
     */
    private String tel = "";
    private boolean isPasswordOpen = false;          //是否显示密码
    /**
     * Shared by all four clickable views; ids not listed in the switch are ignored.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.iv_forget_password_icon:
                    passwordHideOrOpen();
                    break;
                case R.id.tv_forget_code:
                    sendCode();
                    break;
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.tv_forget_submit:
                    submitSave();
                    break;
            }
        }
    };
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initPresenter() {
        // Created here so mPresenter is set before any click can call requestDefault or
        // requestForgetPassword.
        mPresenter = new ForgetPasswordPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void destory() {
        if(publicHander != null){
            // Dropping queued 21/22 messages stops a delayed dialog or finish from firing after
            // teardown.
            publicHander.removeMessages(21);
            publicHander.removeMessages(22);
            publicHander = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void init() {
        InfoPrefs.init("xa_splash",this);
        tvTitle.setText(getResources().getString(R.string.retrieve_password));
        if(timer == null){
            // Runs 60,000 ms in total with 1,000 ms ticks on tvCode; it is created only once, so a
            // repeated init keeps a running countdown.
            timer = new TimerCount(60000,1000,tvCode);
            timer.setTxt("重新发送");
        }
        if(publicHander == null){
            publicHander = new PublicHander();
        }
        // The listener is set on every call, even when the handler already existed.
        publicHander.setHandlerListener(this);//设置监听
        ivPassword.setOnClickListener(noDoubleClickListener);
        tvCode.setOnClickListener(noDoubleClickListener);
        ivBack.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_forget_submit).setOnClickListener(noDoubleClickListener);
    }
    private void sendCode() {
        //先效验手机号码
        tel = RegexUtil.textToString(acePhone);
        // The number is stored in tel before this check, so a rejected number still replaces the
        // one submitSave will use.
        if(!RegexUtil.checkMobile(tel)){
            ToastUtil.show(this.getApplicationContext(),"手机号码不符合要求");
            return;
        }
        //发送验证码
        if(timer != null){
            // The countdown starts before the request is sent, so it runs even if the SMS request
            // later fails.
            timer.start();
        }
        SmsCodeBody requestBody = new SmsCodeBody();
        requestBody.setUserType("1");
        requestBody.setPhoneNo(tel);
        mPresenter.requestDefault(requestBody);
    }

    private void submitSave() {
        if(!RegexUtil.checkMobile(tel)){
            TipDialog.show(this,"手机号码不符合要求", TipDialog.TYPE.ERROR);
            return;
        }
        String code = RegexUtil.textToString(aceCode);
        // Only a minimum length is enforced here, so a 7-character entry also passes.
        if(code.length() < 6){
            TipDialog.show(this,"请输入6位验证码", TipDialog.TYPE.ERROR);
            return;
        }
        String passWord = RegexUtil.textToString(acePassword);
        if(!RegexUtil.IsPassWord12(passWord)){
            TipDialog.show(this,"请输入6-12位字母+数字密码", TipDialog.TYPE.ERROR);
            return;
        }
        ForgetPasswdBody requestBody = new ForgetPasswdBody();
        // The device code is optional: when the preference key is absent, the body is sent without
        // it.
        if(InfoPrefs.contains("divice_token")){
            requestBody.setDeviceCode(InfoPrefs.getData("divice_token"));
        }
        requestBody.setOsType("2");
        requestBody.setUserType("1");
        requestBody.setPhoneNo(tel);
        requestBody.setSmsCode(code);
        requestBody.setPasssWord(passWord);
        mPresenter.requestForgetPassword(requestBody);
    }
    private void passwordHideOrOpen() {

        // The flag holds the state before this tap: visible text gets masked, masked text gets
        // revealed, and then the flag flips, so two taps return to the start.
        if(isPasswordOpen){
            acePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivPassword.setImageResource(R.drawable.icon_password_hide);
        }else {
            acePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPassword.setImageResource(R.drawable.icon_password_open);
        }
        isPasswordOpen = !isPasswordOpen;
    }
    @Override
    public void loginRequestLoading() {
        WaitDialog.show(this,"提交中...");
    }
    @Override
    public void requestForgetPasswordSuccess(Object object) {
        // The handler is null after destory, and then the result is dropped. Calling
        // removeMessages first keeps at most one success message pending.
        if(publicHander != null){
            publicHander.removeMessages(21);
            Message message = publicHander.obtainMessage(21);
            publicHander.sendMessageDelayed(message,1000);
        }

    }

    @Override
    public void requestForgetPasswordFailure(int code, String errorMsg) {
        if(publicHander != null){
            publicHander.removeMessages(22);
            Message message = publicHander.obtainMessage(22);
            // The error text travels in message.obj and is cast back to String in handlerSendMsg.
            message.obj = errorMsg;
            publicHander.sendMessageDelayed(message,1000);
        }
    }

    @Override
    public void requestSuccess(Object object) {
        TipDialog.show(this,object.toString(), TipDialog.TYPE.SUCCESS);
    }

    @Override
    public void requestFailure(int code, String errorMsg) {
        TipDialog.show(this,errorMsg, TipDialog.TYPE.ERROR);
    }

    @Override
    public void handlerSendMsg(int code, Object obj) {
        switch (code) {
            case 21:
                TipDialog.show(this, "提交成功！", TipDialog.TYPE.SUCCESS)
                        .setOnDismissListener(() -> finish());
                break;
            case 22:
                TipDialog.show(this, (String) obj, TipDialog.TYPE.ERROR);
                break;
        }
    }
}
