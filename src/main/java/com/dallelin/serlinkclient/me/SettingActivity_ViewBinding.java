/*
 * Connects a SettingActivity to four views of its layout by ID (three SettingChildLayout rows and
 * the title TextView) and clears those fields again. Construction does every lookup at once, and
 * unbind is the matching teardown, allowed once per binding.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.SettingChildLayout;

public class SettingActivity_ViewBinding implements Unbinder {
	private SettingActivity target;

	/**
	 * Uses the activity window's decor view as the lookup root, so the content view must already
	 * be set or the required lookups fail.
	 */
	public SettingActivity_ViewBinding(SettingActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SettingActivity_ViewBinding(SettingActivity target, View source) {
		this.target = target;

		target.sclNotification =
				Utils.findRequiredViewAsType(source, R.id.scl_setting_notification, "field 'sclNotification'",
						SettingChildLayout.class);
		target.sclCache =
				Utils.findRequiredViewAsType(source, R.id.scl_setting_cache, "field 'sclCache'",
						SettingChildLayout.class);
		target.sclUs =
				Utils.findRequiredViewAsType(source, R.id.scl_setting_us, "field 'sclUs'",
						SettingChildLayout.class);
		target.tvTitle =
				Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'",
						TextView.class);
	}

	@Override
	public void unbind() {
		SettingActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the fields so a second unbind hits the null check above and throws.
		this.target = null;

		target.sclNotification = null;
		target.sclCache = null;
		target.sclUs = null;
		target.tvTitle = null;
	}
}
