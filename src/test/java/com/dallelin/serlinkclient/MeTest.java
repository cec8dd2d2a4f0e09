/*
 * Robolectric tests that drive the Me tab from the main screen through profile, security,
 * feedback, settings, logout and share screens, checking each result against the in-process
 * Backend and InfoPrefs. Each test signs in through TestStatics and builds MainActivity (meTab).
 * It then taps views through tap(), catches each started screen with next() and builds that screen
 * from the same intent with open(). The static lastTap spaces taps across every screen and test.
 * Because next() consumes one start from the application's queue, every screen a test starts must
 * be taken in the order it was started.
 */
package com.dallelin.serlinkclient;

import static com.dallelin.serlinkclient.TestStatics.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dallelin.serlinkclient.fragment.MeFragment;
import com.dallelin.serlinkclient.login_register.OneKeyLoginActivity;
import com.dallelin.serlinkclient.login_register.SavePasswordActivity;
import com.dallelin.serlinkclient.me.AboutUsActivity;
import com.dallelin.serlinkclient.me.BindingPhoneNumberActivity;
import com.dallelin.serlinkclient.me.NotificationSetActivity;
import com.dallelin.serlinkclient.me.SettingActivity;
import com.dallelin.serlinkclient.me.ShareActivity;
import com.dallelin.serlinkclient.me.FeedBackActivity;
import com.dallelin.serlinkclient.me.PhotoBrowserActivity;
import com.dallelin.serlinkclient.me.ScurityActivity;
import com.dallelin.serlinkclient.me.PublicWebUrlActivity;
import com.dallelin.serlinkclient.me.UpUserInfoActivity;
import com.dallelin.serlinkclient.me.UserInfoActivity;
import com.dallelin.serlinkclient.me.business.BusinessHomeActivity;
import com.dallelin.serlinkclient.service.UpLoadPictureService;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.SerlinkSwitchButon;
import com.dallelin.serlinkclient.wedgit.picture_help.PhotoBrowserProcessor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** The Me tab jobs from the main screen through the app's classes to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Default signed-in phone; tests that need the second seeded user's data pass their own number
     * to meTab.
     */
    private static final String PHONE = "13800000001";
    /**
     * The backend instance for the current test; tests read its tables (users, feedback,
     * pushMessageSettings) and its SMS lists to see what the app sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Runs before every test, so each test starts from the backend's seeded data, and the
        // returned instance replaces the previous test's one.
        backend = TestStatics.reset();
    }

    /** Signed in; the main screen opened (profile and company loaded), on the Me tab. */
    private MainActivity meTab(String phone) {
        // Signing in must come before building MainActivity, since the main screen loads the
        // profile and company when created.
        TestStatics.signIn(backend, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the Me tab before both keys are stored could leave the header without the user's
        // data, so the helper waits for them first.
        waitFor("profile and company", () -> InfoPrefs.contains("company") && InfoPrefs.contains("user_real_name"));
        tap(main.findViewById(R.id.rl_index_bottom_bar_me));
        // The expected header text is read from the backend's users record for this phone, so the
        // check follows whatever realName the seed holds.
        String name = Backend.str(backend.find("users", "mobile", phone), "realName");
        // me(main) is looked up again on every poll because the fragment's view exists only after
        // the tab has been tapped.
        waitFor("the user header", () -> name.equals(text(me(main), R.id.tv_me_user_name)));
        return main;
    }

    /** The Me tab's view on the main screen. */
    private static View me(MainActivity main) {
        // Scans the fragment manager on each call and returns the first MeFragment's view, which
        // may still be null if its view hasn't been created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** What the picture picker hands back for a picked (and compressed) picture file. */
    private static Intent picked(int count) {
        // Builds one temporary file and one LocalMedia per requested picture; a count of zero
        // gives an empty result.
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                File file = File.createTempFile("picked", ".png");
                Files.write(file.toPath(), ("\u0089PNG" + file.getName()).getBytes(StandardCharsets.ISO_8859_1));
                LocalMedia m = new LocalMedia();
                m.setPath(file.getPath());
                // Path and compress path point at the same file and the item is marked compressed,
                // so the app finds the same file whichever path it reads.
                m.setCompressPath(file.getPath());
                m.setCompressed(true);
                media.add(m);
            } catch (IOException e) {
                // Wrapped as unchecked so picked(...) can be used inline inside receiveResult
                // calls without a throws clause.
                throw new UncheckedIOException(e);
            }
        }
        // The packed Intent is what tests pass to receiveResult as the picker's answer.
        return PictureSelector.putIntentResult(media);
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through its lifecycle to resumed and visible, so its views and
        // any loading started on create exist when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Static, so the spacing between taps holds across screens and across tests run in the same
     * JVM; it starts at zero, so the first tap never waits.
     */
    private static long lastTap;

    /** Taps a view once the app's double-tap guard (real time) has passed. */
    private static void tap(View view) {
        try {
            // Sleeps until MIN_CLICK_DELAY_TIME plus 20 ms has passed since the previous tap: if
            // the last tap was 5 ms ago, it sleeps the delay plus 15 ms. Math.max gives zero once
            // enough time has passed, because Thread.sleep rejects negative values.
            Thread.sleep(Math.max(0, lastTap + NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // The timestamp is taken after the click, so the next tap's wait counts from the moment
        // this one happened.
        lastTap = System.currentTimeMillis();
        // Idles the main looper so handlers and posted work set off by the click run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        // Looks ids up through the decor view so activities and fragment views share the same
        // lookup below.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if it isn't found under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The next screen started (waiting for it), which must be expected. */
    private static Intent next(Class<?> expected) {
        // Polls, because some screens are started only after background work finishes; peek leaves
        // the start in the queue.
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Removes the start from the queue, so each call consumes one start; a start left
        // unconsumed makes the next call fail its class check.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares full class names, so a screen with the same simple name in another package
        // would not pass.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The message of the dialog last shown. */
    private static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null when no dialog has been shown or the dialog has no standard message view;
        // tests compare the result with expected strings, so null fails the test.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The texts shown under view. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only visible views count: a hidden TextView, and everything under a hidden ViewGroup, is
        // skipped. Texts are wrapped in brackets in depth-first order, so a group holding visible
        // "a" and "b" yields "[a][b]", which tests search with contains.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Test
    public void meTabShowsUserToolsAndMenu() {
        // Role and company under the header come from the seeded user and company loaded by meTab.
        MainActivity main = meTab(PHONE);
        assertEquals("企业管理员", text(me(main), R.id.tv_me_user_cid));
        assertEquals("示例能源科技有限公司", text(me(main), R.id.tv_me_user_company));
        // the guide was shown once for this version
        assertEquals("1.4.81me", InfoPrefs.getData("me_guide"));
        // tools: 5 of the 6, a tap opens the tool's page with the token
        RecyclerView tools = me(main).findViewById(R.id.toolsRecycleview);
        // Polls because the tool list arrives after the profile load, and the adapter can be set
        // before its items are filled in.
        waitFor("tools", () -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 5);
        // A RecyclerView creates no children until it is measured and laid out; measure(0, 0)
        // passes unspecified sizes, and the 1000 by 200 layout then creates the item views that
        // getChildAt(1) needs.
        tools.measure(0, 0);
        tools.layout(0, 0, 1000, 200);
        // Clicks the second laid-out item directly, not through tap(), so lastTap is not updated
        // here.
        tools.getChildAt(1).performClick();
        Intent page = next(PublicWebUrlActivity.class);
        // The page address is the portal path with the stored user token appended as a query
        // parameter, checked together with the page title.
        assertEquals("https://portal.example/prod-serlink-user/#/billOpt?token=" + InfoPrefs.getData("user_token"), page.getStringExtra("web_view_url"));
        assertEquals("电费优化", page.getStringExtra("web_view_title"));
        // the business-hall card opens the hall
        tap(me(main).findViewById(R.id.cv_me_info));
        // Only the start of the hall is checked; the hall screen itself is never built.
        next(BusinessHomeActivity.class);
        // menu: the service centre only for source "0"; the service phone popup lists the company contacts
        assertEquals(View.GONE, me(main).findViewById(R.id.mnl_service).getVisibility());
        assertEquals(View.VISIBLE, me(main).findViewById(R.id.iv_base_service).getVisibility());
        tap(me(main).findViewById(R.id.iv_base_service));
        Dialog phones = ShadowDialog.getLatestDialog();
        assertTrue(phones.isShowing());
        // The contact entry is searched in the whole popup tree in "name:phone" form.
        assertTrue(texts(phones.getWindow().getDecorView()).contains("王经理:13900000001"));
        // Closed through the popup's own cancel view, as a user would close it.
        phones.findViewById(R.id.phone_cannle).performClick();
    }

    @Test
    public void profileChangesAvatarNameAndPhone() {
        // The second seeded user, whose profile, role and company differ from the default user's.
        String phone = "13800000002";
        MainActivity main = meTab(phone);
        // The avatar upload goes through UpLoadPictureService, so it is hosted before any picture
        // is picked.
        TestStatics.hostService(UpLoadPictureService.class);
        tap(me(main).findViewById(R.id.iv_me_user_header));
        // The screen is built from the very intent the tap started, so its extras reach it.
        UserInfoActivity info = open(UserInfoActivity.class, next(UserInfoActivity.class));
        // Polls, because the profile screen loads the user from the backend after it opens.
        waitFor("the profile", () -> "李工".equals(text(info, R.id.real_name)));
        assertEquals("运维人员", text(info, R.id.cid_name));
        assertEquals("示例能源科技有限公司一分厂", text(info, R.id.tv_companys));
        assertTrue(texts(info.findViewById(R.id.scl_user_phone)).contains(phone));
        // avatar: the picker's picture goes through the upload relay, then updateUserInfo
        tap(info.findViewById(R.id.iv_me_user_header));
        // The header tap starts the picker for a result; replying on the same intent lets the app
        // match its request code, and picked(1) stands for one chosen picture.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, picked(1));
        // Polls the backend until the user's avatar field is no longer empty, meaning upload and
        // updateUserInfo both finished.
        waitFor("the new avatar", () -> !Backend.str(backend.find("users", "mobile", phone), "avatar").isEmpty());
        String avatar = Backend.str(backend.find("users", "mobile", phone), "avatar");
        // The stored avatar is a file address under the backend's base URL with an id query
        // parameter.
        assertTrue(avatar.startsWith(backend.baseUrl() + "fdfs/file?id="));
        // The app stores the same address locally only after the server accepted it, hence the
        // second wait.
        waitFor("stored", () -> avatar.equals(InfoPrefs.getData("user_header_url")));
        // name
        tap(info.findViewById(R.id.re_user_name));
        UpUserInfoActivity name = open(UpUserInfoActivity.class, next(UpUserInfoActivity.class));
        ((EditText) name.findViewById(R.id.et_user_name)).setText("李工程师");
        // On this screen the tv_base_back_cancle view submits the typed name, and the screen
        // finishes on success.
        tap(name.findViewById(R.id.tv_base_back_cancle));
        waitFor("renamed", name::isFinishing);
        // The record is looked up by user id, the signed-in user's; the profile screen shows the
        // new name at once, while the Me tab updates later, hence the wait below.
        assertEquals("李工程师", Backend.str(backend.find("users", "userId", "10002"), "realName"));
        assertEquals("李工程师", text(info, R.id.real_name));
        waitFor("the Me tab header", () -> "李工程师".equals(text(me(main), R.id.tv_me_user_name)));
        // phone: a code to the new number, then the change
        tap(info.findViewById(R.id.scl_user_phone));
        BindingPhoneNumberActivity binding = open(BindingPhoneNumberActivity.class, next(BindingPhoneNumberActivity.class));
        ((EditText) binding.findViewById(R.id.et_phone)).setText("13900000088");
        // Asks for a code to the new number; the backend records each SMS per number, and exactly
        // one is expected.
        tap(binding.findViewById(R.id.tv_code));
        waitFor("the SMS", () -> backend.sms("13900000088").size() == 1);
        ((EditText) binding.findViewById(R.id.et_code)).setText(backend.sms("13900000088").get(0));
        tap(binding.findViewById(R.id.btn_binding_submit));
        waitFor("changed", binding::isFinishing);
        // Looked up by user id because the mobile field itself has just changed.
        assertEquals("13900000088", Backend.str(backend.find("users", "userId", "10002"), "mobile"));
        assertEquals("13900000088", InfoPrefs.getData("user_phone"));
    }

    @Test
    public void securityLeadsToPasswordSetThenChange() {
        String phone = "13800000002";
        MainActivity main = meTab(phone);
        // The fragment object is kept so its psset field can be read by reflection below; get()
        // throws if there is no MeFragment.
        Fragment meFragment = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get();
        // no password yet: set one; opened again in the same run, the screen changes it
        for (String[] passwords : new String[][]{{"", "set456"}, {"set456", "new789"}}) {
            // False in the first round, where the old password is empty, and true in the second,
            // where the old password is the one set in the first.
            boolean set = !passwords[0].isEmpty();
            tap(me(main).findViewById(R.id.mnl_scurity));
            ScurityActivity security = open(ScurityActivity.class, next(ScurityActivity.class));
            // The lock icon on the security screen shows only once a password is set.
            assertEquals(set ? View.VISIBLE : View.GONE, security.findViewById(R.id.iv_setting_child_clock).getVisibility());
            tap(security.findViewById(R.id.scl_scurity_password));
            Intent intent = next(SavePasswordActivity.class);
            // The default is !set, so a missing extra fails the assertion in both rounds.
            assertEquals("a password is set", set, intent.getBooleanExtra("psset", !set));
            SavePasswordActivity password = open(SavePasswordActivity.class, intent);
            ((EditText) password.findViewById(R.id.ace_old_password)).setText(passwords[0]);
            ((EditText) password.findViewById(R.id.ace_new_password)).setText(passwords[1]);
            ((EditText) password.findViewById(R.id.ace_confirm_password)).setText(passwords[1]);
            tap(password.findViewById(R.id.tv_save_password_submit));
            // Waits until the backend's users record holds the new password value.
            waitFor("stored", () -> passwords[1].equals(Backend.str(backend.find("users", "mobile", phone), "password")));
            // The second round expects the password-set state, so the loop waits for the
            // fragment's psset field to become true after the profile reloads.
            waitFor("the Me tab's profile reloaded", () -> ReflectionHelpers.<Boolean>getField(meFragment, "psset"));
            // Finished so that the next round starts and opens a fresh security screen.
            security.finish();
        }
    }

    /** The feedback grid's item at position (laid out), its view id. */
    private static View gridItem(FeedBackActivity screen, int position, int id) {
        // A holder exists only for laid-out positions; findViewHolderForAdapterPosition returns
        // null otherwise, and the following call then fails with a NullPointerException.
        RecyclerView grid = screen.findViewById(R.id.rv_feedback_up_picture);
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 1200);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void feedbackWithPicturesIsSubmitted() throws IOException {
        MainActivity main = meTab(PHONE);
        TestStatics.hostService(UpLoadPictureService.class);
        tap(me(main).findViewById(R.id.mnl_feekback));
        FeedBackActivity screen = open(FeedBackActivity.class, next(FeedBackActivity.class));
        // Nickname and phone are filled in from the signed-in profile.
        assertTrue(texts(screen.findViewById(R.id.scl_feedback_nic)).contains("张工"));
        assertTrue(texts(screen.findViewById(R.id.scl_feedback_phone)).contains(PHONE));
        tap(screen.findViewById(R.id.tv_feedback_optimization));
        ((EditText) screen.findViewById(R.id.acet_plan_sign_desc)).setText("告警列表加载较慢");
        // With no pictures yet, position 0 is the add tile.
        tap(gridItem(screen, 0, R.id.iv_item_picture_add));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(2));
        // The screen's own list, read by reflection, changes as uploads finish and pictures are
        // removed, so later waits observe it directly.
        List<String> uploaded = ReflectionHelpers.getField(screen, "requestPaths");
        waitFor("both uploaded, one after another", () -> uploaded.size() == 2);
        // the viewer opens on the tapped picture
        tap(gridItem(screen, 1, R.id.iv_item_picture));
        Intent viewer = next(PhotoBrowserActivity.class);
        // The viewer's position extra is the tapped index, 1.
        assertEquals(1, viewer.getIntExtra(PhotoBrowserProcessor.EXTRA_POSITION, -1));
        ViewPager pages = open(PhotoBrowserActivity.class, viewer).findViewById(R.id.view_pager);
        // The viewer pages over both uploaded pictures and opens on the tapped one.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // a second pick of three goes on after the first two; one removed: the grid has four pictures and the add tile
        tap(gridItem(screen, 2, R.id.iv_item_picture_add));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(3));
        // 2 earlier pictures plus 3 newly picked ones make 5 uploads.
        waitFor("five uploaded", () -> uploaded.size() == 5);
        tap(gridItem(screen, 0, R.id.iv_item_picture_close));
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.rv_feedback_up_picture)).getAdapter().getItemCount());
        // The grid's pictures must match the uploaded list, which is now 4 after the removal.
        TestStatics.assertServeTheGrid(screen.findViewById(R.id.rv_feedback_up_picture), uploaded);
        // after one more is removed, a pick goes on after the rest
        tap(gridItem(screen, 0, R.id.iv_item_picture_close));
        // After the second removal three pictures remain, so the add tile is at position 3; 3 plus
        // 1 new pick gives the 4 awaited below.
        tap(gridItem(screen, 3, R.id.iv_item_picture_add));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(1));
        waitFor("four uploaded", () -> uploaded.size() == 4);
        tap(screen.findViewById(R.id.btn_feedback_submit));
        waitFor("sent", screen::isFinishing);
        // The first feedback record the backend stored is the one just sent.
        JsonObject sent = backend.list("feedback").get(0).getAsJsonObject();
        assertEquals("告警列表加载较慢", Backend.str(sent, "content"));
        assertEquals("10001", Backend.str(sent, "userId"));
        // The chosen types are compared as JSON text, an array of strings.
        assertEquals("[\"1\",\"2\"]", sent.get("opinionType").toString());
        List<String> photos = new ArrayList<>();
        sent.getAsJsonArray("photoar").forEach(url -> photos.add(url.getAsString()));
        // The photo addresses sent match the grid in the same way the uploads did.
        TestStatics.assertServeTheGrid(screen.findViewById(R.id.rv_feedback_up_picture), photos);
    }

    @Test
    public void feedbackNeedsTextAndATypeAndTakesNinePictures() {
        // No sign-in and no main screen here; only the user id is stored, and the screen is built
        // with a null intent.
        InfoPrefs.setData("user_id", "10001");
        FeedBackActivity screen = open(FeedBackActivity.class, null);
        tap(screen.findViewById(R.id.btn_feedback_submit));
        // The text check runs first and reports through a dialog message.
        assertEquals("反馈信息应当高于3字", tip());
        ((EditText) screen.findViewById(R.id.acet_plan_sign_desc)).setText("很好用");
        tap(screen.findViewById(R.id.tv_feedback_abnormal));
        // With text long enough, the type check is next; it reports through a toast and the screen
        // stays open.
        tap(screen.findViewById(R.id.btn_feedback_submit));
        assertEquals("请选择问题反馈类型", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(screen.isFinishing());
        // the picker offers the places left of 9: 9, then 5 after 4 pictures
        int[][] steps = {{0, 9, 4}, {4, 5, 5}};
        for (int[] step : steps) {
            tap(gridItem(screen, step[0], R.id.iv_item_picture_add));
            // Read from the picker's shared config, which the tap on the add tile sets.
            assertEquals(step[1], PictureSelectionConfig.getInstance().maxSelectNum);
            Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
            shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked(step[2]));
        }
        // nine pictures and no add item; removing one brings it back with one place
        assertEquals(9, ((RecyclerView) screen.findViewById(R.id.rv_feedback_up_picture)).getAdapter().getItemCount());
        tap(gridItem(screen, 0, R.id.iv_item_picture_close));
        // After one removal eight pictures remain, so the tile returns at position 8 and allows 9
        // - 8 = 1.
        tap(gridItem(screen, 8, R.id.iv_item_picture_add));
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);
    }

    /** The notification settings' switches, laid out. */
    private static RecyclerView switches(NotificationSetActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_notification);
        // Waits for the expected number of types, which load from the backend, before laying out
        // to create holders.
        waitFor("the message types", () -> list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    private static boolean isOn(RecyclerView list, int position) {
        // Reads the on state from the app's own switch widget in the item at that position.
        return list.findViewHolderForAdapterPosition(position).itemView.<SerlinkSwitchButon>findViewById(R.id.ssb_status).getIsOpen();
    }

    @Test
    public void settingsForNotificationsCacheAndVersion() throws IOException {
        MainActivity main = meTab(PHONE);
        // A 3 MiB file (3 * 1024 * 1024 bytes) in the cache directory, which the settings screen
        // shows as 3.00M.
        File cached = new File(main.getCacheDir(), "pictures.tmp");
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        tap(me(main).findViewById(R.id.mnl_setting));
        SettingActivity settings = open(SettingActivity.class, next(SettingActivity.class));
        assertTrue(texts(settings.findViewById(R.id.scl_setting_cache)).contains("3.00M"));
        assertTrue(texts(settings.findViewById(R.id.scl_setting_us)).contains("版本1.4.81"));
        // notifications: the user's choices over the defaults; a switch is kept by the server
        tap(settings.findViewById(R.id.scl_setting_notification));
        RecyclerView list = switches(open(NotificationSetActivity.class, next(NotificationSetActivity.class)), 3);
        // Position 1 starts on and position 2 starts off, as the user chose.
        assertTrue(isOn(list, 1));
        assertFalse("工单消息 turned off by the user", isOn(list, 2));
        // The switch tap sends the change; the wait counts the backend's stored setting records.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ssb_status));
        waitFor("kept", () -> backend.list("pushMessageSettings").size() == 2);
        // A freshly opened screen reloads from the backend and shows position 1 off, so the change
        // was kept on the server and not only in the first screen.
        assertFalse(isOn(switches(open(NotificationSetActivity.class, null), 3), 1));
        // clear the cache, confirmed
        tap(settings.findViewById(R.id.scl_setting_cache));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(cached.exists());
        // After clearing, the file is gone and the size reads 0M.
        assertTrue(texts(settings.findViewById(R.id.scl_setting_cache)).contains("0M"));
        // about: the version
        tap(settings.findViewById(R.id.scl_setting_us));
        assertEquals("版本1.4.81", text(open(AboutUsActivity.class, next(AboutUsActivity.class)), R.id.tv_about_version));
    }

    /** The envelope code the stand-in answers a profile request with this token. */
    private int codeFor(String token) throws IOException {
        // A direct request to the profile endpoint carrying only the token header, bypassing the
        // app.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "business/userCenter/getUser").openConnection();
        c.setRequestProperty("x-serlink-token", token);
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body, parses it as JSON and returns its "code" field; the check
            // depends on the outcome being in that field, not the HTTP status.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    @Test
    public void logoutUnbindsClearsTheSessionAndSendsEveryScreenToLogin() throws IOException {
        MainActivity main = meTab(PHONE);
        String token = InfoPrefs.getData("user_token");
        tap(me(main).findViewById(R.id.mnl_setting));
        SettingActivity settings = open(SettingActivity.class, next(SettingActivity.class));
        // The logout button opens a confirmation dialog, and logout runs only after its positive
        // button.
        tap(settings.findViewById(R.id.btn_setting_submit));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout closes both the settings screen and the main screen.
        waitFor("every screen closed", () -> settings.isFinishing() && main.isFinishing());
        // The old token is now answered with code 401, so the backend no longer accepts the
        // session.
        assertEquals(401, codeFor(token));
        assertEquals("out", InfoPrefs.getData("login_status"));
        // Every listed session key is gone, and the login status reads "out".
        for (String key : new String[]{"user_token", "fanNen_token", "user_id", "company", "userBean"}) {
            assertFalse(key, InfoPrefs.contains(key));
        }
        assertEquals("", SerlinkClientApp.getInstance().getUserToken());
        List<String> started = new ArrayList<>();
        // Drains the started-activity queue, recording each start as its short class name plus "
        // out" when its login_type extra is "out"; sorting makes the check independent of start
        // order.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getShortClassName() + ("out".equals(i.getStringExtra("login_type")) ? " out" : ""));
        }
        Collections.sort(started);
        // One splash start marked out and two one-key login starts are expected, and nothing else.
        assertEquals("[.SplashActivity out, .login_register.OneKeyLoginActivity, .login_register.OneKeyLoginActivity]", started.toString());
        // the Me tab shows signed out; its rows lead to login
        assertEquals(View.VISIBLE, me(main).findViewById(R.id.tv_me_login).getVisibility());
        // Once signed out, the feedback row leads to login instead of feedback.
        tap(me(main).findViewById(R.id.mnl_feekback));
        next(OneKeyLoginActivity.class);
    }

    @Test
    public void shareShowsTheAddressAsQrCodeSharesAndSavesIt() throws Exception {
        MainActivity main = meTab(PHONE);
        tap(me(main).findViewById(R.id.mnl_share));
        ShareActivity share = open(ShareActivity.class, next(ShareActivity.class));
        // The expected address comes from the app's share_url string resource.
        String url = share.getString(R.string.share_url);
        // Copies the QR image's ARGB pixels into an array so ZXing can binarize and decode them.
        Bitmap qr = ((BitmapDrawable) share.<ImageView>findViewById(R.id.iv_qrcode).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        // The decoded QR text must equal the share address exactly.
        assertEquals(url, new QRCodeReader().decode(image).getText());
        tap(share.findViewById(R.id.ll_share));
        // Sharing starts a chooser wrapping an ACTION_SEND intent whose text ends with the
        // address.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(url));
        tap(share.findViewById(R.id.tv_save));
        // Saving writes a non-empty PNG to the app's external pictures directory.
        assertTrue(new File(share.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "serlink_qrcode.png").length() > 0);
    }

    @Test
    public void userNameRules() {
        // Only the sign-in is done; the name screen is built directly, without the main screen.
        TestStatics.signIn(backend, "13800000002");
        // The user_nic extra carries the current name, which the first case checks against.
        UpUserInfoActivity screen = open(UpUserInfoActivity.class, new Intent().putExtra("user_nic", "李工"));
        // Each case is {input, prompt}: the unchanged name, blanks, and a one-character name, all
        // rejected on the screen itself and shown in tv_prompt.
        String[][] cases = {{"李工", "您的用户名重复，请重新输入"}, {"  ", "请输入用户名"}, {"李", "2-20个字符，可由中文、英文、“_”、“-”组成"}};
        for (String[] c : cases) {
            ((EditText) screen.findViewById(R.id.et_user_name)).setText(c[0]);
            tap(screen.findViewById(R.id.tv_base_back_cancle));
            assertEquals(c[1], text(screen, R.id.tv_prompt));
        }
        // the server's rule: no other signs
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("李工!");
        // "李工!" passes the screen's own checks but is rejected by the server, whose message
        // arrives as a dialog; the screen stays open and the stored name is unchanged.
        tap(screen.findViewById(R.id.tv_base_back_cancle));
        waitFor("the server's message", () -> "2-20个字符，可由中文、英文、“_”、“-”组成".equals(tip()));
        assertFalse(screen.isFinishing());
        assertEquals("李工", Backend.str(backend.find("users", "userId", "10002"), "realName"));
    }
}
