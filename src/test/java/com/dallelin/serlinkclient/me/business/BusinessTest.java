/*
 * Drives the online business hall end to end under Robolectric, against the local HTTP Backend
 * whose in-memory JSON lists the tests read to check what the app sent. Each test resets the
 * backend, signs in, builds MainActivity and taps the Me tab; it then follows each screen the app
 * starts by taking the next started Intent and building that activity from it. Helpers do three
 * jobs: they space out taps so NoDoubleClickListener accepts each one, flatten visible texts into
 * "[a][b]" strings for exact comparisons, and lay out RecyclerViews so their rows exist. Calls
 * must run in order: start() before hall(), and each open() takes exactly the next started
 * activity.
 */
package com.dallelin.serlinkclient.me.business;

import static com.dallelin.serlinkclient.TestStatics.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelin.serlinkclient.MainActivity;
import com.dallelin.serlinkclient.R;
import com.dallelin.serlinkclient.TestStatics;
import com.dallelin.serlinkclient.bean.message.UserCompany;
import com.dallelin.serlinkclient.home.CompanyActivity;
import com.dallelin.serlinkclient.me.business.fragment.HighPressureFragment;
import com.dallelin.serlinkclient.me.business.fragment.ResidentsALotFragment;
import com.dallelin.serlinkclient.service.UpLoadPictureService;
import com.dallelin.serlinkclient.util.CommonUtil;
import com.dallelin.serlinkclient.util.InfoPrefs;
import com.dallelin.serlinkclient.wedgit.NoDoubleClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;

