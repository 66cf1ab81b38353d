/*
 * Drives the diary tab and settings tab of MainActivity and the DiaryActivity they start, and
 * checks the screens against rows in the diary and lock tables. tab builds one MainActivity on its
 * first call and keeps it in host and main for the rest of the test, so later taps, back and
 * TestUi.next all act on that same home screen. back replays the lifecycle of returning to the
 * front, after which the tab shows fresh counts and cells. Diaries are keyed by a yyyyMMdd day
 * string, and store writes rows directly using the weekday that week derives, so expected texts
 * come from the same helpers. idle advances the looper two seconds to run the delayed work around
 * the member notice, and locked diaries add a password dialog that TestUi.input answers.
 */
package com.brabevel.wangcai;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.DiaryBean;
import com.brabevel.wangcai.Bean.SQL.DiaryBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.LockBean;
import com.brabevel.wangcai.Bean.SQL.LockBeanSqlUtil;
import com.brabevel.wangcai.Fragment.DiaryFragment;
import com.brabevel.wangcai.Fragment.SettingFragment;
import com.brabevel.wangcai.Ui.HomeActivity.DiaryActivity;
import com.brabevel.wangcai.Ui.HomeActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.brabevel.wangcai.TestUi.bar;
import static com.brabevel.wangcai.TestUi.button;
import static com.brabevel.wangcai.TestUi.input;
import static com.brabevel.wangcai.TestUi.pick;
import static com.brabevel.wangcai.TestUi.toast;
import static com.brabevel.wangcai.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The diary tab (write, lock, month grid, all diaries, delete) and the settings' password items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class DiaryTest {
    /**
     * The yyyyMMdd key for the day the test runs, which is the key a new diary is saved under
     * unless another date is picked.
     */
    private final String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    /**
     * Null until tab first runs; kept so back can drive this same activity's lifecycle.
     */
    private ActivityController<MainActivity> host;
    private MainActivity main;

    @Before
    public void setUp() {
        TestUi.agree();
    }

    @Test
    public void writeSaveAndEditInPlace() {
        View diary = tab(R.id.id_tab_diary, DiaryFragment.class);
        // With no diaries, the empty-state image is shown.
        assertEquals(View.VISIBLE, diary.findViewById(R.id.id_img).getVisibility());
        DiaryActivity write = write(diary);
        // A new diary opens on today, shown as year, month and day with its weekday.
        assertEquals(day(today), text(write.findViewById(R.id.id_day)));
        assertEquals(week(today), text(write.findViewById(R.id.id_week)));
        // Weather position 0 is saved as 晴, and a new diary is stored unlocked.
        save(write, 0, "今天存了十块钱");
        assertTrue(write.isFinishing());
        DiaryBean saved = DiaryBeanSqlUtil.getInstance().searchOne(today);
        assertEquals("晴", saved.getWeather());
        assertEquals("今天存了十块钱", saved.getDetail());
        assertEquals(week(today), saved.getWeek());
        assertFalse(saved.getLock());

        back();
        // Back on the tab, the count reads 1 and the first cell shows the day of the month and the
        // weather.
        assertEquals("1", text(diary.findViewById(R.id.id_num)));
        View cell = cell(diary, 0);
        assertEquals(today.substring(6), text(cell.findViewById(R.id.id_day)));
        assertEquals("晴", text(cell.findViewById(R.id.id_weather)));
        DiaryActivity edit = open(cell);
        // An existing diary opens under the 我的日记 title, and its date cannot be changed.
        assertEquals("我的日记", text(((ViewGroup) edit.findViewById(R.id.id_title_bar)).getChildAt(1)));
        assertEquals("今天存了十块钱", text(edit.findViewById(R.id.id_detail)));
        edit.findViewById(R.id.id_day).performClick();
        assertEquals("不可修改日期！", toast());
        // Saving the opened diary updates the same row: still one row, with the same id and day,
        // and weather position 2 now stored as 小雨.
        save(edit, 2, "改过的日记");
        List<DiaryBean> all = DiaryBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, all.size());
        assertEquals(saved.getId(), all.get(0).getId());
        assertEquals(today, all.get(0).getTime());
        assertEquals("小雨", all.get(0).getWeather());
        assertEquals("改过的日记", all.get(0).getDetail());
    }

    @Test
    public void saveIsRefusedWithoutWeatherOrTextAndForATakenDate() {
        DiaryActivity write = write(tab(R.id.id_tab_diary, DiaryFragment.class));
        // The same save tap that save makes, before any weather is chosen, is refused first.
        bar(write.findViewById(R.id.id_title_bar), 2);
        assertEquals("请选择天气", toast());
        // With weather set but no text, the next refusal is about content; nothing is written and
        // the screen stays open.
        save(write, 1, "");
        assertEquals("请输入日记内容", toast());
        assertFalse(write.isFinishing());
        assertEquals(0, DiaryBeanSqlUtil.getInstance().searchAll().size());
        save(write, 1, "第一篇");
        back();

        DiaryActivity second = write(tab(R.id.id_tab_diary, DiaryFragment.class));
        // A second new diary also defaults to today, which already has a row, so it is refused and
        // the first text is kept.
        save(second, 0, "第二篇");
        assertEquals(day(today) + "的日记已写，请重新选择日期！", toast());
        assertFalse(second.isFinishing());
        assertEquals(1, DiaryBeanSqlUtil.getInstance().searchAll().size());
        assertEquals("第一篇", DiaryBeanSqlUtil.getInstance().searchOne(today).getDetail());
    }

    @Test
    public void pickedDateIsPaddedToTenCharacters() {
        // The stored day is the one the last picked date below lands on.
        store("20200315", "晴");
        DiaryActivity write = write(tab(R.id.id_tab_diary, DiaryFragment.class));
        // updateDate takes zero-based months, so 2 is shown as 03 and 11 as 12, and one-digit
        // months and days get a leading zero.
        int[][] dates = {{2020, 2, 5}, {2020, 11, 5}, {2020, 2, 15}};
        String[] shown = {"2020年03月05日", "2020年12月05日", "2020年03月15日"};
        for (int i = 0; i < dates.length; i++) {
            pickDate(write.getWindow().getDecorView(), R.id.id_day, dates[i][0], dates[i][1], dates[i][2]);
            assertEquals(shown[i], text(write.findViewById(R.id.id_day)));
        }
        // The picked date already has a diary, so saving is refused, naming that date.
        save(write, 0, "补写");
        assertEquals("2020年03月15日的日记已写，请重新选择日期！", toast());
    }

    @Test
    public void lockedDiaryAsksThePasswordToOpenAndDelete() {
        View diary = tab(R.id.id_tab_diary, DiaryFragment.class);
        DiaryActivity write = write(diary);
        // Locking asks for confirmation, then a password; an empty password is refused and stores
        // no lock row.
        lock(write, "");
        assertEquals("请输入您的密码！", toast());
        assertEquals(0, LockBeanSqlUtil.getInstance().searchAll().size());
        // The first password becomes the one lock row.
        lock(write, "1234");
        List<LockBean> locks = LockBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, locks.size());
        assertEquals("1234", locks.get(0).secret);
        save(write, 0, "秘密");
        assertTrue(DiaryBeanSqlUtil.getInstance().searchOne(today).getLock());
        back();

        // A locked cell asks for the password after the delay; a wrong one gives a toast and
        // starts no activity.
        cell(diary, 0).performClick();
        idle();
        input("0000");
        assertEquals("密码错误，请重新输入！", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The right password opens the diary with its text.
        assertEquals("秘密", text(open(cell(diary, 0), "1234").findViewById(R.id.id_detail)));

        // Deleting a locked diary also needs the password: a wrong one keeps the row, the right
        // one removes it and empties the grid and count.
        delete(cell(diary, 0), "0000");
        assertEquals("密码错误，请重新输入！", toast());
        assertEquals(1, DiaryBeanSqlUtil.getInstance().searchAll().size());
        delete(cell(diary, 0), "1234");
        assertEquals(0, DiaryBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(0, grid(diary).getAdapter().getCount());
        assertEquals("0", text(diary.findViewById(R.id.id_num)));
    }

    @Test
    public void monthGridAllDiariesMonthPickAndDelete() {
        // Today's yyyyMM: three stored days fall in the month shown and one falls outside it.
        String month = today.substring(0, 6);
        store(month + "20", "雪");
        store(month + "05", "晴");
        store("20200115", "霜");
        store(month + "12", "阴");
        View diary = tab(R.id.id_tab_diary, DiaryFragment.class);
        // The tab opens on the current month; the count covers all four diaries, but the grid
        // shows only this month's three.
        assertEquals(month.substring(0, 4) + "年" + month.substring(4) + "月", text(diary.findViewById(R.id.id_date)));
        assertEquals("4", text(diary.findViewById(R.id.id_num)));
        assertEquals(3, grid(diary).getAdapter().getCount());
        // Stored out of order, the cells come back sorted by day, ascending.
        String[][] expected = {{"05", "晴"}, {"12", "阴"}, {"20", "雪"}};
        for (int i = 0; i < 3; i++) {
            View cell = cell(diary, i);
            assertEquals(expected[i][0], text(cell.findViewById(R.id.id_day)));
            assertEquals(week(month + expected[i][0]), text(cell.findViewById(R.id.id_week)));
            assertEquals(expected[i][1], text(cell.findViewById(R.id.id_weather)));
        }

        // The type toggle switches to the all-diaries list, which shows all four; row 2 is
        // expected to be the diary outside this month, shown with its full date.
        diary.findViewById(R.id.id_chosetype).performClick();
        ListView list = diary.findViewById(R.id.id_listview);
        assertEquals("所有日记", text(diary.findViewById(R.id.id_title)));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid(diary).getVisibility());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("2020年01月15日", text(list.getAdapter().getView(2, null, list).findViewById(R.id.id_day)));
        // Toggling again brings back the month grid and its title.
        diary.findViewById(R.id.id_chosetype).performClick();
        assertEquals("日记", text(diary.findViewById(R.id.id_title)));
        assertEquals(View.VISIBLE, grid(diary).getVisibility());

        // Only year and month matter here: a month with no diaries gives a toast and an empty
        // grid, and the other month shows its single diary.
        pickDate(diary, R.id.id_date, 2019, 10, 3);
        assertEquals("2019年11月", text(diary.findViewById(R.id.id_date)));
        assertEquals("查询月份没有日记！", toast());
        assertEquals(0, grid(diary).getAdapter().getCount());
        pickDate(diary, R.id.id_date, 2020, 0, 9);
        assertEquals("2020年01月", text(diary.findViewById(R.id.id_date)));
        assertEquals(1, grid(diary).getAdapter().getCount());
        assertEquals("霜", text(cell(diary, 0).findViewById(R.id.id_weather)));

        // An unlocked diary is deleted without a password, and the grid and count update at once.
        delete(cell(diary, 0), null);
        assertNull(DiaryBeanSqlUtil.getInstance().searchOne("20200115"));
        assertEquals(0, grid(diary).getAdapter().getCount());
        assertEquals("3", text(diary.findViewById(R.id.id_num)));

        // In list mode, deleting row 0 leaves two rows both in the table and in the list adapter.
        diary.findViewById(R.id.id_chosetype).performClick();
        delete(list.getAdapter().getView(0, null, list), null);
        assertEquals(2, DiaryBeanSqlUtil.getInstance().searchAll().size());
        assertEquals(2, list.getAdapter().getCount());
    }

    /**
     * Under an English locale, the test expects picked dates in the same 年/月/日 form and the
     * weekday in Chinese.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void datePickersReadTheDateUnderAnEnglishLocale() {
        store("20200115", "霜");
        View diary = tab(R.id.id_tab_diary, DiaryFragment.class);
        pickDate(diary, R.id.id_date, 2020, 0, 9);
        assertEquals("2020年01月", text(diary.findViewById(R.id.id_date)));
        assertEquals(1, grid(diary).getAdapter().getCount());
        DiaryActivity write = write(diary);
        pickDate(write.getWindow().getDecorView(), R.id.id_day, 2020, 2, 5);
        assertEquals("2020年03月05日", text(write.findViewById(R.id.id_day)));
        assertEquals(week("20200305"), text(write.findViewById(R.id.id_week)));
    }

    @Test
    public void settingsChangeAndFindThePassword() {
        View settings = tab(R.id.id_tab_setting, SettingFragment.class);
        // With no lock row, change refuses at once; find shows the member notice first and then
        // the same refusal after the delay.
        settings.findViewById(R.id.id_change).performClick();
        assertEquals("您还未设置日记密码！", toast());
        settings.findViewById(R.id.id_find).performClick();
        assertEquals("您还不是会员，广告后即可找回密码！", toast());
        idle();
        assertEquals("您还未设置日记密码！", toast());

        View diary = tab(R.id.id_tab_diary, DiaryFragment.class);
        DiaryActivity write = write(diary);
        lock(write, "1234");
        save(write, 0, "上锁的日记");
        back();

        tab(R.id.id_tab_setting, SettingFragment.class);
        settings.findViewById(R.id.id_change).performClick();
        // A wrong current password leaves the stored one unchanged.
        input("0000");
        assertEquals("您输入的密码不正确！", toast());
        assertEquals("1234", LockBeanSqlUtil.getInstance().searchAll().get(0).secret);
        settings.findViewById(R.id.id_change).performClick();
        // Change asks for the current password, then the new one; the lock table still holds one
        // row, now 5678.
        input("1234");
        input("5678");
        List<LockBean> locks = LockBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, locks.size());
        assertEquals("5678", locks.get(0).secret);
        // Find shows the stored password in a message dialog after the delay.
        settings.findViewById(R.id.id_find).performClick();
        idle();
        assertEquals("5678", text(TestUi.dialog().findViewById(android.R.id.message)));

        tab(R.id.id_tab_diary, DiaryFragment.class);
        // The diary now opens only with the new password.
        cell(diary, 0).performClick();
        idle();
        input("1234");
        assertEquals("密码错误，请重新输入！", toast());
        assertEquals("上锁的日记", text(open(cell(diary, 0), "5678").findViewById(R.id.id_detail)));
    }

    /** Shows a tab of the home screen, which starts at the first call. */
    private View tab(int tabId, Class<? extends Fragment> type) {
        // The first call builds and sets up MainActivity; later calls reuse it so the tabs keep
        // their state between steps.
        if (host == null) {
            host = Robolectric.buildActivity(MainActivity.class).setup();
            main = host.get();
        }
        main.findViewById(tabId).performClick();
        idleMainLooper();
        return page(main, type);
    }

    /** The diary screen finished: the home screen comes back to the front. */
    private void back() {
        // Pausing, stopping, restarting and resuming the same controller replays the home screen's
        // return to the front.
        host.pause().stop().restart().resume();
        idleMainLooper();
    }

    private DiaryActivity write(View diary) {
        // The write button starts DiaryActivity, which TestUi.next returns.
        diary.findViewById(R.id.id_button).performClick();
        return TestUi.next(main, DiaryActivity.class);
    }

    /** Picks the weather at the given menu position, types the text and taps 保存. */
    private void save(DiaryActivity activity, int weather, String detail) {
        activity.findViewById(R.id.id_weather).performClick();
        idleMainLooper();
        // The weather menu opened by the click must have shown before pick chooses a position,
        // hence the idle first.
        pick(weather);
        ((EditText) activity.findViewById(R.id.id_detail)).setText(detail);
        bar(activity.findViewById(R.id.id_title_bar), 2);
    }

    private void lock(DiaryActivity activity, String password) {
        activity.findViewById(R.id.id_lock).performClick();
        idleMainLooper();
        // The lock button first asks for confirmation; the password input comes after the positive
        // button.
        button(AlertDialog.BUTTON_POSITIVE);
        input(password);
    }

    private static GridView grid(View diary) {
        return diary.findViewById(R.id.id_gridview);
    }

    private static View cell(View diary, int position) {
        GridView grid = grid(diary);
        // Binds a fresh cell view for the position, as the adapter would.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Taps a cell (past the random ad stand-in) and answers the password dialog if one is given. */
    private DiaryActivity open(View cell, String... password) {
        cell.performClick();
        // Runs the delayed work after the tap, so any password dialog exists before input answers
        // it.
        idle();
        if (password.length > 0) {
            input(password[0]);
            idle();
        }
        return TestUi.next(main, DiaryActivity.class);
    }

    /** Taps a grid cell's or list row's delete, confirms, and answers the password if one is given. */
    private void delete(View row, String password) {
        row.findViewById(R.id.id_del).performClick();
        idleMainLooper();
        button(AlertDialog.BUTTON_POSITIVE);
        if (password != null) {
            input(password);
        }
    }

    /** Taps the view that opens a date picker, sets the date and confirms. */
    private static void pickDate(View screen, int id, int year, int month, int day) {
        screen.findViewById(id).performClick();
        // The picker is taken as the most recent dialog Robolectric recorded.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as DatePickerDialog takes it.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
    }

    private static void store(String time, String weather) {
        // The detail text is built from the day so every stored row differs, and week keeps the
        // weekday in step with what the screens show.
        DiaryBeanSqlUtil.getInstance().add(new DiaryBean(null, time, week(time), weather, "日记" + time, false));
    }

    /** Runs what the ad stand-in's one-second delays post. */
    private static void idle() {
        // Two seconds covers the one-second delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String day(String time) {
        // Turns a yyyyMMdd key into the 年/月/日 form shown on screen.
        return time.substring(0, 4) + "年" + time.substring(4, 6) + "月" + time.substring(6, 8) + "日";
    }

    private static String week(String time) {
        try {
            // Full Chinese weekday name for the key; a malformed key fails the test as an
            // AssertionError.
            return new SimpleDateFormat("EEEE", Locale.CHINA).format(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            throw new AssertionError(e);
        }
    }
}
