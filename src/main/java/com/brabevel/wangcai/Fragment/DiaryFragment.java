/*
 * Shows the user's diary entries either as a grid for one month or as a list of every entry, with
 * a header that switches between the two. The six-character year-and-month key in Month is set
 * when the view is built, replaced by the date picker, and read by onStart, which rebuilds the
 * grid, the count and, while it shows, the full list. onStart is also called directly after a
 * delete or a date pick to refresh the screen. Opening an entry goes through checkDiary, which
 * asks for the password of a locked entry, then ClickItem, which starts DiaryActivity with the
 * entry's time. When ADSDK.isCheck is false, random draws along that path may show an ad first.
 */
package com.brabevel.wangcai.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.Bean.SQL.DiaryBean;
import com.brabevel.wangcai.Bean.SQL.DiaryBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.LockBean;
import com.brabevel.wangcai.Bean.SQL.LockBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Ui.HomeActivity.DiaryActivity;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DiaryFragment extends Fragment implements View.OnClickListener {

    private Activity mActivity;
    private Context mContext;
    /**
     * Year-and-month key such as "202403", compared against the first six characters of each
     * diary's time string.
     */
    private String Month;
    /**
     * Set true on the first tap of the date label and never reset here, so from then on an empty
     * month gives a toast instead of the empty-state image.
     */
    private boolean search = false;
    /**
     * True while the month grid is shown and false while the all-diaries list is shown; onStart
     * refreshes the list only when this is false.
     */
    private boolean showType = true;
    TextView mIdDate;
    TextView mIdTitle;
    TextView mIdNum;
    RelativeLayout mIdChosetype;
    GridView mIdGridview;
    ListView mIdListview;
    ImageView mIdImg;
    Button mIdButton;
    /**
     * Cleared after the first grid ad finishes, so later grid taps skip that ad for the life of
     * this instance; AllAdapter does not read it.
     */
    private boolean AD = true;


    /**
     * mContext is assigned here and again in onAttach, so a fragment the system recreates with
     * the empty constructor has it too. The adapters, dialogs, intents and date picker all use it.
     */
    public DiaryFragment(Context context) {
        mContext = context;
    }

    public DiaryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes are not applied, since there is no
        // parent to build layout params from.
        View view = inflater.inflate(R.layout.fragment_diary, null);
        mIdDate = (TextView) view.findViewById(R.id.id_date);
        mIdTitle = (TextView) view.findViewById(R.id.id_title);
        mIdNum = (TextView) view.findViewById(R.id.id_num);
        mIdChosetype = (RelativeLayout) view.findViewById(R.id.id_chosetype);
        mIdGridview = (GridView) view.findViewById(R.id.id_gridview);
        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        mIdImg = (ImageView) view.findViewById(R.id.id_img);
        mIdButton = (Button) view.findViewById(R.id.id_button);

        mIdDate.setOnClickListener(this);
        mIdChosetype.setOnClickListener(this);
        mIdImg.setOnClickListener(this);
        mIdButton.setOnClickListener(this);

        // The list starts hidden to match showType being true.
        mIdListview.setVisibility(View.GONE);

        String ID = TimeUtils.createID();
        // onStart reads characters 0-4 as the year and 4-6 as the month, so a key of "202403" is
        // shown as "2024年03月". Because this runs in onCreateView, a rebuilt view returns to the
        // current month.
        Month = ID.substring(0, 6);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIdDate.setText(Month.substring(0, 4) + "年" + Month.substring(4, 6) + "月");

        DiaryBeanSqlUtil diaryBeanSqlUtil = DiaryBeanSqlUtil.getInstance();
        List<DiaryBean> diaryBeanList = diaryBeanSqlUtil.searchAll();
        // The count shows the total number of diaries across all months, not only the month on
        // screen.
        mIdNum.setText(diaryBeanList.size() + "");
        List<DiaryBean> diaryBeanList_new = new ArrayList<>();
        // Keeps only entries whose time starts with the Month key, so every stored time must have
        // at least six characters.
        for (DiaryBean bean : diaryBeanList) {
            String time = bean.getTime();
            String time_month = time.substring(0, 6);
            if (time_month.equals(Month)) {
                diaryBeanList_new.add(bean);
            }
        }
        int size = diaryBeanList_new.size();
        // The empty adapter is still set so the grid drops the cells of the month shown before.
        if (size == 0) {
            if (search) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "查询月份没有日记！");
            } else {
                mIdImg.setVisibility(View.VISIBLE);
            }
            MyAdapter adapter = new MyAdapter(diaryBeanList_new);
            mIdGridview.setAdapter(adapter);
        } else {
            mIdImg.setVisibility(View.GONE);
            if (size > 1) {
                // The time strings are copied out and bubble-sorted by integer value, so
                // "20240302" moves ahead of "20240315". The beans are then looked up again by time
                // with searchOne, so the grid follows that ascending order.
                String[] times = new String[size];
                for (int i = 0; i < size; i++) {
                    times[i] = diaryBeanList_new.get(i).time;
                }
                // 按日期升序排序
                for (int i = 0; i < size - 1; i++) {
                    for (int j = 0; j < size - 1 - i; j++) {
                        String one = times[j];
                        String two = times[j + 1];
                        if (Integer.parseInt(one) > Integer.parseInt(two)) {
                            String temp = times[j];
                            times[j] = times[j + 1];
                            times[j + 1] = temp;
                        }
                    }
                }
                List<DiaryBean> allList = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    DiaryBean diaryBean = DiaryBeanSqlUtil.getInstance().searchOne(times[i]);
                    allList.add(diaryBean);
                }
                MyAdapter adapter = new MyAdapter(allList);
                mIdGridview.setAdapter(adapter);
            } else {
                // A single entry needs no sorting and goes to the grid as filtered.
                MyAdapter adapter = new MyAdapter(diaryBeanList_new);
                mIdGridview.setAdapter(adapter);
            }
        }
        // The all-diaries list, while it shows, is rebuilt too, so a deleted or new diary shows
        // there as well.
        if (!showType) {
            mIdListview.setAdapter(new AllAdapter(diaryBeanList));
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_date:
                searchList();
                break;
            case R.id.id_chosetype:
                // Going to the list reloads every diary each time; going back only swaps
                // visibility, so the grid keeps the adapter set by the last onStart.
                if (showType) {
                    showType = false;
                    mIdGridview.setVisibility(View.GONE);
                    mIdListview.setVisibility(View.VISIBLE);
                    mIdTitle.setText("所有日记");
                    List<DiaryBean> diaryBeanList = DiaryBeanSqlUtil.getInstance().searchAll();
                    AllAdapter allAdapter = new AllAdapter(diaryBeanList);
                    mIdListview.setAdapter(allAdapter);

                } else {
                    showType = true;
                    mIdGridview.setVisibility(View.VISIBLE);
                    mIdListview.setVisibility(View.GONE);
                    mIdTitle.setText("日记");
                }
                break;
            // Both the empty-state image and the button start DiaryActivity without the "time"
            // extra that ClickItem adds for an existing entry.
            case R.id.id_img:
                Intent intent = new Intent();
                intent.setClass(mContext, DiaryActivity.class);
                startActivity(intent);
                break;
            case R.id.id_button:
                Intent intent1 = new Intent();
                intent1.setClass(mContext, DiaryActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }


    /**
     * Builds one grid cell per diary of the chosen month, reading entries by position inside
     * getView; getItem and getItemId return fixed values.
     */
    private class MyAdapter extends BaseAdapter {

        List<DiaryBean> diaryBeanList;

        public MyAdapter(List<DiaryBean> list) {
            diaryBeanList = list;
        }

        @Override
        public int getCount() {
            return diaryBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, so each rebind
            // also draws a new random background.
            View view = View.inflate(mContext, R.layout.item_diary1, null);
            final DiaryBean diaryBean = diaryBeanList.get(position);
            final TextView id_day = (TextView) view.findViewById(R.id.id_day);
            final TextView id_week = (TextView) view.findViewById(R.id.id_week);
            final TextView id_weather = (TextView) view.findViewById(R.id.id_weather);
            final ImageView id_img = (ImageView) view.findViewById(R.id.id_img);
            ImageView id_del = (ImageView) view.findViewById(R.id.id_del);
            ImageView id_img_lock = (ImageView) view.findViewById(R.id.id_img_lock);
            final String Day = diaryBean.getTime();
            // The time is read as yyyyMMdd and reshaped for Week, e.g. "20240315" becomes
            // "2024-03-15", which gives "星期五".
            final String week = Week(Day.substring(0, 4) + "-" + Day.substring(4, 6) + "-" + Day.substring(6, 8));
            String weather = diaryBean.getWeather();
            final boolean lock = diaryBean.getLock();
            id_day.setText(Day.substring(6, 8));
            id_week.setText(week);
            id_weather.setText(weather);
            if (lock) {
                id_img_lock.setImageResource(R.drawable.lock);
            } else {
                id_img_lock.setImageResource(R.drawable.unlock);
            }
            // Math.random() is in [0, 1), so the product is below 11, the cast gives 0 to 10 and
            // adding one gives 1 to 11; each value matches one branch below.
            int num = (int) (Math.random() * 11) + 1;
            if (num == 1) {
                id_img.setImageResource(R.drawable.bg_img1);
            } else if (num == 2) {
                id_img.setImageResource(R.drawable.bg_img2);
            } else if (num == 3) {
                id_img.setImageResource(R.drawable.bg_img3);
            } else if (num == 4) {
                id_img.setImageResource(R.drawable.bg_img4);
            } else if (num == 5) {
                id_img.setImageResource(R.drawable.bg_img5);
            } else if (num == 6) {
                id_img.setImageResource(R.drawable.bg_img6);
            } else if (num == 7) {
                id_img.setImageResource(R.drawable.bg_img7);
            } else if (num == 8) {
                id_img.setImageResource(R.drawable.bg_img8);
            } else if (num == 9) {
                id_img.setImageResource(R.drawable.bg_img9);
            } else if (num == 10) {
                id_img.setImageResource(R.drawable.bg_img10);
            } else if (num == 11) {
                id_img.setImageResource(R.drawable.bg_img11);
            }
            // Members go straight to checkDiary; others see an ad, one second after a toast, when
            // the draw hits 2 of 1-4 (one chance in four) and AD is still true.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ADSDK.isCheck) {
                        checkDiary(lock, Day);
                    } else {
                        int rabdom = (int) (Math.random() * 4) + 1;
                        if (rabdom == 2) {
                            if (AD) {
                                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来哦！");
                                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                    @Override
                                    public void result(boolean isfinish) {
                                        ADSDK.getInstance().showAD(mContext, true,new ADSDK.OnADFinishListener() {
                                            @Override
                                            public void result(boolean isfinish) {
                                                checkDiary(lock, Day);
                                                // Set after checkDiary is called, so only ads that
                                                // reach this callback switch further grid ads off.
                                                AD = false;
                                            }
                                        });
                                    }
                                });
                            } else {
                                checkDiary(lock, Day);
                            }

                        } else {
                            checkDiary(lock, Day);
                        }
                    }
                }
            });
            // After the confirm dialog, a locked entry also needs the password before it is
            // deleted by its time; on success onStart rebuilds the grid, the count and the list if
            // it shows.
            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条日记吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (lock) {
                                YYSDK.getInstance().showEdit(mContext, "请输入密码", "请输入", "", new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        if (TextUtils.isEmpty(content)) {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "请输入密码！");
                                        }
                                        List<LockBean> lockBeanList = LockBeanSqlUtil.getInstance().searchAll();
                                        // The password is the secret of the first LockBean row, so
                                        // a row must exist whenever a locked entry is deleted or
                                        // opened.
                                        String mySecret = lockBeanList.get(0).secret;
                                        if (content.equals(mySecret)) {
                                            DiaryBeanSqlUtil.getInstance().delByID(Day);
                                            onStart();
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "密码错误，请重新输入！");
                                        }
                                    }
                                });
                            } else {
                                DiaryBeanSqlUtil.getInstance().delByID(Day);
                                onStart();
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });

            return view;
        }
    }


    /**
     * Builds one list row per diary from all months, in the order searchAll returns them, without
     * the sorting the grid uses.
     */
    private class AllAdapter extends BaseAdapter {
        List<DiaryBean> diaryBeanList;

        public AllAdapter(List<DiaryBean> list) {
            diaryBeanList = list;
        }

        @Override
        public int getCount() {
            return diaryBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(mContext, R.layout.item_diary_all, null);
            final DiaryBean diaryBean = diaryBeanList.get(position);
            TextView id_day = (TextView) view.findViewById(R.id.id_day);
            ImageView id_del = (ImageView) view.findViewById(R.id.id_del);
            final String Day = diaryBean.getTime();
            final boolean lock = diaryBean.getLock();

            // A time of "20240315" is shown as "2024年03月15日".
            id_day.setText(Day.substring(0, 4) + "年" + Day.substring(4, 6) + "月" + Day.substring(6, 8) + "日");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ADSDK.isCheck) {
                        checkDiary(lock, Day);
                    } else {
                        // Non-members see an ad when the draw is 1 of 1-4; unlike the grid, this
                        // has no AD flag, so it can happen on any tap.
                        int jishu = (int) (Math.random() * 4) + 1;
                        if (jishu ==1 ) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后马上回来哦！");
                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean isfinish) {
                                    ADSDK.getInstance().showAD(mContext, true,new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isfinish) {
                                            checkDiary(lock, Day);
                                        }
                                    });
                                }
                            });
                        } else {
                            checkDiary(lock, Day);
                        }
                    }
                }
            });


            id_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YYSDK.getInstance().showSure(mContext, "确定要删除这条日记吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (lock) {
                                YYSDK.getInstance().showEdit(mContext, "请输入密码", "请输入", "", new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String content) {
                                        if (TextUtils.isEmpty(content)) {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "请输入密码！");
                                        }
                                        List<LockBean> lockBeanList = LockBeanSqlUtil.getInstance().searchAll();
                                        String mySecret = lockBeanList.get(0).secret;
                                        if (content.equals(mySecret)) {
                                            DiaryBeanSqlUtil.getInstance().delByID(Day);
                                            // onStart rebuilds the month grid and the
                                            // all-diaries list.
                                            onStart();
                                        } else {
                                            YYSDK.toast(YYSDK.YToastEnum.err, "密码错误，请重新输入！");
                                        }
                                    }
                                });
                            } else {
                                DiaryBeanSqlUtil.getInstance().delByID(Day);
                                // onStart rebuilds the month grid and the all-diaries list.
                                onStart();
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });


            return view;
        }
    }

    /**
     * A locked entry opens only when the typed text equals the stored secret; a wrong password
     * shows a toast and the user has to tap the entry again.
     */
    private void checkDiary(boolean lock, final String Day) {
        if (lock) {
            YYSDK.getInstance().showEdit(mContext, "请输入密码", "请输入", "", new OnInputConfirmListener() {
                @Override
                public void onConfirm(String content) {
                    if (TextUtils.isEmpty(content)) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入密码！");
                    }
                    List<LockBean> lockBeanList = LockBeanSqlUtil.getInstance().searchAll();
                    String mySecret = lockBeanList.get(0).secret;
                    if (content.equals(mySecret)) {
                        ClickItem(Day);
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.err, "密码错误，请重新输入！");
                    }
                }
            });
        } else {
            ClickItem(Day);
        }
    }

    /**
     * Members open the entry at once; for others a draw of 1 of 1-3 shows an ad first and the
     * entry opens in the ad callback whatever isfinish reports.
     */
    private void ClickItem(final String day) {
        if (ADSDK.isCheck) {
            Intent intent = new Intent(mContext, DiaryActivity.class);
            intent.putExtra("time", day);
            startActivity(intent);

        } else {
            int num = (int) (Math.random() * 3) + 1;
            if (num == 1) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "广告后马上回来！");
                // There is no delay here, unlike the adapter taps, and this draw is independent of
                // theirs, so one tap can lead to two ads.
                ADSDK.getInstance().showAD(mContext, true, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isfinish) {
                        Intent intent = new Intent(mContext, DiaryActivity.class);
                        intent.putExtra("time", day);
                        startActivity(intent);
                    }
                });

            } else {
                Intent intent = new Intent(mContext, DiaryActivity.class);
                intent.putExtra("time", day);
                startActivity(intent);
            }
        }
    }

    private void searchList() {
        // Set before the dialog shows, so a cancelled picker still switches later empty months to
        // the toast.
        search = true;
        final DateFormat df = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);

        // The picker starts on today's date, and the same Calendar is reused in the listener to
        // hold the picked date.
        final Calendar c = Calendar.getInstance(Locale.CHINA);


        DatePickerDialog dpd = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, dayOfMonth);
                // The Chinese date-time format begins like "yyyy年M月d日", with one- or two-digit
                // month and day, whatever the device locale. The first 11 characters are kept, so
                // the checks below can find 月 and 日 at fixed positions.
                String result = df.format(c.getTime()).substring(0, 11);

                // A one-digit month puts 月 at index 6 and a two-digit month puts it at 7; the
                // day's 日 then falls one or two places after that. These three pairs of characters
                // cover the four layouts.
                String month_1 = result.substring(6, 7);
                String day_1 = result.substring(8, 9);
                String day_1_2 = result.substring(9, 10);

                String month_2 = result.substring(7, 8);
                String day_2 = result.substring(9, 10);
                String day_2_2 = result.substring(10, 11);

                String finalResult = null;

                // 将月、日补齐为两位
                if (month_1.equals("月") && day_1.equals("日")) {
                    // For 5 March 2024 the kept text starts "2024年3月5日"; zeros go before both
                    // digits, giving "2024年03月05日" followed by leftover characters that nothing
                    // below reads.
                    finalResult = result.substring(0, 5) + "0" + result.substring(5, 7) + "0" + result.substring(7, 10);
                } else if (month_1.equals("月") && day_1_2.equals("日")) {
                    // For 15 March 2024, "2024年3月15日" gains a zero before the month, giving
                    // "2024年03月15日".
                    finalResult = result.substring(0, 5) + "0" + result.substring(5, 11);
                } else if (month_2.equals("月") && day_2.equals("日")) {
                    // For 5 December 2024, "2024年12月5日" gains a zero before the day, giving
                    // "2024年12月05日".
                    finalResult = result.substring(0, 8) + "0" + result.substring(8, 11);
                } else if (month_2.equals("月") && day_2_2.equals("日")) {
                    // Both parts already have two digits, e.g. "2024年12月15日", so the text is kept
                    // as it is.
                    finalResult = result.substring(0, 11);
                }

                // From "2024年12月05日" the key becomes "202412" and the label shows the first eight
                // characters, "2024年12月".
                Month = finalResult.substring(0, 4) + finalResult.substring(5, 7);
                mIdDate.setText(finalResult.substring(0, 8));
                // Picking a date always returns to the grid view before onStart rebuilds it for
                // the new month.
                showType = true;
                mIdGridview.setVisibility(View.VISIBLE);
                mIdListview.setVisibility(View.GONE);
                mIdTitle.setText("日记");

                onStart();

            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        dpd.show();
    }

    /**
     * Returns a Calendar weekday from 1 for Sunday to 7 for Saturday. An empty string means today,
     * and a string that fails to parse leaves date null, so the Calendar keeps the current time
     * and today's weekday is returned.
     */
    private int getDayofWeek(String inputDate) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        if (inputDate.equals("")) {
            date = new Date(System.currentTimeMillis());//获取当前系统时间
        } else {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());// 定义日期格式
            try {
                date = f.parse(inputDate); // 解析日期

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        if (date != null)
            c.setTime(new Date(date.getTime()));   // 设置calendar的日期
        return c.get(Calendar.DAY_OF_WEEK); // 获得传入日期是周几
    }

    //获取指定日期的星期
    private String Week(String inputDate) {
        // Any value outside 1-7 leaves the empty string.
        String week = "";
        int dayofWeek = getDayofWeek(inputDate);
        switch (dayofWeek) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
            default:
                break;
        }
        return week;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    /**
     * Returns the Activity from the latest onAttach, or null if the fragment has not been attached
     * yet.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    /**
     * Only calls the superclass; the view fields still point at the old views until onCreateView
     * runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
