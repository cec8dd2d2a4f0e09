// Stand-in for Kongzue Dialog v3 (com.kongzue.dialog), not served by any registry.
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
