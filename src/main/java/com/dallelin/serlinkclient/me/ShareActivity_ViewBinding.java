/*
 * Fills seven view fields of a ShareActivity from its layout: the back icon, the title, the QR
 * code image and its two containers, the share row and the save label. It nulls them again on
 * unbind. Every lookup is required, so a layout missing any of these IDs, or holding one of the
 * wrong type, fails while the binding is built rather than later.
 */
package com.dallelin.serlinkclient.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallelin.serlinkclient.R;

public class ShareActivity_ViewBinding implements Unbinder {
	private ShareActivity target;

	/**
	 * Looks views up under the window's decor view, so call it only after the content view is set.
	 */
	public ShareActivity_ViewBinding(ShareActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ShareActivity_ViewBinding(ShareActivity target, View source) {
		this.target = target;

		target.ivBack =
				Utils.findRequiredViewAsType(source, R.id.iv_base_back, "field 'ivBack'", ImageView.class);
		target.tvTitle =
				Utils.findRequiredViewAsType(source, R.id.tv_base_back_title, "field 'tvTitle'", TextView.class);
		target.ivQrcode =
				Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
		target.llQrcode =
				Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
		target.llShare =
				Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
		target.tvSave =
				Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
		target.raQrcode =
				Utils.findRequiredViewAsType(source, R.id.ra_qrcode, "field 'raQrcode'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		ShareActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling the target makes unbind one-shot: a repeat call throws instead of clearing
		// twice.
		this.target = null;

		target.ivBack = null;
		target.tvTitle = null;
		target.ivQrcode = null;
		target.llQrcode = null;
		target.llShare = null;
		target.tvSave = null;
		target.raQrcode = null;
	}
}
