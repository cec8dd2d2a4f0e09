// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry: a full-screen dialog with a title bar (title + OK button) above the given layout.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

/**
 * The library's full-screen dialog slides up from the bottom with cancel and OK buttons in its
 * title bar; here it opens at once as a plain full-screen Dialog with only the OK button.
 */
public class FullScreenDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(FullScreenDialog dialog, View rootView);
    }

    private int layoutResId;
    private OnBindView onBindView;
    private String title, okButton;
    private TextInfo titleTextInfo;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private TextView titleView, okView;

    public static FullScreenDialog show(AppCompatActivity context, int layoutResId, OnBindView onBindView) {
        FullScreenDialog d = new FullScreenDialog();
        d.context = context;
        d.layoutResId = layoutResId;
        d.onBindView = onBindView;
        d.showDialog();
        return d;
    }

    public FullScreenDialog setTitle(String title) {
        this.title = title;
        ui(this::refresh);
        return this;
    }

    public FullScreenDialog setTitleTextInfo(TextInfo textInfo) {
        titleTextInfo = textInfo;
        ui(this::refresh);
        return this;
    }

    public FullScreenDialog setOkButton(String text, OnDialogButtonClickListener listener) {
        okButton = text;
        onOkButtonClickListener = listener;
        ui(this::refresh);
        return this;
    }

    private void refresh() {
        if (titleView == null) return;
        titleView.setText(title);
        if (titleTextInfo != null) titleTextInfo.apply(titleView);
        okView.setText(okButton);
        okView.setVisibility(okButton == null ? View.GONE : View.VISIBLE);
    }

    @Override
    protected Dialog create() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        FrameLayout bar = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setPadding(pad, pad, pad, pad);
        bar.addView(titleView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        okView = new TextView(context);
        okView.setPadding(pad, pad, pad, pad);
        okView.setOnClickListener(v -> {
            if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v)) doDismiss();
        });
        bar.addView(okView, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(bar, -1, -2);
        View content = LayoutInflater.from(context).inflate(layoutResId, root, false);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        Dialog d = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
        d.setContentView(root);
        refresh();
        if (onBindView != null) onBindView.onBind(this, content);
        return d;
    }
}
