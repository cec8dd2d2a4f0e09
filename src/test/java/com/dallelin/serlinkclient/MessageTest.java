/*
 * Drives the Message tab of the main screen under Robolectric against the Backend that
 * TestStatics.reset returns, checking what the app renders against counts taken from that
 * backend's "alarms", "articles" and "companies" lists. Each test first calls openMessageTab,
 * which signs in, builds MainActivity, taps the tab, stores the ReportFragment in report and waits
 * until the alarm list is loaded and OkGo has no calls in flight. Taps go through tap, which
 * sleeps out the app's double-tap guard per view id and then runs the main looper. The backend's
 * JSON objects are shared state: the app changes them through its requests, and the tests read
 * them back through alarms and of.
 */
package com.dallelin.serlinkclient;

import static com.dallelin.serlinkclient.TestStatics.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.event.EventLoginRefresh;
import com.dallelin.serlinkclient.event.EventNotification;
import com.dallelin.serlinkclient.event.EventScreen;
import com.dallelin.serlinkclient.event.EventService;
import com.dallelin.serlinkclient.fragment.MessageFragment;
import com.dallelin.serlinkclient.fragment.NotificationFragment;
import com.dallelin.serlinkclient.fragment.ReportFragment;
import com.dallelin.serlinkclient.home.bean.IdataStationsBean;
import com.dallelin.serlinkclient.me.PublicWebUrlActivity;
import com.dallelin.serlinkclient.message.activity.RePortEventClassActivity;
import com.dallelin.serlinkclient.message.activity.StationsActivity;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.EventBusUtils;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.android.tpush.XGPushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Backend;
import cn.bingoogolapple.bgabanner.BGABanner;
import okhttp3.Dispatcher;

