package com.dallelin.serlinkclient.wedgit.picture_help;

/**
 * Small helpers for the photo browser.
 */
public class ToolUtil {

    /**
     * Returns obj as a T when it is one, else the first default given, else null.
     */
    @SafeVarargs
    public static <T> T cast(Object obj, Class<T> clazz, T... defaults) {
        if (clazz.isInstance(obj)) {
            return clazz.cast(obj);
        }
        return defaults != null && defaults.length > 0 ? defaults[0] : null;
    }
}
