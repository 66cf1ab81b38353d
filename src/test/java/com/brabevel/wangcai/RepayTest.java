/*
 * Drives the debt and repayment tab under Robolectric with the Chinese locale, creating debts
 * through RepayActivity, repaying from the list and checking both the screens and the
 * RepayBeanSqlUtil rows. Each debt is stored as rows under its title: one made at creation with
 * nothing paid, then one per repayment, so store positions follow that order. The helpers chain:
 * create fills the form and saves, open goes back to the list and opens a row, and repay and
 * instalments build on open. The static YYPaySDK.vip flag decides whether further debts pass
 * through the ad-or-pay dialog; tearDown clears it.
 */
package com.brabevel.wangcai;

import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import com.brabevel.wangcai.AccountFragment.RepayFragment;
import com.brabevel.wangcai.Bean.SQL.sql.*;
import com.brabevel.wangcai.Ui.HomeActivity.*;
import com.brabevel.wangcai.wxapi.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.brabevel.wangcai.TestUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RepayTest {
    private ActivityController<MainActivity> home;
    private MainActivity main;
    private final RepayBeanSqlUtil sql = RepayBeanSqlUtil.getInstance();

    @Before
    public void setUp() {
        agree();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        main.findViewById(R.id.id_tab_repay).performClick();
        idleMainLooper();
    }

    @After
    public void tearDown() {
        YYPaySDK.vip = false;
    }

    private View tab() {
        return page(main, RepayFragment.class);
    }

    /**
     * Stopping and restarting the home screen reloads the list from the store; the list is looked
     * up again afterwards.
     */
    private AdapterView<?> back() {
        home.pause().stop().restart().resume();
        idleMainLooper();
        return tab().findViewById(R.id.id_listview);
    }

    /**
     * Makes an unattached row view for position i, so clicks reach only listeners set on the row
     * itself.
     */
    private static View cell(View list, int i) {
        return ((AdapterView<?>) list).getAdapter().getView(i, null, (AdapterView<?>) list);
    }


    private static void set(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Clicks, runs the looper, and returns the latest toast, so refusals can be asserted in one
     * line.
     */
    private static String tap(View page, int id) {
        page.findViewById(id).performClick();
        idleMainLooper();
        return toast();
    }

    /**
     * An empty tab offers its image button, a non-empty one the title bar's slot 2; owed false
     * switches to the receivable kind first. The day list starts at index 0 for day 1, so day 15
     * picks index 14. For a non-member's further debt the save leaves the ad-or-pay dialog open
     * for the caller to answer.
     */
    private RepayActivity create(boolean owed, int item, String title, String total, int day) {
        if (sql.searchAll().isEmpty()) tap(tab(), R.id.id_img);
        else bar(tab().findViewById(R.id.id_title_bar), 2);
        RepayActivity repay = next(main, RepayActivity.class);
        View page = repay.getWindow().getDecorView();
        if (!owed) tap(page, R.id.id_type2);
        cell(page.findViewById(R.id.id_gridview), item).performClick();
        set(page, R.id.id_title, title);
        set(page, R.id.id_allmoney, total);
        tap(page, R.id.id_day);
        pick(day - 1);
        tap(page, R.id.id_save);
        return repay;
    }

    /**
     * back() first so row matches the debts saved so far.
     */
    private View open(int row) {
        cell(back(), row).performClick();
        return next(main, RepayActivity.class).getWindow().getDecorView();
    }

    private String repay(int row, String amount) {
        View page = open(row);
        set(page, R.id.id_money, amount);
        return tap(page, R.id.id_save);
    }

    /**
     * Opens the row's instalment screen and returns its list.
     */
    private AdapterView<?> instalments(int row) {
        tap(open(row), R.id.id_part_check);
        return next(main, RepayModelActivity.class).findViewById(R.id.id_listview);
    }

    @Test
    public void createDebt() {
        assertEquals(View.GONE, tab().findViewById(R.id.id_listview).getVisibility());
        // Item 1 of the owed kind is named 房贷; the creation row records 1000 in all, 0 paid and
        // the due day as 每月15日.
        RepayActivity repay = create(true, 1, "房", "1000", 15);
        assertEquals("债务项目创建成功！", toast());
        assertTrue(repay.isFinishing());
        RepayBean bean = sql.searchList("房").get(0);
        assertEquals("待还欠款 房贷 每月15日 1000 0", bean.getType() + " " + bean.getName() + " "
                + bean.getDay() + " " + bean.getAllmoney() + " " + bean.getMoney());

        // A further one: the non-member is asked; 广告解锁 saves after the ad, 开通会员 opens the page.
        repay = create(false, 0, "借", "500", 3);
        button(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(repay.isFinishing());
        bean = sql.searchList("借").get(0);
        assertEquals("待收欠款 私人借款", bean.getType() + " " + bean.getName());
        // The pay-member button leaves this debt unsaved, so only two exist.
        repay = create(true, 0, "卡", "300", 1);
        button(AlertDialog.BUTTON_POSITIVE);
        next(repay, PayVIPActivity.class);
        assertEquals(2, sql.searchAll().size());
    }

    @Test
    public void nonMemberRepaymentClosesThePage() {
        create(true, 0, "卡", "1000", 10);
        cell(back(), 0).performClick();
        RepayActivity repay = next(main, RepayActivity.class);
        set(repay.getWindow().getDecorView(), R.id.id_money, "300");
        tap(repay.getWindow().getDecorView(), R.id.id_save);
        assertTrue(ShadowToast.showedToast("还款成功！")); // the ad's toast may follow it
        shadowOf(Looper.getMainLooper()).runToEndOfTasks(); // the random ad's delay, if it was drawn
        assertTrue(repay.isFinishing());
    }

    @Test
    public void createRefusals() {
        // Checks run title, then item, then total; switching kind clears a picked item, and no
        // refusal saves anything.
        bar(tab().findViewById(R.id.id_title_bar), 2);
        View page = next(main, RepayActivity.class).getWindow().getDecorView();
        assertEquals("请输入标题！", tap(page, R.id.id_save));
        set(page, R.id.id_title, "房");
        cell(page.findViewById(R.id.id_gridview), 1).performClick();
        tap(page, R.id.id_type2); // another kind drops the item picked
        assertEquals("请选择欠款项目！", tap(page, R.id.id_save));
        cell(page.findViewById(R.id.id_gridview), 1).performClick();
        assertEquals("请输入总欠款！", tap(page, R.id.id_save));
        assertEquals(0, sql.searchAll().size());
    }

    @Test
    public void debtList() {
        YYPaySDK.vip = true;
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        // soon is tomorrow's day of month, wrapping to 1 on the 31st: on the 10th, soon is 11, so
        // 红 shows 1 day left in red, while 白, due today, shows 0.
        int soon = today < 31 ? today + 1 : 1;
        create(true, 0, "红", "1000", soon);
        create(false, 1, "白", "800", today);
        create(true, 2, "勾", "300", soon);
        // 勾 is the third row; the 100 repaid leaves 200.
        repay(2, "100");

        AdapterView<?> list = back();
        View red = cell(list, 0);
        assertEquals(R.drawable.card,
                shadowOf(((ImageView) red.findViewById(R.id.id_img)).getDrawable()).getCreatedFromResId());
        assertEquals("红 总待还欠款：1000元 累计还款：0.0元 已还款：0次，剩余欠款：1000元 1", texts(red));
        assertEquals(0xffff0000, ((TextView) red.findViewById(R.id.id_day)).getCurrentTextColor());
        // Due today: no days left, not a month.
        View white = cell(list, 1);
        assertEquals("白 总待收欠款：800元 累计收款：0.0元 已收款：0次，剩余欠款：800元 0", texts(white));
        assertEquals(0xffff0000, ((TextView) white.findViewById(R.id.id_day)).getCurrentTextColor());
        View paid = cell(list, 2);
        // Paid before its due day this month, the row shows no countdown and reports being paid;
        // when soon wrapped to 1 it still counts down 1 day.
        assertEquals("勾 总待还欠款：300元 累计还款：100.0元 已还款：1次，剩余欠款：200元 "
                + (soon > today ? "" : "1"), texts(paid));
        assertEquals(soon > today ? "本月已还款！" : "还款日期为：每月1日；距离下次还款剩余：1天！", tap(paid, R.id.id_day));

        // Instalments of a receivable take the receipt wording.
        assertEquals("累计收款金额：0元；剩余收款：800元", text(cell(instalments(1), 0), R.id.id_result));
        // Paid on the due day: ticked.
        repay(1, "100");
        assertEquals("本月已还款！", tap(cell(back(), 1), R.id.id_day));
    }

    private static String texts(View row) {
        return text(row, R.id.id_title) + " " + text(row, R.id.id_allmoney) + " " + text(row, R.id.id_paymoney)
                + " " + text(row, R.id.id_num) + " " + text(row, R.id.id_day);
    }

    @Test
    public void repayToPaidOff() {
        YYPaySDK.vip = true;
        create(true, 0, "卡", "1000", 10);
        // Worked amounts: 1000 less 400 leaves 600, so 0 is invalid, 601 is too much and 600 pays
        // it off; refusals add no row.
        assertEquals("还款成功！", repay(0, "400"));
        assertEquals("400", sql.searchList("卡").get(1).getMoney());
        View page = open(0);
        assertEquals("已还款：1次 累计还款：400元；\n剩余欠款：600元；",
                text(page, R.id.id_num) + " " + text(page, R.id.id_repay_money));
        assertEquals("请输入还款金额！", tap(page, R.id.id_save));
        set(page, R.id.id_money, "0");
        assertEquals("请输入有效金额！", tap(page, R.id.id_save));
        set(page, R.id.id_money, "601");
        assertEquals("还款金额大于剩余欠款，请重新输入！", tap(page, R.id.id_save));
        assertEquals(2, sql.searchList("卡").size());
        // Changing the due day on the open page (index 19 is day 20) rewrites it on every row of
        // the debt.
        tap(page, R.id.id_day);
        pick(19);
        for (RepayBean bean : sql.searchList("卡")) assertEquals("每月20日", bean.getDay());
        set(page, R.id.id_money, "600");
        assertEquals("还款成功！", tap(page, R.id.id_save));

        // Paid off: the save button only reports it, the amount field is hidden, no row is added
        // (3 is creation plus two repayments), and the list strikes the title through.
        page = open(0);
        assertEquals("已还清", text(page, R.id.id_save));
        assertEquals(View.GONE, page.findViewById(R.id.id_money).getVisibility());
        assertEquals("该债务已还清！", tap(page, R.id.id_save));
        assertEquals(3, sql.searchList("卡").size());
        TextView title = cell(back(), 0).findViewById(R.id.id_title);
        assertTrue((title.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    /**
     * Types an amount into the edit dialog, confirms it, and returns the toast.
     */
    private static String edit(View edit, String money) {
        set(edit, R.id.id_money, money);
        tap(edit, R.id.id_sure);
        button(AlertDialog.BUTTON_POSITIVE);
        return toast();
    }

    @Test
    public void instalments() {
        YYPaySDK.vip = true;
        create(true, 0, "卡", "1000", 10);
        repay(0, "200");
        repay(0, "300");
        // Row 0 is the creation row with nothing paid; later rows add up: 200 leaves 800, then 200
        // plus 300 makes 500 and leaves 500.
        AdapterView<?> list = instalments(0);
        assertEquals("累计还款金额：0元；剩余还款：1000元", text(cell(list, 0), R.id.id_result));
        View second = cell(list, 1);
        assertEquals("1 总欠款：1000元 还款金额：200元 累计还款金额：200元；剩余还款：800元", text(second, R.id.id_num)
                + " " + text(second, R.id.id_allmoney) + " " + text(second, R.id.id_money) + " " + text(second, R.id.id_result));
        assertEquals("累计还款金额：500元；剩余还款：500元", text(cell(list, 2), R.id.id_result));

        // Editing the 200 row to 250 changes its stored string and pushes the running total at row
        // 2 to 550, leaving 450; an empty amount changes nothing.
        second.performClick();
        View edit = dialog().findViewById(android.R.id.content);
        assertEquals("200", text(edit, R.id.id_money));
        assertEquals("请输入修改后的还款金额！", edit(edit, ""));
        assertEquals("200", sql.searchList("卡").get(1).getMoney());
        assertEquals("金额已修改！", edit(edit, "250"));
        assertEquals("250", sql.searchList("卡").get(1).getMoney());
        assertEquals("累计还款金额：550元；剩余还款：450元", text(cell(list, 2), R.id.id_result));

        // Deleting from the instalment screen's title bar removes the debt's rows, here every row
        // in the store.
        bar(list.getRootView().findViewById(R.id.id_title_bar), 2);
        button(AlertDialog.BUTTON_POSITIVE);
        assertEquals("记录已删除!", toast());
        assertEquals(0, sql.searchAll().size());
    }
}
