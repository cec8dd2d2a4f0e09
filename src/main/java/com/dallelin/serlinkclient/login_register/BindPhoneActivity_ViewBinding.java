/*
 * Butter Knife binding for BindPhoneActivity. The constructor looks up four views by id in the
 * given root and stores them in the activity's fields, and unbind clears those fields again.
 * Binding must happen before the fields are used, and unbind may run only once.
 */
package com.dallelin.serlinkclient.login_register;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_back, "field 'tvTitle'", TextView.class);
        target.tvBindSubmit = Utils.findRequiredViewAsType(source, R.id.tv_bind_submit, "field 'tvBindSubmit'", TextView.class);
        target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_phone_input, "field 'clInput'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBack = null;
        target.tvTitle = null;
        target.tvBindSubmit = null;
        target.clInput = null;
    }
}
