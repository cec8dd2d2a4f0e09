// Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting), not served by any registry.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";
}
