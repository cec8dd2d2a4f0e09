/*
 * Shows a popup whose message text has a four-character range recolored and styled with no
 * underline, and reports the user's choice through one optional OnClickListener. The confirm
 * button reports 1, while the decline button and the close icon both report 0, and all three then
 * dismiss the popup. Each handler reads the listener field when the click happens, so the listener
 * can be set at any time after construction.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class NoCooperationPopoup extends BasePopupWindow {
    /**
     * Null until setOnClickListener is called; every handler checks it, so a popup with no
     * listener still dismisses but reports nothing.
     */
    private OnClickListener onClickListener;

    public NoCooperationPopoup(Context context) {
        super(context);
        setContentView(R.layout.layout_no_cooperation);
        TextView tvContext = findViewById(R.id.tv_context);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvNo = findViewById(R.id.tv_no);
        ImageView ivClose = findViewById(R.id.iv_close);
        tvContext.setText(getClickableSpan(context));
        // LinkMovementMethod is what lets the ClickableSpan receive touches; without it the styled
        // range would draw but not respond.
        tvContext.setMovementMethod(LinkMovementMethod.getInstance());
        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onClickListener != null) {
                    // Reports 1 before dismiss(), so the listener runs while the popup is still
                    // showing.
                    onClickListener.ItemClick(1);
                }
                dismiss();
            }
        });
        tvNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onClickListener != null) {
                    onClickListener.ItemClick(0);
                }
                dismiss();
            }
        });
        // Uses a plain View.OnClickListener rather than the NoDoubleClickListener of the two
        // buttons, but reports the same 0 as the decline button.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.ItemClick(0);
                }
                dismiss();
            }
        });
    }

    public interface OnClickListener {
        /**
         * Receives 1 for confirm and 0 for decline or close; the argument is that code, not a
         * view.
         */
        void ItemClick(int view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * 设置部分文字的颜色并去掉下划线
     */
    private SpannableString getClickableSpan(Context context) {
        SpannableString spanStr = new SpannableString(context.getString(R.string.no_cooperation));
        // Only the drawing override has an effect here, turning off the underline; the color comes
        // from the separate ForegroundColorSpan over the same range.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        // 26 and 30 are fixed character offsets into the string resource, so they cover exactly
        // four characters; if the text is edited or translated to fewer than 30 characters,
        // setSpan throws IndexOutOfBoundsException.
        spanStr.setSpan(clickableSpan1, 26, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //在spanStr中设置ForegroundColorSpan
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_6d90ef)), 26, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
