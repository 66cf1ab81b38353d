/*
 * Drives the debt screens end to end: the DebtActivity list, PayActivity for creating and paying,
 * and ShowPayDetailActivity for the payment history. Each test checks the toasts and dialogs shown
 * as well as the rows left in the PayBean and PayDetailBean tables. The helpers pair every tap
 * with idleMainLooper, so posted work has run before the next toast or started activity is read.
 * add also waits two seconds for the delayed follow-up to the member notice, then takes the
 * PayActivity it started. seedOld writes an older 房 debt and its one payment straight into both
 * tables, create saves a new 卡 debt through the form, and the list checks expect 卡 in row 0 and 房
 * in row 1.
 */
package com.brabevel.wangcai;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.*;

import com.brabevel.wangcai.Bean.SQL.*;
import com.brabevel.wangcai.Ui.HomeActivity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Calendar;

import static com.brabevel.wangcai.TestUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DebtTest {
    /**
     * Shared helpers, used to seed rows and to check what the screens saved.
     */
    private final PayBeanSqlUtil pays = PayBeanSqlUtil.getInstance();
    private final PayDetailBeanSqlUtil details = PayDetailBeanSqlUtil.getInstance();

    @Before
    public void setUp() {
        agree();
    }

    private static DebtActivity debts() {
        return Robolectric.buildActivity(DebtActivity.class).setup().get();
    }

    /**
     * Clicks, runs the queued main-looper work, then returns what TestUi.toast reports, so each
     * call checks the message produced by that tap.
     */
    private static String tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idleMainLooper();
        return toast();
    }

    private static void set(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }


    /**
     * Done raises a confirmation, and the positive button accepts it; the toast that follows is
     * either the save message or the first refusal.
     */
    private static String done(Activity pay) {
        tap(pay, R.id.id_done);
        button(AlertDialog.BUTTON_POSITIVE);
        return toast();
    }

    /**
     * Moves the main looper's clock forward, which runs delayed posts that idleMainLooper alone
     * leaves queued.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static PayActivity add(DebtActivity debt, int id) {
        // Without membership the add buttons first show the ad notice; two seconds later the
        // thanks toast shows and PayActivity has been started.
        assertEquals("您还不是会员，广告后即可添加更多记录哦", tap(debt, id));
        idle(2);
        assertEquals("感谢您的支持", toast());
        return next(debt, PayActivity.class);
    }

    private static PayActivity create() {
        PayActivity pay = add(debts(), R.id.id_add1);
        tap(pay, R.id.id_chosetype);
        // Type menu position 2 is stored as 信用卡 and time position 14 as payDate 15, as newDebt
        // checks.
        pick(2);
        set(pay, R.id.id_edittitle, "卡");
        set(pay, R.id.id_allmoney, "5000");
        tap(pay, R.id.id_chosetime);
        pick(14);
        set(pay, R.id.id_paymoney, "500");
        assertEquals("保存成功", done(pay));
        return pay;
    }

    /**
     * Binds the adapter's view for position i with no recycled view, so clicks and texts come from
     * a freshly built row.
     */
    private static View row(Activity debt, int i) {
        AdapterView<?> list = debt.findViewById(R.id.id_listview);
        return list.getAdapter().getView(i, null, list);
    }

    private static PayActivity open() {
        DebtActivity debt = debts();
        // Opens row 0, which in these tests is the 卡 debt made by create.
        row(debt, 0).performClick();
        return next(debt, PayActivity.class);
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void seedOld() {
        // Dated in the past, so the seeded 房 debt shows as not yet paid this month.
        String time = "2020年01月01日08时00分00秒";
        pays.add(new PayBean(null, time, "房贷", "房", "100000", "5", time, "2000", "2000", 1));
        details.add(new PayDetailBean(null, time, "房贷", null, time, "房", "100000", "2000", "2000", 1));
    }

    @Test
    public void emptyListAdds() {
        DebtActivity debt = debts();
        // With no debts, id_two is visible and id_one is hidden, and adding goes through id_add1.
        assertEquals(View.VISIBLE, debt.findViewById(R.id.id_two).getVisibility());
        assertEquals(View.GONE, debt.findViewById(R.id.id_one).getVisibility());
        add(debt, R.id.id_add1);
    }

    @Test
    public void newDebtRefusals() {
        seedOld();
        PayActivity pay = add(debts(), R.id.id_add);
        // The history button refuses while this new debt has no payments.
        assertEquals("您还没有添加过任何记录哦", tap(pay, R.id.id_showdetial));
        // Each done reports only the first problem, in the order type, title, unused title, total,
        // date, amount, and filling the fields one at a time walks that order.
        assertEquals("请选择待办事项类型", done(pay));
        tap(pay, R.id.id_chosetype);
        pick(0);
        assertEquals("请输入待办事项名称", done(pay));
        set(pay, R.id.id_edittitle, "房");
        // The seeded debt already uses the title 房 and is still in progress, so the same title is
        // refused.
        assertEquals("已有一个相同事项在进行中；\n给事项换个名称吧", done(pay));
        set(pay, R.id.id_edittitle, "车");
        assertEquals("请输入待还金额", done(pay));
        set(pay, R.id.id_allmoney, "3000");
        assertEquals("请输入还款日期", done(pay));
        tap(pay, R.id.id_chosetime);
        pick(0);
        assertEquals("请输入还款金额", done(pay));
        // None of the refused saves wrote anything: only the seeded rows remain.
        assertEquals(1, pays.searchAll().size());
        assertEquals(1, details.searchAll().size());
    }

    @Test
    public void newDebt() {
        assertTrue(create().isFinishing());
        PayBean bean = pays.searchTitle("卡");
        // A new debt stores its first payment as both paymoney and the running total, with num 1.
        assertEquals("信用卡 5000 15 500 500 1", bean.type + " " + bean.allmoney + " " + bean.payDate
                + " " + bean.getPaymoney() + " " + bean.allpaymoney + " " + bean.num);
        // The detail row is keyed by the debt's savetime and carries the same total.
        assertEquals("500", details.searchOne(bean.savetime).getAllpaymoney());
    }

    @Test
    public void listAndPayments() {
        seedOld();
        create();
        DebtActivity debt = debts();
        // The list shows the repay day in the current month, so the expected text is built from
        // today's month, padded to two digits.
        String month = String.format("%02d月", Calendar.getInstance().get(Calendar.MONTH) + 1);
        // 卡 was paid this month, so it shows as paid; 房's only payment is dated long ago, so it
        // shows as unpaid.
        assertEquals("卡 本月已还 还款日期：" + month + "15日 待还金额：5000 已还金额：500 1", texts(row(debt, 0)));
        assertEquals("房 本月未还 还款日期：" + month + "5日 待还金额：100000 已还金额：2000 1", texts(row(debt, 1)));

        PayActivity pay = open();
        for (int id : new int[]{R.id.id_edittype, R.id.id_edittitle, R.id.id_allmoney, R.id.id_time}) {
            // An existing debt locks its type, title, total and date fields.
            assertFalse(pay.findViewById(id).isEnabled());
        }
        View page = pay.getWindow().getDecorView();
        // id_waitingmoney is 5000 minus the 500 already paid, with one payment so far.
        assertEquals("4500 1 500", text(page, R.id.id_waitingmoney) + " " + text(page, R.id.id_num)
                + " " + text(page, R.id.id_money));
        assertEquals("事务进行中，不可以随便修改", tap(pay, R.id.id_chosetype));
        // When a debt is reopened the amount field starts empty, so done refuses until an amount
        // is typed.
        assertEquals("请输入还款金额", done(pay));
        set(pay, R.id.id_paymoney, "1500");
        assertEquals("保存成功", done(pay));
        PayBean bean = pays.searchTitle("卡");
        // 1500 on top of 500 makes a total of 2000 over two payments.
        assertEquals("2000 2", bean.allpaymoney + " " + bean.num);

        // Paying the rest settles it; opened again it says so.
        pay = open();
        set(pay, R.id.id_paymoney, "3000");
        // 3000 is exactly what is still owed (5000 minus 2000), so the save ends in the settled
        // dialog instead of a toast.
        done(pay);
        assertEquals("恭喜你！本条负债已全部还清", message());
        button(AlertDialog.BUTTON_POSITIVE);
        assertTrue(pay.isFinishing());
        // A settled debt answers with a message dialog as soon as it is opened.
        open();
        assertEquals("您已还清本条债务哦！", message());
    }

    private static String texts(View row) {
        return text(row, R.id.id_title) + " " + text(row, R.id.id_done) + " " + text(row, R.id.id_date) + " "
                + text(row, R.id.id_waitingmoney) + " " + text(row, R.id.id_donemoney) + " " + text(row, R.id.id_num);
    }

    @Test
    public void detailsAndDelete() {
        seedOld();
        create();
        PayActivity pay = open();
        set(pay, R.id.id_paymoney, "1500");
        done(pay);
        pay = open();
        // With payments stored, the history sits behind the member notice, and a one-second wait
        // starts ShowPayDetailActivity.
        assertEquals("您还不是会员，广告后即可查看所有还款账单！", tap(pay, R.id.id_showdetial));
        idle(1);
        ShowPayDetailActivity detail = next(pay, ShowPayDetailActivity.class);
        assertEquals("卡", text(detail.getWindow().getDecorView(), R.id.id_works));
        // Each history row shows that payment, the fixed total, the running sum and the rest: 5000
        // − 500 = 4500, then 5000 − 2000 = 3000.
        assertEquals("本次还款金额：500 待还金额：5000 累计还款：500 剩余待还：4500", payment(detail, 0));
        assertEquals("本次还款金额：1500 待还金额：5000 累计还款：2000 剩余待还：3000", payment(detail, 1));

        DebtActivity debt = debts();
        // Deleting from the list row and confirming removes the 卡 debt and both its payment rows,
        // leaving only the seeded 房 rows and one list row.
        row(debt, 0).findViewById(R.id.id_del).performClick();
        button(AlertDialog.BUTTON_POSITIVE);
        assertNull(pays.searchTitle("卡"));
        assertEquals(1, pays.searchAll().size());
        assertEquals(1, details.searchAll().size());
        assertEquals(1, ((AdapterView<?>) debt.findViewById(R.id.id_listview)).getCount());
    }

    private static String payment(Activity detail, int i) {
        View row = row(detail, i);
        return text(row, R.id.id_thismoney) + " " + text(row, R.id.id_allmoney) + " "
                + text(row, R.id.id_donemoney) + " " + text(row, R.id.id_waitingmoney);
    }
}
