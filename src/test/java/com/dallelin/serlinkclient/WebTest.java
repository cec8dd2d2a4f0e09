/*
 * Robolectric tests that drive the app's web-page screens and check what each screen loads, what
 * it sends back to its page and which screens it starts. Every test first gets a fresh backend and
 * reset static caches from setUp. Helpers then act as the user and the page. They sign in and open
 * the main screen, tap with the double-tap guard respected, grant permissions, answer the picture
 * picker, and call the screen's JavaScript bridge by reflection. The WebView's last loaded URL is
 * read as the screen's latest message to the page, so each check must follow its step directly.
 * Where a picture upload is involved, the upload service must be hosted before the page asks for
 * the picture.
 */
package com.dallelin.serlinkclient;

import static com.dallelin.serlinkclient.TestStatics.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.PopupWindow;

import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventNoCon;
import com.dallelin.serlinkclient.event.EventService;
import com.dallelin.serlinkclient.event.EventStationTop;
import com.dallelin.serlinkclient.home.ActivityScanerCode;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.me.ImageActivity;
import com.dallelin.serlinkclient.me.PdfWebViewActivity;
import com.dallelin.serlinkclient.me.PublicWebUrlActivity;
import com.dallelin.serlinkclient.me.ReportPreviewActivity;
import com.dallelin.serlinkclient.me.VideoActivity;
import com.dallelin.serlinkclient.me.WiringDiagramActivity;
import com.dallelin.serlinkclient.util.RouterUtil;
import com.dallelin.serlinkclient.fragment.MeFragment;
import com.dallelin.serlinkclient.fragment.ServiceFragment;
import com.dallelin.serlinkclient.me.ServiceActivity;
import com.dallelin.serlinkclient.service.UpLoadPictureService;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import backend.Backend;

