/*
 * Records debt repayments: either a new debt (type, title, total, due day, first payment) or one
 * more payment against an existing debt, chosen by the "time" extra. When that extra is present,
 * onCreate loads the PayBean summary and the PayDetailBean for that key, fills and locks the
 * fields, and onClick then refuses changes to type, title and day. Confirming id_done either
 * validates the form and writes the first summary and detail rows, or adds the entered amount to
 * the stored running total, raises the payment count and writes both rows again. oldTime,
 * OldPayBean, OldPayDetailBean and Num are the state shared between onCreate and the click
 * handlers.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.Bean.SQL.PayBean;
import com.brabevel.wangcai.Bean.SQL.PayBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PayDetailBean;
import com.brabevel.wangcai.Bean.SQL.PayDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Also acts as the click listener for the five views wired in initView.
 */
public class PayActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitle;
    EditText mIdEdittype;
    Button mIdChosetype;
    EditText mIdEdittitle;
    EditText mIdAllmoney;
    EditText mIdWaitingmoney;
    EditText mIdTime;
    Button mIdChosetime;
    EditText mIdPaymoney;
    TextView mIdNum;
    TextView mIdMoney;
    RelativeLayout mIdShowdetial;
    Button mIdDone;
    /**
     * Payment count: 0 for a new debt, loaded from OldPayBean.num for an existing one, and raised
     * by one per saved payment, so the first payment is stored with 1.
     */
    private int Num = 0;
    /**
     * Key passed in the "time" extra; null means a new debt, otherwise it is the key both
     * searchOne lookups use, and it switches every click handler into existing-record mode.
     */
    private String oldTime;
    /**
     * Summary row of the existing debt; its allmoney and allpaymoney strings are parsed with
     * Integer.parseInt, so they must hold decimal integers.
     */
    private PayBean OldPayBean;
    /**
     * Detail row for the same key; its title is what the detail screen is opened with, and its
     * allmoney is copied into each new detail row.
     */
    private PayDetailBean OldPayDetailBean;
    private String startdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        // Views must be bound before the code below reads or disables them.
        initView();
        /**
         * 实现沉浸状态栏
         */
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Hides the navigation bar and keeps it hidden in immersive mode.
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);

/**
 * 拿到本地数据；这需要两个，一个是记流水的，一个是检查最新总账单的
 */
        oldTime = getIntent().getStringExtra("time");
        //设定为不可编辑
        mIdEdittype.setEnabled(false);
        mIdWaitingmoney.setEnabled(false);
        mIdTime.setEnabled(false);
        mIdWaitingmoney.setTextColor(Color.RED);
        if (oldTime != null) { //证明已有本地数据
            // All fields that define the debt are locked; only the payment amount stays editable.
            mIdEdittype.setEnabled(false);
            mIdEdittitle.setEnabled(false);
            mIdAllmoney.setEnabled(false);
            mIdWaitingmoney.setEnabled(false);
            mIdTime.setEnabled(false);
            //拿本地数据
            OldPayDetailBean = PayDetailBeanSqlUtil.getInstance().searchOne(oldTime);
            OldPayBean = PayBeanSqlUtil.getInstance().searchOne(oldTime);
            Num = OldPayBean.num;
            mIdEdittype.setText(OldPayBean.type);
            mIdEdittitle.setText(OldPayBean.title);
            mIdAllmoney.setText(OldPayBean.allmoney);
            // Remaining debt is total minus paid so far, e.g. allmoney "1000" and allpaymoney
            // "300" show 700, in the red colour set above.
            mIdWaitingmoney.setText("" + (Integer.parseInt(OldPayBean.allmoney) - Integer.parseInt(OldPayBean.allpaymoney)));
            mIdTime.setText(OldPayBean.payDate);
            mIdNum.setText(Num + "");
            mIdMoney.setText(OldPayBean.allpaymoney + "");
            //检测是否还清
            if (Integer.parseInt(OldPayBean.allpaymoney) >= Integer.parseInt(OldPayBean.allmoney)) {
                ShowDialog2();
            }
        }
/**
 * 标题栏点击事件
 */
        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
