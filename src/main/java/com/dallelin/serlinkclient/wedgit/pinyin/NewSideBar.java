/*
 * Draws a vertical index of letters, splitting the view height minus a fixed top and bottom
 * padding into equal rows. The highlighted row is the index in choose: setChoose sets it from a
 * letter, and a touch sets it from the finger's row. onDraw and dispatchTouchEvent share the
 * letters list and the same row arithmetic, so a drawn letter and the touch that selects it line
 * up. A touch that moves onto a different valid row updates the highlight and reports that letter
 * to the listener.
 */
package com.dallelin.serlinkclient.wedgit.pinyin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class NewSideBar extends View {

    // 触摸事件
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    // 26个字母
    public static String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",  "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};
    public ArrayList<String> letters;
    /**
     * Index into letters of the highlighted row; -1 means no row is highlighted.
     */
    private int choose = -1;// 选中
    private Paint textPaint;
    private Paint bgPaint;
    private int fontSize = 28;
    private int defaultFontColor = Color.parseColor("#999999");
    private int selectedFontColor = Color.WHITE;
    private static final int DEFAULT_PADDING = 30;

    public NewSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaultLetters();
        initPaint();
    }

    private void initDefaultLetters() {
        // Copies the static defaults into a new list, so later changes to letters leave
        // DEFAULT_LETTERS unchanged.
        if (letters == null) {
            letters = new ArrayList<String>();
            for (String l: DEFAULT_LETTERS) {
                letters.add(l);
            }
        }
    }

    public NewSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSideBar(Context context) {
        this(context, null);
    }

    private void initPaint() {
        textPaint = new Paint();
        textPaint.setColor(defaultFontColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(fontSize);

        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(Color.parseColor("#89A9FF"));
        bgPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Does not redraw; the new list is used at the next draw or touch.
     */
    public void setLetters(ArrayList<String> letters) {
        this.letters = letters;
    }

    public void setChoose(String choose) {
        if (letters != null) {
            // indexOf returns -1 for a letter not in the list, so nothing is highlighted.
            this.choose = letters.indexOf(choose);
        } else {
            this.choose = -1;
        }
        invalidate();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        textPaint.setTextSize(fontSize);
        invalidate();
    }

    /**
     * Takes effect only at the next redraw, since no invalidate is called here.
     */
    public void setDefaultFontColor(int defaultFontColor) {
        this.defaultFontColor = defaultFontColor;
    }

    public void setSelectedFontColor(int selectedFontColor) {
        this.selectedFontColor = selectedFontColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.isEmpty()) {
            return;
        }
        int height = getHeight();// 获取对应高度
        int width = getWidth(); // 获取对应宽度
        // Integer row height, e.g. 600 px and 27 letters gives (600 - 60) / 27 = 20, so row 0's
        // baseline is at 20 + 30 = 50.
        int singleHeight = (height - 2 * DEFAULT_PADDING) / letters.size(); // 获取每一个字母的高度
        for (int i = 0; i < letters.size(); i++) {
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - textPaint.measureText(letters.get(i)) / 2;
            float yPos = singleHeight * (i + 1) + DEFAULT_PADDING;
            if (i == choose) {
                // The circle is centred a third of the font size above the baseline, near the
                // glyph's middle; radius 28 * 70 / 100 = 19 at the default size.
                drawBackground(width / 2, yPos - fontSize * 0.33f, canvas);
                // The colour is set for every letter because the one paint is shared; otherwise
                // the selected colour would carry on to later letters.
                textPaint.setColor(selectedFontColor);
            } else {
                textPaint.setColor(defaultFontColor);
            }
            canvas.drawText(letters.get(i), xPos, yPos, textPaint);
        }
    }

    private void drawBackground(float xPos, float yPos, Canvas canvas) {
        canvas.drawCircle(xPos, yPos, fontSize * 70 / 100, bgPaint);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        // Index maps the touch onto the same padded rows that onDraw uses, e.g. y=150 in a
        // 600 px view with 27 letters gives (150 - 30) / 20 = 6 ("G").
        final int c = (int)((y - DEFAULT_PADDING) / ((getHeight() - 2 * DEFAULT_PADDING) / letters.size()));
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Lifting the finger only redraws; choose is kept, so the last letter stays
                // highlighted.
                invalidate();
                break;
            default:
                // The listener fires only when the finger enters a different row; rows outside the
                // list are ignored and the previous choice stays.
                if (oldChoose != c) {
                    if (c >= 0 && c < letters.size()) {
                        if (onTouchingLetterChangedListener != null) {
                            onTouchingLetterChangedListener
                                    .onTouchingLetterChanged(letters.get(c));
                        }
                        choose = c;
                        invalidate();
                    }
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