/** The Message tab jobs from the main screen through the app's classes to the backend stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * Replaced before every test by setUp; tests read its lists and append to them directly, so
     * the next request the app makes sees the change.
     */
    private Backend backend;
    /**
     * Set only by openMessageTab; view, list and every list assertion read it, so each test must
     * call openMessageTab before using them.
     */
    private ReportFragment report;

    @Before
    public void setUp() {
        backend = TestStatics.reset();
    }

    /** Signs the first user in (as the login screens store it), opens the main screen and taps the Message tab. */
    private MessageFragment openMessageTab() {
        TestStatics.signIn(backend, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until InfoPrefs holds both keys, so the tab is not tapped before the sign-in data
        // the app stores on startup is in place.
        waitFor("profile and company", () -> InfoPrefs.contains("company") && InfoPrefs.contains("iDataId"));
        tap(main.findViewById(R.id.rl_index_bottom_bar_message));
        // The MessageFragment is one of the activity's fragments, while the ReportFragment holding
        // the alarm list is a child of the MessageFragment, hence the two lookups.
        MessageFragment message = child(main.getSupportFragmentManager().getFragments(), MessageFragment.class);
        report = child(message.getChildFragmentManager().getFragments(), ReportFragment.class);
        // the list loads on the login refresh and again as the tab opens: both answered
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Rows above zero alone would already hold after the first of the two loads; also
        // requiring an idle OkHttp dispatcher means the second load has answered too, so the row
        // count no longer changes under later assertions.
        waitFor("the alarms", () -> rows(list()) > 0 && calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        // Lets the freshly bound rows lay out, so row() can find their view holders.
        settle();
        return message;
    }

    /**
     * Returns the first fragment of the given type in list order, and throws AssertionError
     * instead of returning null, so a missing fragment fails the test at the lookup.
     */
    private static <T extends Fragment> T child(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Time of the last tap per view id, in wall-clock milliseconds; JUnit makes a new test
     * instance for each test, so the map starts empty every time.
     */
    private final Map<Integer, Long> tapped = new HashMap<>();

    /** Taps a view, once the app's double-tap guard for its id (real time) has passed. */
    private void tap(View view) {
        // An untapped id defaults to 0, which makes wait hugely negative, so Math.max turns it
        // into no sleep. For example, a view tapped at 1000 with the guard at 500 and the clock
        // now at 1200 gives 1000 + 500 + 20 − 1200 = 320 ms of sleep; the extra 20 ms keeps the
        // next click clear of the guard's boundary.
        long wait = tapped.getOrDefault(view.getId(), 0L) + NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20 - System.currentTimeMillis();
        try {
            Thread.sleep(Math.max(0, wait));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // performClick returns true only when a click listener handled the click, so tapping a
        // view that has no listener fails here.
        assertTrue(view.performClick());
        // Recorded after the click so that the next wait counts from the moment the guard started.
        tapped.put(view.getId(), System.currentTimeMillis());
        settle();
    }

    private View view(int id) {
        // report.getView() is null until the fragment's view exists, so this only works after
        // openMessageTab.
        return report.getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recycle);
    }

    private static int rows(RecyclerView list) {
        // A list whose adapter is not set yet counts as zero rows, so waitFor conditions can poll
        // it before the first load without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Runs the main looper past the next frame (layout). */
    private static void settle() {
        // idleFor advances the looper's simulated clock by 100 ms and runs every task due within
        // that window, including delayed posts; tasks posted further out stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // and .itemView would then throw, so pending layout runs first.
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the id is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The alarms of the stand-in that the test asks about. */
    private List<JsonObject> alarms(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        // Walks the backend's live list, and getAsJsonObject hands back the stored objects
        // themselves, so a caller can poll a returned alarm and see changes the app's requests
        // make later.
        for (JsonElement e : backend.list("alarms")) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean of(JsonObject alarm, String field, String value) {
        // value is always a literal here, so calling equals on it gives false rather than throwing
        // when the field is absent and Backend.str yields null.
        return value.equals(Backend.str(alarm, field));
    }

    /** The next screen started, which must be expected. */
    private static Intent next(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so a second call
        // returns the next screen started; it is null when nothing was started, and that fails at
        // getComponent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RePortEventClassActivity drillDown(Intent intent) {
        // setup runs the activity through create, start and resume, so its first load starts with
        // the intent's extras.
        return Robolectric.buildActivity(RePortEventClassActivity.class, intent).setup().get();
    }

    @Test
    public void bannerUnreadCountMarkAllReadAndTheNotificationTab() {
        MessageFragment message = openMessageTab();
        View tab = message.getView();
        // Counted from the backend before the tab shows its count, for company 2001 only, since
        // that is the company the tab shows first.
        long unread = alarms(a -> of(a, "companyId", "2001") && !a.get("readFlag").getAsBoolean()).size();
        waitFor("the unread count", () -> tab.findViewById(R.id.ll_read_message).isShown());
        // The expected text embeds the count: with 5 unread alarms it is the prefix, 5, then the
        // suffix.
        assertEquals("您有" + unread + "条未读告警", text(tab, R.id.tv_read_context));
        // only the message-page banner whose showing time holds now
        assertEquals(1, tab.<BGABanner>findViewById(R.id.banner_message).getItemCount());
        assertTrue(tab.findViewById(R.id.banner_message).isShown());
        // The image placeholder is expected gone while the banner carousel shows.
        assertEquals(View.GONE, tab.findViewById(R.id.imgBanner).getVisibility());
        NotificationFragment notes = child(message.getChildFragmentManager().getFragments(), NotificationFragment.class);
        RecyclerView articles = notes.getView().findViewById(R.id.rv_notification_list);
        waitFor("the articles", () -> rows(articles) == 10);
        // Holds the adapter's current data list so the wait below can spot the reload by a change
        // of list identity, not of content, since a reloaded first page may have the same rows.
        List<?> loaded = ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData();
        tap(tab.findViewById(R.id.tv_read_messagge));
        // all read reloads the tab's lists, the articles' first page too: answered before the load-more below
        waitFor("all read", () -> !tab.findViewById(R.id.ll_read_message).isShown()
                && ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getData() != loaded);
        // Mark-all-read must have cleared every unread alarm of company 2001 in the backend
        // itself.
        assertTrue(alarms(a -> of(a, "companyId", "2001") && !a.get("readFlag").getAsBoolean()).isEmpty());
        assertFalse("other companies keep theirs", alarms(a -> !a.get("readFlag").getAsBoolean()).isEmpty());

        // the notification sub-tab: articles newest first, 10 a page, load-more to the end
        tap(tab.findViewById(R.id.ll_message_tab_notification));
        // The notification sub-tab shares the MessageFragment with the report list; its
        // RecyclerView was looked up earlier and stays the same view.
        assertTrue(notes.getView().isShown());
        waitFor("the first page", () -> rows(articles) == 10);
        assertEquals("关于开展迎峰度夏用电检查的通知", text(row(articles, 0), R.id.tv_notification_title));
        // Scrolling to the last loaded row and then far past it reaches the list's end, which
        // triggers the load-more of the following pages.
        articles.scrollToPosition(9);
        articles.scrollBy(0, 10_000);
        // Done once every article in the backend is a row: with 10 a page, 23 articles would take
        // three loads.
        waitFor("the last page", () -> rows(articles) == backend.list("articles").size());
        assertFalse("no more pages", notes.getView().<SmartRefreshLayout>findViewById(R.id.srl_notification).autoLoadMore());
        articles.scrollToPosition(0);
        // The click goes to the row's inner layout, which holds the listener, and it opens the
        // article's web page with its URL in the web_view_url extra.
        row(articles, 0).findViewById(R.id.cl_notification).performClick();
        assertEquals("https://news.example/article/a01", next(PublicWebUrlActivity.class).getStringExtra("web_view_url"));
    }

    @Test
    public void alarmListLoadsMoreToItsLastPageAndGroupsBySwitches() {
        openMessageTab();
        // All of company 2001's alarms; the first page shows 20 of them, so this test needs more
        // than 20 in the backend.
        List<JsonObject> all = alarms(a -> of(a, "companyId", "2001"));
        long unconfirmed = all.stream().filter(a -> of(a, "confirmStatus", "未确认")).count();
        assertEquals(20, rows(list()));
        // The header holds both totals: the whole count and the unconfirmed count, taken from the
        // backend rather than from the loaded rows.
        assertEquals("当前告警总共 " + all.size() + " 条，未确认 " + unconfirmed, text(report.getView(), R.id.tv_gaojin));
        NestedScrollView scroll = (NestedScrollView) view(R.id.scrollview);
        settle();
        // The list sits inside a NestedScrollView, so load-more is triggered by scrolling the
        // outer view; 100 000 exceeds the content and is clamped to the bottom.
        scroll.scrollTo(0, 100_000);
        waitFor("the second page", () -> rows(list()) == all.size());
        // Scrolling back to the top and to the bottom again triggers load-more a second time,
        // which must add nothing once the last page is in.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100_000);
        settle();
        assertEquals("the last page asks no more", all.size(), rows(list()));

        // by station: one group per station, the newest first and open with its alarms
        tap(view(R.id.rsb_alarm_site));
        waitFor("station groups", () -> rows(list()) == 3);
        // createdTime strings compare in time order because they are written as year-month-day
        // hour:minute:second, so the lexicographic maximum is the newest alarm.
        JsonObject newest = all.stream().max((x, y) -> Backend.str(x, "createdTime").compareTo(Backend.str(y, "createdTime"))).get();
        String station = Backend.str(newest, "station");
        long inStation = all.stream().filter(a -> of(a, "station", station)).count();
        // Group titles read station name followed by the group's alarm count in parentheses.
        assertEquals(Backend.str(newest, "stationName") + "(" + inStation + ")", text(row(list(), 0), R.id.tv_item_message_title));
        RecyclerView alarms = row(list(), 0).findViewById(R.id.group_recycle);
        waitFor("the open group's alarms", () -> rows(alarms) == inStation);
        // a tap on another group's title opens it with its alarms
        String second = text(row(list(), 1), R.id.tv_item_message_title);
        row(list(), 1).findViewById(R.id.con_title).performClick();
        RecyclerView more = row(list(), 1).findViewById(R.id.group_recycle);
        // The regex keeps only the digits inside the trailing parentheses: a title such as
        // "Station(4)" becomes "4", which must equal the opened group's row count.
        waitFor("the second group's alarms", () -> more.isShown() && (second.replaceAll(".*\\((\\d+)\\)", "$1")).equals(String.valueOf(rows(more))));

        // station and event: event groups inside each station; one opens the drill-down screen
        tap(view(R.id.rsb_alarm_event));
        // The first group's inner adapter must differ from the one captured under station
        // grouping, which shows the rows were rebound to event grouping rather than still showing
        // the old station groups.
        waitFor("event groups in the first station", () -> rows(list()) == 3
                && ((RecyclerView) row(list(), 0).findViewById(R.id.group_recycle)).getAdapter() != alarms.getAdapter()
                && rows((RecyclerView) row(list(), 0).findViewById(R.id.group_recycle)) > 0);
        row((RecyclerView) row(list(), 0).findViewById(R.id.group_recycle), 0).findViewById(R.id.cl_item_alarm_message).performClick();
        Intent drill = next(RePortEventClassActivity.class);
        // The drill-down intent names the station of the group it came from; groupId carries the
        // event type, counted below with the station.
        assertEquals(station, drill.getStringExtra("stationId"));
        RecyclerView found = drillDown(drill).findViewById(R.id.rv_event_class);
        long expected = all.stream().filter(a -> of(a, "station", station) && of(a, "eventType", drill.getStringExtra("groupId"))).count();
        waitFor("the group's alarms", () -> rows(found) == expected);

        // event only: one group per event type, whose drill-down is not narrowed to a station
        tap(view(R.id.rsb_alarm_site));
        waitFor("event groups", () -> rows(list()) == 4);
        row(list(), 0).findViewById(R.id.cl_item_alarm_message).performClick();
        // "-1" is the value the drill-down gets when no station narrows it.
        assertEquals("-1", next(RePortEventClassActivity.class).getStringExtra("stationId"));
        // both off: the flat list again
        tap(view(R.id.rsb_alarm_event));
        // With both switches off the list returns to its flat first page of 20.
        waitFor("the flat list", () -> rows(list()) == 20);
    }

    /** Presses the view showing text (or the nearest of its parents that takes taps). */
    private static void press(View root, String text) {
        View v = find(root, text);
        // Climbs from the matching view up to the first ancestor with a click listener, since row
        // layouts often put the listener on a container and not on the text.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        v.performClick();
        // Unlike settle, idle runs only the tasks that are due now and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View root, String text) {
        // Matches the whole text exactly; the search is depth-first in child order, so the first
        // match in layout order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof test in the loop condition makes a plain view that does not match return
        // null without being cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void filterDialogWithPickedStationsSetsTheBadgeNarrowsTheListAndResets() {
        openMessageTab();
        tap(view(R.id.tv_alarm_screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's option list is held for the whole test: reopening the filter shows this
        // same dialog again, so later presses reuse groups and dialog.
        RecyclerView groups = dialog.findViewById(R.id.rv_dialog_message);
        waitFor("the options", () -> rows(groups) == 3);
        // Picks an option from the second group, the alarm level that the expected count below
        // filters on.
        press(row(groups, 1), "高");
        dialog.findViewById(R.id.ll_select).performClick();
        // Robolectric records the start of the station picker but does not launch it, so the test
        // builds it from the recorded intent.
        StationsActivity picker = Robolectric.buildActivity(StationsActivity.class, next(StationsActivity.class)).setup().get();
        RecyclerView stations = picker.findViewById(R.id.rv_stations);
        waitFor("the stations", () -> rows(stations) == 3);
        // the company's stations A–Z by pinyin, names without a letter last under "#"; a heading over the first of each
        assertEquals("W", text(row(stations, 0), R.id.tv_item_stations_title));
        assertEquals("1号配电室", text(row(stations, 1), R.id.tv_item_stations_content));
        assertEquals("#", text(row(stations, 1), R.id.tv_item_stations_title));
        assertFalse(row(stations, 2).findViewById(R.id.tv_item_stations_title).isShown());
        // The check-all control toggles: the first tap picks all three stations, the second clears
        // them.
        tap(picker.findViewById(R.id.tv_check));
        assertEquals("3", text(picker.getWindow().getDecorView(), R.id.tv_stations_nums));
        tap(picker.findViewById(R.id.tv_check));
        assertEquals("0", text(picker.getWindow().getDecorView(), R.id.tv_stations_nums));
        // all three picked one by one: check-all clears them
        for (int i = 0; i < 3; i++) {
            press(row(stations, i), text(row(stations, i), R.id.tv_item_stations_content));
        }
        // With every station already picked one by one, check-all acts as clear rather than pick.
        tap(picker.findViewById(R.id.tv_check));
        assertEquals("0", text(picker.getWindow().getDecorView(), R.id.tv_stations_nums));
        press(stations, "1号配电室");
        // The count in parentheses is the stations left unpicked: 3 stations minus 1 picked gives
        // 2.
        assertEquals("未筛选区域(2)", text(picker.getWindow().getDecorView(), R.id.tv_stations_select));
        tap(picker.findViewById(R.id.tv_stations_submit));
        // Submitting finishes the picker, and the dialog then reports how many stations it
        // received.
        assertTrue(picker.isFinishing());
        assertEquals("已选择1个站点", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_station_select));
        dialog.findViewById(R.id.btn_dialog_submit).performClick();
        // Expected rows: company 2001's alarms at station 5001 with the picked level.
        long high = alarms(a -> of(a, "companyId", "2001") && of(a, "station", "5001") && of(a, "eventLevel", "高")).size();
        waitFor("the narrowed list", () -> rows(list()) == high);
        // The badge counts active filters: the level and the station give 2.
        assertEquals("2", text(report.getView(), R.id.tv_screen_num));
        assertTrue(view(R.id.tv_screen_num).isShown());

        // a third filter that leaves nothing: the empty view
        tap(view(R.id.tv_alarm_screen));
        // The third group's option adds a third filter that no alarm of the picked station and
        // level matches, so the list is empty and the badge reads 3.
        press(row(groups, 2), "漏电告警");
        dialog.findViewById(R.id.btn_dialog_submit).performClick();
        waitFor("the empty view", () -> view(R.id.lin_nodata).isShown());
        assertEquals("当前告警总共 0 条，未确认 0", text(report.getView(), R.id.tv_gaojin));
        assertEquals("3", text(report.getView(), R.id.tv_screen_num));

        tap(view(R.id.tv_alarm_screen));
        // Reset clears every filter and reloads, bringing back the first page of 20, hiding the
        // badge and showing the filter icon again.
        dialog.findViewById(R.id.btn_dialog_reset).performClick();
        waitFor("the whole list", () -> rows(list()) == 20 && !view(R.id.lin_nodata).isShown());
        assertFalse(view(R.id.tv_screen_num).isShown());
        assertTrue(view(R.id.iv_alarm_screen).isShown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void filterDialogMoreTagKeepsStationNamesAndALoginRefreshDropsTheOldDialog() {
        openMessageTab();
        tap(view(R.id.tv_alarm_screen));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Opens the picker with nothing picked yet; its three names are recorded in display order
        // for comparison later.
        dialog.findViewById(R.id.ll_select).performClick();
        StationsActivity picker = Robolectric.buildActivity(StationsActivity.class, next(StationsActivity.class)).setup().get();
        RecyclerView stations = picker.findViewById(R.id.rv_stations);
        waitFor("the stations", () -> rows(stations) == 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            names.add(text(row(stations, i), R.id.tv_item_stations_content));
        }
        // Check-all followed by submit hands all three stations back to the dialog.
        tap(picker.findViewById(R.id.tv_check));
        tap(picker.findViewById(R.id.tv_stations_submit));
        // two tags fit: the second shows the "more" marker, and the picked stations keep their names
        EventScreen fit = new EventScreen();
        fit.setVisibleItemCount(2);
        // Posting EventScreen on the bus tells the dialog how many tags fit, here two, which
        // brings in the "more" marker.
        EventBusUtils.getIntance().eventSendMsg(fit);
        dialog.findViewById(R.id.ll_select).performClick();
        List<String> picked = new ArrayList<>();
        // Reopening the picker passes the picked stations in the idataStations extra; their names
        // must match the earlier list in the same order.
        for (IdataStationsBean station : (List<IdataStationsBean>) next(StationsActivity.class).getSerializableExtra("idataStations")) {
            picked.add(station.getName());
        }
        assertEquals(names, picked);
        // a login refresh replaces the dialog, and the old one takes no more events
        EventBusUtils.getIntance().eventSendMsg(new EventLoginRefresh());
        // After the login refresh the old dialog must be unregistered from EventBus, so it no
        // longer reacts to later events.
        assertFalse(EventBus.getDefault().isRegistered(dialog));
    }

    @Test
    public void openingAnAlarmMarksItHandledAndOpensItsDetailPage() {
        MessageFragment message = openMessageTab();
        View tab = message.getView();
        waitFor("the unread count", () -> tab.findViewById(R.id.ll_read_message).isShown());
        // Taken before the tap so the wait below can expect exactly one fewer.
        int unread = alarms(a -> of(a, "companyId", "2001") && !a.get("readFlag").getAsBoolean()).size();
        JsonObject newest = alarms(a -> of(a, "companyId", "2001")).stream()
                .max((x, y) -> Backend.str(x, "createdTime").compareTo(Backend.str(y, "createdTime"))).get();
        assertFalse(newest.get("readFlag").getAsBoolean());
        View first = row(list(), 0);
        assertEquals(Backend.str(newest, "eventTxt"), text(first, R.id.tv_message_child_content));
        // The dot marks an unread alarm; it must be gone after the alarm is opened.
        assertTrue(first.findViewById(R.id.view_point).isShown());
        first.findViewById(R.id.cl_item_alarm_message).performClick();
        Intent detail = next(PublicWebUrlActivity.class);
        assertEquals("告警详情", detail.getStringExtra("web_view_title"));
        // The detail URL ends with the alarm's id and the signed-in user's token from InfoPrefs.
        assertTrue(detail.getStringExtra("web_view_url").endsWith("#/historicalInfo?id=" + Backend.str(newest, "id") + "&token=" + InfoPrefs.getData("user_token")));
        // newest is the backend's own object, so this polls until the app's request has set it to
        // status 2 and marked it read.
        waitFor("handled", () -> newest.get("status").getAsInt() == 2 && newest.get("readFlag").getAsBoolean());
        // Polled, because the count updates only after the app's request is answered and the tab
        // reloads.
        waitFor("one unread fewer", () -> ("您有" + (unread - 1) + "条未读告警").equals(text(tab, R.id.tv_read_context)));
        assertFalse(row(list(), 0).findViewById(R.id.view_point).isShown());
    }

    /** What the push receiver posts. */
    public static class Posted {
        /**
         * Events in arrival order; the test checks them by index, so a notification must arrive
         * before a service event.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onNotification(EventNotification e) {
            events.add(e);
        }

        @Subscribe
        public void onService(EventService e) {
            events.add(e);
        }
    }

    @Test
    public void pushedNotificationsBecomeEventsAndBadContentNone() {
        openMessageTab();
        Posted posted = new Posted();
        // Registered through the app's own bus helper, so it receives what the push receiver posts
        // through that bus.
        EventBusUtils.getIntance().register(posted);
        // a new alarm with its push (type 2): the list reloads with it on top
        JsonObject alarm = alarms(a -> of(a, "id", "7001")).get(0).deepCopy();
        alarm.addProperty("id", 7100);
        alarm.addProperty("createdTime", "2024-05-21 09:00:00");
        alarm.addProperty("eventTxt", "1号配电室：新告警");
        // Appended to the backend's live list, so the reload that the push triggers returns it.
        backend.list("alarms").add(alarm);
        // The custom content names the alarm's id and type "2", which must post an
        // EventNotification and reload the list.
        XGPushManager.deliverNotification(RuntimeEnvironment.getApplication(), "告警", "1号配电室：新告警", "{\"id\":\"7100\",\"type\":\"2\"}");
        waitFor("the new alarm", () -> "1号配电室：新告警".equals(text(row(list(), 0), R.id.tv_message_child_content)));
        assertTrue(posted.events.get(0) instanceof EventNotification);
        // Type "3" must post an EventService instead.
        XGPushManager.deliverNotification(RuntimeEnvironment.getApplication(), "工单", "工单已受理", "{\"id\":\"9\",\"type\":\"3\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posted.events.get(1) instanceof EventService);
        // Non-JSON text, an unknown type, a JSON array and null must each post nothing, which the
        // count staying at 2 checks.
        for (String bad : new String[]{"not json", "{\"type\":\"9\"}", "[1]", null}) {
            XGPushManager.deliverNotification(RuntimeEnvironment.getApplication(), "t", "c", bad);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, posted.events.size());
    }

    @Test
    public void companiesOfSourceOneGetNoFilters() {
        openMessageTab();
        Gson gson = new Gson();
        // Switches the app to company 3001, parsed from the backend's company record into the
        // app's company bean.
        CommonUtil.sendChangeCompany(gson.fromJson(backend.find("companies", "companyId", "3001"), UserCompany.CompanysBean.class));
        waitFor("the heat company's alarms", () -> rows(list()) == alarms(a -> of(a, "companyId", "3001")).size());
        // For this company neither the filter text nor its icon is shown.
        assertFalse(view(R.id.tv_alarm_screen).isShown() || view(R.id.iv_alarm_screen).isShown());
        // the drill-down screen sends its filter lists for a source other than "1" only
        Intent low = new Intent().putExtra("stationId", "-1").putExtra("groupId", "-1")
                .putStringArrayListExtra("eventLevelList", new ArrayList<>(Collections.singletonList("1")));
        RecyclerView heat = drillDown(low).findViewById(R.id.rv_event_class);
        // For this company the level list does not narrow the drill-down, so all three of its
        // alarms show.
        waitFor("all of them", () -> rows(heat) == 3);
        CommonUtil.sendChangeCompany(gson.fromJson(backend.find("companies", "companyId", "2001"), UserCompany.CompanysBean.class));
        RecyclerView energy = drillDown(low).findViewById(R.id.rv_event_class);
        // After switching back to company 2001 the same intent narrows the drill-down to the
        // alarms of the low level.
        waitFor("the low ones", () -> rows(energy) == alarms(a -> of(a, "companyId", "2001") && of(a, "eventLevel", "低")).size());
        assertTrue(view(R.id.tv_alarm_screen).isShown());
    }
}
