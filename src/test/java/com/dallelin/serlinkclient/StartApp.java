/*
 * Runs the app from its launcher intent for a person to watch, not to assert: each turn of the
 * loop builds the activity named by the current intent, runs the main looper, prints the visible
 * texts of the screen and of any new popup or dialog, and performs the scripted action for that
 * kind of screen. The next intent is chosen from what the activity started; the loop ends when
 * nothing new was started or after 12 screens. The backend prints each request it answers, so the
 * output interleaves screens with requests.
 */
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

import com.dallelin.serlinkclient.login_register.CodeActivity;
import com.dallelin.serlinkclient.login_register.LoginActivity;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the backend stand-in (stubs/backend) and points the
 * app's backend address setting (ConfigUrl base_url) at it; then Robolectric as the host starts the app from its
 * LAUNCHER intent, as Android does, and prints what each screen shows and each request the stand-in answers. The host
 * answers the permission request; the user accepts the agreement, swipes the welcome guide to its end and taps its
 * button, tries one-key login (not available here), and signs in by SMS code (read from the stand-in's SMS gateway).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Backend backend = TestStatics.reset();
        // Turns on the backend's printing of each request it answers.
        backend.log = true;
        // Signs in as the first user of the backend, by that user's mobile number.
        String phone = Backend.str(backend.list("users").get(0).getAsJsonObject(), "mobile");
        System.out.println("backend stand-in at " + backend.baseUrl() + " (ConfigUrl base_url)");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The popup already handled; a popup still showing on a later screen is then neither
        // printed nor tapped a second time.
        PopupWindow shownPopup = null;
        // Caps the walk at 12 screens so a cycle of screens cannot run forever.
        for (int step = 0; intent != null && step < 12; step++) {
            Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            idle();
            if (activity instanceof MainActivity) {
                // Waits for the profile and company the main screen fetches, so the printed screen
                // shows them.
                TestStatics.waitFor("profile and company", () -> InfoPrefs.contains("company") && InfoPrefs.contains("user_real_name"));
            }
            print("screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Only a popup that is new and still showing is printed and accepted.
            if (popup != null && popup != shownPopup && popup.isShowing()) {
                shownPopup = popup;
                print("  popup", popup.getContentView());
                System.out.println("  (user taps " + ((TextView) popup.getContentView().findViewById(R.id.tv_ok)).getText() + ")");
                popup.getContentView().findViewById(R.id.tv_ok).performClick();
                idle();
            }
            // Dialogs are printed only; no scripted action answers them.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("  dialog", dialog.getWindow().getDecorView());
            }
            // Null when the activity asked for no permission.
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                System.out.println("  (host: permission " + String.join(",", asked) + " granted)");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                // Passes the grant back to the activity with the request code it used, as Android
                // would after the user answers.
                activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                        new int[]{PackageManager.PERMISSION_GRANTED});
                idle();
            }
            if (activity instanceof WelComeActivity) {
                ViewPager pager = activity.findViewById(R.id.viewPager);
                System.out.println("  (user swipes to page " + pager.getAdapter().getCount() + " and taps the button)");
                // Jumps to the guide's last page, where the button that moves on is.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                activity.findViewById(R.id.tv_ok).performClick();
                idle();
            }
            if (activity instanceof OneKeyLoginActivity) {
                System.out.println("  (user taps " + ((TextView) activity.findViewById(R.id.btn_onekey_login)).getText() + ")");
                // One-key login is not available here, so this tap leads on to the SMS login
                // screen.
                activity.findViewById(R.id.btn_onekey_login).performClick();
            }
            if (activity instanceof LoginActivity) {
                System.out.println("  (user types " + phone + " and taps " + ((TextView) activity.findViewById(R.id.btn_login_submit)).getText() + ")");
                ((TextView) activity.findViewById(R.id.ace_login_phone)).setText(phone);
                // The first submit shows the agreement popup rather than sending a code.
                activity.findViewById(R.id.btn_login_submit).performClick();
                idle();
                View agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                print("  popup", agreement);
                System.out.println("  (user taps " + ((TextView) agreement.findViewById(R.id.tv_ok)).getText() + ", then the button again)");
                agreement.findViewById(R.id.tv_ok).performClick();
                // Sleeps in real time, past the double-tap guard, so the second submit is not
                // dropped as a double tap.
                Thread.sleep(NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20);
                activity.findViewById(R.id.btn_login_submit).performClick();
            }
            if (activity instanceof CodeActivity) {
                TestStatics.waitFor("the SMS", () -> !backend.sms(phone).isEmpty());
                // Takes the most recent code sent to the phone.
                String code = backend.sms(phone).get(backend.sms(phone).size() - 1);
                System.out.println("  (SMS to " + phone + ": code " + code + "; user types it)");
                ((TextView) activity.findViewById(R.id.nciv_code)).setText(code);
            }
            if (activity instanceof OneKeyLoginActivity || activity instanceof LoginActivity || activity instanceof CodeActivity) {
                // Waits until the activity has started another screen; peek leaves it in the queue
                // for the loop below.
                TestStatics.waitFor("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
            }
            // the screen opened last goes on (a logout opens the login screen from every screen; one on top is not opened twice)
            intent = null;
            // Drains every started intent and keeps the last that names a different activity;
            // intents without a component or to the current screen are skipped, and if none is
            // left the loop ends.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && !next.getComponent().getClassName().equals(activity.getClass().getName())) {
                    intent = next;
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Throws IllegalStateException if the intent names a class that is not on the class
            // path.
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
        // INVISIBLE and GONE views are skipped with their whole subtree, so hidden texts are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text goes in brackets with newlines turned into spaces, so one screen prints on
            // one line.
            texts.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
