/*
 * Robolectric tests that drive the birthday and monthly plan screens end to end and check both the
 * visible rows and what the SqlUtil singletons hold afterwards. Pausing then resuming a controller
 * is used to make list screens reload, since they read the database in onResume. Helpers open the
 * date picker and set a date, type and submit a plan line, check the second birthday row, and read
 * a title bar's text. setUp calls TestUi.agree before each test.
 */
package com.brabevel.wangcai;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.*;
import com.brabevel.wangcai.Ui.HomeActivity.*;
import com.brabevel.wangcai.Utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.brabevel.wangcai.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * Chinese resources by default; one test overrides this with English.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class BirthdayPlanTest {

    @Before
    public void setUp() {
        TestUi.agree();
    }

    @Test
    public void birthdaysAreListedAddedAndEdited() {
        // One record exists before any screen opens, so the list starts with exactly one row.
        BirthdayBeanSqlUtil.getInstance().add(new BirthdayBean(null, "小明", "八月十五", "1990年10月03日"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment shown by MainActivity must start BirthdayActivity from its title bar;
        // the recorded intent is then used to build that screen.
        TestUi.bar(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.id_title_bar), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BirthdayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<BirthdayActivity> list = Robolectric.buildActivity(BirthdayActivity.class, intent).setup();
        ListView rows = list.get().findViewById(R.id.id_listview);
        assertEquals(1, rows.getCount());

        TestUi.bar(list.get().findViewById(R.id.id_title_bar), 2);
        BirthdayModelActivity add = TestUi.next(list.get(), BirthdayModelActivity.class);
        // Saving with an empty name must show an error toast and keep the screen open.
        add.findViewById(R.id.id_save).performClick();
        assertEquals("请输入名字", TestUi.toast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.id_name)).setText("小红");
        ((EditText) add.findViewById(R.id.id_oldbitrthday)).setText("正月初一");
        // Picker months are zero-based, so month 0 is shown as 01.
        pickDate(add, 2001, 0, 2);
        add.findViewById(R.id.id_save).performClick();
        assertTrue(add.isFinishing());
        // Pausing and resuming reruns onResume, the only place the list reloads.
        list.pause().resume();
        assertRow(rows, "小红", "农历生日：正月初一", "公历生日：2001年01月02日");

        // The id is kept to prove the edit below updates this row instead of inserting a new one.
        Long id = BirthdayBeanSqlUtil.getInstance().searchOne("小红").getId();
        // Clicking the built row fires its listener, which passes the name extra to the edit
        // screen.
        rows.getAdapter().getView(1, null, rows).performClick();
        BirthdayModelActivity edit = TestUi.next(list.get(), BirthdayModelActivity.class);
        assertEquals("小红", text(edit, R.id.id_name));
        assertEquals("正月初一", text(edit, R.id.id_oldbitrthday));
        assertEquals("2001年01月02日", text(edit, R.id.id_newbirthday));
        ((EditText) edit.findViewById(R.id.id_name)).setText("小红红");
        pickDate(edit, 2001, 11, 25);
        edit.findViewById(R.id.id_save).performClick();
        list.pause().resume();
        assertRow(rows, "小红红", "农历生日：正月初一", "公历生日：2001年12月25日");
        assertEquals(id, BirthdayBeanSqlUtil.getInstance().searchOne("小红红").getId());
        assertNull(BirthdayBeanSqlUtil.getInstance().searchOne("小红"));
        // Still two records: the edit replaced the old name rather than adding a row.
        assertEquals(2, BirthdayBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void pickedDatePadsAOneDigitMonthOrDay() {
        BirthdayModelActivity add = Robolectric.buildActivity(BirthdayModelActivity.class).setup().get();
        // Month 8 shows as 09, and below day 5 shows as 05, so both parts are zero-padded to two
        // digits.
        pickDate(add, 1999, 8, 15);
        assertEquals("1999年09月15日", text(add, R.id.id_newbirthday));
        pickDate(add, 1999, 10, 5);
        assertEquals("1999年11月05日", text(add, R.id.id_newbirthday));
    }

    /**
     * Under an English locale the picked date still uses the Chinese year, month and day
     * characters.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void pickedDateIsChineseUnderAnEnglishLocale() {
        BirthdayModelActivity add = Robolectric.buildActivity(BirthdayModelActivity.class).setup().get();
        pickDate(add, 1999, 8, 15);
        assertEquals("1999年09月15日", text(add, R.id.id_newbirthday));
    }

    @Test
    public void unsavedEditsStayWhenTheScreenComesBack() {
        BirthdayBeanSqlUtil.getInstance().add(new BirthdayBean(null, "小明", "八月十五", "1990年10月03日"));
        Long id = BirthdayBeanSqlUtil.getInstance().searchOne("小明").getId();
        ActivityController<BirthdayModelActivity> edit = Robolectric.buildActivity(BirthdayModelActivity.class,
                new Intent().putExtra("name", "小明")).setup();
        ((EditText) edit.get().findViewById(R.id.id_name)).setText("小明明");
        pickDate(edit.get(), 1990, 9, 4);
        // The activity is stopped and restarted but not recreated; the typed name and picked date
        // must survive and still save to the same row.
        edit.pause().stop().restart().resume();
        assertEquals("小明明", text(edit.get(), R.id.id_name));
        assertEquals("1990年10月04日", text(edit.get(), R.id.id_newbirthday));
        edit.get().findViewById(R.id.id_save).performClick();
        assertEquals(id, BirthdayBeanSqlUtil.getInstance().searchOne("小明明").getId());
        assertEquals(1, BirthdayBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void monthPlansAreMadeOpenedAndDeleted() {
        // Same month key ShowPlanActivity builds when no time extra is given.
        String key = TimeUtils.getCurrentTime().substring(0, 8);
        // An older month with one trip and one note, tied together by the shared 8-character
        // savetime prefix.
        PlanBeanSqlUtil.getInstance().add(new PlanBean(null, "2020年01月"));
        PlanDetailBeanSqlUtil.getInstance().add(new PlanDetailBean(null, "2020年01月05日10时", "旧行程"));
        ImportantBeanSqlUtil.getInstance().add(new ImportantBean(null, "2020年01月05日11时", "旧事项"));
        ActivityController<HistoryPlanActivity> history = Robolectric.buildActivity(HistoryPlanActivity.class).setup();
        GridView grid = history.get().findViewById(R.id.id_gridview);
        assertEquals(1, grid.getCount());

        // The menu opens the plan screen without an extra, so it shows the current month.
        TestUi.bar(history.get().findViewById(R.id.id_title_bar), 2);
        ShowPlanActivity plan = TestUi.next(history.get(), ShowPlanActivity.class);
        assertEquals(key + "行程计划", title(plan.findViewById(R.id.id_title_bar)));
        // An empty submit only toasts and stores nothing.
        plan.findViewById(R.id.id_add_plan).performClick();
        assertEquals("请输入内容", TestUi.toast());
        addLine(plan, R.id.id_add_plan, "去北京");
        addLine(plan, R.id.id_add_plan, "去上海");
        addLine(plan, R.id.id_add_important, "带护照");
        assertEquals(2, ((ListView) plan.findViewById(R.id.id_plan_listview)).getCount());
        assertEquals(1, ((ListView) plan.findViewById(R.id.id_important_listview)).getCount());
        // Three additions created the current month's PlanBean once, next to the seeded one.
        assertEquals(2, PlanBeanSqlUtil.getInstance().searchAll().size());

        history.pause().resume();
        assertEquals(2, grid.getCount());
        // The current month is the second grid entry, after the older seeded month.
        View month = grid.getAdapter().getView(1, null, grid);
        assertEquals(key + "行程计划", text(month, R.id.id_title));
        month.performClick();
        assertEquals("您还不是会员，广告后即可查看历史行程表", TestUi.toast());
        // The test expects the toast first and the plan screen only after the main looper advances
        // one second.
        idleMainLooper(1, TimeUnit.SECONDS);
        ShowPlanActivity opened = TestUi.next(history.get(), ShowPlanActivity.class);
        ListView trips = opened.findViewById(R.id.id_plan_listview);
        assertEquals(2, trips.getCount());
        assertEquals("去上海", text(trips.getAdapter().getView(1, null, trips), R.id.id_detail));
        grid.getAdapter().getView(0, null, grid).performClick();
        ShowPlanActivity old = TestUi.next(history.get(), ShowPlanActivity.class);
        assertEquals("2020年01月行程计划", title(old.findViewById(R.id.id_title_bar)));
        // The older month shows only its own note.
        assertEquals(1, ((ListView) old.findViewById(R.id.id_important_listview)).getCount());

        // Deleting the current month and confirming must remove its PlanBean and every trip and
        // note filed under it, leaving only the seeded month's records.
        month.findViewById(R.id.id_del).performClick();
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, grid.getCount());
        assertEquals("2020年01月", PlanBeanSqlUtil.getInstance().searchAll().get(0).getSavetime());
        List<PlanDetailBean> leftTrips = PlanDetailBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, leftTrips.size());
        assertEquals("旧行程", leftTrips.get(0).getDetail());
        List<ImportantBean> leftNotes = ImportantBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, leftNotes.size());
        assertEquals("旧事项", leftNotes.get(0).getDetail());
    }

    @Test
    public void memoryPageClosesWithBack() {
        MemoryModelActivity page = Robolectric.buildActivity(MemoryModelActivity.class).setup().get();
        assertEquals("纪念日", title(page.findViewById(R.id.id_title)));
        TestUi.bar(page.findViewById(R.id.id_title), 0);
        assertTrue(page.isFinishing());
    }

    /**
     * Opens the picker through the choose-date view, sets the date, confirms, then idles the main
     * looper so posted work runs before the caller asserts.
     */
    private static void pickDate(BirthdayModelActivity screen, int year, int month, int day) {
        screen.findViewById(R.id.id_chosedate).performClick();
        DatePickerDialog picker = (DatePickerDialog) TestUi.dialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
    }

    private static void addLine(ShowPlanActivity plan, int button, String text) {
        ((EditText) plan.findViewById(R.id.id_edit)).setText(text);
        plan.findViewById(button).performClick();
    }

    /** The list holds two birthdays; the second shows these texts. */
    private static void assertRow(ListView rows, String name, String old, String birthday) {
        assertEquals(2, rows.getCount());
        // The row is built directly through the adapter, so no layout pass is needed.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(name, text(row, R.id.id_name));
        assertEquals(old, text(row, R.id.id_oldbirthday));
        assertEquals(birthday, text(row, R.id.id_newbirthday));
    }



    /**
     * Reads the text of the bar's second child, the TextView the tests compare with the title set
     * on the bar.
     */
    private static String title(View bar) {
        return ((TextView) ((android.view.ViewGroup) bar).getChildAt(1)).getText().toString();
    }
}
