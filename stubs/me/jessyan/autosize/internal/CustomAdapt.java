// Stand-in for AndroidAutoSize <=1.1.2 (me.jessyan.autosize), not served by any registry: per-page design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
