// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry: a short message that replaces the wait dialog and closes itself.
package com.kongzue.dialog.v3;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class TipDialog extends BaseDialog {
    public enum TYPE {WARNING, SUCCESS, ERROR, OTHER}

    private static final int SHOW_MILLIS = 1500;
    private String message;
    private TYPE type;

    public static TipDialog show(AppCompatActivity context, String message, TYPE type) {
        TipDialog d = new TipDialog();
        d.context = context;
        d.message = message;
        d.type = type;
        WaitDialog.replace(d);
        return d;
    }

    public static TipDialog show(AppCompatActivity context, int messageResId, TYPE type) {
        return show(context, context.getString(messageResId), type);
    }

    @Override
    protected Dialog create() {
        Dialog d = new AlertDialog.Builder(context).setMessage(message).create();
        MAIN.postDelayed(this::doDismiss, SHOW_MILLIS);
        return d;
    }
}
