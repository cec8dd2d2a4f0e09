/*
 * Drives the app's login, sign-up and password screens under Robolectric against an in-process
 * Backend, checking which screen starts next, what lands in InfoPrefs and what the Backend
 * records. Each test takes a fresh Backend from TestStatics.reset, opens screens with open, fills
 * fields with type and presses views with tap. Results are read back through next (started
 * intents), tip (latest dialog message) and the Backend's recorded SMS and user rows. Because the
 * screens reach the Backend through background callbacks, checks on their effects go through
 * waitFor polling rather than asserting straight away.
 */
package com.dallelin.serlinkclient;

import static com.dallelin.serlinkclient.TestStatics.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import com.dallelin.serlinkclient.login_register.CodeActivity;
import com.dallelin.serlinkclient.login_register.ForgetPasswordActivity;
import com.dallelin.serlinkclient.login_register.LoginActivity;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.login_register.SavePasswordActivity;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.mobile.auth.gatewayauth.TokenResultListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Clock;
import java.time.Duration;
import java.util.List;

import backend.Backend;

/** The login jobs from their screens through the app's classes to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The tests expect the reset Backend to accept PASSWORD for PHONE, as the password-login test
     * reaches the main screen with it.
     */
    private static final String PHONE = "13800000001", PASSWORD = "abc123";
    private Backend backend;

    @Before
    public void setUp() {
        // A fresh Backend per test keeps SMS counts such as size() == 1 or == 2 starting from
        // zero.
        backend = TestStatics.reset();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners
     * exist on return; a null intent is allowed.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** What OneKeyLoginActivity hands to LoginActivity (SMS mode). */
    private static Intent otherLogin() {
        return new Intent().putExtra("login_type", 2).putExtra("isShowBack", true);
    }

    /** The next screen started (waiting for it), which must be expected. */
    private static Intent next(Class<?> expected) {
        // The start is awaited because most screens are started from network callbacks;
        // getNextStartedActivity then removes it, so a second call sees the following start, as
        // the two logout starts in the last test need.
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Shared by all tests in the JVM and 0 at first, so the first tap never sleeps.
     */
    private static long lastTap;

    /** Taps the screen's view id, once the app's double-tap guard (real time) has passed. */
    private static void tap(Activity screen, int id) {
        try {
            // Waits out the guard plus 20 ms: with the last tap at t and now t+100, it sleeps
            // MIN_CLICK_DELAY_TIME - 80 ms; if more than the guard plus 20 ms has passed, max
            // yields 0.
            Thread.sleep(Math.max(0, lastTap + NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
        lastTap = System.currentTimeMillis();
        // Runs work the click posted to the main looper, so dialogs and popups exist before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the tip dialog last shown. */
    private static String tip() {
        // Null when no dialog has been shown or it has no message view; an older dialog stays
        // latest until a new one appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Submit on the login screen shows the agreement popup until it is accepted there: accepts it, submits again. */
    private static void submitAndAccept(LoginActivity login) {
        // The first submit only raises the popup; the second, after tv_ok, goes through.
        tap(login, R.id.btn_login_submit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("agreement popup", popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        tap(login, R.id.btn_login_submit);
    }

    /**
     * Callers wait for the list to be non-empty first, since get(-1) would throw.
     */
    private static String last(List<String> sms) {
        return sms.get(sms.size() - 1);
    }

    @Test
    public void oneKeyLoginHandsOnWhenUnavailableAndTradesACarrierToken() {
        OneKeyLoginActivity screen = open(OneKeyLoginActivity.class, null);
        // Lets the screen's start-up check finish before its tip text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("本机号码一键登录不可用", ((TextView) screen.findViewById(R.id.tv_onekey_tip)).getText().toString());
        tap(screen, R.id.btn_onekey_login);
        next(LoginActivity.class);
        // where the carrier gives a token for the SIM's number, business/akeyLogin signs that number in (signs it up)
        screen = open(OneKeyLoginActivity.class, null);
        // The private listener is read by reflection so the test can deliver the carrier callback
        // itself, with a token the Backend issued for that number.
        TokenResultListener carrier = ReflectionHelpers.getField(screen, "tokenResultListener");
        carrier.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + backend.carrierToken("13900000009") + "\"}");
        next(MainActivity.class);
        assertEquals("13900000009", InfoPrefs.getData("user_phone"));
        assertEquals("success", InfoPrefs.getData("login_status"));
    }

    @Test
    public void smsLoginWithResendOpensTheMainScreen() {
        // from the welcome guide, logged out, the main screen hands on to login and waits for it
        MainActivity waiting = open(MainActivity.class, new Intent().putExtra("welcome", "welcome"));
        next(OneKeyLoginActivity.class);
        LoginActivity login = open(LoginActivity.class, otherLogin());
        type(login, R.id.ace_login_phone, PHONE);
        submitAndAccept(login);
        CodeActivity code = open(CodeActivity.class, next(CodeActivity.class));
        TextView resend = code.findViewById(R.id.tv_code_again_send);
        // One second in, the countdown has begun and resend is disabled; 61 seconds in, it has
        // ended and shows the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(resend.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送验证码", resend.getText().toString());
        tap(code, R.id.tv_code_again_send);
        // The resend goes out through a background request, so the test polls until the Backend
        // holds two codes.
        waitFor("a second code", () -> backend.sms(PHONE).size() == 2);
        // Entering the code completes login on its own; no submit tap follows.
        type(code, R.id.nciv_code, last(backend.sms(PHONE)));
        Intent main = next(MainActivity.class);
        assertTrue("login screen closed", login.isFinishing());
        // The main screen left waiting builds its pages once login succeeds.
        assertNotNull("the waiting main screen has its pages", waiting.<ViewPager>findViewById(R.id.vp_fragment_list_top).getAdapter());
        assertEquals("success", InfoPrefs.getData("login_status"));
        // The token saved in InfoPrefs must match the one the app holds in memory.
        assertEquals(InfoPrefs.getData("user_token"), SerlinkClientApp.getInstance().getUserToken());
        // signed in, the main screen loads the profile and the default company
        open(MainActivity.class, main);
        // The values checked are those the reset Backend holds for PHONE.
        waitFor("profile and company", () -> "张工".equals(InfoPrefs.getData("user_real_name")) && InfoPrefs.contains("company"));
        assertEquals("2001", InfoPrefs.getData("company"));
    }

    @Test
    public void loginRefusesWithoutAgreementBadNumbersAndWrongCodes() {
        LoginActivity login = open(LoginActivity.class, otherLogin());
        // Ticking the box alone is not enough; the popup still appears.
        login.<CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        type(login, R.id.ace_login_phone, PHONE);
        tap(login, R.id.btn_login_submit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the box ticked alone: the agreement popup", popup.isShowing());
        popup.getContentView().findViewById(R.id.tv_ok).performClick();
        // Both an empty number and a ten-digit one get the same refusal tip; PHONE has eleven
        // digits.
        for (String phone : new String[]{"", "1380000000"}) {
            type(login, R.id.ace_login_phone, phone);
            tap(login, R.id.btn_login_submit);
            assertEquals("手机号码不符合要求", tip());
        }
        type(login, R.id.ace_login_phone, PHONE);
        // Agreement was accepted through the popup above, so one tap now reaches the code screen.
        tap(login, R.id.btn_login_submit);
        CodeActivity code = open(CodeActivity.class, next(CodeActivity.class));
        assertEquals("one code sent", 1, backend.sms(PHONE).size());
        // Picks a code that surely differs from the one sent: "111111" if the sent code is
        // "000000", else "000000".
        type(code, R.id.nciv_code, "000000".equals(last(backend.sms(PHONE))) ? "111111" : "000000");
        waitFor("the server's message", () -> "验证码错误或已过期".equals(tip()));
        // assertNotEquals also passes when login_status was never stored.
        assertNotEquals("success", InfoPrefs.getData("login_status"));
    }

    @Test
    public void passwordLoginShowsTheServersMessageForAWrongPassword() {
        LoginActivity login = open(LoginActivity.class, otherLogin());
        // Switches the login screen to its phone-and-password fields.
        tap(login, R.id.tv_login_other_phone);
        type(login, R.id.ace_login_input_user, PHONE);
        type(login, R.id.ace_login_input_password, "wrong1");
        submitAndAccept(login);
        waitFor("the server's message", () -> "账号或密码错误".equals(tip()));
        type(login, R.id.ace_login_input_password, PASSWORD);
        // Agreement is already accepted, so a single tap submits.
        tap(login, R.id.btn_login_submit);
        next(MainActivity.class);
        assertEquals(PHONE, InfoPrefs.getData("user_phone"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class, null);
        type(screen, R.id.ace_forget_phone, PHONE);
        // Asks the Backend to send a reset code to the typed number.
        tap(screen, R.id.tv_forget_code);
        waitFor("the code", () -> backend.sms(PHONE).size() == 1);
        type(screen, R.id.ace_forget_code, last(backend.sms(PHONE)));
        type(screen, R.id.ace_forget_password, "newpass1");
        tap(screen, R.id.tv_forget_submit);
        waitFor("done", () -> "提交成功！".equals(tip()));
        // Confirms the Backend's stored password changed, not just the message.
        assertEquals("newpass1", Backend.str(backend.find("users", "mobile", PHONE), "password"));
        waitFor("the screen closes", screen::isFinishing);
    }

    @Test
    public void passwordIsSetThenChanged() {
        TestStatics.signIn(backend, "13800000002");
        // psset false opens the screen in set mode; true, below, also checks the old password.
        SavePasswordActivity screen = open(SavePasswordActivity.class, new Intent().putExtra("psset", false));
        type(screen, R.id.ace_new_password, "first1");
        type(screen, R.id.ace_confirm_password, "first1");
        tap(screen, R.id.tv_save_password_submit);
        waitFor("set", () -> "提交成功！".equals(tip()));
        screen = open(SavePasswordActivity.class, new Intent().putExtra("psset", true));
        // A wrong old password must be refused by the server, leaving the next attempt to succeed.
        type(screen, R.id.ace_old_password, "other1");
        type(screen, R.id.ace_new_password, "second2");
        type(screen, R.id.ace_confirm_password, "second2");
        tap(screen, R.id.tv_save_password_submit);
        waitFor("the server's message", () -> "原密码错误".equals(tip()));
        type(screen, R.id.ace_old_password, "first1");
        tap(screen, R.id.tv_save_password_submit);
        waitFor("changed", () -> "提交成功！".equals(tip()));
        assertEquals("second2", Backend.str(backend.find("users", "mobile", "13800000002"), "password"));
    }

    @Test
    public void expiredTokensAreRefreshedAndARejectedOneLogsEveryScreenOut() {
        // Signing in on a clock three hours behind makes the issued tokens already expired by real
        // time once the clock is restored.
        backend.clock = Clock.offset(Clock.systemUTC(), Duration.ofHours(-3));
        TestStatics.signIn(backend, PHONE);
        backend.clock = Clock.systemUTC();
        String expired = InfoPrefs.getData("user_token");
        MainActivity main = open(MainActivity.class, null);
        // Opening the main screen must refresh the tokens before loading profile and company.
        waitFor("new tokens, profile and company", () -> !expired.equals(InfoPrefs.getData("user_token")) && InfoPrefs.contains("company"));
        assertTrue(InfoPrefs.getLong("tokenExpire") > System.currentTimeMillis());
        assertEquals(InfoPrefs.getData("user_token"), SerlinkClientApp.getInstance().getUserToken());
        // later the stand-in finds the token expired: its 401 sends every open screen to login
        backend.clock = Clock.offset(Clock.systemUTC(), Duration.ofHours(3));
        SavePasswordActivity screen = open(SavePasswordActivity.class, new Intent().putExtra("psset", true));
        type(screen, R.id.ace_old_password, PASSWORD);
        type(screen, R.id.ace_new_password, "second2");
        type(screen, R.id.ace_confirm_password, "second2");
        tap(screen, R.id.tv_save_password_submit);
        // One login start is expected for each open screen.
        next(OneKeyLoginActivity.class);
        next(OneKeyLoginActivity.class);
        assertTrue(screen.isFinishing() && main.isFinishing());
        assertEquals("out", InfoPrefs.getData("login_status"));
        // The rejected request left the password as it was.
        assertEquals(PASSWORD, Backend.str(backend.find("users", "mobile", PHONE), "password"));
    }
}
