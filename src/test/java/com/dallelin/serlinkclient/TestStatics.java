package com.dallelin.serlinkclient;

import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.SPUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric makes a new Application for every test, but the app's static caches outlive it: point them at the new one. */
public final class TestStatics {
    private TestStatics() {
    }

    public static void reset() {
        ReflectionHelpers.setStaticField(InfoPrefs.class, "sp", null);
        ReflectionHelpers.setStaticField(SPUtil.class, "mContext", RuntimeEnvironment.getApplication());
        InfoPrefs.init("xa_splash", RuntimeEnvironment.getApplication());
    }
}
