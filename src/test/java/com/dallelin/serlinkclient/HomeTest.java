/*
 * Robolectric tests that sign a phone number in against a Backend reset before each test, open
 * MainActivity and drive the main screen and its home tab as a user would. They cover tab
 * switches, profile and company loading, the update popup and APK download, picture upload,
 * cooperation prompts, the station dashboard and list, the company picker and search, and station
 * search. Shared helpers carry the steps: main signs in and waits for the profile, tap clicks
 * after the double-click guard, started and next read started screens, and list, count and names
 * read RecyclerViews. Tests edit the backend's lists in place to set up or change the data the
 * screens load.
 */
package com.dallelin.serlinkclient;

import static com.dallelin.serlinkclient.TestStatics.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallelin.serlinkclient.home.CompanyActivity;
import com.dallelin.serlinkclient.home.CompanySearchActivity;
import com.dallelin.serlinkclient.home.SearchActivity;
import com.dallelin.serlinkclient.home.SearchResultsActivity;
import com.dallelin.serlinkclient.home.adapter.ChartAdapter;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.event.EventQr;
import com.dallelin.serlinkclient.event.EventStationTop;
import com.dallelin.serlinkclient.event.GetTokenMsg;
import com.dallelin.serlinkclient.event.HtmlUpPictureMsg;
import com.dallelin.serlinkclient.me.PublicWebUrlActivity;
import com.dallelin.serlinkclient.net.manager.ResquestManager;
import com.dallelin.serlinkclient.service.DownFileService;
import com.dallelin.serlinkclient.service.UpLoadPictureService;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.util.SPUtil;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.dallelin.serlinkclient.wedgit.pinyin.NewSideBar;
import com.dallelin.serlinkclient.wedgit.popoup.VersionUpApkPopoup;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.robinhood.ticker.TickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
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
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** The main-screen and home-tab jobs from a signed-in start against the backend stand-in, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Assigned from TestStatics.reset before each test; tests read and edit its collections
     * directly.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestStatics.reset();
    }

    /** Signs phone in (tokens stored as the login screens store them) and opens the main screen, profile and company loaded. */
    static MainActivity main(Backend backend, String phone) {
        TestStatics.signIn(backend, phone);
        // setup drives the activity through create, start and resume, so its first loads are under
        // way when the wait begins.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Later steps depend on the profile and company, so main returns only once both of these
        // keys are present.
        waitFor("profile and company", () -> InfoPrefs.contains("company") && InfoPrefs.contains("iDataId"));
        return main;
    }

    /**
     * Last tap time for each view id; it is static, so it is shared by every test in this class.
     */
    private static final Map<Integer, Long> taps = new HashMap<>();

    /** Taps view as a user does: after the app's double-tap guard for its id has passed. */
    static void tap(View view) {
        // Sleeps until MIN_CLICK_DELAY_TIME plus 20 ms have passed since the last tap on the same
        // id; with a delay of 1000 ms and a tap 300 ms ago it sleeps 720 ms, and it does not sleep
        // at all for a new id.
        long wait = taps.getOrDefault(view.getId(), 0L) + NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20 - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // performClick returns false when the view has no click listener, so tapping a view that
        // reacts to nothing fails the test.
        assertTrue(view.performClick());
        taps.put(view.getId(), System.currentTimeMillis());
        // Runs the main looper's queued work so that effects posted by the click have happened
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (waiting for it). */
    static Intent started() {
        // The peek leaves the intent queued and the get below removes it, so each started screen
        // is read exactly once.
        waitFor("a screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent next(Class<? extends Activity> expected) {
        Intent intent = started();
        // Only the next started screen is checked, so any earlier start a test has not read is
        // compared first.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The shown dialog that has view id. */
    static Dialog dialogWith(int id) {
        // Returns the first showing dialog that contains the id; dialogs shown and then dismissed
        // are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    private long visits(String code) {
        // Counts the visit records whose code field equals code.
        return backend.list("visits").asList().stream().filter(e -> code.equals(Backend.str(e.getAsJsonObject(), "code"))).count();
    }

    @Test
    public void tabsSwitchAndCountVisitsAndLoggedOutTapGoesToSplash() {
        MainActivity main = main(backend, "13800000001");
        ViewPager pager = main.findViewById(R.id.vp_fragment_list_top);
        assertEquals(3, pager.getAdapter().getCount());
        // The pager holds three tabs with Monitor at index 1; the bottom bar maps message to 2 and
        // me to 0, as the following taps check.
        assertEquals("Monitor is the default tab", 1, pager.getCurrentItem());
        tap(main.findViewById(R.id.rl_index_bottom_bar_message));
        assertEquals(2, pager.getCurrentItem());
        tap(main.findViewById(R.id.rl_index_bottom_bar_me));
        assertEquals(0, pager.getCurrentItem());
        tap(main.findViewById(R.id.rl_index_bottom_bar_home));
        assertEquals(1, pager.getCurrentItem());
        // Monitor was shown at start and tapped back to, so it counts 2; the other two tabs were
        // each tapped once.
        waitFor("tab visits", () -> visits("c_dynamic_message") == 1 && visits("c_s_person") == 1 && visits("c_s_index") == 2);
        // logged out, a tab tap goes to the start screen
        InfoPrefs.setData("login_status", "out");
        tap(main.findViewById(R.id.rl_index_bottom_bar_message));
        // Once logged out, the tab tap must start SplashActivity with login_type "out" instead of
        // switching tabs.
        assertEquals("out", next(SplashActivity.class).getStringExtra("login_type"));
    }

    @Test
    public void profileAndDefaultCompanyAreLoaded() {
        MainActivity main = main(backend, "13800000002");
        // main only waits for the company and iDataId keys, so the company path is waited for
        // separately.
        waitFor("the company's path", () -> InfoPrefs.getCompanyPath().size() == 1);
        assertEquals("李工", InfoPrefs.getData("user_real_name"));
        assertEquals("90002", InfoPrefs.getData("iDataId"));
        assertEquals("2101", InfoPrefs.getData("company"));
        assertEquals("2001", InfoPrefs.getCompanyPath().get(0).getCompanyId());
        assertEquals("示例能源科技有限公司一分厂", ((TextView) main.findViewById(R.id.tv_park)).getText().toString());
    }

    /** Publishes a release in the stand-in, as its operators do. */
    private void release(String version, int forced) {
        JsonObject v = new JsonObject();
        v.addProperty("versions", version);
        // forced 1 is checked below as the popup that hides its later button and ignores dismiss;
        // 0 leaves later available.
        v.addProperty("forced", forced);
        v.addProperty("updates", "优化首页加载速度");
        v.addProperty("download", "app/download?versions=" + version);
        backend.list("appVersions").add(v);
    }

    @Test
    public void newVersionShowsUpdatePopupAndDownloadsTheApk() throws Exception {
        release("1.4.82", 0);
        MainActivity main = main(backend, "13800000001");
        // Read from the activity's private field by name, so renaming that field breaks this test.
        VersionUpApkPopoup popup = ReflectionHelpers.getField(main, "popoup");
        waitFor("the update popup", popup::isShowing);
        assertEquals("v1.4.82", popup.tvCode.getText().toString());
        tap(popup.tvLeft);
        assertFalse("optional: later closes it", popup.isShowing());
        // forced: no later, no dismiss; update downloads the stand-in's APK through DownFileService and installs it
        release("1.4.83", 1);
        // A second MainActivity is built so that the newly published version is checked again when
        // it starts.
        main = main(backend, "13800000001");
        VersionUpApkPopoup forced = ReflectionHelpers.getField(main, "popoup");
        waitFor("the update popup", forced::isShowing);
        assertEquals(View.GONE, forced.tvLeft.getVisibility());
        // dismiss on a forced popup must leave it showing.
        forced.dismiss();
        assertTrue(forced.isShowing());
        // Hosts DownFileService so the download started by the update tap runs within the test.
        TestStatics.hostService(DownFileService.class);
        tap(forced.tvRight);
        Intent install = started();
        // The started screen is the installer intent for the downloaded APK.
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "serlink_client_up/serlink_client.apk");
        // The file in the external cache starts with the 1.4.83 version line, showing that the
        // forced release's APK is the one downloaded.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").startsWith("serlink client 1.4.83"));
    }

    private String uploaded;

    /**
     * EventBus calls this once the test registers itself; it records the URL the upload relay
     * sends back.
     */
    @Subscribe
    public void onUploaded(HtmlUpPictureMsg msg) {
        uploaded = msg.getPathString();
    }

    @Test
    public void pictureUploadRelayAnswersWithTheFileServersUrl() throws Exception {
        main(backend, "13800000001");
        TestStatics.hostService(UpLoadPictureService.class);
        File picture = File.createTempFile("meter", ".jpg");
        // Five bytes; the final length check proves the same bytes come back from the file URL.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        EventBusUtils.getIntance().register(this);
        GetTokenMsg msg = new GetTokenMsg();
        msg.setPathString(picture.getPath());
        // Posting GetTokenMsg with the file path starts the upload, and the reply arrives through
        // onUploaded as an HtmlUpPictureMsg.
        EventBusUtils.getIntance().eventSendMsg(msg);
        waitFor("the uploaded picture's URL", () -> uploaded != null);
        assertTrue(uploaded, uploaded.startsWith(backend.baseUrl() + "fdfs/file?id="));
        // Reads the URL back from the backend and expects the same 5 bytes that were written.
        assertEquals(5, new URL(uploaded).openStream().readAllBytes().length);
    }

    @Test
    public void cooperationBannerNotificationPromptAndBackTwiceToExit() {
        // Notifications are turned off so that the app shows its prompt to open notification
        // settings.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = main(backend, "13800000002");
        // The prompt is found by its OK button id.
        Dialog prompt = dialogWith(R.id.btn_ok);
        assertEquals("前往打开", ((TextView) prompt.findViewById(R.id.btn_ok)).getText().toString());
        tap(prompt.findViewById(R.id.btn_ok));
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started().getAction());
        View banner = main.findViewById(R.id.ra_coopeartion);
        waitFor("the cooperation banner", () -> banner.getVisibility() == View.VISIBLE);
        // The banner opens the cooperation page with the user's token appended.
        tap(banner);
        assertEquals("https://portal.example/prod-user/#/cooperationApply?token=" + InfoPrefs.getData("user_token"),
                next(PublicWebUrlActivity.class).getStringExtra("web_view_url"));
        tap(main.findViewById(R.id.iv_close));
        // Closing the banner hides it and stores the "coopeartion" key.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(InfoPrefs.contains("coopeartion"));
        // Two back presses: the first only keeps the activity open, and the second, within 2 s,
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("a second back within 2 s exits", main.isFinishing());
    }

    /** The Monitor tab's view once its station list has loaded. */
    static View monitor(MainActivity main) {
        // Waits for either a station adapter or the empty-state view, so it returns for companies
        // with and without stations.
        View v = main.getCurrentFragment().getView();
        waitFor("the station list", () -> ((RecyclerView) v.findViewById(R.id.rv_station)).getAdapter() != null
                || v.findViewById(R.id.lin_nodata).getVisibility() == View.VISIBLE);
        return v;
    }

    static String text(View root, int id) {
        View v = root.findViewById(id);
        // TickerView has its own getText returning a String; every other id read here is taken as
        // a TextView.
        return v instanceof TickerView ? ((TickerView) v).getText() : ((TextView) v).getText().toString();
    }

    @Test
    public void dashboardShowsEnergyDayAndMonthOperationAndRefreshes() {
        View home = monitor(main(backend, "13800000001"));
        waitFor("the energy card", () -> "2,528".equals(text(home, R.id.tickerView)));
        assertEquals("今日用能", text(home, R.id.tv_date_energy_title));
        assertEquals("折合吨标煤≈0.31吨", text(home, R.id.tv_dun));
        // count returns 0 for a hidden list, so these checks also prove the lists are visible.
        assertEquals(2, count(home, R.id.rv_overview_consumption));
        assertEquals("运行概况(截至今日)", text(home, R.id.tv_title_operation));
        assertEquals(3, count(home, R.id.rv_operation));
        tap(home.findViewById(R.id.tv_month));
        // The month switch changes both the number and the card title.
        waitFor("the month", () -> "6.21".equals(text(home, R.id.tickerView)) && "本月用能".equals(text(home, R.id.tv_date_energy_title)));
        // the stand-in's figures change; pull to refresh shows them
        backend.find("statistics", "companyId", "2001").getAsJsonObject("operation").addProperty("title", "今日运行");
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("refreshed", () -> "今日运行(截至今日)".equals(text(home, R.id.tv_title_operation)));
    }

    @Test
    public void heatCompanyShowsGasElectricWaterTabs() {
        // The default company is changed before sign-in, so main loads company 3001 and the heat
        // card is shown instead of the idata card.
        backend.find("users", "userId", "10001").addProperty("defaultCompanyId", "3001");
        View home = monitor(main(backend, "13800000001"));
        waitFor("the heat card", () -> "5,670".equals(text(home, R.id.tv_duty_num)));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_station_heat).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_station_idata).getVisibility());
        assertEquals("燃气(Nm³)", text(home, R.id.tv_gas));
        assertEquals("水(吨)", text(home, R.id.tv_water));
        // Each utility tab replaces the today and yesterday figures with its own.
        tap(home.findViewById(R.id.tv_water));
        assertEquals("58", text(home, R.id.tv_index_num));
        assertEquals("61", text(home, R.id.tv_yesterday_num));
        tap(home.findViewById(R.id.tv_electric));
        assertEquals("740", text(home, R.id.tv_index_num));
        assertEquals("the year's tiles", 3, count(home, R.id.rv_operation));
    }

    /** Adds n stations of subtype (type name typeName) to company in the stand-in. */
    private void addStations(String company, int subtype, String typeName, int n) {
        for (int k = 0; k < n; k++) {
            // Each copy of station 5001 gets an id of 6000 plus the current list size, so ids stay
            // distinct as stations are added; with 10 stations the next ids are 6010, then 6011.
            JsonObject st = backend.find("stations", "id", "5001").deepCopy();
            st.addProperty("id", 6000 + backend.list("stations").size());
            st.addProperty("companyId", company);
            st.addProperty("subtype", subtype);
            st.addProperty("typeName", typeName);
            st.addProperty("name", typeName + k);
            backend.list("stations").add(st);
        }
    }

    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measured and laid out by hand at 1080 px wide and up to 20000 px tall, so that view
        // holders exist for the rows a test taps.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Taps the row (or the view id in it) at position of the list. */
    static void tapRow(View root, int list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and this
        // line then throws a NullPointerException.
        View row = list(root, list).findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 taps the row itself.
        tap(id == 0 ? row : row.findViewById(id));
    }

    @Test
    public void stationListPagesFiltersByTypeAndOpensDetailAndMap() {
        addStations("2001", 1, "配电室", 20);
        View home = monitor(main(backend, "13800000001"));
        RecyclerView stations = home.findViewById(R.id.rv_station);
        SmartRefreshLayout paging = home.findViewById(R.id.refreshLayout_station);
        // 20 rows make page one, so the 23 seen after loading more mean 3 rows on page two.
        waitFor("page 1", () -> stations.getAdapter().getItemCount() == 20);
        assertTrue("layout 2: a grid", stations.getLayoutManager() instanceof GridLayoutManager);
        paging.autoLoadMore();
        waitFor("page 2", () -> stations.getAdapter().getItemCount() == 23);
        paging.autoLoadMore();
        // mNoMoreData is private to SmartRefreshLayout and is read by reflection.
        assertTrue("the last page ends paging", ReflectionHelpers.<Boolean>getField(paging, "mNoMoreData"));
        // the chip of a type narrows the list and shows that type's totals
        tapRow(home, R.id.rv_station_type, 1, R.id.ll_item_group);
        waitFor("photovoltaic only", () -> stations.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rv_run_data).getVisibility());
        assertEquals(3, count(home, R.id.rv_run_data));
        tapRow(home, R.id.rv_station, 0, 0);
        assertTrue(next(PublicWebUrlActivity.class).getStringExtra("web_view_url").startsWith("https://web.example/prod-serlink-user/#/heatDetailZZ?id=5003&name="));
        // the map page: the stations are handed to it, and a station it taps opens its detail page
        tap(home.findViewById(R.id.iv_map));
        assertEquals("站点地图", text(home, R.id.tv_station_text));
        WebView map = home.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, map.getVisibility());
        // The map page receives the station list as a javascript: URL that names the stations.
        assertTrue(shadowOf(map).getLastLoadedUrl().startsWith("javascript:fromMobileUpdateStationList("));
        assertTrue(shadowOf(map).getLastLoadedUrl().contains("屋顶光伏电站"));
        // Calls the page's JavaScript bridge method directly with station 5001 as JSON, as the map
        // page does when a station is tapped.
        ReflectionHelpers.callInstanceMethod(shadowOf(map).getJavascriptInterface("UpPictureView"), "tellMobileToStationDetail",
                ReflectionHelpers.ClassParameter.from(String.class, new Gson().toJson(backend.find("stations", "id", "5001"))));
        // The bridge call's effect is posted, so the looper is run before the started screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next(PublicWebUrlActivity.class).getStringExtra("web_view_url").contains("#/heatDetailZZ?id=5001&"));
    }

    private static String names(View list) {
        RecyclerView rv = (RecyclerView) list;
        StringBuilder out = new StringBuilder();
        // Assumes a BaseQuickAdapter holding IdataStationsBean items; any other adapter fails the
        // cast.
        for (Object st : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            out.append(((IdataStationsBean) st).getName()).append(' ');
        }
        return out.toString().trim();
    }

    /** The popup window shown last, once shown (popups here open after the app bar has collapsed). */
    private static View popup() {
        // The latest popup window must be showing, not just created.
        waitFor("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void heatStationsSortByUnitConsumptionAndMoreTypesPopup() {
        backend.find("users", "userId", "10001").addProperty("defaultCompanyId", "3001");
        View home = monitor(main(backend, "13800000001"));
        RecyclerView stations = home.findViewById(R.id.rv_station);
        // The order as loaded, before any sort is chosen.
        assertEquals("城北换热站 城南换热站 东区燃气锅炉房", names(stations));
        assertTrue("layout 1: rows with charts", stations.getAdapter() instanceof ChartAdapter);
        tap(home.findViewById(R.id.tv_station_sort));
        tap(popup().findViewById(R.id.ll_sort_up));
        waitFor("ascending", () -> "城南换热站 城北换热站 东区燃气锅炉房".equals(names(stations)));
        assertEquals("单耗升序", text(home, R.id.tv_station_sort));
        tap(home.findViewById(R.id.tv_station_sort));
        tap(popup().findViewById(R.id.ll_sort_down));
        waitFor("descending", () -> "东区燃气锅炉房 城北换热站 城南换热站".equals(names(stations)));
        // six types: the fifth chip is "more", whose popup picks among all of them
        addStations("3001", 20, "锅炉房", 1);
        addStations("3001", 203, "供冷站", 1);
        addStations("3001", 204, "泛能站", 1);
        addStations("3001", 1, "配电室", 1);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor("seven stations", () -> stations.getAdapter().getItemCount() == 7);
        RecyclerView chips = list(home, R.id.rv_station_type);
        waitFor("five chips", () -> chips.getAdapter().getItemCount() == 5);
        assertEquals("更多", ((TextView) chips.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv)).getText().toString());
        tapRow(home, R.id.rv_station_type, 4, R.id.ll_item_group);
        View types = popup();
        RecyclerView all = list(types, R.id.rv_station_type);
        // Position 6 is the last of the seven entries, the type added last here, so picking it
        // leaves only its one station.
        assertEquals("不限 and the six types", 7, all.getAdapter().getItemCount());
        tap(all.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ll_item_group));
        tap(types.findViewById(R.id.btn_dialog_submit));
        waitFor("the sixth type only", () -> "配电室0".equals(names(stations)));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds the screen from the intent the previous step started, so its extras reach it as
        // they would in the app.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    private static int count(Activity screen, int list) {
        return count(screen.getWindow().getDecorView(), list);
    }

    private static int count(View root, int list) {
        RecyclerView rv = root.findViewById(list);
        // A hidden list, or one without an adapter, counts as 0 rows.
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    @Test
    public void companyPickerDrillsDownJumpsBackAndPicksForEveryTab() {
        MainActivity main = main(backend, "13800000001");
        View home = monitor(main);
        tap(home.findViewById(R.id.tv_park));
        CompanyActivity picker = open(CompanyActivity.class);
        // Four top-level groups; row 1 is company 2001, whose list shows itself and its two
        // children.
        waitFor("the groups", () -> count(picker, R.id.recycler) == 4);
        assertEquals(View.GONE, picker.findViewById(R.id.ll_liu_lan).getVisibility());
        tapRow(picker.getWindow().getDecorView(), R.id.recycler, 1, 0);
        waitFor("2001 and its two children", () -> count(picker, R.id.net_recycler) == 3);
        tapRow(picker.getWindow().getDecorView(), R.id.net_recycler, 1, R.id.ll_company);
        waitFor("2101 and its child", () -> count(picker, R.id.net_recycler) == 2);
        // The horizontal list tracks the drill-down with one entry per level; tapping entry 0 goes
        // back to the top, leaving one entry.
        assertEquals(2, count(picker, R.id.rv_horizontal));
        tapRow(picker.getWindow().getDecorView(), R.id.rv_horizontal, 0, 0);
        waitFor("back at the top", () -> count(picker, R.id.recycler) == 4);
        assertEquals(1, count(picker, R.id.rv_horizontal));
        tapRow(picker.getWindow().getDecorView(), R.id.recycler, 3, 0);
        waitFor("picked", picker::isFinishing);
        assertEquals("3001", InfoPrefs.getData("company"));
        waitFor("the heat card", () -> "5,670".equals(text(home, R.id.tv_duty_num)));
        assertEquals("示例热力有限公司", text(home, R.id.tv_park));
        // fragmentList index 2 is another tab that also shows the company, so the pick reaches
        // more than the current tab.
        assertEquals("示例热力有限公司", text(main.fragmentList.get(2).getView(), R.id.tv_park));
        // the history: the company before, picked again from its tag, then cleared
        tap(home.findViewById(R.id.tv_park));
        CompanyActivity again = open(CompanyActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_liu_lan).getVisibility());
        // Child 0 of the history tags is the company picked before, 2001.
        tap(((ViewGroup) again.findViewById(R.id.tag_flowLayout)).getChildAt(0));
        waitFor("picked from history", () -> "2001".equals(InfoPrefs.getData("company")));
        tap(home.findViewById(R.id.tv_park));
        CompanyActivity third = open(CompanyActivity.class);
        // Called directly with null as its view argument.
        third.toEmpty(null);
        assertEquals(View.GONE, third.findViewById(R.id.ll_liu_lan).getVisibility());
        assertTrue(SPUtil.getCompanyCache().isEmpty());
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static void enter(Activity screen, String text) {
        EditText field = screen.findViewById(R.id.etSearch);
        field.setText(text);
        // Only the key-up of Enter is sent, and it starts the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void companySearchFindsByNameRefusesEmptyAndPicks() {
        main(backend, "13800000001");
        CompanyActivity picker = Robolectric.buildActivity(CompanyActivity.class).setup().get();
        picker.toSearch(null);
        CompanySearchActivity search = open(CompanySearchActivity.class);
        // A query of one space is refused with a toast, the same as an empty one.
        enter(search, " ");
        assertEquals("请输入搜索内容", toast());
        enter(search, "不存在");
        waitFor("no result", () -> search.findViewById(R.id.lin_nodata).getVisibility() == View.VISIBLE);
        search.toBack(null);
        picker.toSearch(null);
        CompanySearchActivity again = open(CompanySearchActivity.class);
        enter(again, "分厂");
        waitFor("the group and its three results", () -> count(again, R.id.recycler) == 4);
        tapRow(again.getWindow().getDecorView(), R.id.recycler, 2, 0);
        // Picking a result finishes both the search screen and the picker beneath it.
        waitFor("picked", () -> again.isFinishing() && picker.isFinishing());
        assertEquals("示例能源科技有限公司二分厂", InfoPrefs.getData("companyName"));
    }

    @Test
    public void stationSearchSortsAToZFiltersMatchesAndKeepsHistory() {
        View home = monitor(main(backend, "13800000001"));
        tap(home.findViewById(R.id.tv_search));
        SearchActivity search = open(SearchActivity.class);
        View screen = search.getWindow().getDecorView();
        waitFor("the A-Z list", () -> "站点列表(3)".equals(text(screen, R.id.tv_size)));
        assertEquals("letters A-Z, then #", "屋顶光伏电站 1号配电室 2号配电室", names(search.findViewById(R.id.rv_stations)));
        // choose is the side bar's private selected index; its letter must be W, the group of the
        // first station.
        assertEquals("W", ((NewSideBar) search.findViewById(R.id.side_bar)).letters.get(ReflectionHelpers.getField(search.findViewById(R.id.side_bar), "choose")));
        tapRow(screen, R.id.rv_station_type, 0, R.id.ll_item_group);
        waitFor("the type's stations", () -> "站点列表(2)".equals(text(screen, R.id.tv_size)));
        // typing matches the whole list at once; a match opens its detail page
        ((EditText) search.findViewById(R.id.etSearch)).setText("光伏");
        assertEquals(1, count(search, R.id.recycle));
        tapRow(screen, R.id.recycle, 0, 0);
        assertTrue(next(PublicWebUrlActivity.class).getStringExtra("web_view_url").contains("?id=5003&"));
        // Enter opens SearchResultsActivity with the query and saves it to the history.
        enter(search, "光伏");
        SearchResultsActivity results = open(SearchResultsActivity.class);
        waitFor("the result", () -> count(results, R.id.recycle) == 1);
        assertEquals("光伏", text(results.getWindow().getDecorView(), R.id.etSearch));
        tap(results.findViewById(R.id.iv_base_back));
        assertTrue(results.isFinishing());
        // the search is kept: its tag searches again
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Child 0 of the history flow layout is the one saved search, and tapping it searches
        // again.
        tap(((ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildAt(0));
        assertEquals("光伏", next(SearchResultsActivity.class).getStringExtra("tvSearch"));
        enter(search, "不存在");
        SearchResultsActivity none = open(SearchResultsActivity.class);
        waitFor("no result", () -> none.findViewById(R.id.lin_nodata).getVisibility() == View.VISIBLE);
        // An empty query is refused with a toast and opens no results screen.
        enter(search, "");
        assertEquals("请输入搜索内容", toast());
        tap(search.findViewById(R.id.iv_delete));
        // The history is stored under id 90001 for this user and is emptied by the delete icon.
        assertTrue(SPUtil.getSearchHistory("90001").isEmpty());
    }

    @Test
    public void nonCooperatingUserGetsPopupOnceThenGuideAndQrAndPinReload() throws Exception {
        MainActivity main = main(backend, "13800000002");
        View home = monitor(main);
        // User 13800000002 does not cooperate, so the first popup on the home tab is the
        // cooperation offer.
        tap(popup().findViewById(R.id.tv_ok));
        assertEquals("https://app.example/prod-serlink-user/#/cooperationApply?token=" + InfoPrefs.getData("user_token"),
                next(PublicWebUrlActivity.class).getStringExtra("web_view_url"));
        // The guide marker holds the app version followed by "home", so the guide shows once per
        // version.
        assertEquals("the guide, once per version", "1.4.81home", InfoPrefs.getData("home_guide"));
        assertEquals("false", InfoPrefs.getData("is_show"));
        // park switching asks to cooperate first
        tap(home.findViewById(R.id.tv_park));
        tap(dialogWith(R.id.tv_park_message).findViewById(R.id.btn_ok));
        assertTrue(next(PublicWebUrlActivity.class).getStringExtra("web_view_url").contains("#/cooperationApply?token="));
        // a scanned device code opens the device page
        EventQr qr = new EventQr();
        // The code's third part becomes the type and its fourth the device id, as the asserted URL
        // shows.
        qr.setStrings(new String[]{"serlink", "device", "7", "D100"});
        EventBusUtils.getIntance().eventSendMsg(qr);
        assertEquals("https://app.example/prod-serlink-user/#/deviceInfoZZ?id=D100&type=7&token=" + InfoPrefs.getData("user_token"),
                next(PublicWebUrlActivity.class).getStringExtra("web_view_url"));
        // a station pinned on its detail page comes first after the reload
        RecyclerView stations = home.findViewById(R.id.rv_station);
        assertEquals("一分厂配电室 一分厂燃气锅炉", names(stations));
        assertFalse("layout 3: plain rows", stations.getLayoutManager() instanceof GridLayoutManager || stations.getAdapter() instanceof ChartAdapter);
        // Pins station 5102 through the app's own API client; the EventStationTop posted next
        // makes the list reload.
        assertTrue(ResquestManager.getInstance().iHomeApiServer().requestStationTop("2101", "2", 1, "5102", "一分厂燃气锅炉", "202")
                .execute().body().getData());
        EventBusUtils.getIntance().eventSendMsg(new EventStationTop());
        waitFor("the pinned station first", () -> "一分厂燃气锅炉 一分厂配电室".equals(names(stations)));
        // The pinned row in first place shows its top marker.
        assertEquals(View.VISIBLE, list(home, R.id.rv_station).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_top).getVisibility());
    }
}