/**
 * 输入框
 */
        //先监听，当输入金额时，直接将金额填入残余那
        mIdAllmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke copies the whole total into the remaining field; the listener is
                // added only after the loading above, so it does not replace the remainder
                // computed during load.
                mIdWaitingmoney.setText(mIdAllmoney.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Notice shown on load for a debt that is already paid off; its confirm does nothing, so the
     * screen stays open.
     */
    private void ShowDialog2() {
        YYSDK.getInstance().showSure(PayActivity.this,
                "",//显示标题
                "您已还清本条债务哦！",//显示信息
                "",//取消按钮信息
                "确定", //确认按钮信息
                true,
                true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {

                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Shown after a save that brings the running total up to the full amount; confirming closes
     * the screen.
     */
    private void showDialog() {
        YYSDK.getInstance().showSure(PayActivity.this,
                "",//显示标题
                "恭喜你！本条负债已全部还清",//显示信息
                "",//取消按钮信息
                "确定", //确认按钮信息
                true,
                true,
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                },
                new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdEdittype = (EditText) findViewById(R.id.id_edittype);
        mIdChosetype = (Button) findViewById(R.id.id_chosetype);
        mIdEdittitle = (EditText) findViewById(R.id.id_edittitle);
        mIdAllmoney = (EditText) findViewById(R.id.id_allmoney);
        mIdWaitingmoney = (EditText) findViewById(R.id.id_waitingmoney);
        mIdTime = (EditText) findViewById(R.id.id_time);
        mIdChosetime = (Button) findViewById(R.id.id_chosetime);
        mIdPaymoney = (EditText) findViewById(R.id.id_paymoney);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdShowdetial = (RelativeLayout) findViewById(R.id.id_showdetial);
        mIdDone = (Button) findViewById(R.id.id_done);

        // The title field gets a click listener so that, in existing mode, a tap reports that it
        // cannot be changed.
        mIdChosetype.setOnClickListener(this);
        mIdEdittitle.setOnClickListener(this);
        mIdChosetime.setOnClickListener(this);
        mIdShowdetial.setOnClickListener(this);
        mIdDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_chosetype:
                // In existing mode the type is fixed, and the return skips the picker.
                if (oldTime != null) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "事务进行中，不可以随便修改");
                    return;
                }
                final String strings[] = {
                        "车贷",
                        "房贷",
                        "信用卡",
                        "购物分期",
                        "私人借贷",
                };
                // tag is the index of the chosen entry, so it maps straight back into strings,
                // e.g. tag 2 gives 信用卡.
                YYSDK.getInstance().showBottomListMenu(this, "待还债务", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int tag, String selectStr) {
                        mIdEdittype.setText(strings[tag]);
                    }
                });
                break;
            case R.id.id_edittitle:
                if (oldTime != null) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "事务进行中，不可以随便修改");
                    return;
                }
                break;
            case R.id.id_chosetime:
                if (oldTime != null) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "事务进行中，不可以随便修改");
                    return;
                }
                // Due day of the month as text, 1 to 31; tag 0 maps to "1" and tag 30 to "31".
                final String stringday[] = {
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                };
                YYSDK.getInstance().showBottomListMenu(this, "待还债务", stringday, new OnSelectListener() {
                    @Override
                    public void onSelect(int tag, String selectStr) {
                        mIdTime.setText(stringday[tag]);
                    }
                });
                break;
            case R.id.id_showdetial:
                if (oldTime == null) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "您还没有添加过任何记录哦");
                    return;
                } else {
                    /**
                     * 判断是否要请求弹窗
                     */
                    if (ADSDK.isCheck) {
                        // When ADSDK.isCheck is true the detail list opens at once, keyed by the
                        // stored detail title.
                        Intent intent = new Intent(this, ShowPayDetailActivity.class);
                        intent.putExtra("title", OldPayDetailBean.title);
                        startActivity(intent);
                    } else {
                        YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可查看所有还款账单！");
                        //说 还不是会员，慢一秒，好了再加载
                        HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                            @Override
                            public void result(boolean b) {
                                // The ad is shown only after the HandlerUtil wait; the detail
                                // screen is then opened from its finish callback, whatever value
                                // isFinished holds.
                                ADSDK.getInstance().showAD(PayActivity.this, true, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinished) {
                                        Intent intent = new Intent(PayActivity.this, ShowPayDetailActivity.class);
                                        intent.putExtra("title", OldPayDetailBean.title);
                                        startActivity(intent);
                                    }
                                });
                            }
                        });
                    }
                }
                break;
            case R.id.id_done:
                // Nothing is written until the user confirms this dialog; cancel does nothing.
                YYSDK.getInstance().showSure(PayActivity.this,
                        "确定已还款？",//显示标题
                        "",//显示信息
                        "取消",//取消按钮信息
                        "确定", //确认按钮信息
                        true,
                        true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // New debt: fields are checked in the order type, title, duplicate
                                // title, total, day, amount, and the first failing check shows its
                                // toast and saves nothing.
                                if (oldTime == null) {
                                    String savetime = TimeUtils.getCurrentTime();
                                    String paytime = mIdTime.getText().toString();
                                    String type = mIdEdittype.getText().toString();
                                    String title = mIdEdittitle.getText().toString();
                                    String allmoney = mIdAllmoney.getText().toString();
                                    String momey = mIdPaymoney.getText().toString();
                                    // For the first payment the running total equals the amount
                                    // paid.
                                    String money2 = momey;
                                    if (type.isEmpty()) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请选择待办事项类型");
                                        return;
                                    }
                                    if (title.isEmpty()) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入待办事项名称");
                                        return;
                                    }
                                    //判断title是否存在
                                    PayBean payBean = PayBeanSqlUtil.getInstance().searchTitle(title);
                                    if (payBean != null) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "已有一个相同事项在进行中；\n给事项换个名称吧");
                                        mIdEdittitle.setEnabled(true);
                                        return;
                                    }

                                    if (allmoney.isEmpty()) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入待还金额");
                                        return;
                                    }
                                    if (paytime.isEmpty()) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入还款日期");
                                        return;
                                    }
                                    if (momey.isEmpty()) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入还款金额");
                                        return;
                                    }
                                    // Num goes from 0 to 1 for the first payment.
                                    Num++;
                                    // savetime serves both as the record key and as the
                                    // last-payment time; momey is this payment and money2 the
                                    // running total.
                                    PayBean bean = new PayBean(null, savetime, type, title, allmoney, paytime, savetime,
                                            momey, money2 + "", Num);
                                    PayBeanSqlUtil.getInstance().add(bean);

                                    PayDetailBean payDetailBean = new PayDetailBean(null, savetime, type, null, savetime,
                                            title, allmoney, momey, money2, Num);
                                    PayDetailBeanSqlUtil.getInstance().add(payDetailBean);
                                    Toast.makeText(PayActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    String savetime = TimeUtils.getCurrentTime();
                                    // The count is reloaded from the stored summary before it is
                                    // raised, e.g. 3 becomes 4.
                                    Num = OldPayBean.num;
                                    String momey = mIdPaymoney.getText().toString();
                                    String money2 = momey;
                                    if (momey.isEmpty()) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入还款金额");
                                        return;
                                    }
                                    // Running total is this payment plus the stored total, e.g.
                                    // 200 on top of 300 gives "500"; both must parse as integers.
                                    int i = Integer.parseInt(money2) + Integer.parseInt(OldPayBean.allpaymoney);
                                    money2 = i + "";
                                    Num++;
                                    // Passes the stored id and the original savetime, type, title,
                                    // allmoney and payDate, together with the new time, amount,
                                    // running total and count.
                                    PayBean bean = new PayBean(OldPayBean.getId(), OldPayBean.savetime, OldPayBean.type,
                                            OldPayBean.title, OldPayBean.allmoney, OldPayBean.payDate,
                                            savetime,
                                            momey, money2, Num);
                                    PayBeanSqlUtil.getInstance().add(bean);

                                    // Each payment adds its own detail row with a null id, which
                                    // builds up the repayment history.
                                    PayDetailBean payDetailBean = new PayDetailBean(null, savetime, OldPayBean.type, null, savetime,
                                            OldPayBean.title, OldPayDetailBean.allmoney, momey, money2, Num);
                                    PayDetailBeanSqlUtil.getInstance().add(payDetailBean);
                                    Toast.makeText(PayActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                                    // Reaching or passing the total shows the paid-off dialog,
                                    // which closes the screen on confirm; otherwise the screen
                                    // closes at once. For example, a total of 1000 and a running
                                    // total of 1000 take the dialog path.
                                    if (Integer.parseInt(money2)>=Integer.parseInt(OldPayBean.allmoney)){
                                        showDialog();
                                    }else {
                                        finish();
                                    }
                                }
                            }
                        },
                        new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });
                break;

        }
    }
}
