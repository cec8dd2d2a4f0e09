/*
 * Binds TestWebActivity's address field and OK label from its layout and releases them on unbind;
 * both lookups are required, so a missing or mistyped ID fails at construction.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class TestWebActivity_ViewBinding implements Unbinder {
	private TestWebActivity target;

	public TestWebActivity_ViewBinding(TestWebActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public TestWebActivity_ViewBinding(TestWebActivity target, View source) {
		this.target = target;

		target.acetIp =
				Utils.findRequiredViewAsType(source, R.id.acet_ip, "field 'acetIp'", AppCompatEditText.class);
		target.tvOk =
				Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
	}

	@Override
	public void unbind() {
		TestWebActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first lets a second unbind throw the error above.
		this.target = null;

		target.acetIp = null;
		target.tvOk = null;
	}
}
