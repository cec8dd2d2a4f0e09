/*
 * submit checks, in order, the old password (only when psset), the new password with
 * RegexUtil.IsPassWord12, and that the confirmation matches. It writes the first failure into
 * tvPrompt and stops there. Both the set and change requests end in done(), which broadcasts
 * EventNotification and closes the screen once the success tip is dismissed. Failures dismiss the
 * wait dialog and show the server message.
 */
package com.dallelin.serlinkclient.login_register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.base.BaseActivity;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.login_register.mvp.presenter.PasswordPresenter;
import com.dallelin.serlinkclient.login_register.mvp.view.IPasswordView;
import com.dallelin.serlinkclient.net.body.login.PasswordBody;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.RegexUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;

/**
 * Set or change the login password (from Me > security). The "psset" extra tells whether a
 * password is already set: then the old one is asked for and business/changePassword is used,
 * otherwise business/setPassWord.
 */
public class SavePasswordActivity extends BaseActivity<PasswordPresenter> implements IPasswordView {

    private EditText aceOldPassword;
    private EditText aceNewPassword;
    private EditText aceConfirmPassword;
    private TextView tvPrompt;
    /**
     * Stays false when there are no extras, so the screen then acts as a first-time set.
     */
    private boolean psset;

    private final NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_base_back:
                    finish();
                    break;
                case R.id.tv_save_password_submit:
                    submit();
                    break;
            }
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_save_password;
    }

    @Override
    protected void initPresenter() {
        bundle = getIntent().getExtras();
        mPresenter = new PasswordPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        InfoPrefs.init("xa_splash", this);
        if (bundle != null) {
            // getBoolean returns false when the key is missing.
            psset = bundle.getBoolean("psset");
        }
        ImageView ivBack = findViewById(R.id.iv_base_back);
        TextView tvTitle = findViewById(R.id.tv_base_back_title);
        aceOldPassword = findViewById(R.id.ace_old_password);
        aceNewPassword = findViewById(R.id.ace_new_password);
        aceConfirmPassword = findViewById(R.id.ace_confirm_password);
        tvPrompt = findViewById(R.id.tv_password_prompt);
        tvTitle.setText(psset ? R.string.change_password : R.string.set_password);
        // The old-password row is hidden in set mode, and submit then ignores its text.
        findViewById(R.id.ll_old_password).setVisibility(psset ? View.VISIBLE : View.GONE);
        ivBack.setOnClickListener(noDoubleClickListener);
        findViewById(R.id.tv_save_password_submit).setOnClickListener(noDoubleClickListener);
    }

    private void submit() {
        // Read in both modes but only checked and sent when psset is true.
        String oldPassword = RegexUtil.textToString(aceOldPassword);
        String password = RegexUtil.textToString(aceNewPassword);
        if (psset && oldPassword.length() == 0) {
            tvPrompt.setText("请输入原密码");
            return;
        }
        // The accepted format is whatever RegexUtil.IsPassWord12 allows, and the prompt text
        // describes it to the user.
        if (!RegexUtil.IsPassWord12(password)) {
            tvPrompt.setText("请输入6-12位字母、数字");
            return;
        }
        // Exact, case-sensitive comparison with the confirmation field.
        if (!password.equals(RegexUtil.textToString(aceConfirmPassword))) {
            tvPrompt.setText("两次输入的密码不一致");
            return;
        }
        // Clears an earlier prompt before sending.
        tvPrompt.setText("");
        PasswordBody body = new PasswordBody();
        body.setPassword(password);
        // Only the change request carries the old password, and the set request sends the new one
        // alone.
        if (psset) {
            body.setOldPassword(oldPassword);
            mPresenter.requestChangePassword(body);
        } else {
            mPresenter.requestDefault(body);
        }
    }

    @Override
    protected void destory() {
    }

    @Override
    public void requestLoading() {
        // Both requests show the same wait text.
        WaitDialog.show(this, "提交中...");
    }

    /** Password set. */
    @Override
    public void requestSuccess(Object data) {
        done();
    }

    @Override
    public void requestFailure(int code, String msg) {
        // The screen stays open so the user can correct the input and resubmit.
        WaitDialog.dismiss();
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    /** Password changed. */
    @Override
    public void requestChangePasswordSuccess(Object data) {
        done();
    }

    @Override
    public void requestChangePasswordFailure(int code, String msg) {
        WaitDialog.dismiss();
        TipDialog.show(this, msg, TipDialog.TYPE.ERROR);
    }

    /** Closing the success tip closes the screen; the Me tab reloads the profile. */
    private void done() {
        // Dismisses the wait dialog before the tip appears. finish is left to the tip's dismiss
        // listener, so the success message is seen first.
        WaitDialog.dismiss();
        EventBusUtils.getIntance().eventSendMsg(new EventNotification());
        TipDialog.show(this, "提交成功！", TipDialog.TYPE.SUCCESS)
                .setOnDismissListener(() -> finish());
    }
}
