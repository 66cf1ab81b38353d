/*
 * Walks the wish tab end to end. Each test starts from TestUi.agree(), builds MainActivity and
 * reaches the wish screens through the add button and WishActivity's rows. Results are then read
 * back both from the database utils and from freshly built list rows. tab() rebuilds MainActivity
 * on every call, so a reopened list reflects what the previous screen saved. create(), reopen()
 * and details() chain tab(), TestUi.next and a one-second wait for delayed starts, storing the
 * screens they build in main and detail.
 */
package com.brabevel.wangcai;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.DreamBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameBean;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.Ui.HomeActivity.FreeActivity;
import com.brabevel.wangcai.Ui.HomeActivity.MainActivity;
import com.brabevel.wangcai.Ui.HomeActivity.MemoryActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PigActivity;
import com.brabevel.wangcai.Ui.HomeActivity.SameActivity;
import com.brabevel.wangcai.Ui.HomeActivity.ShowDetailActivity;
import com.brabevel.wangcai.Ui.HomeActivity.TargetActivity;
import com.brabevel.wangcai.Ui.HomeActivity.WishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static com.brabevel.wangcai.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

/** The wish tab: its list, WishActivity and the five kinds of wish. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class WishTest {

    /**
     * Set by tab(). create() and reopen() read the activities that this screen starts, so tab()
     * must run before them.
     */
    private MainActivity main;
    /**
     * Set by details(); holds the detail screen whose row taps start the next activity.
     */
    private ShowDetailActivity detail;

    @Before
    public void setUp() {
        TestUi.agree();
    }

    /** The wish tab as the main screen shows it when a person comes back to it. */
    private View tab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the wish tab; its view holds the list, the empty view and the add button.
        return main.getSupportFragmentManager().getFragments().get(0).getView();
    }

    private static ListView list(View parent) {
        return (ListView) parent.findViewById(R.id.id_listview);
    }

    private static View row(ListView list, int position) {
        // Builds the row straight from the adapter with no recycled view, because an unmeasured
        // ListView has no child rows to look up.
        return list.getAdapter().getView(position, null, list);
    }



    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click lets the work the tap posted to the main looper run before the next
     * check.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleMainLooper();
    }

    /** The done button, answered yes. */
    private static void confirm(Activity activity) {
        // The positive button of the dialog that id_done opens is the step that saves.
        tap(activity, R.id.id_done);
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
    }

    /** MemoryActivity's 保存 in its title bar. */
    private static void save(Activity memory) {
        // MemoryActivity's title bar has the id id_title rather than id_title_bar; its child 2 is
        // the save action.
        TestUi.bar(memory.findViewById(R.id.id_title), 2);
    }

    /** A tap whose screen may open a second later, after the ad stand-in. */
    private static void tapAndWait(View view) {
        view.performClick();
        // idleFor advances the main looper's clock by one second, running any start delayed by up
        // to that long; idleMainLooper alone would run only work that is already due.
        shadowMainLooper().idleFor(Duration.ofSeconds(1));
    }

    /** From the empty wish tab: add, then the given row of WishActivity. */
    private <T extends Activity> T create(int wishRow, Class<T> kind) {
        tab().findViewById(R.id.id_add).performClick();
        WishActivity wish = TestUi.next(main, WishActivity.class);
        // WishActivity's rows may start their screen only after a delay, so the wait comes before
        // the started intent is read.
        tapAndWait(wish.findViewById(wishRow));
        return TestUi.next(wish, kind);
    }

    /** Opens the first wish of the list again. */
    private <T extends Activity> T reopen(Class<T> kind) {
        // The row tap also goes through tapAndWait, and the screen it starts is read from main,
        // the activity that tab() has just built.
        tapAndWait(row(list(tab()), 0));
        return TestUi.next(main, kind);
    }

    /** Opens the details of a wish screen and returns their list. */
    private ListView details(Activity from) {
        tap(from, R.id.id_show_detail);
        // Stored in the field so a test can follow the activities started from the detail list's
        // rows.
        detail = TestUi.next(from, ShowDetailActivity.class);
        return list(detail.getWindow().getDecorView());
    }

    private static void assertNoWish() {
        // Reads the database rather than the tab, so refused input is shown to have saved nothing.
        assertTrue(SameBeanSqlUtil.getInstance().searchAll().isEmpty());
    }

    private static SameBean onlyWish() {
        List<SameBean> all = SameBeanSqlUtil.getInstance().searchAll();
        // Fails unless exactly one wish is stored, which guards the tests that expect a repeat
        // visit to update a wish rather than add one.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** Sets the latest date picker to days from today, confirms it, returns the date as shown. */
    private static String pickDate(int days) {
        Calendar date = Calendar.getInstance();
        // A negative count moves back in time, and Calendar rolls the month and year over as
        // needed.
        date.add(Calendar.DAY_OF_MONTH, days);
        DatePickerDialog picker = (DatePickerDialog) TestUi.dialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the value passes straight
        // through.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        // The pattern formats in the default locale with literal year, month and day characters,
        // giving the text the screen should show for that day.
        return new SimpleDateFormat("yyyy年MM月dd日").format(date.getTime());
    }

    private static void pickGrid(Activity activity, int position) {
        AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.id_gridview);
        // Clicking the cell view fires the cell's own click listener, not the grid's item
        // listener, and the looper is not idled afterwards.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    /**
     * On an empty database the list (id_one) is hidden and the empty view (id_two) shown. Each of
     * the five rows is tapped on a new WishActivity, and every row ends by starting its screen and
     * finishing WishActivity.
     */
    @Test
    public void emptyListAddsAndWishActivityOpensFiveKinds() {
        View tab = tab();
        assertEquals(View.GONE, tab.findViewById(R.id.id_one).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_two).getVisibility());
        tab.findViewById(R.id.id_add).performClick();
        TestUi.next(main, WishActivity.class);

        int[] rows = {R.id.id_wish1, R.id.id_wish2, R.id.id_wish3, R.id.id_wish4, R.id.id_wish5};
        Class<?>[] kinds = {SameActivity.class, TargetActivity.class, FreeActivity.class,
                PigActivity.class, MemoryActivity.class};
        for (int i = 0; i < rows.length; i++) {
            WishActivity wish = Robolectric.buildActivity(WishActivity.class).setup().get();
            wish.findViewById(rows[i]).performClick();
            // Indexes 3 and 4, the piggy and memory rows, show the non-member toast and start
            // nothing until the one-second wait has passed.
            if (i >= 3) {
                assertEquals("您还不是会员，广告后即可添加储钱罐！", TestUi.toast());
                assertNull(shadowOf(wish).peekNextStartedActivity());
            }
            shadowMainLooper().idleFor(Duration.ofSeconds(1));
            assertEquals(kinds[i].getName(),
                    shadowOf(wish).getNextStartedActivity().getComponent().getClassName());
            assertTrue(wish.isFinishing());
        }
    }

    /**
     * 10 a day gives 3650 over a year (10 × 365). The first confirm saves the wish and counts as
     * one check-in, so a confirm on the reopened screen raises the count to 2 and the detail total
     * to 20.
     */
    @Test
    public void samePlanSavesAndEachConfirmAddsADeposit() {
        SameActivity same = create(R.id.id_wish1, SameActivity.class);
        type(same, R.id.id_event_title, "旅游");
        type(same, R.id.id_input_money, "10");
        assertEquals("3650", text(same, R.id.id_result_money));
        confirm(same);
        assertEquals("保存成功", TestUi.toast());
        assertEquals("每天定存", onlyWish().type);

        same = reopen(SameActivity.class);
        assertEquals("旅游", text(same, R.id.id_event_title));
        assertEquals("10", text(same, R.id.id_same_money));
        assertEquals("1", text(same, R.id.id_num));
        confirm(same);
        assertEquals(2, onlyWish().getNum());

        // The rebuilt tab shows the stored wish with both check-ins, marked as checked in today.
        View row = row(list(tab()), 0);
        assertEquals("旅游", text(row, R.id.id_event_title));
        assertEquals("每天定存10", text(row, R.id.id_title));
        assertEquals("已打卡次数：2", text(row, R.id.id_num));
        assertEquals("你今天已打卡！", text(row, R.id.id_wish));

        ListView deposits = details(reopen(SameActivity.class));
        assertEquals(2, deposits.getAdapter().getCount());
        assertEquals("累计已存：20元", text(row(deposits, 1), R.id.id_allmoney));
    }

    /**
     * Built directly rather than through WishActivity. Missing fields are refused with their own
     * toasts, title first and then amount, and nothing is stored.
     */
    @Test
    public void samePlanRefusesEmptyTitleOrAmount() {
        SameActivity same = Robolectric.buildActivity(SameActivity.class).setup().get();
        type(same, R.id.id_input_money, "10");
        confirm(same);
        assertEquals("请输入心愿标题", TestUi.toast());
        type(same, R.id.id_event_title, "旅游");
        type(same, R.id.id_input_money, "");
        confirm(same);
        assertEquals("请输入要定存的金额", TestUi.toast());
        assertNoWish();
    }

    @Test
    public void targetDreamShowsAmountsAndCountsCheckIns() {
        // Picks the first dream from the list menu; its title later appears as the prefix of the
        // row's title.
        TargetActivity target = create(R.id.id_wish2, TargetActivity.class);
        tap(target, R.id.id_chosedream);
        TestUi.pick(0);
        type(target, R.id.id_editmoney, "3000");
        tap(target, R.id.id_chosetime);
        TestUi.pick(5);
        // The expected figures fit 3000 over six months: 3000 / 6 = 500 a month, 500 / 4 = 125 a
        // week, and 500 / 30 ≈ 16.7, shown as 16.
        tap(target, R.id.id_startcheck);
        assertEquals("16", text(target, R.id.id_day_money));
        assertEquals("125", text(target, R.id.id_week_money));
        assertEquals("500", text(target, R.id.id_month_money));
        // radio3 is the monthly plan, so each confirm adds 500.
        tap(target, R.id.radio3);
        confirm(target);
        assertEquals("保存成功", TestUi.toast());
        // The wish's time value is the key that links it to its dream record.
        String key = onlyWish().time;
        assertEquals("500", DreamBeanSqlUtil.getInstance().searchOne(key).savemoeny);

        View row = row(list(tab()), 0);
        assertEquals("买车:每月定存500", text(row, R.id.id_title));
        assertTrue(text(row, R.id.id_wish).endsWith("(本月已打卡)"));
        assertEquals("已存：500", text(row, R.id.id_donemoney));

        target = reopen(TargetActivity.class);
        // Once the wish is saved, its plan choice can no longer be changed.
        assertFalse(target.findViewById(R.id.radio3).isEnabled());
        assertEquals("1", text(target, R.id.id_num));
        confirm(target);
        assertEquals(2, onlyWish().getNum());
        // The second confirm adds another 500 to the dream total: 500 + 500 = 1000.
        assertEquals("1000", DreamBeanSqlUtil.getInstance().searchOne(key).savemoeny);

        target = reopen(TargetActivity.class);
        assertEquals("1000", text(target, R.id.id_money));
        ListView checkIns = details(target);
        assertEquals(2, checkIns.getAdapter().getCount());
        assertEquals("累计已存：1000元", text(row(checkIns, 1), R.id.id_allmoney));
    }

    @Test
    public void targetDreamRefusesMissingFields() {
        // Each tap of start-check stops at the first empty or invalid field. A time of 0 is
        // refused much as a missing one is, and the plan section stays hidden in both cases.
        // Confirming without a plan is then refused, and nothing is stored.
        TargetActivity target = Robolectric.buildActivity(TargetActivity.class).setup().get();
        tap(target, R.id.id_startcheck);
        assertEquals("请输入你的梦想", TestUi.toast());
        type(target, R.id.id_editdream, "旅游");
        tap(target, R.id.id_startcheck);
        assertEquals("请输入梦想的启动资金", TestUi.toast());
        type(target, R.id.id_editmoney, "3000");
        tap(target, R.id.id_startcheck);
        assertEquals("请输入达成梦想的时间", TestUi.toast());
        assertEquals(View.GONE, target.findViewById(R.id.id_two).getVisibility());
        type(target, R.id.id_time, "0");
        tap(target, R.id.id_startcheck);
        assertEquals("请输入正确的达成梦想的时间", TestUi.toast());
        assertEquals(View.GONE, target.findViewById(R.id.id_two).getVisibility());
        type(target, R.id.id_time, "6");
        tap(target, R.id.id_startcheck);
        confirm(target);
        assertEquals("请选择一种方案", TestUi.toast());
        assertNoWish();
    }

    @Test
    public void freeDepositsAddToOneWish() {
        FreeActivity free = create(R.id.id_wish3, FreeActivity.class);
        type(free, R.id.id_editmoney, "100");
        // On this screen, tapping done saves directly, with no confirmation dialog.
        tap(free, R.id.id_done);

        // Reopening shows the running total; after the second deposit it reads 100 + 50 = 150,
        // still on the same single wish.
        free = reopen(FreeActivity.class);
        assertEquals("100", text(free, R.id.id_money));
        type(free, R.id.id_editmoney, "50");
        tap(free, R.id.id_done);

        ListView wishes = list(tab());
        assertEquals(1, wishes.getAdapter().getCount());
        View row = row(wishes, 0);
        assertEquals("佛系存款", text(row, R.id.id_title));
        assertEquals("已存：150", text(row, R.id.id_donemoney));
        assertEquals("已打卡次数：2", text(row, R.id.id_num));

        ListView deposits = details(reopen(FreeActivity.class));
        assertEquals(2, deposits.getAdapter().getCount());
        assertEquals("累计已存：150元", text(row(deposits, 1), R.id.id_allmoney));
    }

    @Test
    public void piggyDepositsAddToOneWishAndOpenReadOnly() {
        PigActivity pig = create(R.id.id_wish4, PigActivity.class);
        type(pig, R.id.id_pig_title, "旅行");
        type(pig, R.id.id_editmoney, "200");
        tap(pig, R.id.id_done);

        pig = reopen(PigActivity.class);
        // A reopened piggy wish locks its title, so a further deposit can only add to the same
        // wish.
        assertFalse(pig.findViewById(R.id.id_pig_title).isEnabled());
        type(pig, R.id.id_editmoney, "300");
        type(pig, R.id.id_editdetail, "酒店");
        tap(pig, R.id.id_done);

        ListView wishes = list(tab());
        assertEquals(1, wishes.getAdapter().getCount());
        assertEquals("已存：500", text(row(wishes, 0), R.id.id_donemoney));

        ListView deposits = details(reopen(PigActivity.class));
        assertEquals(2, deposits.getAdapter().getCount());
        // Row 0 is the latest deposit, 300 with the note typed last. Tapping it opens a read-only
        // PigActivity started from the detail screen.
        View latest = row(deposits, 0);
        assertEquals("酒店", text(latest, R.id.id_num));
        latest.performClick();
        PigActivity deposit = TestUi.next(detail, PigActivity.class);
        assertEquals("300", text(deposit, R.id.id_editmoney));
        assertFalse(deposit.findViewById(R.id.id_editmoney).isEnabled());
        assertEquals(View.GONE, deposit.findViewById(R.id.id_done).getVisibility());
    }

    @Test
    public void freeAndPiggyRefuseEmptyFields() {
        // Both screens are built bare. Before any deposit, the detail button only shows a toast.
        // 3000000000 lies above Integer.MAX_VALUE (2147483647) and is refused as an invalid
        // amount.
        FreeActivity free = Robolectric.buildActivity(FreeActivity.class).setup().get();
        tap(free, R.id.id_show_detail);
        assertEquals("还没记录，先去完成一笔存款吧！", TestUi.toast());
        tap(free, R.id.id_done);
        assertEquals("请输入存款金额", TestUi.toast());
        type(free, R.id.id_editmoney, "3000000000");
        tap(free, R.id.id_done);
        assertEquals("请输入正确的存款金额", TestUi.toast());
        PigActivity pig = Robolectric.buildActivity(PigActivity.class).setup().get();
        // The piggy screen checks the bank name before the amount.
        tap(pig, R.id.id_done);
        assertEquals("请输入存钱罐名称", TestUi.toast());
        type(pig, R.id.id_pig_title, "旅行");
        tap(pig, R.id.id_done);
        assertEquals("请输入存款金额", TestUi.toast());
        assertNoWish();
    }

    @Test
    public void memoryAnniversaryAndCountdownShowDays() {
        MemoryActivity memory = create(R.id.id_wish5, MemoryActivity.class);
        // Grid cell 0 fills the title with the asserted event name, so no title is typed.
        pickGrid(memory, 0);
        tap(memory, R.id.id_chosetime);
        String start = pickDate(-10);
        assertEquals(start, text(memory, R.id.id_time));
        save(memory);
        // The saved amount holds the start date as digits: stripping every non-digit from the
        // shown date leaves year, month and day run together.
        assertEquals(start.replaceAll("\\D", ""), onlyWish().getMoeny() + "");
        View row = row(list(tab()), 0);
        assertEquals("宝宝出生", text(row, R.id.id_title));
        assertEquals("距今宝宝出生已经10天", text(row, R.id.id_wish));
        assertTrue(text(row, R.id.id_num).startsWith("距离下一个纪念日还剩："));

        // Both wishes are keyed by the second they are made in: remove the first one.
        row.findViewById(R.id.id_del).performClick();
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
        memory = create(R.id.id_wish5, MemoryActivity.class);
        // id_two switches to the countdown kind, which asks for an end date instead of a start
        // date.
        tap(memory, R.id.id_two);
        pickGrid(memory, 2);
        tap(memory, R.id.id_chosetime);
        // Picking twenty days ahead gives a countdown of 20 days on the row.
        assertEquals(pickDate(20), text(memory, R.id.id_time));
        save(memory);
        row = row(list(tab()), 0);
        assertEquals("春节", text(row, R.id.id_title));
        assertEquals("距离春节还剩20天", text(row, R.id.id_num));
    }

    @Test
    public void memoryRefusesMissingTypeTitleOrDate() {
        // Checks run in the order type, title, start date. Switching kinds with id_two changes
        // which date is reported missing, and nothing is saved.
        MemoryActivity memory = Robolectric.buildActivity(MemoryActivity.class).setup().get();
        save(memory);
        assertEquals("请选择事件类型", TestUi.toast());
        pickGrid(memory, 0);
        type(memory, R.id.id_event, "");
        save(memory);
        assertEquals("请输入标题", TestUi.toast());
        type(memory, R.id.id_event, "宝宝出生");
        save(memory);
        assertEquals("请选择事件起始日期", TestUi.toast());
        tap(memory, R.id.id_two);
        save(memory);
        assertEquals("请选择事件结束日期", TestUi.toast());
        assertNoWish();
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void memoryDateIsPickedUnderAnotherLanguage() {
        MemoryActivity memory = Robolectric.buildActivity(MemoryActivity.class).setup().get();
        tap(memory, R.id.id_chosetime);
        assertEquals(pickDate(3), text(memory, R.id.id_time));
    }

    @Test
    public void deletingAnAnniversaryTitledMemoryEmptiesTheList() {
        MemoryActivity memory = create(R.id.id_wish5, MemoryActivity.class);
        pickGrid(memory, 0);
        // With a title containing the anniversary word, the row must still be deleted and the
        // empty view return.
        type(memory, R.id.id_event, "纪念日");
        tap(memory, R.id.id_chosetime);
        pickDate(-10);
        save(memory);
        View tab = tab();
        row(list(tab), 0).findViewById(R.id.id_del).performClick();
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
        assertNoWish();
        // The tab view held from before the delete updates in place, so the empty view can be read
        // from it.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_two).getVisibility());
    }

    @Test
    public void deletingAFreeWishKeepsTheOtherFreeWishsDeposits() throws InterruptedException {
        FreeActivity free = create(R.id.id_wish3, FreeActivity.class);
        type(free, R.id.id_editmoney, "100");
        tap(free, R.id.id_done);
        // Wishes are keyed by the second they are made in.
        Thread.sleep(1100);
        // Built directly, so the second deposit makes a separate free wish rather than adding to
        // the first one.
        free = Robolectric.buildActivity(FreeActivity.class).setup().get();
        type(free, R.id.id_editmoney, "50");
        tap(free, R.id.id_done);

        // Row 0 is the newer wish with 50: deleting it leaves the wish with 100 and only that
        // wish's own deposit.
        row(list(tab()), 0).findViewById(R.id.id_del).performClick();
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(100, onlyWish().getMoeny());
        ListView deposits = details(reopen(FreeActivity.class));
        assertEquals(1, deposits.getAdapter().getCount());
        assertEquals("存款：100", text(row(deposits, 0), R.id.id_paymoney));
    }

    @Test
    public void deleteRemovesAWishWithItsRecords() {
        TargetActivity target = create(R.id.id_wish2, TargetActivity.class);
        type(target, R.id.id_editdream, "旅游");
        type(target, R.id.id_editmoney, "3000");
        type(target, R.id.id_time, "6");
        tap(target, R.id.id_startcheck);
        // radio1 picks a plan; two confirms then give two check-in records under the wish's key.
        tap(target, R.id.radio1);
        confirm(target);
        confirm(reopen(TargetActivity.class));
        String key = onlyWish().time;
        assertEquals(2, DreamDetailBeanSqlUtil.getInstance().searchList(key).size());

        View tab = tab();
        row(list(tab), 0).findViewById(R.id.id_del).performClick();
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.id_two).getVisibility());
        assertNoWish();
        // Deleting removes the wish, its dream record and all of its check-in records, not only
        // the list row.
        assertNull(DreamBeanSqlUtil.getInstance().searchOne(key));
        assertTrue(DreamDetailBeanSqlUtil.getInstance().searchAll().isEmpty());
    }
}
