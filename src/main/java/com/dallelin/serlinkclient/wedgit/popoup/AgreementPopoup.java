/*
 * Shows a popup with a styled message holding two tappable text ranges plus the tv_ok and tv_no
 * buttons, and reports each tap to one OnAdapterItemListener as a numeric code. The constructor
 * inflates the layout, builds the message through getClickableSpan and wires both buttons. The
 * listener field is read only when a tap happens, so setOnAdapterItemListener works any time
 * before the user taps. Codes 1 and 2 come from the text ranges, 3 from tv_no and 4 from tv_ok;
 * the buttons close the popup, the text ranges do not.
 */
package com.dallelin.serlinkclient.wedgit.popoup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.util.OnAdapterItemListener;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import razerdp.basepopup.BasePopupWindow;

public class AgreementPopoup extends BasePopupWindow {
    private OnAdapterItemListener onAdapterItemListener;

    public AgreementPopoup(Context context) {
        super(context);
        // Taps outside neither close the popup nor reach views beneath it, so the user must answer
        // through the buttons.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(R.layout.item_terms_of_the_agreemen_dialogt);

        TextView tvMessage = findViewById(R.id.tv_message);
        TextView tvOk = findViewById(R.id.tv_ok);
        TextView tvNo = findViewById(R.id.tv_no);
        tvMessage.setText(getClickableSpan(context));
        // Without LinkMovementMethod the ClickableSpans would still be drawn, but touches on them
        // would never reach their onClick.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // With no listener set, the tap is silently ignored but the popup still closes.
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 4, null);
                }
                dismiss();
            }
        });

        tvNo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(v, 3, null);
                }
                dismiss();
            }
        });
    }


    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    /**
     * Marks characters 33 to 45 and 47 to 59 of the string resource (end offsets are exclusive) as
     * both clickable and coloured, using separate span objects over identical bounds. The offsets
     * are fixed, so the resource text must be at least 60 characters or setSpan throws
     * IndexOutOfBoundsException, and any change to the text means realigning these numbers.
     */
    private SpannableString getClickableSpan(Context mContext) {
        SpannableString spannableString = new SpannableString(mContext.getString(R.string.terms_of_the_agreement));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(widget, 1, null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Skipping super drops ClickableSpan's default link colour as well as its
                // underline, which is why the ForegroundColorSpan below supplies the colour.
                ds.setUnderlineText(false);
            }
        }, 33, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_6d90ef)), 33, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (onAdapterItemListener != null) {
                    onAdapterItemListener.onItemClickListener(widget, 2, null);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 47, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_6d90ef)), 47, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