/** The web page jobs (service centre, web page screen): each page's address and its JavaScript bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Replaced in every setUp. Tests use it to read rows they expect the app to show or change
     * (find), and its baseUrl to build the expected address of an uploaded file.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Must run before any activity is built: it repoints the prefs and other static caches at
        // this test's Application and the base URL at the new backend, so screens neither read the
        // previous test's data nor call its stopped server.
        backend = TestStatics.reset();
    }

    /** Signed in as the SMS login stores it; the main screen opened with the profile and the default company. */
    private MainActivity mainScreen(String phone) {
        // Stored before MainActivity is built, so the requests it makes on start-up already carry
        // the user's token.
        TestStatics.signIn(backend, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen fetches the profile and the default company asynchronously. Both keys
        // must be in InfoPrefs before callers check company data or the phone and token in page
        // addresses.
        waitFor("profile and company", () -> InfoPrefs.contains("company") && InfoPrefs.contains("user_real_name"));
        return main;
    }

    /** The user grants the permissions the screen asked for. */
    private static void allow(Activity screen) {
        // Only the latest request is answered; a screen that asked twice before this call would
        // have its earlier request left unanswered.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Drops every intent queued as started for result, so the next pick finds only a picker
        // opened after the grant.
        while (shadowOf(screen).peekNextStartedActivityForResult() != null) {
            shadowOf(screen).getNextStartedActivityForResult();
        }
        Intent dialog = shadowOf(screen).peekNextStartedActivity();
        // The permission dialog intent is removed too, so next() and getNextStartedActivity()
        // later see only screens the app itself opened.
        if (dialog != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(dialog.getAction())) {
            shadowOf(screen).getNextStartedActivity();
        }
        // A new int array is all zeros and PackageManager.PERMISSION_GRANTED is 0, so every
        // requested permission reads as granted; two permissions give {0, 0}.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user picks file in the picture picker the screen opened. */
    private static void pick(Activity screen, File file) {
        ShadowActivity.IntentForResult picker;
        do {
            // Android's plain startActivity goes through startActivityForResult with request code
            // -1, so ordinary screen starts are skipped until the picker's request with a real
            // code is reached.
            picker = shadowOf(screen).getNextStartedActivityForResult();
        } while (picker.requestCode < 0);
        LocalMedia m = new LocalMedia();
        // Path and compressed path both point at the file and the entry is marked compressed, so
        // the screen finds the file whichever of the two it reads.
        m.setPath(file.getPath());
        m.setCompressPath(file.getPath());
        m.setCompressed(true);
        // Delivers RESULT_OK with PictureSelector's own result intent to the screen's
        // onActivityResult under the picker's request code, as the library would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
    }

    /**
     * A four-byte temporary file with a .png name, enough for the upload path, which sends the
     * file's bytes as they are.
     */
    private static File png() throws IOException {
        File file = File.createTempFile("picked", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return file;
    }

    /**
     * Real time of the last tap, in milliseconds. It is static, so the spacing also holds between
     * tests run in the same JVM.
     */
    private static long lastTap;

    /** Taps a view once the app's double-tap guard (real time) has passed. */
    private static void tap(View view) {
        try {
            // Sleeps until MIN_CLICK_DELAY_TIME plus a 20 ms margin has passed since lastTap. On
            // the first tap lastTap is 0, so the value is negative and Math.max makes it no wait.
            Thread.sleep(Math.max(0, lastTap + NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        // Taken after the click so the next tap is spaced from this one; idle then runs the work
        // the click posted to the main thread.
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (waiting for it), which must be expected. */
    private static Intent next(Class<?> expected) {
        // Screen starts from any context land in the Application's queue. Replies arriving on
        // other threads may start the screen later, hence the wait.
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares the explicit component, so the intent must name its target class. The intent is
        // returned so the caller can build that screen with its extras.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, so its page is already loaded
        // when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page calls a method of the object the screen added as window.UpPictureView. */
    private static void js(WebView web, String method, String... args) {
        // The object the screen registered through addJavascriptInterface under this name.
        Object bridge = shadowOf(web).getJavascriptInterface("UpPictureView");
        for (Method m : bridge.getClass().getMethods()) {
            // Bridge methods are matched by name and argument count only; every argument is a
            // String, so only String parameters can be passed.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    // Needed when the bridge class itself is not public, since reflection cannot
                    // otherwise call even its public methods from this package.
                    m.setAccessible(true);
                    // The cast passes args as the argument array rather than as a single argument.
                    m.invoke(bridge, (Object[]) args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                // Runs whatever the bridge method posted to the main thread, so the caller's next
                // check sees its effect.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** What the screen last sent to the page (or loaded). */
    private static String sent(WebView web) {
        // Robolectric records every loadUrl argument, including javascript: calls, and keeps only
        // the latest.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String text(View root, int id) {
        // Only for views that are TextViews.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void serviceCentreFromTheMeTab() throws IOException {
        // A backend user for whom the Me tab shows the service-centre row.
        MainActivity main = mainScreen("13800000003");
        // The picture upload below binds UpLoadPictureService; Robolectric only connects a bind to
        // a service registered this way.
        TestStatics.hostService(UpLoadPictureService.class);
        tap(main.findViewById(R.id.rl_index_bottom_bar_me));
        View me = null;
        // The Me tab's fragment is found among all fragments of the main screen; if none matches,
        // me stays null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f.getView();
            }
        }
        View row = me.findViewById(R.id.mnl_service);
        assertEquals(View.VISIBLE, row.getVisibility());
        tap(row);
        ServiceActivity screen = open(ServiceActivity.class, next(ServiceActivity.class));
        ServiceFragment fragment = (ServiceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        WebView web = fragment.getWebView();
        // Both tokens come from what signIn stored, so the page address shows the session reached
        // the screen.
        assertEquals("https://serlink.example/prod-serlink-user/#/serviceCenter?token=" + InfoPrefs.getData("user_token")
                + "&tokenFN=" + InfoPrefs.getData("fanNen_token"), sent(web));
        // the page asks for its home bar
        js(web, "tellMobileNavType", "{\"type\":\"2\"}");
        assertEquals("服务中心", text(fragment.getView(), R.id.tv_base_back_title));
        // a picture for the page: picker, upload relay, the file's address back to the page
        js(web, "tellMobileTerminalUpPicture");
        // The page's picture request first asks for permissions; granting them makes the screen
        // open the picker that pick answers.
        allow(screen);
        pick(screen, png());
        // The upload goes to the backend on another thread, so the address reaches the page only
        // after the reply. This wait only sees that the call started.
        waitFor("the uploaded picture", () -> sent(web).startsWith("javascript:fromMobileTerminalUpPicture("));
        // The address may arrive with its slashes escaped as \/, so they are unescaped before its
        // start is compared with the backend's file URL.
        assertTrue(sent(web), sent(web).replace("\\/", "/").startsWith("javascript:fromMobileTerminalUpPicture(\"" + backend.baseUrl() + "fdfs/file?id="));
        // a service-order push refreshes the page
        EventBusUtils.getIntance().eventSendMsg(new EventService());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:fromMobileNotificationRefresh()", sent(web));
        // title-bar buttons: the page's drop-down; back through the page's history, then out
        js(web, "tellMobileNavType", "{\"type\":\"4\",\"title\":\"工单详情\",\"isLeft\":\"1\"}");
        tap(fragment.getView().findViewById(R.id.tv_base_select));
        assertEquals("javascript:fromMobileNavDropDown()", sent(web));
        // With history to go back to, the back button steps the page back once and keeps the
        // screen; with none, it finishes the screen.
        shadowOf(web).setCanGoBack(true);
        tap(fragment.getView().findViewById(R.id.iv_base_back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        tap(fragment.getView().findViewById(R.id.iv_base_back));
        assertTrue(screen.isFinishing());
    }

    /** The station detail page as the Monitor tab's station list opens it. */
    private PublicWebUrlActivity stationPage(MainActivity main, String id) {
        // The backend's station row, parsed into the same bean the station list holds, goes
        // through the same router call.
        IdataStationsBean station = new Gson().fromJson(backend.find("stations", "id", id), IdataStationsBean.class);
        RouterUtil.toSingleStationDetail(station, main);
        return open(PublicWebUrlActivity.class, next(PublicWebUrlActivity.class));
    }

    /** Station posts EventStationTop. */
    public static class Pins {
        int count;

        @Subscribe
        public void on(EventStationTop e) {
            count++;
        }
    }

    @Test
    public void stationPagePinsAndOpensWiringVideoAndReport() {
        MainActivity main = mainScreen("13800000001");
        PublicWebUrlActivity page = stationPage(main, "5001");
        WebView web = page.findViewById(R.id.wv_public);
        // The name is URL-encoded, and setTop=0 matches the row before the pin below changes it.
        assertEquals("https://web.example/prod-serlink-user/#/heatDetailZZ?id=5001&name=1%E5%8F%B7%E9%85%8D%E7%94%B5%E5%AE%A4"
                + "&workspace=1&subtype=1&status=1&setTop=0&token=" + InfoPrefs.getData("user_token")
                + "&tokenFN=" + InfoPrefs.getData("fanNen_token") + "&phone=13800000001", sent(web));
        // the page sets its bar and tells the station
        js(web, "tellMobileNavType", "{\"type\":\"7\",\"title\":\"1号配电室\"}");
        // Tells the screen which station it shows; that sets the bar's title button and shows the
        // debug view.
        js(web, "tellMobileGetStationId", "{\"id\":\"5001\",\"name\":\"1号配电室\",\"subtype\":\"1\",\"setTop\":0,\"hasVideo\":\"1\",\"status\":3}");
        assertEquals("1号配电室", text(page.getWindow().getDecorView(), R.id.tv_base_select));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_debug).getVisibility());
        // pin on top from the "more" menu
        Pins pins = new Pins();
        // Registered before the tap, so the pin event posted after the backend's reply is counted.
        EventBusUtils.getIntance().register(pins);
        tap(page.findViewById(R.id.iv_base_more));
        // The "more" menu is only reachable through the screen's private field.
        PopupWindow more = ReflectionHelpers.getField(page, "mPopupWindow");
        assertTrue(more.isShowing());
        assertEquals("置顶展示", text(more.getContentView(), R.id.tv_top));
        tap(more.getContentView().findViewById(R.id.ll_show_top));
        // The pin request is answered on another thread. The event is posted once it succeeds, and
        // the row and the menu label are checked after that.
        waitFor("pinned", () -> pins.count == 1);
        assertEquals(1, backend.find("stations", "id", "5001").get("setTop").getAsInt());
        assertEquals("取消置顶", text(more.getContentView(), R.id.tv_top));
        // For this company and station the wiring row stays hidden in the menu, so the wiring page
        // is reached through the bridge below.
        assertEquals(View.GONE, more.getContentView().findViewById(R.id.lin_wiring_diagram).getVisibility());
        // wiring diagram (a source "2" company: the energy service's address)
        js(web, "evokeNativeToWiringPage", "{}");
        Intent wiring = next(WiringDiagramActivity.class);
        assertEquals("1号配电室接线图", wiring.getStringExtra("title"));
        assertEquals("https://web.example/prod-serlink-user/#/wiringDiagram?id=5001", sent(open(WiringDiagramActivity.class, wiring).findViewById(R.id.webView)));
        // station video: the cameras, the first one plays (no camera server here), another picked
        js(web, "evokeNativeToMonitorPage", "{}");
        VideoActivity video = open(VideoActivity.class, next(VideoActivity.class));
        RecyclerView cameras = video.findViewById(R.id.recycle);
        // The camera list comes from the backend asynchronously. This station has two cameras.
        waitFor("the cameras", () -> cameras.getAdapter().getItemCount() == 2);
        assertEquals("进线柜", text(video.getWindow().getDecorView(), R.id.tv_station_name));
        // With no camera server, the player's attempt ends in a tip dialog; its text is what this
        // waits for.
        waitFor("the player's answer", () -> "监控地址已失效，请刷新".equals(tipText()));
        // A RecyclerView creates item views only on layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        cameras.measure(0, 0);
        cameras.layout(0, 0, 1000, 1000);
        // Kept so the wait below can tell when a newer dialog, the player's answer for the second
        // camera, appears.
        Dialog failed = ShadowDialog.getLatestDialog();
        tap(cameras.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("变压器室", text(video.getWindow().getDecorView(), R.id.tv_station_name));
        waitFor("the player's answer for it", () -> ShadowDialog.getLatestDialog() != failed);
        Dialog again = ShadowDialog.getLatestDialog();
        // The first tap stops the player and the second starts it again, which makes a new attempt
        // and so a new dialog.
        tap(video.findViewById(R.id.iv_play)); // stop
        tap(video.findViewById(R.id.iv_play)); // play again
        waitFor("the player asked again", () -> ShadowDialog.getLatestDialog() != again);
        // an operations link: open in the browser
        js(web, "evokeNativeLinkOperation", "{\"data\":{\"type\":1,\"url\":\"https://ops.example/order/12\"}}");
        // Type 1 links show a choice dialog; its browser entry starts a view of the link's
        // address.
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        browser.findViewById(R.id.tv_browser).performClick();
        assertEquals("https://ops.example/order/12", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // a report link opens the report preview
        js(web, "evokeNativeLinkOperation", "{\"data\":{\"type\":2,\"title\":\"5月运行报表\",\"url\":\"https://web.example/report?id=9\"}}");
        // Type 2 links open the report preview with the link's title and address.
        ReportPreviewActivity report = open(ReportPreviewActivity.class, next(ReportPreviewActivity.class));
        assertEquals("5月运行报表", text(report.getWindow().getDecorView(), R.id.tv_base_select));
        assertEquals("https://web.example/report?id=9", sent(report.findViewById(R.id.webView)));
    }

    /** The text of the tip dialog last shown. */
    private static String tipText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the dialog has no standard message view, so
        // callers can compare against a missing tip.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The Me tab's tools grid opens a tool's page. */
    private PublicWebUrlActivity toolPage(MainActivity main) {
        tap(main.findViewById(R.id.rl_index_bottom_bar_me));
        RecyclerView tools = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                // If several Me fragments exist, the last one's grid is used.
                tools = f.getView().findViewById(R.id.toolsRecycleview);
            }
        }
        // tools is reassigned in the loop and so cannot be used in a lambda; this copy can.
        RecyclerView grid = tools;
        // More than one item is needed because the second tool is clicked below.
        waitFor("tools", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
        grid.measure(0, 0);
        // Layout creates the grid's child views; without it getChildAt(1) would return null.
        grid.layout(0, 0, 1000, 200);
        grid.getChildAt(1).performClick();
        return open(PublicWebUrlActivity.class, next(PublicWebUrlActivity.class));
    }

    @Test
    public void pageGetsAppDataLocationMapsPicturesAndScans() throws Exception {
        // Installed before the page asks for maps, so the sheet lists this map app and not the one
        // that is not installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.autonavi.minimap"));
        MainActivity main = mainScreen("13800000001");
        TestStatics.hostService(UpLoadPictureService.class);
        PublicWebUrlActivity page = toolPage(main);
        WebView web = page.findViewById(R.id.wv_public);
        assertEquals("https://portal.example/prod-serlink-user/#/billOpt?token=" + InfoPrefs.getData("user_token")
                + "&tokenFN=" + InfoPrefs.getData("fanNen_token") + "&phone=13800000001", sent(web));
        js(web, "tellMobileReturnVersion");
        assertEquals("javascript:fromMobileGetVersion('1.4.81')", sent(web));
        js(web, "tellMobileGetCompanyData");
        assertEquals("javascript:fromMobileGiveCompanyData('{\"id\":\"90001\",\"name\":\"张工\",\"phone\":\"13800000001\",\"version\":\"1.4.81\"}')", sent(web));
        js(web, "tellMobileReturnCompanyInfo");
        // The company fields come from the default company the main screen stored while mainScreen
        // waited.
        assertEquals("javascript:fromMobileUpdatePark('{\"companyId\":\"2001\",\"companyName\":\"示例能源科技有限公司\",\"source\":\"2\"}')", sent(web));
        // phone call
        js(web, "tellMobileCallPhone", "[{\"tel\":\"13900000001\"}]");
        // The number from the page's JSON array becomes a dial intent, which the app starts
        // without any permission request.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        // map apps: the installed one is offered and opened at the station
        js(web, "tellMobileShowMapListSheet", "{\"stationName\":\"1号配电室\",\"stationAddress\":\"示例市高新区1号\",\"lat\":\"34.75\",\"lng\":\"113.62\"}");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_baidu_map).getVisibility());
        sheet.findViewById(R.id.tv_amap).performClick();
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        // Opened in the installed map app's package, with the station's encoded name and its
        // latitude and longitude from the page's JSON.
        assertEquals("androidamap://viewMap?sourceApplication=appname&poiname=1%E5%8F%B7%E9%85%8D%E7%94%B5%E5%AE%A4&lat=34.75&lon=113.62&dev=0", map.getDataString());
        // a cooperation application: the main screen is told, the page reloads
        js(web, "tellMobilShowCooperateApply", "2");
        // The cooperation call makes the page reload exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // picture for the page
        js(web, "tellMobileTerminalUpPicture");
        allow(page);
        pick(page, png());
        // This screen quotes the address in single quotes, where the service centre used double
        // quotes.
        waitFor("the uploaded picture", () -> sent(web).startsWith("javascript:fromMobileTerminalUpPicture('" + backend.baseUrl() + "fdfs/file?id="));
        // bar colour
        js(web, "evokeNativeChangeNavBarBackgroundColor", "{\"data\":{\"colorHexString\":\"#1E90FF\"}}");
        // A colour without alpha parses as opaque, so #1E90FF becomes 0xFF1E90FF.
        assertEquals(0xFF1E90FF, ((ColorDrawable) page.findViewById(R.id.cl_base_back).getBackground()).getColor());
        // QR scan: a picked picture of a device's code opens the device's page
        js(web, "tellMobileNavType", "{\"type\":\"8\",\"title\":\"设备\",\"isLeft\":\"0\"}");
        Thread.sleep(800); // the picker library opens at most once in 800 ms
        tap(page.findViewById(R.id.iv_base_qr));
        ActivityScanerCode scan = open(ActivityScanerCode.class, next(ActivityScanerCode.class));
        File code = File.createTempFile("qrcode", ".png");
        // The device's type and id come from the third and fourth comma-separated fields, so this
        // text leads to id=D1001&type=3.
        ImageIO.write(qr("SERLINK,DEVICE,3,D1001"), "png", code);
        pick(scan, code);
        // The scan screen finishes after decoding the picked picture and starting the device's
        // page.
        waitFor("decoded", scan::isFinishing);
        Intent device = next(PublicWebUrlActivity.class);
        assertEquals("https://app.example/prod-serlink-user/#/deviceInfoZZ?id=D1001&type=3&token=" + InfoPrefs.getData("user_token"),
                device.getStringExtra("web_view_url"));
        // location: an empty answer until the user allows it, then the location SDK's answer (no fix here)
        js(web, "tellMobileLocationInfo");
        // The page gets this all-empty answer while the location permission is not granted.
        String none = "javascript:fromMobileLocationInfo('{\"city\":\"\",\"country\":\"\",\"province\":\"\",\"district\":\"\",\"address\":\"\",\"latitude\":0,\"logitude\":0,\"location_desc\":\"\"}')";
        assertEquals(none, sent(web));
        // Replaces the last sent URL, so the wait below sees the location SDK's own answer even
        // though it equals the first one.
        js(web, "tellMobileReturnVersion");
        allow(page);
        try {
            waitFor("the location SDK's answer", () -> none.equals(sent(web)));
            assertEquals("位置信息获取失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stops the location client even when the wait fails, so it does not keep running into
            // the next test.
            CommonUtil.getIntance().onDestroyLocation();
        }
    }

    private static PackageInfo pkg(String name) {
        // The package manager shadow needs applicationInfo to register the package; the names are
        // set so the app finds it by package.
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    /** A QR code of text as a picture. */
    private static BufferedImage qr(String text) throws WriterException {
        // Encoded at 300 by 300 so each module maps to a plain pixel block that the scan screen
        // can decode.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set modules are drawn black (0) and the rest white; TYPE_INT_RGB ignores alpha,
                // so the plain RGB values suffice.
                image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        return image;
    }

    private static UserCompany.CompanysBean company(Backend b, String id) {
        // The backend's company row in the bean shape the company picker stores.
        return new Gson().fromJson(b.find("companies", "companyId", id), UserCompany.CompanysBean.class);
    }

    @Test
    public void heatCompanyStationWiring() {
        MainActivity main = mainScreen("13800000001");
        // Saved after mainScreen so it overrides the default company the main screen stored.
        InfoPrefs.saveCompany(company(backend, "3001")); // picked in the company picker
        PublicWebUrlActivity page = stationPage(main, "5301");
        WebView web = page.findViewById(R.id.wv_public);
        js(web, "tellMobileNavType", "{\"type\":\"7\",\"title\":\"城北换热站\"}");
        js(web, "tellMobileGetStationId", "{\"id\":\"5301\",\"name\":\"城北换热站\",\"subtype\":\"201\",\"setTop\":0,\"hasVideo\":\"0\",\"status\":1}");
        // Subtype 201 puts an icon on the left of the bar's title button.
        assertTrue("the heat station icon", ((TextView) page.findViewById(R.id.tv_base_select)).getCompoundDrawables()[0] != null);
        js(web, "evokeNativeToWiringPage", "{}");
        Intent wiring = next(WiringDiagramActivity.class);
        // This station's wiring title ends differently from the one in the distribution-room test
        // above.
        assertEquals("城北换热站工艺流程图", wiring.getStringExtra("title"));
        assertEquals("https://web.example/prod-serlink-user/#/wiringDiagram?id=5301", wiring.getStringExtra("wiringUrl"));
    }

    @Test
    public void stationAddressPerSubtypeAndCompanySource() {
        // Only a token and no phone or second token are stored, so each address ends with token=tk
        // alone.
        InfoPrefs.setData("user_token", "tk");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Each case is company source, station subtype and expected route: source "2" with subtype
        // 1 gives heatDetailZZ, source "1" with subtype 20 gives heatDetail.
        String[][] cases = {{"2", "1", "heatDetailZZ"}, {"2", "204", "panEnergy"}, {"1", "3", "pvDetail"}, {"1", "201", "consumeDetail"},
                {"0", "202", "steamDetail"}, {"1", "20", "heatDetail"}, {"1", "16", "stationDetail"}, {"0", "1", "stationDetail"},
                {"1", "203", "coolingDetail"}, {"0", "204", "panEnergy"}};
        for (String[] c : cases) {
            InfoPrefs.setData("source", c[0]);
            // The space in the name is expected as %20 while the & is left as it stands in the
            // address.
            IdataStationsBean station = new Gson().fromJson("{\"id\":7,\"name\":\"A&B 站\",\"subtype\":" + c[1] + ",\"workspace\":2,\"status\":3,\"setTop\":1}", IdataStationsBean.class);
            RouterUtil.toSingleStationDetail(station, host);
            assertEquals("https://web.example/prod-serlink-user/#/" + c[2] + "?id=7&name=A&B%20%E7%AB%99&workspace=2&subtype=" + c[1]
                    + "&status=3&setTop=1&token=tk", next(PublicWebUrlActivity.class).getStringExtra("web_view_url"));
        }
    }

    private static PublicWebUrlActivity page() {
        // Opens the page screen directly from its two extras, with no main screen or sign-in.
        return open(PublicWebUrlActivity.class, new Intent().putExtra("web_view_url", "https://web.example/p").putExtra("web_view_title", "页面"));
    }

    @Test
    public void navTypesSetTheTitleBar() {
        InfoPrefs.saveCompany(company(backend, "2001"));
        PublicWebUrlActivity page = page();
        WebView web = page.findViewById(R.id.wv_public);
        // ids and names are parallel, so the visible views are named in this order.
        int[] ids = {R.id.cl_base_back, R.id.iv_base_back, R.id.tv_base_select, R.id.iv_base_edit, R.id.iv_base_service, R.id.iv_base_share,
                R.id.iv_base_qr, R.id.tv_base_back_cancle, R.id.tv_base_search, R.id.iv_base_more};
        String[] names = {"bar", "back", "select", "edit", "service", "share", "qr", "cancel", "search", "more"};
        // Each case is a nav-type JSON and the names expected visible, in ids order, with no other
        // view visible; type 4 with isLeft 0 shows only "bar back".
        String[][] cases = {{"{\"type\":\"7\",\"title\":\"站\"}", "bar back select service more"},
                {"{\"type\":\"4\",\"title\":\"标题\",\"isLeft\":\"0\"}", "bar back"}, {"{\"type\":\"4\",\"title\":\"标题\",\"isLeft\":\"1\"}", "bar back select"},
                {"{\"type\":\"5\",\"title\":\"标题\",\"isLeft\":\"0\"}", "bar back edit"}, {"{\"type\":\"8\",\"title\":\"标题\",\"isLeft\":\"1\"}", "bar back select qr"},
                {"{\"type\":\"12\",\"title\":\"标题\",\"isLeft\":\"0\"}", "bar back share"}, {"{\"type\":\"13\",\"title\":\"标题\",\"isLeft\":\"0\"}", "bar back cancel"},
                {"{\"type\":\"16\"}", "cancel"}, {"{\"type\":\"1\"}", "bar service search"}};
        for (String[] c : cases) {
            js(web, "tellMobileNavType", c[0]);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < ids.length; i++) {
                if (page.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                    shown.append(shown.length() == 0 ? "" : " ").append(names[i]);
                }
            }
            // The JSON is the failure message, so a failing case names itself.
            assertEquals(c[0], c[1], shown.toString());
        }
        // the network goes: the page is told, reload waits for it
        EventBusUtils.getIntance().eventSendMsg(new EventNoCon());
        // The page is told the network is unreachable with '0'.
        assertEquals("javascript:fromMobileUpdateNetworkReachable('0')", sent(web));
        tap(page.findViewById(R.id.tv_reload));
        assertEquals("当前网络无联接", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The reload button only shows the toast while the network is gone and does not reload the
        // page.
        assertEquals(0, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void pagePushesOpenByFileType() {
        InfoPrefs.setData("user_token", "tk");
        PublicWebUrlActivity page = page();
        WebView web = page.findViewById(R.id.wv_public);
        // a file needs the storage permission first (granting it asks for nothing else)
        js(web, "tellMobileNavPush", "{\"title\":\"说明\",\"url\":\"https://f.example/manual.pdf\"}");
        // The first file push only requests storage permission; the pushes below run after the
        // grant.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        String loaded = sent(web);
        allow(page);
        // Granting loads nothing into the page.
        assertEquals(loaded, sent(web));
        // Each case is a pushed address and the screen class it opens, or the tip shown when
        // nothing can open it. The extension check ignores case, as the .JPG entry shows.
        String[][] cases = {{"https://f.example/manual.pdf", PdfWebViewActivity.class.getName()}, {"https://f.example/a.png", ImageActivity.class.getName()},
                {"https://f.example/b.JPG", ImageActivity.class.getName()}, {"https://web.example/#/notice", PublicWebUrlActivity.class.getName()},
                {"https://f.example/c.xlsx", "无法打开"}, {"https://f.example/d.docx", "无法打开"}, {"https://f.example/e.dwg", "无法打开"}};
        for (String[] c : cases) {
            js(web, "tellMobileNavPush", "{\"title\":\"说明\",\"url\":\"" + c[0] + "\"}");
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // When no screen is started, the tip dialog's text is compared instead.
            assertEquals(c[0], c[1], opened == null ? tipText() : opened.getComponent().getClassName());
            if (opened != null) {
                // The file screens take url and title extras, the page screen web_view_url and
                // web_view_title.
                assertEquals(c[0], opened.hasExtra("url") ? opened.getStringExtra("url") : opened.getStringExtra("web_view_url"));
                assertEquals("说明", opened.hasExtra("title") ? opened.getStringExtra("title") : opened.getStringExtra("web_view_title"));
            }
        }
        js(web, "tellMobilePush", "https://web.example/#/detail");
        Intent pushed = next(PublicWebUrlActivity.class);
        // A push to the page's own site gets the token appended and the show flag set.
        assertEquals("https://web.example/#/detail?token=tk", pushed.getStringExtra("web_view_url"));
        assertTrue(pushed.getBooleanExtra("show", false));
        // the token goes to the page's own site only
        js(web, "tellMobilePush", "https://other.example/#/detail");
        assertEquals("https://other.example/#/detail", next(PublicWebUrlActivity.class).getStringExtra("web_view_url"));
        // a link on the page's site loads here, one to another site opens in the browser
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://web.example/#/next"));
        assertEquals("https://web.example/#/next", sent(web));
        // Both calls return true. Same-site links load in this WebView, while other sites leave
        // the last loaded URL unchanged and open in an ACTION_VIEW intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/"));
        assertEquals("https://web.example/#/next", sent(web));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://other.example/", browser.getDataString());
    }
}
