/*
 * Lets the user write a new diary entry for one day or edit an existing one, then saves it as a
 * DiaryBean through DiaryBeanSqlUtil. onCreate picks the mode from the "time" intent extra, and
 * the date label, weather label and detail text carry the state until SaveDiary reads them back.
 * ChoseDay and weekDay keep the date label in the fixed yyyy年MM月dd日 layout that SaveDiary slices
 * into a yyyyMMdd key. The lock field is only toggled by onClick and is stored with the bean at
 * save time.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.wangcai.AccountBase.BaseActivity;
import com.brabevel.wangcai.Bean.SQL.DiaryBean;
import com.brabevel.wangcai.Bean.SQL.DiaryBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.LockBean;
import com.brabevel.wangcai.Bean.SQL.LockBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DiaryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Lock flag written into the saved DiaryBean; it changes only through the lock-icon dialogs in
     * onClick and is persisted only when SaveDiary runs.
     */
    private boolean lock = false;

    TitleBarView mIdTitleBar;
    TextView mIdDay;
    TextView mIdWeek;
    TextView mIdWeather;
    EditText mIdDetail;
    ImageView mIdLock;
    /**
     * Date as an eight-character yyyyMMdd string, sliced at 0-4, 4-6 and 6-8 to build the shown
     * date and the weekday lookup.
     */
    private String Today;
    private String Week;
    /**
     * Set only in edit mode; SaveDiary reuses its id so the edited entry is written with the same
     * id as the loaded one.
     */
    private DiaryBean oldBean;
    /**
     * Null or empty for a new entry, otherwise the key used to load the existing diary; the same
     * test later blocks date changes and picks the save path.
     */
    private String Time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
        initView();
        Time = getIntent().getStringExtra("time");
        // New entry: the first eight characters of TimeUtils.createID() are read as year, month
        // and day to fill today's date and weekday.
        if (TextUtils.isEmpty(Time)) {
            Today = TimeUtils.createID().substring(0, 8);
            mIdDay.setText(Today.substring(0, 4) + "年" + Today.substring(4, 6) + "月" + Today.substring(6, 8) + "日");
            Week = weekDay(Today.substring(0, 4) + "-" + Today.substring(4, 6) + "-" + Today.substring(6, 8));
            mIdWeek.setText(Week);
        } else {
            mIdTitleBar.setTitle("我的日记");
            // Edit mode: loads the stored entry and copies its lock state, date, weather and text
            // into the views so saving without changes writes back the same values.
            oldBean = DiaryBeanSqlUtil.getInstance().searchOne(Time);
            lock = oldBean.lock;
            if (lock) {
                mIdLock.setImageResource(R.drawable.lock);
            } else {
                mIdLock.setImageResource(R.drawable.unlock);
            }
            Today = oldBean.getTime();
            mIdDay.setText(Today.substring(0, 4) + "年" + Today.substring(4, 6) + "月" + Today.substring(6, 8) + "日");
            Week = weekDay(Today.substring(0, 4) + "-" + Today.substring(4, 6) + "-" + Today.substring(6, 8));
            mIdWeek.setText(Week);
            mIdWeather.setText(oldBean.getWeather());
            mIdDetail.setText(oldBean.getDetail());
        }
        // Both modes share the same title bar menu, which saves, while back closes without saving.
        mIdTitleBar.setMenu("保存");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onMenuClick(View menuView) {
                SaveDiary();
            }

            @Override
            public void onTitleClick(View titleView) {

            }
        });
    }

    /**
     * Validates in order (weather chosen, then text present) and stops at the first failure with a
     * toast, so nothing is written unless both pass.
     */
    private void SaveDiary() {
        String day = mIdDay.getText().toString();
        String week = mIdWeek.getText().toString();
        String weather = mIdWeather.getText().toString();
        String detail = mIdDetail.getText().toString();
        // The weather label still showing "天气" means no choice was made from the weather menu.
        if (weather.equals("天气")) {
            YYSDK.toast(YYSDK.YToastEnum.warn, "请选择天气");
        } else {
            if (TextUtils.isEmpty(detail)) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "请输入日记内容");
            } else {
                if (TextUtils.isEmpty(Time)) {
                    // Turns "yyyy年MM月dd日" into "yyyyMMdd" by taking characters 0-4, 5-7 and 8-10,
                    // which relies on ChoseDay and onCreate always padding month and day to two
                    // digits.
                    String saveday = day.substring(0, 4) + day.substring(5, 7) + day.substring(8, 10);
                    // A new entry is refused when an entry for that date already exists, so each
                    // date holds at most one new diary.
                    if (DiaryBeanSqlUtil.getInstance().searchOne(saveday)==null) {
                        DiaryBean bean = new DiaryBean(null, saveday, week, weather, detail,lock);
                        DiaryBeanSqlUtil.getInstance().add(bean);
                        finish();
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.warn, day + "的日记已写，请重新选择日期！");
                    }
                } else {
                    // Edit path skips the duplicate check, since the date cannot be changed in
                    // edit mode and the entry with this date is the one being edited.
                    String saveday = day.substring(0, 4) + day.substring(5, 7) + day.substring(8, 10);
                    DiaryBean bean = new DiaryBean(oldBean.getId(), saveday, week, weather, detail,lock);
                    DiaryBeanSqlUtil.getInstance().add(bean);
                    finish();
                }
            }
        }
    }

    /**
     * Opens a date picker set to today; the picked date is rewritten as an eleven-character
     * yyyy年MM月dd日 label and the weekday label is refreshed from it.
     */
    private void ChoseDay(TextView id_day, TextView id_week) {
        // 时间格式化格式
        final DateFormat format = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        // 时间对象
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 日期选择
        DatePickerDialog dialog = new DatePickerDialog(this,
                // 选择日期后的回调
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);// 年
                        calendar.set(Calendar.MONTH, month);// 月
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);// 日
                        // Keeps the date part of the Chinese date-time text, whatever the device
                        // locale: yyyy年M月d日 with unpadded month and day. The branches below find
                        // the 月 and 日 markers and pad to two digits. Example: "yyyy年3月5日" has 月
                        // at index 6 and 日 at index 8, so both numbers get a leading 0.
                        String day = format.format(calendar.getTime()).substring(0, 11);
                        // 按中文格式格式化，取前11个字符作为日期部分，再补齐月、日的前导0
                        String set;
                        String 月 = day.substring(6, 7);
                        String 日 = day.substring(8, 9);
                        String 日2 = day.substring(9, 10);
                        String 月2 = day.substring(7, 8);
                        String 日3 = day.substring(9, 10);
                        String 日4 = day.substring(10, 11);
                        // Month and day both one digit: pads both, cutting off the text after 日.
                        if (月.equals("月") && 日.equals("日")) {
                            String day1 = day.substring(0, 5);
                            String day2 = day.substring(5, 7);
                            String day3 = day.substring(7, 9);
                            set = day1 + "0" + day2 + "0" + day3;
                        } else if (月.equals("月") && 日2.equals("日")) {
                            String day1 = day.substring(0, 5);
                            String day2 = day.substring(5, 10);
                            set = day1 + "0" + day2;
                        } else if (月2.equals("月") && 日3.equals("日")) {
                            String day1 = day.substring(0, 8);
                            String day2 = day.substring(8, 10);
                            set = day1 + "0" + day2;
                        } else if (月2.equals("月") && 日4.equals("日")) {
                            String day1 = day.substring(0, 11);
                            set = day1;
                        } else {
                            set = null;
                        }

                        mIdDay.setText(set);
                        // Rebuilds yyyy-MM-dd from the padded label (indices 0-4, 5-7, 8-10) for
                        // weekDay.
                        String week = weekDay(set.substring(0, 4) + "-" + set.substring(5, 7) + "-" + set.substring(8, 10));
                        mIdWeek.setText(week);
                    }
                },// 初始化显示的日期
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();// 显示日期选择
    }

    /**
     * Returns the Calendar DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, for a
     * yyyy-MM-dd string.
     */
    private int getDayofWeek(String datetime) {
        Calendar cal = Calendar.getInstance();
        // An empty string means the current date.
        if (datetime.equals("")) {
            cal.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date dt = null;
            try {
                dt = simpleDateFormat.parse(datetime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // If parsing fails, dt stays null and the calendar keeps the current date, so the
            // weekday shown is today's.
            if (dt != null) {
                cal.setTime(new Date(dt.getTime()));
            }
        }
        return cal.get(cal.DAY_OF_WEEK);
    }

    /**
     * Maps the Calendar weekday number to its Chinese name, e.g. 1 gives 星期日 and 2 gives 星期一.
     */
    private String weekDay(String time) {
        String day = "";
        switch (getDayofWeek(time)) {
            case 1:
                day = "星期日";
                break;
            case 2:
                day = "星期一";
                break;
            case 3:
                day = "星期二";
                break;
            case 4:
                day = "星期三";
                break;
            case 5:
                day = "星期四";
                break;
            case 6:
                day = "星期五";
                break;
            case 7:
                day = "星期六";
                break;
        }
        return day;
    }

    /**
     * Binds the views and makes the date, weather and lock views clickable, all handled by
     * onClick.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdDay = (TextView) findViewById(R.id.id_day);
        mIdWeek = (TextView) findViewById(R.id.id_week);
        mIdWeather = (TextView) findViewById(R.id.id_weather);
        mIdDetail = (EditText) findViewById(R.id.id_detail);
        mIdLock = (ImageView) findViewById(R.id.id_lock);
        mIdDay.setOnClickListener(this);
        mIdWeather.setOnClickListener(this);
        mIdLock.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_day:
                // The date can only be picked for a new entry; in edit mode the date keys the
                // stored entry and stays fixed.
                if (TextUtils.isEmpty(Time)) {
                    ChoseDay(mIdDay, mIdWeek);
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "不可修改日期！");
                }
                break;
            case R.id.id_weather:
                // The chosen text goes straight into the weather label, which SaveDiary saves as
                // is and checks against "天气".
                String[] menuStr = {"晴", "阴", "小雨", "大雨", "雪", "霜", "台风", "地震"};
                YYSDK.getInstance().showBottomListMenu(this, "选择天气", menuStr, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mIdWeather.setText(text);
                    }
                });
                break;
            case R.id.id_lock:
                // Locked: unlocking only needs confirmation and clears the flag and icon.
                if (lock) {
                    YYSDK.getInstance().showSure(this, "是否将日记设为公开？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            lock = false;
                            mIdLock.setImageResource(R.drawable.unlock);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    YYSDK.getInstance().showSure(this, "是否给日记加密？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Locking needs a password row; if none exists the user sets one
                            // first, otherwise the stored one is used and the flag is set
                            // directly.
                            List<LockBean> lockBeans = LockBeanSqlUtil.getInstance().searchAll();
                            if (lockBeans.size()==0){
                                YYSDK.getInstance().showEdit(DiaryActivity.this, "请设置您的密码", "请输入", "", new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String mima) {
                                        // Empty input shows an error and leaves the diary unlocked
                                        // with no password stored.
                                        if (TextUtils.isEmpty(mima)) {
                                            YYSDK.toast(YYSDK.YToastEnum.err,"请输入您的密码！");
                                        }else {
                                            LockBean lockBean=new LockBean(null,mima);
                                            LockBeanSqlUtil.getInstance().add(lockBean);
                                            lock = true;
                                            mIdLock.setImageResource(R.drawable.lock);
                                        }
                                    }
                                });
                            }else {
                                lock = true;
                                mIdLock.setImageResource(R.drawable.lock);
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }

                break;
        }
    }
}
