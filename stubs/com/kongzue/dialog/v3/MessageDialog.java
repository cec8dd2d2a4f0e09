// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry: an AlertDialog with title, message, OK and cancel buttons
// (OK asks its listener, cancel closes).
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

/**
 * Offers no cancel-button listener and no third button as the library does; cancel only closes,
 * and the dialog is a stock AlertDialog rather than the library's styled one.
 */
public class MessageDialog extends BaseDialog {
    private String title, message, okButton, cancelButton;
    private TextInfo messageTextInfo;
    private OnDialogButtonClickListener onOkButtonClickListener;

    public static MessageDialog show(AppCompatActivity context, String title, String message, String okButton, String cancelButton) {
        MessageDialog d = new MessageDialog();
        d.context = context;
        d.title = title;
        d.message = message;
        d.okButton = okButton;
        d.cancelButton = cancelButton;
        d.showDialog();
        return d;
    }

    public static MessageDialog show(AppCompatActivity context, int title, int message, int okButton, int cancelButton) {
        return show(context, context.getString(title), context.getString(message), context.getString(okButton), context.getString(cancelButton));
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        messageTextInfo = textInfo;
        ui(this::applyTextInfo);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    private void applyTextInfo() {
        if (dialog != null && messageTextInfo != null) messageTextInfo.apply((TextView) dialog.findViewById(android.R.id.message));
    }

    @Override
    protected Dialog create() {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okButton, null);
        if (cancelButton != null) b.setNegativeButton(cancelButton, null);
        final AlertDialog d = b.create();
        d.setOnShowListener(di -> {
            dialog = d;
            applyTextInfo();
            d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (onOkButtonClickListener == null || !onOkButtonClickListener.onClick(this, v)) doDismiss();
            });
        });
        return d;
    }
}
