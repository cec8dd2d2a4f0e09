// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry: text style for a dialog's title or message.
package com.kongzue.dialog.util;

import android.widget.TextView;

public class TextInfo {
    private int gravity = -1, fontColor = 1;

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    /** Applies the values that were set to the view. */
    public void apply(TextView tv) {
        if (tv == null) return;
        if (gravity != -1) tv.setGravity(gravity);
        if (fontColor != 1) tv.setTextColor(fontColor);
    }
}
