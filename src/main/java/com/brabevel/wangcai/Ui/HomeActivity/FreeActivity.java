/*
 * Records deposits for the "佛系存款" method: each tap of the done button adds the entered
 * whole-number amount and finishes the screen. When a "time" extra is given, onCreate loads that
 * SameBean and shows its count and total, and later deposits build on those values. Every deposit
 * writes both an updated SameBean and a SameDetailBean row with this deposit's amount and the new
 * running total.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brabevel.wangcai.Bean.SQL.SameBean;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameDetailBean;
import com.brabevel.wangcai.Bean.SQL.SameDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Running record for the "佛系存款" method. SameBean holds the deposit count and total, and each
 * deposit also adds a SameDetailBean whose type holds the record's time.
 */
public class FreeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Views are bound in initView, which onCreate calls before anything reads them.
     */
    TitleBarView mIdTitle;
    EditText mIdEditmoney;
    TextView mIdNum;
    TextView mIdMoney;
    RelativeLayout mIdShowDetail;
    Button mIdDone;
    /**
     * Written as the method type into every SameBean and SameDetailBean created here.
     */
    private String methodType="佛系存款";
    /**
     * Null until a "time" extra loads a record; it selects between the first-deposit and
     * later-deposit paths in onClick.
     */
    private SameBean OldSameBean;
    /**
     * Deposit count and running total shown on screen; both start at 0 and are set from the loaded
     * record when one exists.
     */
    private int Num=0;
    private String oldTime;
    private int allMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Hides the navigation bar in immersive mode for this screen.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        oldTime = getIntent().getStringExtra("time");
        // With a "time" extra, the record for that time fills the count and total shown.
        if (oldTime!=null){
            OldSameBean = SameBeanSqlUtil.getInstance().searchOne(oldTime);
            Num=OldSameBean.num;
            mIdNum.setText(Num+"");
            allMoney=OldSameBean.moeny;
            mIdMoney.setText(allMoney+"");
        }
        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onMenuClick(View menuView) {

            }

            @Override
            public void onTitleClick(View titleView) {

            }
        });
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdEditmoney = (EditText) findViewById(R.id.id_editmoney);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdShowDetail = (RelativeLayout) findViewById(R.id.id_show_detail);
        mIdDone = (Button) findViewById(R.id.id_done);
        mIdShowDetail.setOnClickListener(this);
        mIdDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_show_detail:
                // Details need an existing record, which only exists when the screen was opened
                // with a time.
                if (oldTime==null){
                    YYSDK.toast(YYSDK.YToastEnum.warn,"还没记录，先去完成一笔存款吧！");
                }else {
                    Intent intent=new Intent(this,ShowDetailActivity.class);
                    // Both extras are "佛系存款", so ShowDetailActivity gets the method name as title
                    // and type.
                    intent.putExtra("Title", "佛系存款");
                    intent.putExtra("Type", "佛系存款");
                    startActivity(intent);
                }
                break;
            case R.id.id_done:
                // The amount must be a whole number within int range, as Integer.parseInt throws
                // otherwise.
                if (mIdEditmoney.getText().toString().isEmpty()){
                    YYSDK.toast(YYSDK.YToastEnum.err,"请输入存款金额");
                }else {
                    int money;
                    try {
                        money=Integer.parseInt(mIdEditmoney.getText().toString());
                    } catch (NumberFormatException e) {
                        YYSDK.toast(YYSDK.YToastEnum.err,"请输入正确的存款金额");
                        return;
                    }
                    // First deposit: Num goes from 0 to 1 and the total equals this amount; the
                    // same current time is used for the record, the detail row's time and its
                    // type.
                    if (OldSameBean==null){
                        String time = TimeUtils.getCurrentTime();
                        Num++;
                        allMoney=money;
                        SameBean mbean = new SameBean(null, time, null, methodType, Num, allMoney);
                        SameBeanSqlUtil.getInstance().add(mbean);
                        // The detail stores the amount as the raw input text, not the parsed int,
                        // e.g. input "050" is stored as "050" while 50 is added to the total.
                        SameDetailBean sameDetailBean = new SameDetailBean(null, time, time, methodType, Num, mIdEditmoney.getText().toString(),allMoney);
                        SameDetailBeanSqlUtil.getInstance().add(sameDetailBean);
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        String time = TimeUtils.getCurrentTime();
                        // Count and total are rebuilt from the loaded record, not the on-screen
                        // fields, e.g. 3 deposits totalling 150 plus an entry of 50 give Num 4 and
                        // allMoney 200.
                        Num=OldSameBean.num;
                        Num++;
                        allMoney=OldSameBean.moeny+money;
                        // The record keeps its original time. The detail row gets the current time
                        // plus the new count and running total, and the record's time as its type.
                        SameBean mbean = new SameBean(null, OldSameBean.time, null, methodType, Num, allMoney);
                        SameBeanSqlUtil.getInstance().add(mbean);
                        SameDetailBean sameDetailBean = new SameDetailBean(null, time, OldSameBean.time, OldSameBean.methodType, Num, mIdEditmoney.getText().toString(),allMoney);
                        SameDetailBeanSqlUtil.getInstance().add(sameDetailBean);
                        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }
}
