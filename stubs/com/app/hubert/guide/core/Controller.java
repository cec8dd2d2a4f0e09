// Stand-in for NewbieGuide 2.x (com.app.hubert.guide), not served by any registry: shows the pages one after another in a full-screen
// translucent dialog; a tap moves to the next page. Without alwaysShow a label is shown only once.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class Controller {
    private final Builder builder;
    private Dialog dialog;
    private FrameLayout root;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity a = builder.activity;
        if (a == null || a.isFinishing() || builder.pages.isEmpty()) return;
        final SharedPreferences sp = a.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(String.valueOf(builder.label), false)) return;
        a.runOnUiThread(() -> {
            root = new FrameLayout(a);
            root.setOnClickListener(v -> showPage(index + 1));
            // Pages are shown in a full-screen dialog, while the library adds its guide layer to
            // the activity's decor view.
            dialog = new Dialog(a, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xB3000000));
            showPage(0);
            dialog.show();
            sp.edit().putBoolean(String.valueOf(builder.label), true).apply();
        });
    }

    private void showPage(int i) {
        if (i >= builder.pages.size()) {
            remove();
            return;
        }
        index = i;
        root.removeAllViews();
        View page = LayoutInflater.from(builder.activity).inflate(builder.pages.get(i).getLayoutResId(), root, false);
        root.addView(page);
    }

    public void remove() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
