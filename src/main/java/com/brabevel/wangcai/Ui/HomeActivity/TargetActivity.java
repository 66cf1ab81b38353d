/*
 * Plans saving toward a goal amount over a number of months and records each check-in against that
 * plan. Without a "time" extra, the first panel (mIdOne) collects the goal, amount and months;
 * start check validates them, hides that panel and shows the second one with per-day, per-week and
 * per-month amounts. With a "time" extra, the stored DreamBean and SameBean for that time are
 * loaded and the second panel opens at once, with the plan's radio button fixed. Confirming the
 * done dialog raises Num, computes the per-period amount and the running total, and writes three
 * records through SaveNew or SaveOld before closing. The new-goal path reads targetMoney and
 * stopTime, which only start check fills.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.brabevel.wangcai.Bean.SQL.DreamBean;
import com.brabevel.wangcai.Bean.SQL.DreamBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBean;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameBean;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.MatchUtils;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class TargetActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitle;
    RoundedImageView mIdImg;
    EditText mIdEditdream;
    Button mIdChosedream;
    EditText mIdEditmoney;
    EditText mIdTime;
    Button mIdChosetime;
    Button mIdStartcheck;
    LinearLayout mIdOne;
    TextView mIdReport;
    RadioButton mRadio1;
    RadioButton mRadio2;
    RadioButton mRadio3;
    RadioGroup mRgMarry;
    TextView mIdDayMoney;
    TextView mIdWeekMoney;
    TextView mIdMonthMoney;
    TextView mIdNum;
    TextView mIdMoney;
    RelativeLayout mIdShowDetail;
    Button mIdDone;
    LinearLayout mIdTwo;
    /**
     * Check-in count; it starts at 0 for a new goal and is reloaded from the stored bean before
     * each increment for an existing one.
     */
    private int Num = 0;
    /**
     * Stored as the method type in all three records written by SaveNew.
     */
    private String methodType = "目标倒推";
    private String type;
    private String startTime;
    private String stopTime;
    private String dream;
    private String targetMoney;
    /**
     * Running total, the per-period amount times Num, kept as a string.
     */
    private String saveMoney;
    /**
     * Per-period amount as a string; SaveNew parses it back to int for the SameBean.
     */
    private String inputMoney;

    /**
     * Null means a new goal; otherwise it is the key for both searchOne lookups and is sent as
     * "Time" to the detail screen.
     */
    private String oldTime;
    private SameBean OldSameBean;
    private DreamBean OldDreamBean;
    /**
     * Time of this check-in for a stored goal; it becomes the first time field of a new
     * DreamDetailBean, so each check-in adds a detail row while the main row keeps its start time.
     */
    private String eachtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target);
        initView();

        //沉浸模式，隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(layoutParams);

        oldTime = getIntent().getStringExtra("time");
        // The presence of the extra picks the mode: input panel for a new goal, result panel for a
        // stored one.
        if (oldTime == null) {
            mIdTwo.setVisibility(View.GONE);
        } else {
            mIdOne.setVisibility(View.GONE);
            // Both tables are looked up by the same time key, and the fields of OldDreamBean are
            // read directly below.
            OldSameBean = SameBeanSqlUtil.getInstance().searchOne(oldTime);
            OldDreamBean = DreamBeanSqlUtil.getInstance().searchOne(oldTime);

            mIdReport.setText(
                    "  我的梦想是：【" + OldDreamBean.dream + "】；为了实现它,我需要准备好：" + OldDreamBean.targetmoeny + "元；我预计用" + OldDreamBean.stoptime + "个月的时间来达成这个梦想。"

            );
            // Integer division runs left to right, so the result truncates at each step; 12000
            // over 4 months shows 100, 750 and 3000, while 1000 over 3 months gives 1000/30 = 33,
            // then 33/3 = 11 per day.
            mIdDayMoney.setText(MatchUtils.parseInt(OldDreamBean.targetmoeny) / 30 / MatchUtils.parseInt(OldDreamBean.stoptime) + "");
            mIdWeekMoney.setText(MatchUtils.parseInt(OldDreamBean.targetmoeny) / 4 / MatchUtils.parseInt(OldDreamBean.stoptime) + "");
            mIdMonthMoney.setText(MatchUtils.parseInt(OldDreamBean.targetmoeny) / MatchUtils.parseInt(OldDreamBean.stoptime) + "");

            type = OldDreamBean.type;
            // Any stored type other than the daily or weekly string checks the third button.
            if (type.equals("每天定存")) {
                mRadio1.setChecked(true);
            } else if (type.equals("每周定存")) {
                mRadio2.setChecked(true);
            } else {
                mRadio3.setChecked(true);
            }

            // The buttons are disabled so a stored goal's plan cannot change; onConfirm still
            // chooses its formula from whichever of these buttons is checked.
            mRadio1.setEnabled(false);
            mRadio2.setEnabled(false);
            mRadio3.setEnabled(false);

            // Shows the stored check-in count and the saved total.
            mIdNum.setText(OldDreamBean.num + "");
            mIdMoney.setText(OldDreamBean.savemoeny);

        }

        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    //保存全新1个梦想
    private void SaveNew() {
        //第一 保存数据到DreamBeanSqlUtil
        DreamBean bean = new DreamBean(null, startTime, stopTime, dream, type, methodType, targetMoney, Num, saveMoney);
        // The id is null; stopTime here holds the month count typed or picked on the form, not a
        // clock time.
        DreamBeanSqlUtil.getInstance().add(bean);
        //第二，保存数据到DreamDetailBeanSqlUtil
        DreamDetailBean detailBean = new DreamDetailBean(null, startTime, startTime, dream, type, methodType, targetMoney, Num, saveMoney);
        // The detail record gets startTime in both time slots, so the first detail row is dated at
        // creation.
        DreamDetailBeanSqlUtil.getInstance().add(detailBean);
        //第三，保存数据到SameBeanSqlUtil
        SameBean sameBean = new SameBean(null, startTime, type, methodType, Num, Integer.parseInt(inputMoney));
        // inputMoney was built from an int, so Integer.parseInt reads it back without error.
        SameBeanSqlUtil.getInstance().add(sameBean);

        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // The screen closes after saving, so Num is never carried into a second check-in on the
        // same instance.
        finish();

    }

    //保存旧数据
    private void SaveOld() {

        //第一 保存数据到DreamBeanSqlUtil
        DreamBean bean = new DreamBean(OldDreamBean.getId(), OldDreamBean.starttime, OldDreamBean.stoptime, OldDreamBean.dream,
                OldDreamBean.type, OldDreamBean.methodType, OldDreamBean.targetmoeny, Num, saveMoney);
        // Keeps the stored id and every plan field; only Num and saveMoney come from this
        // check-in.
        DreamBeanSqlUtil.getInstance().add(bean);

        //第二，保存数据到DreamDetailBeanSqlUtil
        DreamDetailBean detailBean = new DreamDetailBean(null, eachtime, OldDreamBean.starttime, OldDreamBean.dream,
                OldDreamBean.type, OldDreamBean.methodType, OldDreamBean.targetmoeny, Num, saveMoney);
        // A null id and eachtime make a new detail record for each check-in, while the stored
        // start time links it to the goal.
        DreamDetailBeanSqlUtil.getInstance().add(detailBean);

        //第三，保存数据到SameBeanSqlUtil
        SameBean sameBean = new SameBean(OldSameBean.getId(), OldSameBean.time, OldSameBean.type, OldSameBean.methodType, Num, OldSameBean.moeny);
        // Keeps the stored id, time, type, method and amount; only the count changes.
        SameBeanSqlUtil.getInstance().add(sameBean);

        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdImg = (RoundedImageView) findViewById(R.id.id_img);
        mIdEditdream = (EditText) findViewById(R.id.id_editdream);
        mIdChosedream = (Button) findViewById(R.id.id_chosedream);
        mIdEditmoney = (EditText) findViewById(R.id.id_editmoney);
        mIdTime = (EditText) findViewById(R.id.id_time);
        mIdChosetime = (Button) findViewById(R.id.id_chosetime);
        mIdStartcheck = (Button) findViewById(R.id.id_startcheck);
        mIdOne = (LinearLayout) findViewById(R.id.id_one);
        mIdReport = (TextView) findViewById(R.id.id_report);
        mRadio1 = (RadioButton) findViewById(R.id.radio1);
        mRadio2 = (RadioButton) findViewById(R.id.radio2);
        mRadio3 = (RadioButton) findViewById(R.id.radio3);
        mRgMarry = (RadioGroup) findViewById(R.id.rg_marry);
        mIdDayMoney = (TextView) findViewById(R.id.id_day_money);
        mIdWeekMoney = (TextView) findViewById(R.id.id_week_money);
        mIdMonthMoney = (TextView) findViewById(R.id.id_month_money);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdShowDetail = (RelativeLayout) findViewById(R.id.id_show_detail);
        mIdDone = (Button) findViewById(R.id.id_done);
        mIdTwo = (LinearLayout) findViewById(R.id.id_two);

        // All five clickable views go to onClick, which switches on the view id.
        mIdChosedream.setOnClickListener(this);
        mIdChosetime.setOnClickListener(this);
        mIdStartcheck.setOnClickListener(this);
        mIdShowDetail.setOnClickListener(this);
        mIdDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_chosedream:
                final String[] strings = {"买车", "买房", "换手机", "旅游", "结婚", "教育金"};
                YYSDK.getInstance().showBottomListMenu(this, "我的梦想", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The pick only fills the text field, so the user can still type a goal of
                        // their own.
                        mIdEditdream.setText(strings[position]);
                    }
                });
                break;
            case R.id.id_chosetime:
                // The picker offers 1 to 24 months and writes the chosen text into mIdTime, which
                // start check then parses.
                final String[] stringTime = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"};
                YYSDK.getInstance().showBottomListMenu(this, "我的梦想", stringTime, new OnSelectListener() {

                    @Override
                    public void onSelect(int position, String text) {
                        mIdTime.setText(stringTime[position]);
                    }
                });
                break;
            case R.id.id_startcheck:
                // The inputs are checked for emptiness here, and the months must be a whole number
                // above zero, as they divide the target. The target then goes through
                // MatchUtils.parseInt, and is divided by the months for the per-period amounts.
                stopTime = mIdTime.getText().toString();
                targetMoney = mIdEditmoney.getText().toString();
                dream = mIdEditdream.getText().toString();
                if (dream.isEmpty()) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入你的梦想");
                    return;
                }
                if (targetMoney.isEmpty()) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入梦想的启动资金");
                    return;
                }
                if (stopTime.isEmpty()) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入达成梦想的时间");
                    return;
                }
                int months;
                try {
                    months = MatchUtils.parseInt(stopTime);
                } catch (NumberFormatException e) {
                    // A parse failure becomes 0, so the single check below rejects non-numbers as
                    // well as zero and negative counts.
                    months = 0;
                }
                if (months <= 0) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请输入正确的达成梦想的时间");
                    return;
                }
                // Swaps to the result panel that holds the plan buttons and done.
                mIdOne.setVisibility(View.GONE);
                mIdTwo.setVisibility(View.VISIBLE);
                mIdReport.setText(
                        "  我的梦想是：【" + dream + "】；为了实现它,我需要准备好：" + targetMoney + "元；我预计用" + stopTime + "个月的时间来达成这个梦想。"

                );
                // Divides by the validated month count; e.g. a target of 3000 over 2 months shows
                // 50, 375 and 1500.
                mIdDayMoney.setText(MatchUtils.parseInt(targetMoney) / 30 / months + "");
                mIdWeekMoney.setText(MatchUtils.parseInt(targetMoney) / 4 / months + "");
                mIdMonthMoney.setText(MatchUtils.parseInt(targetMoney) / months + "");
                break;
            case R.id.id_show_detail:
                // With no time key there is no stored goal for the detail screen to show.
                if (oldTime == null) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "您还没添加心愿哦");
                    return;
                }
                Intent intent = new Intent(TargetActivity.this, ShowDetailActivity.class);
                // The title joins the goal name and the target amount; the time key lets the
                // detail screen find the goal's records.
                intent.putExtra("Title", OldDreamBean.dream + ",目标：" + OldDreamBean.targetmoeny + "元。");
                intent.putExtra("Time", oldTime);
                intent.putExtra("Type", "目标倒推");
                startActivity(intent);
                break;
            case R.id.id_done:

                String title = "确定是否已经打卡？";
                String message = "";
                String no = "取消";
                String yes = "确定";

                // All saving happens in onConfirm; cancel leaves everything unchanged.
                YYSDK.getInstance().showSure(TargetActivity.this, title, message, no, yes, true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // OldDreamBean is set only in onCreate when the time extra is present, so
                        // null means the goal has not been stored yet.
                        if (OldDreamBean == null) {//证明是新的梦想
                            // The start time is taken at the moment of confirming, not when the
                            // goal was typed.
                            startTime = TimeUtils.getCurrentTime();
                            if (mRadio1.isChecked()) {//每天定存
                                type = "每天定存";
                                // Num goes from 0 to 1 here and SaveNew then closes the screen, so
                                // a new goal is stored with count 1 and saveMoney equal to
                                // inputMoney; e.g. 12000 over 4 months daily gives 100 and 100.
                                Num = Num + 1;
                                inputMoney = MatchUtils.parseInt(targetMoney) / 30 / MatchUtils.parseInt(stopTime) + "";
                                saveMoney = MatchUtils.parseInt(inputMoney) * Num + "";
                                SaveNew();

                            } else if (mRadio2.isChecked()) {//每周定存
                                type = "每周定存";
                                Num = Num + 1;
                                inputMoney = MatchUtils.parseInt(targetMoney) / 4 / MatchUtils.parseInt(stopTime) + "";
                                saveMoney = MatchUtils.parseInt(inputMoney) * Num + "";
                                SaveNew();

                            } else if (mRadio3.isChecked()) {//每月定存
                                type = "每月定存";
                                Num = Num + 1;
                                inputMoney = MatchUtils.parseInt(targetMoney) / MatchUtils.parseInt(stopTime) + "";
                                saveMoney = MatchUtils.parseInt(inputMoney) * Num + "";
                                SaveNew();

                            } else {
                                // With no plan checked, nothing is counted or saved and the screen
                                // stays open.
                                YYSDK.toast(YYSDK.YToastEnum.err, "请选择一种方案");
                            }

                        } else {
                            eachtime = TimeUtils.getCurrentTime();

                            // The count is reloaded from the stored bean on each confirm, so the
                            // new count is the stored one plus 1; e.g. a stored 4 at 750 per week
                            // gives Num 5 and saveMoney 3750.
                            Num = OldDreamBean.getNum();
                            if (mRadio1.isChecked()) {//每天定存
                                Num = Num + 1;
                                // The amount comes from the stored target and months, not the
                                // form, because the form fields are empty in this mode.
                                inputMoney = MatchUtils.parseInt(OldDreamBean.targetmoeny) / 30 / MatchUtils.parseInt(OldDreamBean.stoptime) + "";
                                saveMoney = MatchUtils.parseInt(inputMoney) * Num + "";
                                SaveOld();

                            } else if (mRadio2.isChecked()) {//每周定存
                                type = "每周定存";
                                Num = Num + 1;
                                inputMoney = MatchUtils.parseInt(OldDreamBean.targetmoeny) / 4 / MatchUtils.parseInt(OldDreamBean.stoptime) + "";
                                saveMoney = MatchUtils.parseInt(inputMoney) * Num + "";
                                SaveOld();

                            } else if (mRadio3.isChecked()) {//每月定存
                                type = "每月定存";
                                Num = Num + 1;
                                inputMoney = MatchUtils.parseInt(OldDreamBean.targetmoeny) / MatchUtils.parseInt(OldDreamBean.stoptime) + "";
                                saveMoney = MatchUtils.parseInt(inputMoney) * Num + "";
                                SaveOld();

                            } else {
                                // No plan checked: the count is not raised and nothing is written.
                                YYSDK.toast(YYSDK.YToastEnum.err, "请选择一种方案");
                            }
                        }

                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });

                break;
        }
    }
}
