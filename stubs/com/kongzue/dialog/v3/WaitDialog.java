// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry: a non-cancelable progress dialog with a message; one at a time (TipDialog takes its place).
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class WaitDialog extends BaseDialog {
    /** The wait or tip dialog on screen. */
    static BaseDialog current;
    protected CharSequence message;
    protected TextView messageView;

    public static WaitDialog show(AppCompatActivity context, String message) {
        WaitDialog d = new WaitDialog();
        d.context = context;
        d.message = message;
        replace(d);
        return d;
    }

    public static WaitDialog show(AppCompatActivity context, int messageResId) {
        return show(context, context.getString(messageResId));
    }

    static void replace(BaseDialog d) {
        if (current != null) current.doDismiss();
        current = d;
        d.showDialog();
    }

    public WaitDialog setMessage(String message) {
        this.message = message;
        ui(() -> {
            if (messageView != null) messageView.setText(message);
        });
        return this;
    }

    @Override
    protected Dialog create() {
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(pad / 2, 0, 0, 0);
        messageView.setText(message);
        box.addView(messageView);
        Dialog d = new Dialog(context);
        d.setContentView(box);
        d.setCancelable(false);
        return d;
    }

    /** Closes the wait (or tip) dialog on screen. */
    public static void dismiss() {
        ui(() -> {
            if (current != null) current.doDismiss();
            current = null;
        });
    }

    public static void dismiss(int millis) {
        final BaseDialog d = current;
        MAIN.postDelayed(() -> {
            if (d != null) d.doDismiss();
            if (current == d) current = null;
        }, millis);
    }
}
