/*
 * A TextView whose typeface is always the medium font file under assets.
 */
package com.dallelin.serlinkclient.wedgit.idata;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // The argument is ignored, and every call loads the asset font again.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DINPro-Medium.otf");
        super.setTypeface(typeface);
    }
}
