package com.ralvivik.pinnedheader;

import android.graphics.Rect;

/**
 * An item decoration that draws a pinned header, telling the list where that header is drawn and
 * which adapter position it shows.
 */
public interface IPinnedHeaderDecoration {

    /**
     * Where the header is drawn now, in the list's coordinates; null when none is drawn.
     */
    Rect getPinnedHeaderRect();

    /**
     * The adapter position the drawn header shows; -1 when none is drawn.
     */
    int getPinnedHeaderPosition();
}
