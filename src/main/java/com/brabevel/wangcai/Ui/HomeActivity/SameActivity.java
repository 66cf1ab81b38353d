/*
 * Screen for an equal-amount savings plan. With no "time" extra it creates a plan; with one it
 * records another deposit into the stored plan with that time key. In create mode, the typed
 * amount and the chosen day, week or month period drive a yearly projection through ResultInput
 * and ResultMoney. Confirming Done writes a SameBean, a SameTitleBean and a first DetailBean, all
 * keyed by the creation time. In deposit mode the amount and period come from the stored SameBean
 * and are locked, and each confirmed Done raises the plan's count by one and appends a DetailBean.
 * Whether OldSameBean is null is how the click handlers tell the two modes apart.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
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

import com.brabevel.wangcai.Bean.SQL.DetailBean;
import com.brabevel.wangcai.Bean.SQL.DetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameBean;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameTitleBean;
import com.brabevel.wangcai.Bean.SQL.SameTitleBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class SameActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitle;
    EditText mIdEventTitle;
    Button mIdDay;
    Button mIdWeek;
    Button mIdMonth;
    EditText mIdInputMoney;
    TextView mIdSameMoney;
    TextView mIdResultMoney;
    TextView mIdNum;
    TextView mIdMoney;
    RelativeLayout mIdShowDetail;
    Button mIdDone;
    /**
     * Taken once in onCreate. For a new plan it is both the plan's key and the time of its first
     * deposit; in deposit mode it is the time of the new deposit record.
     */
    private String time;
    /**
     * Fixed method tag stored on every new plan. It is the same value passed as "Type" to
     * ShowDetailActivity, which selects that screen's DetailBean list.
     */
    private String methodType="等额定存";
    /**
     * Selected period key, changed only by the period buttons in create mode. Its default matches
     * the day button, so a plan saved without touching the buttons is daily.
     */
    private String type="每天定存";
    private String oldTime;
    private SameBean OldSameBean;
    private DetailBean OldDetailBean;
    private SameTitleBean OldSameTitleBean;
    /**
     * Deposit count for the record being saved. It starts at 0, so a new plan's first deposit is
     * numbered 1.
     */
    private int Num=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_same);
        initView();

        Window window = getWindow(); //沉浸模式，隐藏导航栏
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);

        time = TimeUtils.getCurrentTime();
        // A non-null time selects deposit mode for the plan saved under that key.
        oldTime = getIntent().getStringExtra("time");
        if(oldTime==null) {
            mIdSameMoney.setVisibility(View.GONE);
            mIdInputMoney.setVisibility(View.VISIBLE);
        }else {
            mIdSameMoney.setVisibility(View.VISIBLE);
            mIdInputMoney.setVisibility(View.GONE);
            // OldSameBean is dereferenced below without a check, so a caller passing "time" must
            // pass the key of a stored plan. The title bean, by contrast, may be missing.
            OldSameBean = SameBeanSqlUtil.getInstance().searchOne(oldTime);
            OldSameTitleBean = SameTitleBeanSqlUtil.getInstance().searchOne(oldTime);
            if(OldSameTitleBean!=null){
                mIdEventTitle.setText(OldSameTitleBean.title);
            }
            // This local shadows the field, so the field keeps its default in deposit mode. The
            // projection here uses the stored period instead.
            String type = OldSameBean.getType();
            SetButtonColor(type);
            mIdSameMoney.setText(""+OldSameBean.getMoeny());
            mIdNum.setText(""+OldSameBean.getNum());
            // Total saved so far is the fixed amount times the deposit count. For example, 20 yuan
            // over 3 deposits shows 60.
            mIdMoney.setText(""+OldSameBean.getMoeny()*OldSameBean.getNum());
            // Parsing the label is sound because it was just filled from an int on the line above.
            ResultMoney(type,Integer.parseInt(mIdSameMoney.getText().toString()));
        }
        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                SameActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

        mIdInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ResultInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Reruns the yearly projection for the typed amount and the current period. Empty input
     * leaves the last projection shown, because Integer.parseInt("") throws.
     */
    private void ResultInput() {
        String input = mIdInputMoney.getText().toString();
        if (input.isEmpty()) {
            return;
        }
        int Money = Integer.parseInt(input);
        ResultMoney(type, Money);
    }

    /**
     * Projects one year of deposits by multiplying by the number of periods in a year. For
     * example, 20 weekly gives 20 × 52 = 1040. Any type other than the day and week keys falls to
     * the monthly factor of 12.
     */
    private void ResultMoney(String type,int Money) {
        if (type.equals("每天定存")) {
            mIdResultMoney.setText("" + Money * 365);
        } else if(type.equals("每周定存")) {
            mIdResultMoney.setText("" + Money * 52);
        }else{
            mIdResultMoney.setText("" + Money * 12);

        }
    }

    /**
     * Marks the selected period with the bg drawable and the other two with bg2. A type matching
     * none of the three keys leaves all backgrounds unchanged.
     */
    private void SetButtonColor(String type) {
        if(type.equals("每天定存")){
            mIdDay.setBackground(getResources().getDrawable(R.drawable.bg));
            mIdWeek.setBackground(getResources().getDrawable(R.drawable.bg2));
            mIdMonth.setBackground(getResources().getDrawable(R.drawable.bg2));
        }else if(type.equals("每周定存")){
            mIdDay.setBackground(getResources().getDrawable(R.drawable.bg2));
            mIdWeek.setBackground(getResources().getDrawable(R.drawable.bg));
            mIdMonth.setBackground(getResources().getDrawable(R.drawable.bg2));
        }else if(type.equals("每月定存")){
            mIdDay.setBackground(getResources().getDrawable(R.drawable.bg2));
            mIdWeek.setBackground(getResources().getDrawable(R.drawable.bg2));
            mIdMonth.setBackground(getResources().getDrawable(R.drawable.bg));
        }
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdEventTitle = (EditText) findViewById(R.id.id_event_title);
        mIdDay = (Button) findViewById(R.id.id_day);
        mIdWeek = (Button) findViewById(R.id.id_week);
        mIdMonth = (Button) findViewById(R.id.id_month);
        mIdInputMoney = (EditText) findViewById(R.id.id_input_money);
        mIdSameMoney = (TextView) findViewById(R.id.id_same_money);
        mIdResultMoney = (TextView) findViewById(R.id.id_result_money);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdShowDetail = (RelativeLayout) findViewById(R.id.id_show_detail);
        mIdDone = (Button) findViewById(R.id.id_done);
        mIdDay.setOnClickListener(this);
        mIdWeek.setOnClickListener(this);
        mIdMonth.setOnClickListener(this);
        mIdInputMoney.setOnClickListener(this);
        mIdShowDetail.setOnClickListener(this);
        mIdDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_day:
                // Only a new plan may change period; a stored plan's period is fixed, so the user
                // is warned instead.
                if(OldSameBean==null) {
                    type="每天定存";
                    SetButtonColor("每天定存");
                    ResultInput();
                }else{
                    YYSDK.toast(YYSDK.YToastEnum.warn,"心愿正在进行中，不可随意修改哦");
                }
                break;
            case R.id.id_week:
                if(OldSameBean==null){
                    type="每周定存";
                    SetButtonColor("每周定存");
                    ResultInput();
                }else{
                    YYSDK.toast(YYSDK.YToastEnum.warn,"心愿正在进行中，不可随意修改哦");
                }
                break;
            case R.id.id_month:
                if(OldSameBean==null){
                    type="每月定存";
                    SetButtonColor("每月定存");
                    ResultInput();
                }else{
                    YYSDK.toast(YYSDK.YToastEnum.warn,"心愿正在进行中，不可随意修改哦");
                }
                break;
            case R.id.id_show_detail:
                // Details exist only for a stored plan, so create mode just shows an error.
                if (oldTime==null) {
                    YYSDK.toast(YYSDK.YToastEnum.err,"您还没添加心愿哦");
                }else {
                    Intent intent = new Intent(SameActivity.this, ShowDetailActivity.class);
                    // The title reads as period, amount and a yuan suffix. ShowDetailActivity
                    // looks up this plan's deposit records by the "Time" extra.
                    intent.putExtra("Title", OldSameBean.type + "：" + OldSameBean.moeny + "元。");
                    intent.putExtra("Time", oldTime);
                    intent.putExtra("Type", "等额定存");
                    startActivity(intent);
                }
                break;
            case R.id.id_done:
                // Nothing is saved unless the user confirms this dialog. Cancelling does nothing,
                // and the screen stays open.
                YYSDK.getInstance().showSure(this, "是否已存入定期存款？", "", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (OldSameBean == null) {
                            if(mIdEventTitle.getText().toString().isEmpty()){
                                YYSDK.toast(YYSDK.YToastEnum.err,"请输入心愿标题");
                                return;
                            }
                            if(mIdInputMoney.getText().toString().isEmpty()){
                                YYSDK.toast(YYSDK.YToastEnum.err,"请输入要定存的金额");
                                return;
                            }
                            String title = mIdEventTitle.getText().toString();
                            // Safe to parse only because the emptiness check above returned early
                            // on empty input.
                            int money = Integer.parseInt(mIdInputMoney.getText().toString());
                            Num=Num+1;
                            SameBean sameBean = new SameBean(null, time, type, methodType, Num, money);
                            SameBeanSqlUtil.getInstance().add(sameBean);
                            SameTitleBean sameTitleBean=new SameTitleBean(null,time,title);
                            SameTitleBeanSqlUtil.getInstance().add(sameTitleBean);
                            // The first deposit uses the creation time both as its own time and as
                            // the plan key it belongs to.
                            DetailBean detailBean = new DetailBean(null,time,time,Num,money);
                            DetailBeanSqlUtil.getInstance().add(detailBean);
                            Toast.makeText(SameActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            // Closing right after saving keeps the screen from saving the same new
                            // plan a second time under the same time key.
                            finish();
                        } else {
                            if(mIdEventTitle.getText().toString().isEmpty()){
                                YYSDK.toast(YYSDK.YToastEnum.err,"请输入心愿标题");
                                return;
                            }
                            String s = mIdEventTitle.getText().toString();
                            // The count is reloaded from the stored bean rather than taken from
                            // the field. For example, a stored count of 3 makes this deposit
                            // number 4.
                            Num = OldSameBean.getNum();
                            Num=Num+1;
                            // Reuses the stored id, time key, period, method and amount, so only
                            // the deposit count differs from the stored plan.
                            SameBean sameBean = new SameBean(OldSameBean.getId(), OldSameBean.getTime(), OldSameBean.type, OldSameBean.methodType, Num, OldSameBean.getMoeny());
                            SameBeanSqlUtil.getInstance().add(sameBean);
                            // A plan may have no title record yet. Then one is created under the
                            // plan's time key; otherwise the existing id is reused with the newly
                            // typed title.
                            if(OldSameTitleBean==null){
                                SameTitleBean sameTitleBean=new SameTitleBean(null,OldSameBean.getTime(),s);
                                SameTitleBeanSqlUtil.getInstance().add(sameTitleBean);
                            }else {
                                SameTitleBean sameTitleBean=new SameTitleBean(OldSameTitleBean.getId(),OldSameBean.getTime(),s);
                                SameTitleBeanSqlUtil.getInstance().add(sameTitleBean);
                            }
                            // One record per deposit: the current time, the plan key it belongs
                            // to, the new count and the plan's fixed amount.
                            DetailBean detailBean = new DetailBean(null,time,OldSameBean.getTime(),Num,OldSameBean.getMoeny());
                            DetailBeanSqlUtil.getInstance().add(detailBean);
                            Toast.makeText(SameActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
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
