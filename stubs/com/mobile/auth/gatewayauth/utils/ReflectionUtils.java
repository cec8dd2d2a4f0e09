// Stand-in for ReflectionUtils of Aliyun's number-auth SDK (com.mobile.auth.gatewayauth), not served by any registry:
// getActivity() answers the top (last resumed, not destroyed) activity, tracked by ActivityLifecycleCallbacks.
// init(Application) registers them; before that the first call finds the resumed activity through ActivityThread.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

public class ReflectionUtils {
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static Application registered;

    public static synchronized void init(Application app) {
        if (app == null || registered == app) return;
        registered = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                top = new WeakReference<>(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
                top = new WeakReference<>(a);
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (top.get() == a) top = new WeakReference<>(null);
            }
        });
    }

    public static Activity getActivity() {
        Activity a = top.get();
        if (a == null && registered == null) {
            a = findResumed();
            if (a != null) {
                init(a.getApplication());
                top = new WeakReference<>(a);
            }
        }
        return a;
    }

    /** The activity the framework holds as not paused, read from ActivityThread's records. */
    private static Activity findResumed() {
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            for (Object record : ((Map<?, ?>) f.get(thread)).values()) {
                Class<?> rc = record.getClass();
                Field paused = rc.getDeclaredField("paused");
                paused.setAccessible(true);
                if (paused.getBoolean(record)) continue;
                Field activity = rc.getDeclaredField("activity");
                activity.setAccessible(true);
                return (Activity) activity.get(record);
            }
        } catch (Exception ignored) {
            // not available on this platform
        }
        return null;
    }
}
