/*
 * Screen for adding or editing one dated event record of type SameBean: an optional "time" extra
 * decides the mode, loading the stored record when present and otherwise starting a new record
 * with a freshly created id. Two buttons switch between mode 1 (start date) and mode 2 (end date),
 * and each switch rebuilds the grid of preset event types; tapping a tile fills both the type
 * label and the title field. A date picker turns the chosen day into a yyyyMMdd integer, and the
 * title bar menu validates the fields and passes a SameBean to SameBeanSqlUtil.add before closing.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.wangcai.Bean.SQL.SameBean;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.bean.TypeBean;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MemoryActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitle;
    Button mIdOne;
    Button mIdTwo;
    TextView mIdType;
    EditText mIdEvent;
    TextView mIdTimetype;
    TextView mIdTime;
    RelativeLayout mIdChosetime;
    LinearLayout mIdShowEnd;
    GridView mIdGridview;
    private String endDate;
    private String title;
    /**
     * Timing mode: 1 after choseOne last ran, 2 after choseTwo; it is stored in the record and
     * decides which date message the save check shows.
     */
    private int num;
    private String type;
    /**
     * Chosen day as a yyyyMMdd integer; it is 0 on a new record until the picker sets it, and in
     * edit mode it starts from the stored record's moeny field.
     */
    private int chosetime;
    /**
     * Id string for a new record, created once in onCreate; when editing, the stored record's time
     * is kept instead.
     */
    private String savetime;
    /**
     * Value of the "time" extra; null means a new record, and any non-null value puts both the
     * save action and the mode buttons into edit mode.
     */
    private String oldTime;
    private SameBean OldSameBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar in immersive mode, so it stays hidden until the user swipes in
        // from the edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);
        oldTime = getIntent().getStringExtra("time");
        mIdTitle.setMenu("保存");
        if (oldTime == null) {
            // A new record gets its id once here and opens in mode 1; chosetime stays 0, so the
            // save check demands a date.
            savetime = TimeUtils.createID();
            choseOne();
        } else {
            // The result is used at once, so the extra must match a stored record.
            OldSameBean = SameBeanSqlUtil.getInstance().searchOne(oldTime);
            num = OldSameBean.num;
            chosetime = OldSameBean.moeny;
            String s = chosetime + "";
            // Needs at least eight digits: the yyyyMMdd integer is cut into year, month and day
            // and joined with 年, 月 and 日, the same text shape that choseTime writes.
            mIdTime.setText(s.substring(0, 4) + "年" + s.substring(4, 6) + "月" + s.substring(6, 8) + "日");
            // choseOne and choseTwo restore the buttons, label and grid but leave mIdType and
            // mIdEvent alone, so the stored values set just below stay shown.
            if (num == 1) {
                choseOne();
            } else {
                choseTwo();
            }
            mIdType.setText(OldSameBean.type);
            mIdEvent.setText(OldSameBean.methodType);
        }

        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                if (oldTime == null) {
                    // New-record path: the type label must no longer show the placeholder 选择事件,
                    // the title must be non-empty and a date must have been picked; each failure
                    // shows a toast and keeps the screen open.
                    type = mIdType.getText().toString();
                    title = mIdEvent.getText().toString();
                    if (type.equals("选择事件")) {
                        Toast.makeText(MemoryActivity.this, "请选择事件类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(title)) {
                        Toast.makeText(MemoryActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Both branches test the same zero value; only the toast text differs by mode.
                    if (num == 1) {
                        if (chosetime == 0) {
                            Toast.makeText(MemoryActivity.this, "请选择事件起始日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        if (chosetime == 0) {
                            Toast.makeText(MemoryActivity.this, "请选择事件结束日期", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // A null id is passed for the new row, with savetime as its time key and the
                    // picked date as the last argument.
                    SameBean sameBean = new SameBean(null, savetime, type, title, num, chosetime);
                    SameBeanSqlUtil.getInstance().add(sameBean);
                    finish();
                } else {
                    // Edit path checks only type and title; the date needs no check because
                    // chosetime was loaded from the stored record.
                    type = mIdType.getText().toString();
                    title = mIdEvent.getText().toString();
                    if (type.equals("选择事件")) {
                        Toast.makeText(MemoryActivity.this, "请选择事件类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(title)) {
                        Toast.makeText(MemoryActivity.this, "请输入标题", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Reuses the stored id and time, so the saved bean carries the same identity
                    // as the loaded one; num cannot have changed, because onClick blocks mode
                    // switches in edit mode.
                    SameBean sameBean = new SameBean(OldSameBean.getId(), OldSameBean.time, type, title, num, chosetime);
                    SameBeanSqlUtil.getInstance().add(sameBean);
                    finish();
                }

            }
        });
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdOne = (Button) findViewById(R.id.id_one);
        mIdTwo = (Button) findViewById(R.id.id_two);
        mIdType = (TextView) findViewById(R.id.id_type);
        mIdEvent = (EditText) findViewById(R.id.id_event);
        mIdTimetype = (TextView) findViewById(R.id.id_timetype);
        mIdTime = (TextView) findViewById(R.id.id_time);
        mIdChosetime = (RelativeLayout) findViewById(R.id.id_chosetime);
        mIdShowEnd = (LinearLayout) findViewById(R.id.id_show_end);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        // Only the two mode buttons and the date row are wired here; grid tiles get their
        // listeners in MyAdapter.getView.
        mIdOne.setOnClickListener(this);
        mIdTwo.setOnClickListener(this);
        mIdChosetime.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_one:
                if (oldTime == null) {
                    choseOne();
                } else {
                    // In edit mode both mode buttons only warn, so num stays what the stored
                    // record had.
                    YYSDK.toast(YYSDK.YToastEnum.warn, "纪念日进行中，不可修改计时方式");
                }
                break;
            case R.id.id_two:
                if (oldTime == null) {
                    choseTwo();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "纪念日进行中，不可修改计时方式");
                }
                break;
            case R.id.id_chosetime:
                choseTime();
                break;
        }
    }

    /**
     * Opens a date picker preset to today; on confirmation it rewrites the formatted date with a
     * zero-padded month and day, shows it, and stores it in chosetime.
     */
    private void choseTime() {
        // The parsing below expects the Chinese date-time text to begin as yyyy年M月d日, with a one-
        // or two-digit month and day, so the format is Chinese whatever the device's locale.
        final DateFormat dateInstance = DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.CHINA);
        final Calendar calendar = Calendar.getInstance(Locale.CHINA);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Keeps the first 11 characters, enough for the longest date part yyyy年MM月dd日; the
                // positions of 月 and 日 then tell which of the four padding cases applies.
                String date = dateInstance.format(calendar.getTime()).substring(0, 11);
                String month2 = date.substring(6, 7);
                String day = date.substring(8, 9);
                String day2 = date.substring(9, 10);
                String month3 = date.substring(7, 8);
                String day3 = date.substring(9, 10);
                String day4 = date.substring(10, 11);
                // One-digit month and day: 月 sits at index 6 and 日 at index 8, so a 0 goes before
                // each; month 3 and day 5, for example, become 03 and 05.
                if (month2.equals("月") && day.equals("日")) {
                    endDate = date.substring(0, 5) + "0" + date.substring(5, 7) + "0" + date.substring(7, 9);
                } else if (month2.equals("月") && day2.equals("日")) {
                    endDate = date.substring(0, 5) + "0" + date.substring(5, 10);
                } else if (month3.equals("月") && day3.equals("日")) {
                    endDate = date.substring(0, 8) + "0" + date.substring(8, 10);
                } else if (month3.equals("月") && day4.equals("日")) {
                    endDate = date.substring(0, 11);
                }
                mIdTime.setText(endDate);
                // Every case yields the fixed shape yyyy年MM月dd日, so indices 0-4, 5-7 and 8-10 pick
                // out year, month and day, and the eight digits parse into the yyyyMMdd value.
                String value = endDate.substring(0, 4) + endDate.substring(5, 7) + endDate.substring(8, 10);
                chosetime = Integer.parseInt(value);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Mode 1 (start date): highlights the first button, relabels the date row and installs a new
     * adapter with ten preset types.
     */
    private void choseOne() {
        num = 1;
        mIdOne.setBackground(getResources().getDrawable(R.drawable.bg));
        mIdTwo.setBackground(getResources().getDrawable(R.drawable.bg2));
        mIdTimetype.setText("事件起始日期：");
        List<TypeBean> typeBeanList = new ArrayList<>();
        typeBeanList.add(new TypeBean("宝宝出生", R.drawable.birthday));
        typeBeanList.add(new TypeBean("买车", R.drawable.car));
        typeBeanList.add(new TypeBean("买房", R.drawable.house));
        typeBeanList.add(new TypeBean("毕业", R.drawable.biye));
        typeBeanList.add(new TypeBean("项目进程", R.drawable.xiangmu));
        typeBeanList.add(new TypeBean("相识", R.drawable.xiangshi));
        typeBeanList.add(new TypeBean("相恋", R.drawable.xianglian));
        typeBeanList.add(new TypeBean("失恋", R.drawable.shilian));
        typeBeanList.add(new TypeBean("结婚", R.drawable.jiehun));
        typeBeanList.add(new TypeBean("其他", R.drawable.other));
        MyAdapter myAdapter = new MyAdapter(typeBeanList);
        mIdGridview.setAdapter(myAdapter);


    }

    /**
     * Mode 2 (end date): the mirror of choseOne, with the highlight swapped and twelve preset
     * types.
     */
    private void choseTwo() {
        num = 2;
        mIdOne.setBackground(getResources().getDrawable(R.drawable.bg2));
        mIdTwo.setBackground(getResources().getDrawable(R.drawable.bg));
        mIdTimetype.setText("事件结束日期：");
        List<TypeBean> typeBeanList = new ArrayList<>();
        typeBeanList.add(new TypeBean("发工资", R.drawable.salary));
        typeBeanList.add(new TypeBean("元旦", R.drawable.yuandan));
        typeBeanList.add(new TypeBean("春节", R.drawable.chunjie));
        typeBeanList.add(new TypeBean("元宵节", R.drawable.yuanxiao));
        typeBeanList.add(new TypeBean("清明节", R.drawable.qingming));
        typeBeanList.add(new TypeBean("端午节", R.drawable.duanwu));
        typeBeanList.add(new TypeBean("儿童节", R.drawable.ertong));
        typeBeanList.add(new TypeBean("七夕", R.drawable.qixi));
        typeBeanList.add(new TypeBean("中秋节", R.drawable.zhongqiu));
        typeBeanList.add(new TypeBean("国庆节", R.drawable.guoqing));
        typeBeanList.add(new TypeBean("高考", R.drawable.gaokao));
        typeBeanList.add(new TypeBean("其他", R.drawable.other));
        MyAdapter myAdapter = new MyAdapter(typeBeanList);
        mIdGridview.setAdapter(myAdapter);

    }

    /**
     * Grid adapter over the list handed in by choseOne or choseTwo; a mode switch replaces the
     * whole adapter rather than changing its list.
     */
    private class MyAdapter extends BaseAdapter {

        List<TypeBean> typeBeanList;

        public MyAdapter(List<TypeBean> typeBeanList) {
            this.typeBeanList = typeBeanList;
        }

        @Override
        public int getCount() {
            return typeBeanList.size();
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
            // Inflates a new tile on every call and ignores convertView, so each tile gets its own
            // click listener bound to its own TypeBean.
            View inflate = View.inflate(MemoryActivity.this, R.layout.item_gridview, null);
            final TypeBean typeBean = typeBeanList.get(position);
            ImageView id_img = (ImageView) inflate.findViewById(R.id.id_img);
            TextView id_type = (TextView) inflate.findViewById(R.id.id_type);
            int img = typeBean.getImg();
            String type = typeBean.getType();
            id_img.setImageResource(img);
            id_type.setText(type);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the type name into both the type label and the title field, replacing
                    // any title typed before; the label then passes the placeholder check on save.
                    mIdType.setText(typeBean.getType());
                    mIdEvent.setText(typeBean.getType());
                }
            });
            return inflate;
        }
    }


}
