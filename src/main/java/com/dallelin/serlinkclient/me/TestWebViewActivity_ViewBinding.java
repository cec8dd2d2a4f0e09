/*
 * Fills the ten view fields of TestWebViewActivity from its layout (three input fields, four
 * buttons and three result labels) and clears them on unbind. Each lookup is required and typed,
 * so a layout lacking one of these IDs, or holding a different view type under it, fails as soon
 * as the binding is built.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class TestWebViewActivity_ViewBinding implements Unbinder {
	private TestWebViewActivity target;

	/**
	 * Defaults the lookup root to the activity window's decor view, which holds the content view
	 * set earlier.
	 */
	public TestWebViewActivity_ViewBinding(TestWebViewActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * Takes an explicit root, so the views can be found under any view that contains this layout.
	 */
	public TestWebViewActivity_ViewBinding(TestWebViewActivity target, View source) {
		this.target = target;

		target.acetIp =
				Utils.findRequiredViewAsType(source, R.id.acet_ip, "field 'acetIp'", AppCompatEditText.class);
		target.acetUser =
				Utils.findRequiredViewAsType(source, R.id.acet_user, "field 'acetUser'", AppCompatEditText.class);
		target.acetPass =
				Utils.findRequiredViewAsType(source, R.id.acet_pass, "field 'acetPass'", AppCompatEditText.class);
		target.btnToken =
				Utils.findRequiredViewAsType(source, R.id.btn_token, "field 'btnToken'", Button.class);
		target.btnCommpany =
				Utils.findRequiredViewAsType(source, R.id.btn_company, "field 'btnCommpany'", Button.class);
		target.btnStation =
				Utils.findRequiredViewAsType(source, R.id.btn_station, "field 'btnStation'", Button.class);
		target.btnSubmit =
				Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
		target.tvToken =
				Utils.findRequiredViewAsType(source, R.id.tv_token, "field 'tvToken'", TextView.class);
		target.tvCompany =
				Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
		target.tvStation =
				Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
	}

	@Override
	public void unbind() {
		TestWebViewActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Dropping the target before clearing the fields makes unbind one-shot: the null check
		// above rejects any second call.
		this.target = null;

		target.acetIp = null;
		target.acetUser = null;
		target.acetPass = null;
		target.btnToken = null;
		target.btnCommpany = null;
		target.btnStation = null;
		target.btnSubmit = null;
		target.tvToken = null;
		target.tvCompany = null;
		target.tvStation = null;
	}
}
