/*
 * Drives the piggy-bank feature end to end under Robolectric with the Chinese locale, going
 * through the real screens and then checking the rows left in the PiggyBeanSqlUtil store. Each
 * test starts on the home screen's piggy tab. The private helpers open the create/deposit screen,
 * type a name and amount, save, and come back, so the grid is rebuilt from the store. Record tests
 * instead seed rows straight into the store and open the records screen from a bank. The static
 * YYPaySDK.vip flag decides whether a second bank first needs the ad-or-pay dialog, so tests that
 * set it rely on tearDown to clear it.
 */
package com.brabevel.wangcai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.AccountFragment.PiggyFragment;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanSqlUtil;
import com.brabevel.wangcai.Ui.HomeActivity.MainActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PiggyActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PiggyActivity001;
import com.brabevel.wangcai.Ui.HomeActivity.PiggyModelActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PiggyModelActivity001;
import com.brabevel.wangcai.wxapi.PayVIPActivity;
import com.brabevel.wangcai.wxapi.YYPaySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.brabevel.wangcai.TestUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PiggyTest {
    /**
     * Kept so back() can drive the home screen through a stop and restart.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;
    /**
     * Shared store handle; tests read it back after going through the screens and count rows as if
     * it held only what the test itself made.
     */
    private final PiggyBeanSqlUtil sql = PiggyBeanSqlUtil.getInstance();

    @Before
    public void setUp() {
        // Called before MainActivity is built, as in every test class here.
        agree();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        // Switching to the piggy tab and idling the looper lets the tab's fragment lay out, so
        // tab() can find its views.
        main.findViewById(R.id.id_tab_piggy).performClick();
        idleMainLooper();
    }

    @After
    public void tearDown() {
        // The flag is static and outlives this test instance, so without the reset a test that
        // turned membership on could leave the next test a member.
        YYPaySDK.vip = false;
    }

    /** The piggy tab's view. */
    private View tab() {
        return page(main, PiggyFragment.class);
    }

    /** Back on the home screen, which rebuilds the grid. */
    private AdapterView<?> back() {
        // A full pause-stop-restart-resume cycle is what makes the tab reload its banks from the
        // store; the grid is looked up again afterwards rather than reused.
        home.pause().stop().restart().resume();
        idleMainLooper();
        return tab().findViewById(R.id.id_gridview);
    }

    /**
     * Builds a fresh view for position i with nothing to recycle; it is not attached to the grid,
     * so clicking it reaches only listeners the adapter set on the view itself.
     */
    private static View cell(AdapterView<?> grid, int i) {
        return grid.getAdapter().getView(i, null, grid);
    }



    private static void fill(Activity screen, String name, String money) {
        ((EditText) screen.findViewById(R.id.id_name)).setText(name);
        ((EditText) screen.findViewById(R.id.id_input_money)).setText(money);
    }

    /** Saves and runs out the random ad's delay, whichever way it went. */
    private static void save(Activity screen) {
        // runToEndOfTasks also runs delayed tasks, so a finish posted after an ad delay has
        // happened by the time this returns.
        screen.findViewById(R.id.id_save).performClick();
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /**
     * Only for cases where the add button goes straight to the screen; a non-member who already
     * has a bank gets a dialog first, as secondBankForNonMemberAsks shows.
     */
    private PiggyActivity add() {
        tab().findViewById(R.id.id_add).performClick();
        idleMainLooper();
        return next(main, PiggyActivity.class);
    }

    private PiggyActivity open(int i) {
        // Goes back first so position i matches the banks saved so far.
        cell(back(), i).performClick();
        return next(main, PiggyActivity.class);
    }

    private void firstBank(String name, String money) {
        PiggyActivity piggy = add();
        fill(piggy, name, money);
        save(piggy);
    }

    /**
     * Every seeded row is filed under the bank name 旅行 with icon 图标1, so open(0) lands on that
     * bank; savetime uses the 年月日时分秒 form that the records screen sorts and splits into years.
     */
    private void seed(String savetime, double money, String detail) {
        sql.add(new PiggyBean(null, savetime, "旅行", money, detail, "图标1"));
    }

    private static View row(Activity screen, int i) {
        ListView list = screen.findViewById(R.id.id_listview);
        return list.getAdapter().getView(i, null, list);
    }

    private static int rows(Activity screen) {
        return ((ListView) screen.findViewById(R.id.id_listview)).getAdapter().getCount();
    }

    /**
     * On bad input the edit dialog stays up, so a caller can call this again with a corrected
     * amount.
     */
    private static void edit(Activity screen, int i, String money, String detail) {
        row(screen, i).performClick();
        ((EditText) dialog().findViewById(R.id.id_money)).setText(money);
        ((EditText) dialog().findViewById(R.id.id_detail)).setText(detail);
        dialog().findViewById(R.id.id_sure).performClick();
        idleMainLooper();
    }

    @Test
    public void firstBankSavesNameIconAmount() {
        PiggyActivity piggy = add();
        // The 空 name extra is what a brand-new bank is opened with.
        assertEquals("空", piggy.getIntent().getStringExtra("name"));
        AdapterView<?> icons = piggy.findViewById(R.id.id_gridview);
        assertEquals(12, icons.getAdapter().getCount());
        // Icon positions count from zero: cell 6 is stored as 图标7 and drawn as animal7.
        cell(icons, 6).performClick();
        assertNotNull(((ImageView) cell(icons, 6).findViewById(R.id.id_target)).getDrawable());
        fill(piggy, "旅行", "100");
        save(piggy);
        assertTrue(ShadowToast.showedToast("保存成功！"));
        assertTrue(piggy.isFinishing());
        List<PiggyBean> saved = sql.searchList("旅行");
        assertEquals(1, saved.size());
        assertEquals(100.0, saved.get(0).getMoney(), 0);
        assertEquals("图标7", saved.get(0).getImg());

        // Back home, the single saved bank shows its name and the chosen icon.
        AdapterView<?> grid = back();
        assertEquals(1, grid.getAdapter().getCount());
        View bank = cell(grid, 0);
        assertEquals("旅行", text(bank, R.id.id_name));
        assertEquals(R.drawable.animal7,
                shadowOf(((ImageView) bank.findViewById(R.id.id_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newBankWithoutNameOrAmountIsRefused() {
        // Checks run name first, then amount; neither refusal saves anything or closes the screen.
        PiggyActivity piggy = add();
        fill(piggy, "", "100");
        save(piggy);
        assertEquals("请输入名字！", toast());
        fill(piggy, "旅行", "");
        save(piggy);
        assertEquals("请输入金额！", toast());
        assertFalse(piggy.isFinishing());
        assertEquals(0, sql.searchList("旅行").size());
    }

    @Test
    public void secondBankForNonMemberAsks() {
        // With one bank already made, the next add asks the non-member first.
        firstBank("旅行", "100");
        back();
        tab().findViewById(R.id.id_add).performClick();
        idleMainLooper();
        assertEquals("广告解除", ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The negative button still leads to the create screen, opened as a new bank.
        button(AlertDialog.BUTTON_NEGATIVE);
        PiggyActivity piggy = next(main, PiggyActivity.class);
        assertEquals("空", piggy.getIntent().getStringExtra("name"));
        fill(piggy, "教育", "50");
        save(piggy);
        assertEquals(2, back().getAdapter().getCount());

        tab().findViewById(R.id.id_add).performClick();
        idleMainLooper();
        // The positive button opens the payment page instead.
        button(AlertDialog.BUTTON_POSITIVE);
        next(main, PayVIPActivity.class);

        // With no active network, the negative button only shows the network toast and starts
        // nothing.
        ConnectivityManager network = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        tab().findViewById(R.id.id_add).performClick();
        idleMainLooper();
        button(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("请检查网络是否连接！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void memberCreatesDirectlyAndNamesInUseAreRefused() {
        // Members skip the dialog: add() finds none showing.
        YYPaySDK.vip = true;
        firstBank("旅行", "100");
        back();
        PiggyActivity piggy = add();
        assertNull(dialog());
        fill(piggy, "旅行", "50");
        save(piggy);
        assertEquals("该名字已存在！", toast());
        fill(piggy, "教育", "50");
        save(piggy);
        assertTrue(piggy.isFinishing());
        assertEquals(2, back().getAdapter().getCount());

        // Renaming an existing bank to a taken name is refused too: open(1) is 教育, and the store
        // keeps one row per name.
        piggy = open(1);
        fill(piggy, "旅行", "5");
        save(piggy);
        assertEquals("该名字已存在！", toast());
        assertEquals(1, sql.searchList("旅行").size());
        assertEquals(1, sql.searchList("教育").size());
    }

    @Test
    public void depositsAddUpAndRenameAndIconMoveTheBank() {
        // Worked totals: 0.1 then 0.2 gives two deposits and 0.3 in all.
        firstBank("旅行", "0.1");
        PiggyActivity piggy = open(0);
        assertEquals("旅行", text(piggy, R.id.id_name));
        assertEquals("已存次数：1次", text(piggy, R.id.id_num));
        fill(piggy, "旅行", "0.2");
        save(piggy);
        assertTrue(piggy.isFinishing());

        piggy = open(0);
        assertEquals("已存次数：2次", text(piggy, R.id.id_num));
        assertEquals("累计存款：0.3元", text(piggy, R.id.id_all_money));
        AdapterView<?> icons = piggy.findViewById(R.id.id_gridview);
        // Cell 4 becomes 图标5; saving under a new name moves every row of the bank, so all three
        // rows (0.1, 0.2 and the new 1) end up under 旅游 with the new icon and none stay under 旅行.
        cell(icons, 4).performClick();
        fill(piggy, "旅游", "1");
        save(piggy);
        assertEquals(0, sql.searchList("旅行").size());
        List<PiggyBean> moved = sql.searchList("旅游");
        assertEquals(3, moved.size());
        for (PiggyBean bean : moved) {
            assertEquals("图标5", bean.getImg());
        }
        assertEquals("旅游", text(cell(back(), 0), R.id.id_name));
    }

    @Test
    public void renameWithoutAmountThenSaveAgainAndBadAmountIsRefused() {
        firstBank("旅行", "1");
        PiggyActivity piggy = open(0);
        // A rename alone is not a save: an empty amount is refused, and a lone "." is refused as
        // not a valid number, with the screen still open; then 2 is saved, leaving the moved 1
        // plus the new 2 under the new name.
        fill(piggy, "旅游", "");
        save(piggy);
        assertEquals("请输入金额！", toast());
        fill(piggy, "旅游", ".");
        save(piggy);
        assertEquals("请输入有效金额！", toast());
        assertFalse(piggy.isFinishing());
        fill(piggy, "旅游", "2");
        save(piggy);
        assertTrue(ShadowToast.showedToast("保存成功！"));
        assertEquals(2, sql.searchList("旅游").size());
    }

    @Test
    public void recordsNewestFirstByYearEditAndDelete() {
        // Seeded out of order; the screen lists them newest first, so row 0 is the 02-01 deposit
        // of 0.2, and its empty detail is shown with a placeholder.
        seed("2024年03月01日10时00分00秒", 1, "");
        seed("2025年01月01日10时00分00秒", 0.1, "车票");
        seed("2025年02月01日10时00分00秒", 0.2, "");
        PiggyActivity piggy = open(0);
        piggy.findViewById(R.id.id_check).performClick();
        PiggyModelActivity records = next(piggy, PiggyModelActivity.class);
        assertEquals(3, rows(records));
        assertEquals("2025年02月01日10时00分00秒", text(row(records, 0), R.id.id_time));
        assertEquals("存款金额：0.2", text(row(records, 0), R.id.id_money));
        assertEquals("备注：无", text(row(records, 0), R.id.id_detail));
        assertEquals("备注：车票", text(row(records, 1), R.id.id_detail));

        // The dialog stays up after a bad amount and closes after a good one.
        edit(records, 0, ".", "零钱");
        assertEquals("请输入有效金额！", toast());
        assertTrue(dialog().isShowing());
        edit(records, 0, "0.5", "零钱");
        assertEquals("数据修改成功！", toast());
        assertFalse(dialog().isShowing());
        assertEquals("存款金额：0.5", text(row(records, 0), R.id.id_money));
        // The store keeps insertion order, so the edited 02-01 row is index 2 there while it is
        // row 0 on screen.
        PiggyBean edited = sql.searchList("旅行").get(2);
        assertEquals(0.5, edited.getMoney(), 0);
        assertEquals("零钱", edited.getDetail());

        // The year dialog lists newer years first; choosing 2025 leaves its 2 rows, 0.1 plus the
        // edited 0.5 for 0.6 in all.
        records.findViewById(R.id.id_year).performClick();
        idleMainLooper();
        ListView years = ((AlertDialog) dialog()).getListView();
        assertEquals("2025年", years.getAdapter().getItem(0));
        assertEquals("2024年", years.getAdapter().getItem(1));
        pick(0);
        assertEquals("2025年累计存钱：2笔；共：0.6元", text(records, R.id.id_money_sum));
        assertEquals(2, rows(records));
        assertEquals("2025年02月01日10时00分00秒", text(row(records, 0), R.id.id_time));

        // Title-bar slot 2 asks to delete; confirming removes every row of the bank and closes the
        // screen.
        bar(records.findViewById(R.id.id_title_bar), 2);
        button(AlertDialog.BUTTON_POSITIVE);
        assertTrue(records.isFinishing());
        assertEquals(0, sql.searchList("旅行").size());
    }

    @Test
    public void oneYearGivesToastAndDeleteRemovesAll() {
        // Both rows fall in 2025, so the year button only shows a toast: no dialog, the list
        // unfiltered and the yearly sum left hidden.
        seed("2025年01月01日10时00分00秒", 1, "");
        seed("2025年02月01日10时00分00秒", 2, "");
        PiggyActivity piggy = open(0);
        piggy.findViewById(R.id.id_check).performClick();
        PiggyModelActivity records = next(piggy, PiggyModelActivity.class);
        records.findViewById(R.id.id_year).performClick();
        idleMainLooper();
        assertEquals("暂时没有更多数据了！", toast());
        assertNull(dialog());
        assertEquals(2, rows(records));
        assertEquals(View.GONE, records.findViewById(R.id.id_money_sum).getVisibility());

        bar(records.findViewById(R.id.id_title_bar), 2);
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, sql.searchList("旅行").size());
    }

    /**
     * Starts the four-icon screen on its own with the given name extra, with no home screen behind
     * it.
     */
    private static PiggyActivity001 start001(String name) {
        Intent intent = new Intent().putExtra("name", name);
        return Robolectric.buildActivity(PiggyActivity001.class, intent).setup().get();
    }

    @Test
    public void fourIconBankWithLockedName() {
        PiggyActivity001 piggy = start001("空");
        AdapterView<?> icons = piggy.findViewById(R.id.id_gridview);
        assertEquals(4, icons.getAdapter().getCount());
        // An empty name is refused first; then icon 1 is stored as 图标2.
        fill(piggy, "", "1");
        save(piggy);
        assertEquals("请输入名字！", toast());
        cell(icons, 1).performClick();
        fill(piggy, "旅行", "0.1");
        save(piggy);
        assertTrue(piggy.isFinishing());
        assertEquals("图标2", sql.searchList("旅行").get(0).getImg());

        // Opened with an existing name, the name field is locked, so only the amount is typed: "."
        // is refused, then 0.2 joins 0.1 for 2 deposits and 0.3 in all.
        piggy = start001("旅行");
        assertFalse(piggy.findViewById(R.id.id_name).isEnabled());
        ((EditText) piggy.findViewById(R.id.id_input_money)).setText(".");
        save(piggy);
        assertEquals("请输入有效金额！", toast());
        ((EditText) piggy.findViewById(R.id.id_input_money)).setText("0.2");
        save(piggy);
        piggy = start001("旅行");
        assertEquals("已存次数：2次", text(piggy, R.id.id_num));
        assertEquals("累计存款：0.3元", text(piggy, R.id.id_all_money));
        // Picking icon 3 rewrites every row to 图标4 straight away, with no save.
        cell((AdapterView<?>) piggy.findViewById(R.id.id_gridview), 3).performClick();
        for (PiggyBean bean : sql.searchList("旅行")) {
            assertEquals("图标4", bean.getImg());
        }
        // The check button here leads to the four-icon records screen.
        piggy.findViewById(R.id.id_check).performClick();
        next(piggy, PiggyModelActivity001.class);
    }

    @Test
    public void fourIconRecordsEditAndDelete() {
        // The 02-01 row with 车票 shows first; row 1 is the older 01-01 row, which is index 0 in the
        // store.
        seed("2025年01月01日10时00分00秒", 0.1, "");
        seed("2025年02月01日10时00分00秒", 0.2, "车票");
        PiggyModelActivity001 records = Robolectric.buildActivity(PiggyModelActivity001.class,
                new Intent().putExtra("name", "旅行")).setup().get();
        assertEquals(2, rows(records));
        assertEquals("备注：车票", text(row(records, 0), R.id.id_detail));
        // An empty amount is refused with the same toast as an invalid one; 0.5 then saves with
        // the new detail.
        edit(records, 1, "", "零钱");
        assertEquals("请输入有效金额！", toast());
        edit(records, 1, "0.5", "零钱");
        assertEquals("存款金额：0.5", text(row(records, 1), R.id.id_money));
        assertEquals("零钱", sql.searchList("旅行").get(0).getDetail());
        bar(records.findViewById(R.id.id_title_bar), 2);
        button(AlertDialog.BUTTON_POSITIVE);
        assertTrue(records.isFinishing());
        assertEquals(0, sql.searchList("旅行").size());
    }
}
