package com.dallelin.serlinkclient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): Robolectric as the host starts the app from its LAUNCHER
 * intent, as Android does, and prints what each screen shows. The host answers the permission request; the user's
 * part is one tap each: accept the agreement, swipe the welcome guide to its end and tap its button.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TestStatics.reset();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        PopupWindow shownPopup = null;
        for (int step = 0; intent != null && step < 8; step++) {
            Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            idle();
            print("screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup != shownPopup && popup.isShowing()) {
                shownPopup = popup;
                print("  popup", popup.getContentView());
                System.out.println("  (user taps " + ((TextView) popup.getContentView().findViewById(R.id.tv_ok)).getText() + ")");
                popup.getContentView().findViewById(R.id.tv_ok).performClick();
                idle();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("  dialog", dialog.getWindow().getDecorView());
            }
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                System.out.println("  (host: permission " + String.join(",", asked) + " granted)");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                idle();
            }
            if (activity instanceof WelComeActivity) {
                ViewPager pager = activity.findViewById(R.id.viewPager);
                System.out.println("  (user swipes to page " + pager.getAdapter().getCount() + " and taps the button)");
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                activity.findViewById(R.id.tv_ok).performClick();
                idle();
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // a screen that is already on top (singleTask) is not opened twice
            while (intent != null && (intent.getComponent() == null
                    || intent.getComponent().getClassName().equals(activity.getClass().getName()))) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String title, View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println(title + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
