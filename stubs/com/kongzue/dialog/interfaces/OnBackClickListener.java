// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry.
package com.kongzue.dialog.interfaces;

public interface OnBackClickListener {
    /** Called on the back key; @return true to keep the dialog open. */
    boolean onBackClick();
}
