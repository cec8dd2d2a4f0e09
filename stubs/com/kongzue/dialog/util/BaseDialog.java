// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry: holds the shown android Dialog; all work runs on the main thread.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;

/**
 * Wraps a plain android Dialog shown straight from the activity, whereas the library hosts its
 * dialogs in a DialogFragment with its own styles and themes.
 */
public abstract class BaseDialog {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected AppCompatActivity context;
    protected Dialog dialog;
    protected OnDismissListener onDismissListener;
    protected OnBackClickListener onBackClickListener;

    protected static void ui(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    protected static boolean usable(AppCompatActivity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Builds and shows the dialog (main thread, activity alive). */
    protected abstract Dialog create();

    public void showDialog() {
        ui(() -> {
            if (!usable(context)) return;
            dialog = create();
            dialog.setOnDismissListener(d -> {
                if (onDismissListener != null) onDismissListener.onDismiss();
            });
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || onBackClickListener == null) return false;
                if (event.getAction() == KeyEvent.ACTION_UP && !onBackClickListener.onBackClick()) doDismiss();
                return true;
            });
            dialog.show();
        });
    }

    public void doDismiss() {
        ui(() -> {
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window is already gone with its activity
                }
            }
        });
    }

    public BaseDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public BaseDialog setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
        return this;
    }
}
