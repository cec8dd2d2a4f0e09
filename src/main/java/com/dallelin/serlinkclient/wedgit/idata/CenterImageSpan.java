/*
 * Draws an image span vertically centered on the band between the text's ascent and descent,
 * rather than sitting on the baseline.
 */
package com.dallelin.serlinkclient.wedgit.idata;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // This takes the midpoint of y+ascent and y+descent, minus half the drawable's height. For
        // example, y 100, ascent -40 and descent 10 give 85, so a 30 px drawable is drawn from 70.
        int transY = (((fm.descent + y) + y + fm.ascent) / 2) - d.getBounds().bottom / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
