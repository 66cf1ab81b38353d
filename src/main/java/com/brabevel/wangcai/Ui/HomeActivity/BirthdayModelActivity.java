/*
 * Lets the user create or edit one birthday record: a name, a free-text old birthday and a new
 * birthday picked from a date dialog. When the launching intent carries a "name" extra, onResume
 * loads that record through BirthdayBeanSqlUtil.searchOne and fills the fields. Otherwise the
 * screen starts empty. choseTime turns the picked date into zero-padded text and writes it into
 * both NewBirthday and the new-birthday view. Saving reads all three views back and passes a
 * BirthdayBean to BirthdayBeanSqlUtil.add, carrying the loaded record's id when editing and a null
 * id when creating.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.BirthdayBean;
import com.brabevel.wangcai.Bean.SQL.BirthdayBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class BirthdayModelActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    EditText mIdName;
    EditText mIdOldbitrthday;
    TextView mIdNewbirthday;
    Button mIdChosedate;
    Button mIdSave;
    /**
     * Stays null until the first onResume that has a "name" extra, and the save path reads its id
     * whenever getName is non-null, so saving depends on that load having run.
     */
    private BirthdayBean oldBean;
    /**
     * getName is the "name" extra and is null on a fresh entry; NewBirthday keeps the last date
     * text built in onDateSet.
     */
    private String getName, NewBirthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthdaymodel);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar, and the immersive flag keeps it hidden until the user swipes
        // it back.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored record is loaded and shown at the first resume only, so edits not yet saved
        // stay when the screen comes back.
        getName = getIntent().getStringExtra("name");
        if (getName != null && oldBean == null) {
            oldBean = BirthdayBeanSqlUtil.getInstance().searchOne(getName);
            mIdName.setText(oldBean.name);
            // A stored null is shown as an empty field, so saving it back writes an empty string,
            // not null.
            if (oldBean.oldbirthday == null) {
                mIdOldbitrthday.setText("");
            } else {
                mIdOldbitrthday.setText(oldBean.oldbirthday);
            }
            if (oldBean.newbirthday == null) {
                mIdNewbirthday.setText("");
            } else {
                mIdNewbirthday.setText(oldBean.newbirthday);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void choseTime() {
        // The text takes the Chinese form yyyy年M月d日 that the slicing in onDateSet expects,
        // whatever the device locale.
        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        // The listener captures this same calendar, so the dialog opens on today's date and each
        // pick overwrites its year, month and day.
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The formatter also adds the time, so the text is always long enough for the
                // 11-character cut and the fixed index checks below.
                String date = format.format(calendar.getTime()).substring(0, 11);
                String s6 = date.substring(6, 7);
                String s8 = date.substring(8, 9);
                String s9 = date.substring(9, 10);
                String s7 = date.substring(7, 8);
                String s10 = date.substring(10, 11);
                // Zero-pad single-digit month and day
                if (s6.equals("月") && s8.equals("日")) {
                    // For "2024年1月5日", 月 is at index 6 and 日 at 8, giving "2024年" + "0" + "1月" +
                    // "0" + "5日" = "2024年01月05日".
                    NewBirthday = date.substring(0, 5) + "0" + date.substring(5, 7) + "0" + date.substring(7, 9);
                } else if (s6.equals("月") && s9.equals("日")) {
                    // For "2024年1月15日" this gives "2024年01月15日".
                    NewBirthday = date.substring(0, 5) + "0" + date.substring(5, 10);
                } else if (s7.equals("月") && s9.equals("日")) {
                    // For "2024年11月5日" this gives "2024年11月05日".
                    NewBirthday = date.substring(0, 8) + "0" + date.substring(8, 10);
                } else if (s7.equals("月") && s10.equals("日")) {
                    // A two-digit month and day, as in "2024年11月15日", already fill the 11
                    // characters.
                    NewBirthday = date.substring(0, 11);
                }
                // If no pattern matched, NewBirthday still holds the previous pick, or null on the
                // first pick.
                mIdNewbirthday.setText(NewBirthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdName = (EditText) findViewById(R.id.id_name);
        mIdOldbitrthday = (EditText) findViewById(R.id.id_oldbitrthday);
        mIdNewbirthday = (TextView) findViewById(R.id.id_newbirthday);
        mIdChosedate = (Button) findViewById(R.id.id_chosedate);
        mIdSave = (Button) findViewById(R.id.id_save);

        mIdChosedate.setOnClickListener(this);
        mIdSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chosedate:
                choseTime();
                break;
            case R.id.id_save:
                String name, oldbitrthday, newbirthday;
                name = mIdName.getText().toString();
                oldbitrthday = mIdOldbitrthday.getText().toString();
                newbirthday = mIdNewbirthday.getText().toString();
                // Only the name is required, so both birthday fields may be saved as empty
                // strings.
                if (TextUtils.isEmpty(name)) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入名字");
                } else {
                    if (getName != null) {
                        // Passing oldBean's id keeps the edited entry tied to the record that was
                        // loaded, even if the name was changed.
                        BirthdayBean bean = new BirthdayBean(oldBean.getId(), name, oldbitrthday, newbirthday);
                        BirthdayBeanSqlUtil.getInstance().add(bean);
                    } else {
                        BirthdayBean bean = new BirthdayBean(null, name, oldbitrthday, newbirthday);
                        BirthdayBeanSqlUtil.getInstance().add(bean);
                    }
                    finish();
                }
                break;
        }
    }
}