/** The online business hall, from the Me tab's business-hall card through the app's classes to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    /**
     * PHONE is the signed-in user. DEFAULT_NO is the account the hall shows on entry. NO_BILLS_NO
     * is the user's second account, whose receivable cards read zero.
     */
    private static final String PHONE = "13800000001", DEFAULT_NO = "3301001001", NO_BILLS_NO = "3301002001";
    /**
     * Wall-clock time of the previous tap. It is static, so the spacing also holds across tests in
     * one JVM; at 0 the first tap never waits.
     */
    private static long lastTap;
    private Backend backend;
    private MainActivity main;

    @Before
    public void setUp() {
        // Later assertions expect this fresh data: two accounts for user 10001 and three
        // applications, so a new one lands at index 3.
        backend = TestStatics.reset();
    }

    /** Signed in (as the login screens store it), the main screen opened and its Me tab tapped. */
    private void start() {
        // Signing in before the activity is built makes MainActivity start as a signed-in user.
        TestStatics.signIn(backend, PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The company entry in InfoPrefs appears only after the main screen's profile and company
        // requests have answered, and the Me card is built from it.
        waitFor("profile and company", () -> InfoPrefs.contains("company"));
        tap(main.findViewById(R.id.rl_index_bottom_bar_me));
        waitFor("the business-hall card", () -> texts(main.findViewById(R.id.cv_me_info)).contains("示例能源科技有限公司"));
        // Drops activities started during startup, so the next open() takes the hall's intent and
        // not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The hall, opened from the Me tab's business-hall card, with its application records loaded. */
    private BusinessHomeActivity hall() {
        tap(main.findViewById(R.id.ll_business));
        BusinessHomeActivity hall = open(BusinessHomeActivity.class);
        // A non-empty records list means the application-records reply has arrived, so callers can
        // index rows at once.
        waitFor("records", () -> rows(hall, R.id.bz_recycle) > 0);
        return hall;
    }

    private static void tap(View view) {
        try {
            // Sleeps whatever remains of MIN_CLICK_DELAY_TIME plus 20 ms since the last tap. For a
            // delay D and a tap 300 ms ago it sleeps D+20-300 ms, and never a negative time.
            Thread.sleep(Math.max(0, lastTap + NoDoubleClickListener.MIN_CLICK_DELAY_TIME + 20 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of sending a click the listener might
            // drop.
            throw new AssertionError(e);
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
        // Runs what the click posted to the main looper, so the caller's assertions see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the next screen started, which must be screen. */
    private static <T extends Activity> T open(Class<T> screen) {
        // Polls because a screen may be started only after a network reply, on a later looper
        // turn.
        waitFor(screen.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the following open() sees
        // the next screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras to the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view ends the walk for its whole subtree, so collapsed lists and GONE panels
        // add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Every non-empty TextView, including EditTexts and buttons, is bracketed in tree order. A
        // label "10900" followed by one reading 应收电费 gives "[10900][应收电费]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String texts(Activity screen, int id) {
        // Idles first, so UI updates posted by a reply show up before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(screen.findViewById(id));
    }

    /** The text of the toast shown last (the app's toasts are a text view). */
    private static String toast() {
        // Null when no toast has been shown; the cast relies on the app's toasts using a TextView
        // as their view.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static int rows(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // An unset adapter counts as 0 rows, so waitFor can poll before data arrives without
        // failing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView recycler = screen.findViewById(list);
        // Robolectric does not lay views out by itself. Measuring and laying out a 1080×10000 area
        // makes the layout manager bind rows, so findViewByPosition returns a view; it returns
        // null for a row outside that area.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 10000);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private JsonArray accounts() {
        JsonArray out = new JsonArray();
        // Collects the settlementNo of each account owned by user 10001, in data order, so tests
        // can compare the whole set after binding or deleting.
        backend.list("accounts").forEach(a -> {
            if ("10001".equals(Backend.str(a.getAsJsonObject(), "userId"))) out.add(a.getAsJsonObject().get("settlementNo"));
        });
        return out;
    }

    @Test
    public void hallShowsTheDefaultAccountsBillsRecordsAndServicePhones() {
        start();
        BusinessHomeActivity hall = hall();
        // The bill cards come from their own request, so the test waits for the receivable amount
        // separately from the records.
        waitFor("the bill cards", () -> texts(hall, R.id.data_recycle).contains("10900"));
        assertTrue(texts(hall, R.id.ll_user_info).contains("结算户号：" + DEFAULT_NO));
        // Four cards: receivable fee, penalty, total and prepaid balance. The total is 10900 +
        // 12.6 = 10912.6.
        assertEquals("[10900][应收电费][12.6][应收违约金][10912.6][应收总金额][300][预存结余]", cards(hall));
        // the first two arrears rows; the records newest first, each opening its type's detail screen
        assertEquals(2, rows(hall, R.id.recycle_pay));
        assertTrue(texts(row(hall, R.id.recycle_pay, 1)).contains("2号车间分表"));
        // Index i pairs the type label of record row i with the detail screen its view button must
        // start: high voltage, low voltage, residential.
        Class<?>[] details = {HighpressureDetailsActivity.class, LowPressureDetailsActivity.class, IndustryAlotDetailsActivity.class};
        String[] types = {"高压", "低压", "居民"};
        for (int i = 0; i < 3; i++) {
            assertTrue(texts(row(hall, R.id.bz_recycle, i)).contains(types[i]));
            tap(row(hall, R.id.bz_recycle, i).findViewById(R.id.tv_see));
            Activity detail = open(details[i].asSubclass(Activity.class));
            // The residential record's detail shows a personal ID number; the other two show an
            // organisation code.
            assertTrue(texts(detail.getWindow().getDecorView()).contains(i == 2 ? "330102199001011234" : "91330100MA0000001X"));
        }
        // 历史: the top application's details
        tap(hall.findViewById(R.id.tv_lishi));
        assertTrue(texts(open(IndustryAlotDetailsActivity.class).getWindow().getDecorView()).contains("示例市示例园区2号"));
        // the customer-service phones are the current company's contacts
        tap(hall.findViewById(R.id.iv_base_service));
        // The service button's dialog is the latest one shown, and it lists the current company's
        // contact phones.
        Dialog phones = ShadowDialog.getLatestDialog();
        assertTrue(phones.isShowing());
        assertTrue(texts(phones.getWindow().getDecorView()).contains("13900000001"));
    }

    private static String cards(BusinessHomeActivity hall) {
        StringBuilder s = new StringBuilder();
        // Joins the four card rows of data_recycle, so one string compares all values and labels
        // in order.
        for (int i = 0; i < 4; i++) {
            s.append(texts(row(hall, R.id.data_recycle, i)));
        }
        return s.toString();
    }

    @Test
    public void accountsAreSwitchedAddedAndDeleted() {
        start();
        BusinessHomeActivity hall = hall();
        // switch to the account without bills: no arrears, the cards read 0 but the balance, the Me card follows
        tap(hall.findViewById(R.id.tv_accountswitch));
        AccountListActivity list = open(AccountListActivity.class);
        // Waits until the list shows exactly the user's two accounts.
        waitFor("the accounts", () -> rows(list, R.id.recycle) == 2);
        assertTrue(texts(row(list, R.id.recycle, 1)).contains("缴费帐号2"));
        // Tapping a row picks that account and closes the list, which the next line checks.
        tap(row(list, R.id.recycle, 1));
        assertTrue(list.isFinishing());
        // The prepaid balance of 1000 shows only once the other account's bills have replaced the
        // first account's.
        waitFor("the other account's bills", () -> cards(hall).contains("[1000][预存结余]"));
        assertEquals("[0][应收电费][0][应收违约金][0][应收总金额][1000][预存结余]", cards(hall));
        assertEquals(0, rows(hall, R.id.recycle_pay));
        assertTrue(texts(hall, R.id.ll_user_info).contains(NO_BILLS_NO));
        assertTrue(texts(main.findViewById(R.id.cv_me_info)).contains("示例热力有限公司"));
        tap(hall.findViewById(R.id.ll_electricty_bils));
        ElectricityBillsActivity bills = open(ElectricityBillsActivity.class);
        // A non-empty title shows the bill screen has loaded, so its zero rows mean no bills
        // rather than not yet fetched.
        waitFor("the empty bill list", () -> rows(bills, R.id.recycle) == 0 && !"".equals(texts(bills, R.id.tv_base_back_title)));
        // add an account in a park, as the default one: the hall and the Me card turn to it
        tap(hall.findViewById(R.id.tv_add_number));
        AddUserNumberActivity add = open(AddUserNumberActivity.class);
        type(add, R.id.et_user_name, "示例能源科技有限公司一分厂");
        type(add, R.id.et_user_number, "3301001002");
        tap(add.findViewById(R.id.lin_park));
        // The park chooser is opened but not used. The test instead announces company 2101 through
        // CommonUtil.sendChangeCompany, and the add screen listens for that change.
        open(CompanyActivity.class);
        JsonObject park = backend.find("companies", "companyId", "2101");
        CommonUtil.sendChangeCompany(new Gson().fromJson(park, UserCompany.CompanysBean.class));
        assertEquals("示例能源科技有限公司一分厂", ((TextView) add.findViewById(R.id.tv_park)).getText().toString());
        // Ticking the box makes the new account the default.
        add.<CheckBox>findViewById(R.id.check).setChecked(true);
        tap(add.findViewById(R.id.btn_binding));
        waitFor("the success panel", () -> add.findViewById(R.id.lin_add_user_succus).getVisibility() == View.VISIBLE);
        // The new account is appended after the two existing ones, at index 2.
        JsonObject bound = backend.list("accounts").get(2).getAsJsonObject();
        assertEquals("2101", Backend.str(bound, "parkId"));
        // The ticked box arrives in the backend as pick "1".
        assertEquals("1", Backend.str(bound, "pick"));
        // The hall reloads for the new default: its number shows and its cards carry 560.
        waitFor("the hall on the new default account", () -> texts(hall, R.id.ll_user_info).contains("3301001002") && cards(hall).contains("[560]"));
        waitFor("the Me card on it", () -> texts(main.findViewById(R.id.cv_me_info)).contains("一分厂"));
        // delete it
        tap(hall.findViewById(R.id.tv_delete));
        // Waits for the delete-success toast, after which the hall has no current account.
        waitFor("deleted", () -> "删除帐号成功".equals(toast()));
        assertEquals(View.GONE, hall.findViewById(R.id.ll_user_info).getVisibility());
        // With no account, every card reads zero, the balance included.
        assertEquals("[0][应收电费][0][应收违约金][0][应收总金额][0][预存结余]", cards(hall));
        assertEquals("[\"3301001001\",\"3301002001\"]", accounts().toString());
        // The Me card falls back to the generic business-hall label.
        assertTrue(texts(main.findViewById(R.id.cv_me_info)).contains("网上营业厅"));
    }

    @Test
    public void billsListTheMonthsAndExpandPerMeter() {
        start();
        BusinessHomeActivity hall = hall();
        waitFor("arrears", () -> rows(hall, R.id.recycle_pay) == 2);
        // Tapping an arrears row opens the bill list for that account.
        tap(row(hall, R.id.recycle_pay, 0));
        ElectricityBillsActivity bills = open(ElectricityBillsActivity.class);
        waitFor("the months", () -> rows(bills, R.id.recycle) == 2);
        View may = row(bills, R.id.recycle, 0);
        // Months are listed newest first, so row 0 is May 2024.
        assertTrue(texts(may).contains("2024-05"));
        RecyclerView meters = may.findViewById(R.id.child_recycle);
        // Tapping a month header shows its per-meter child list.
        tap(may.findViewById(R.id.ll_item));
        assertEquals(View.VISIBLE, meters.getVisibility());
        assertEquals(2, meters.getAdapter().getItemCount());
        // The row is fetched again because the expansion changed the layout.
        assertTrue(texts(row(bills, R.id.recycle, 0)).contains("1号进线总表"));
        assertTrue(texts(row(bills, R.id.recycle, 0)).contains("7800.00"));
        // the other month expands on its first tap; May collapses on its second
        View april = row(bills, R.id.recycle, 1);
        tap(april.findViewById(R.id.ll_item));
        assertEquals(View.VISIBLE, april.findViewById(R.id.child_recycle).getVisibility());
        tap(may.findViewById(R.id.ll_item));
        // meters still refers to May's child list, now hidden by the second tap.
        assertEquals(View.GONE, meters.getVisibility());
    }

    @Test
    public void payScreensAreStatic() {
        start();
        BusinessHomeActivity hall = hall();
        tap(hall.findViewById(R.id.tv_go_pay));
        ElectricityExpendsActivity pay = open(ElectricityExpendsActivity.class);
        tap(pay.findViewById(R.id.btn_ok));
        assertTrue(texts(open(ConfirmPayActivity.class).getWindow().getDecorView()).contains("确认支付"));
        tap(hall.findViewById(R.id.tv_pay_bils));
        PayBilsActivity paid = open(PayBilsActivity.class);
        // Three rows with no wait: the paid-bills list is filled locally, not from a request.
        assertEquals(3, rows(paid, R.id.recycle));
        View first = row(paid, R.id.recycle, 0);
        tap(first.findViewById(R.id.ll_item));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_electricity_details).getVisibility());
        // Built directly with no intent, since no tapped screen in the hall starts it.
        Activity status = Robolectric.buildActivity(PaymentStatusActivity.class).setup().get();
        assertTrue(texts(status.getWindow().getDecorView()).contains("支付状态"));
    }

    /** What the picker hands back: one picture (a small file of its own content here) as its compressed path. */
    private static Intent picked() {
        try {
            File file = File.createTempFile("proof", ".png");
            Files.write(file.toPath(), ("\u0089PNG" + file.getName()).getBytes(StandardCharsets.ISO_8859_1));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Marked as compressed with the same path, so the screen reads the compressed path.
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            // putIntentResult packs the list into the result intent the screen expects back from
            // the picker.
            return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps add, picks in the album from the popup shown, and hands the picker's result to the screen. */
    private static void addPhoto(IndustryAlotActivity form, View add) {
        Application app = RuntimeEnvironment.getApplication();
        tap(add);
        // The add tap shows a popup offering camera or album.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_album));
        // The picker start is only recorded, not run. Its own intent is passed back with RESULT_OK
        // and the picked media, so the request code matches what the screen waits for.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked());
    }

    @Test
    public void applicationWithPhotosIsSubmittedAndListed() throws IOException {
        start();
        // the host binds the upload service that the main screen uses for the screens' pictures
        TestStatics.hostService(UpLoadPictureService.class);
        BusinessHomeActivity hall = hall();
        tap(hall.findViewById(R.id.tv_industry_alot));
        IndustryAlotActivity form = open(IndustryAlotActivity.class);
        // Fragment 0 of the form's tabs is the residential one.
        Fragment residents = form.getSupportFragmentManager().getFragments().get(0);
        assertTrue(residents instanceof ResidentsALotFragment);
        View page = residents.getView();
        ((EditText) page.findViewById(R.id.tv_account_name)).setText("王五");
        ((EditText) page.findViewById(R.id.tv_account_id)).setText("330102199202023456");
        ((EditText) page.findViewById(R.id.tv_address)).setText("示例市示例路9号");
        ((EditText) page.findViewById(R.id.tv_mobile)).setText("13800000009");
        addPhoto(form, page.findViewById(R.id.iv_pic2));
        // picPath2 is set only when the upload reply for that slot arrives.
        waitFor("the photo uploaded", () -> ReflectionHelpers.getField(residents, "picPath2") != null);
        // the grid's two photos, picked in two goes
        RecyclerView grid = page.findViewById(R.id.recycle);
        // The fragment's own list is kept, so its size grows as grid uploads answer.
        List<?> uploaded = ReflectionHelpers.getField(residents, "requestPaths");
        for (int i = 1; i <= 2; i++) {
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1000);
            // Taps the add cell at position i-1: cell 0, then cell 1 once the first photo takes
            // position 0.
            addPhoto(form, grid.getLayoutManager().findViewByPosition(i - 1).findViewById(R.id.iv_item_picture_add));
            // Copied because the lambda needs an effectively final value.
            int count = i;
            waitFor("the grid's photo uploaded", () -> uploaded.size() == count);
        }
        // the other form tabs, which hear the same upload replies, take none of these photos
        assertEquals("[]", ReflectionHelpers.getField(form.getSupportFragmentManager().getFragments().get(1), "requestPaths").toString());
        tap(page.findViewById(R.id.btn_ok));
        // Submitting without the agreement ticked is refused with a toast.
        assertEquals("请同意用户协议", toast());
        ((CheckBox) page.findViewById(R.id.check)).setChecked(true);
        tap(page.findViewById(R.id.btn_ok));
        waitFor("submitted", () -> "提交成功".equals(toast()));
        // The fourth application, after the three in the data.
        JsonObject sent = backend.list("applications").get(3).getAsJsonObject();
        assertEquals("王五", sent.getAsJsonObject("eleaccount").get("accountName").getAsString());
        JsonArray pics = sent.getAsJsonArray("pics");
        // Seven pictures are sent for the form.
        assertEquals(7, pics.size());
        // the two type-1 addresses serve the grid's files, in grid order
        TestStatics.assertServeTheGrid(grid, Arrays.asList(pics.get(0).getAsJsonObject().get("image").getAsString(),
                pics.get(1).getAsJsonObject().get("image").getAsString()));
        // The third address points at the backend's own file-server path.
        assertTrue(pics.get(2).getAsJsonObject().get("image").getAsString().startsWith(backend.baseUrl() + "fdfs/file"));
        // listed first in a newly opened hall, its detail showing the form and the photos
        form.finish();
        hall.finish();
        BusinessHomeActivity again = hall();
        // The new record is listed first among four.
        assertEquals(4, rows(again, R.id.bz_recycle));
        tap(row(again, R.id.bz_recycle, 0).findViewById(R.id.tv_see));
        IndustryAlotDetailsActivity detail = open(IndustryAlotDetailsActivity.class);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("330102199202023456"));
    }

    @Test
    public void formsAreCheckedBeforeTheyAreKept() {
        start();
        BusinessHomeActivity hall = hall();
        // binding needs a name and a number, which must be the utility's: else the error panel
        tap(hall.findViewById(R.id.tv_add_number));
        AddUserNumberActivity add = open(AddUserNumberActivity.class);
        tap(add.findViewById(R.id.btn_binding));
        // The name is checked first, then the number.
        assertEquals("请输入姓名", toast());
        type(add, R.id.et_user_name, "张三");
        tap(add.findViewById(R.id.btn_binding));
        assertEquals("请输入用户号", toast());
        type(add, R.id.et_user_number, "3301001002");
        tap(add.findViewById(R.id.btn_binding));
        // A number that is not the user's shows the error panel and hides the form; no account is
        // added.
        waitFor("the error panel", () -> add.findViewById(R.id.lin_add_user_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, add.findViewById(R.id.lin_add_user).getVisibility());
        assertEquals(2, accounts().size());
        // the high-voltage form is kept only complete, with its organisation code and transactor
        tap(hall.findViewById(R.id.tv_industry_alot));
        IndustryAlotActivity form = open(IndustryAlotActivity.class);
        ((TabLayout) form.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Idling lets the selected tab create its fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment index 2 is the high-voltage form.
        Fragment high = form.getSupportFragmentManager().getFragments().get(2);
        assertTrue(high instanceof HighPressureFragment);
        View page = high.getView();
        ((EditText) page.findViewById(R.id.tv_account_name)).setText("示例能源科技有限公司");
        ((EditText) page.findViewById(R.id.tv_org_code)).setText("91330100MA0000001X");
        ((EditText) page.findViewById(R.id.tv_address)).setText("示例市示例园区2号");
        ((EditText) page.findViewById(R.id.tv_transactor)).setText("张工");
        ((EditText) page.findViewById(R.id.tv_mobile)).setText("1380000");
        ((CheckBox) page.findViewById(R.id.check)).setChecked(true);
        tap(page.findViewById(R.id.btn_ok));
        ((EditText) page.findViewById(R.id.tv_mobile)).setText(PHONE);
        tap(page.findViewById(R.id.btn_ok));
        waitFor("submitted", () -> "提交成功".equals(toast()));
        // Three applications from the data plus this one: the first submit added nothing.
        assertEquals(4, backend.list("applications").size());
        JsonObject kept = backend.list("applications").get(3).getAsJsonObject().getAsJsonObject("eleaccount");
        // The kept account is type 3 and carries the corrected mobile.
        assertEquals("{\"type\":3,\"accountName\":\"示例能源科技有限公司\",\"orgCode\":\"91330100MA0000001X\",\"address\":\"示例市示例园区2号\","
                + "\"mobile\":\"13800000001\",\"transactor\":\"张工\"}", kept.toString());
    }
}
