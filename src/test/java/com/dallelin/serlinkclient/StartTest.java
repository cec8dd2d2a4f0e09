/*
 * Checks SplashActivity's start and routing by building it from the package's launcher intent and
 * reading the first activity it starts. launchConsented stores the agreement value and grants
 * READ_PHONE_STATE first, so the agreement popup and permission steps do not stop the launch.
 * Routing then follows the stored version, the stored parentId, the login_type extra, and push
 * custom content that opens PublicWebUrlActivity. InfoPrefs persists across launches within a
 * test, so each case in routing sees the keys set by the cases before it.
 */
package com.dallelin.serlinkclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;

import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.me.PublicWebUrlActivity;
import com.dallelin.serlinkclient.util.InfoPrefs;

import com.tencent.android.tpush.XGPushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launcher → agreement popup → accept → the right next screen, and the routing rules behind it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestStatics.reset();
    }

    private static Intent launcher() {
        // The launcher intent resolves the main activity from the manifest; the first test checks
        // that it is SplashActivity.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private static String next(Activity from) {
        // Runs posted work first, since Splash may start the next screen from the looper;
        // getNextStartedActivity then takes that intent off the queue.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /** Launches Splash with consent given (as a returning user) and the phone-state permission granted. */
    private static SplashActivity launchConsented(Bundle extras) {
        // The same value that accepting the agreement stores, so Splash treats the user as having
        // consented already.
        InfoPrefs.setData("agreePop_show", "1.4.81agreePop_show");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = launcher();
        // The extras are merged into the launcher intent, as a logout's extra would arrive.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunShowsAgreementThenAcceptLeadsToWelcomeGuide() {
        Intent intent = launcher();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Lets Splash post and show its agreement popup.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("agreement popup", popup);
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting stores the agreement value that launchConsented sets in advance.
        assertEquals("1.4.81agreePop_show", InfoPrefs.getData("agreePop_show"));
        assertEquals("push token stored", false, "0".equals(InfoPrefs.getData("divice_token")));
        // the phone-state permission is asked; either answer goes on
        splash.onRequestPermissionsResult(300, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(WelComeActivity.class.getName(), next(splash));
    }

    @Test
    public void routing() {
        // same version seen, no company stored: login screen
        InfoPrefs.setData("version", "1.4.81");
        assertEquals(OneKeyLoginActivity.class.getName(), next(launchConsented(null)));
        // a company stored: main screen
        InfoPrefs.setData("parentId", "1");
        assertEquals(MainActivity.class.getName(), next(launchConsented(null)));
        // after logout (login_type extra) straight to the login screen, even with a company stored
        Bundle out = new Bundle();
        out.putString("login_type", "out");
        assertEquals(OneKeyLoginActivity.class.getName(), next(launchConsented(out)));
        // a new version shows the welcome guide once
        InfoPrefs.setData("version", "1.4.80");
        assertEquals(WelComeActivity.class.getName(), next(launchConsented(null)));
        assertEquals("1.4.81", InfoPrefs.getData("version"));
    }

    @Test
    public void notificationLaunchOpensDetailPage() {
        // The token the detail URL must carry.
        InfoPrefs.setData("user_token", "tk");
        // Custom content of type "2" opens the alarm detail page for id 7.
        Intent intent = launcher().putExtra(XGPushManager.EXTRA_CLICKED_CUSTOM_CONTENT, "{\"type\":\"2\",\"id\":\"7\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent alarm = shadowOf(splash).getNextStartedActivity();
        assertEquals(PublicWebUrlActivity.class.getName(), alarm.getComponent().getClassName());
        assertEquals("https://portal.example/prod-serlink-user/#/historicalInfo?id=7&token=tk", alarm.getStringExtra("web_view_url"));
        intent = launcher().putExtra(XGPushManager.EXTRA_CLICKED_CUSTOM_CONTENT, "{\"type\":\"3\",\"id\":\"8\"}");
        splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Type "3" opens the service-order detail page for id 8, with its show extra set to true.
        Intent order = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://portal.example/prod-serlink-user/#/serviceDetail?id=8&token=tk", order.getStringExtra("web_view_url"));
        assertEquals(true, order.getBooleanExtra("show", false));
    }
}
