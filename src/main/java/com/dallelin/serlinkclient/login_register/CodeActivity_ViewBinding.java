/*
 * Butter Knife binding for CodeActivity. The constructor finds the back row, phone label, resend
 * text and captcha input by id in the given root and assigns them to the activity's fields, and
 * unbind nulls them again. Binding must precede any use of those fields, and unbind may run only
 * once.
 */
package com.dallelin.serlinkclient.login_register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.NumberCaptchaInputView;

public class CodeActivity_ViewBinding implements Unbinder {
    private CodeActivity target;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target) {
        // The window's decor view serves as the root, so the content view has to be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another class, and the message
        // names the field.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_code_phone_name, "field 'tvPhoneName'", TextView.class);
        target.tvAgainSend = Utils.findRequiredViewAsType(source, R.id.tv_code_again_send, "field 'tvAgainSend'", TextView.class);
        target.ncivCode = Utils.findRequiredViewAsType(source, R.id.nciv_code, "field 'ncivCode'", NumberCaptchaInputView.class);
    }

    @Override
    public void unbind() {
        CodeActivity target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvPhoneName = null;
        target.tvAgainSend = null;
        target.ncivCode = null;
    }
}
