/*
 * EditText that keeps normal editing and the numeric keyboard but hides its own glyphs and paints
 * them itself. onDraw splits the width into six equal square boxes with fixed gaps and draws each
 * typed digit centred in its box. Because the length filter caps input at six characters,
 * onTextChanged reports the count on every change and reports the finished code only when the
 * count reaches six. onMeasure enlarges the measured size so there is room for all six boxes.
 */
package com.dallelin.serlinkclient.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Digit captcha input drawn as one box per digit. Every change reports the typed digits and their
 * count; once all boxes are filled the whole code is reported as finished.
 */
public class NumberCaptchaInputView extends AppCompatEditText {
    private static final int CAPTCHA_LENGTH = 6;

    private OnCaptchaListener listener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public NumberCaptchaInputView(Context context) {
        this(context, null);
    }

    public NumberCaptchaInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NumberCaptchaInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Together with the TYPE_CLASS_NUMBER keyboard, this keeps the text at most CAPTCHA_LENGTH
        // characters, which onDraw relies on when it maps characters to boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CAPTCHA_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        setGravity(Gravity.CENTER);
        setLongClickable(false);
        // The digits are drawn in the boxes, so the edit text's own text stays invisible.
        setTextColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(22 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setListener(OnCaptchaListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor, before the listener can be set.
        if (listener == null || text == null) {
            return;
        }
        listener.onCaptchaTextSize(text, text.length());
        // Any change that leaves six characters, such as a paste that replaces the whole code,
        // reports finished again each time.
        if (text.length() == CAPTCHA_LENGTH) {
            listener.onCaptchaInputFinish(text);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        // The minimum width is six 40dp boxes plus five 8dp gaps, 280dp, which is 560px at density
        // 2; the height floor is 48dp.
        int width = Math.max(getMeasuredWidth(), (int) ((CAPTCHA_LENGTH * 40 + (CAPTCHA_LENGTH - 1) * 8) * density));
        int height = Math.max(getMeasuredHeight(), (int) (48 * density));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float gap = 8 * density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The box side is the smaller of the width share and the inner height. Example: inner
        // width 560px and gap 16px at density 2 give (560 - 80) / 6 = 80px per box, and left then
        // starts at the padding plus (560 - 480 - 80) / 2 = 0.
        float boxSize = Math.min((width - gap * (CAPTCHA_LENGTH - 1)) / CAPTCHA_LENGTH,
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (width - boxSize * CAPTCHA_LENGTH - gap * (CAPTCHA_LENGTH - 1)) / 2;
        // Boxes are centred vertically within the full view height.
        float top = (getHeight() - boxSize) / 2;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < CAPTCHA_LENGTH; i++) {
            box.set(left, top, left + boxSize, top + boxSize);
            // The box waiting for the next digit is highlighted.
            boxPaint.setColor(i == length ? Color.parseColor("#5F88F6") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < length) {
                // Since ascent is negative, shifting the centre by half of ascent plus descent
                // puts the glyph's vertical middle on the box centre.
                float baseline = box.centerY() - (fm.ascent + fm.descent) / 2;
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
            left += boxSize + gap;
        }
    }

    public interface OnCaptchaListener {
        /**
         * All digits are entered.
         */
        void onCaptchaInputFinish(CharSequence captcha);

        /**
         * The entered digits changed; currentCaptchaSize is how many there are now.
         */
        void onCaptchaTextSize(CharSequence captcha, int currentCaptchaSize);
    }
}
