// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry: an on/off chart part.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
