// Stand-in for NewbieGuide 2.x (com.app.hubert.guide), not served by any registry: one guide page, given as a layout.
package com.app.hubert.guide.model;

public class GuidePage {
    private int layoutResId;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int resId) {
        layoutResId = resId;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
