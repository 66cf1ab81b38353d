/*
 * Records deposits into a named savings pot, or shows one past deposit read-only. The "time" extra
 * selects an existing SameBean pot, whose count and total are loaded and shown; without it, the
 * four "detail…" extras (when detailTime is set) fill and lock the fields and hide the detail and
 * save controls. Saving writes a SameBean summary and a SameDetailBean entry per deposit: a new
 * pot starts with count 1 and the deposit as its total, while an existing pot adds the deposit to
 * its stored total and count.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

public class PigActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitle;
    EditText mIdPigTitle;
    EditText mIdEditmoney;
    EditText mIdEditdetail;
    RelativeLayout mIdFocus;
    TextView mIdNum;
    TextView mIdMoney;
    RelativeLayout mIdShowDetail;
    Button mIdDone;
    /**
     * Key from the "time" extra; non-null means an existing pot.
     */
    private String oldTime;
    private int Num = 0;
    /**
     * Running total of the pot as an int, shown in id_money.
     */
    private int allMoney;
    /**
     * Loaded pot; null for a new pot and in read-only mode, and this null check picks the save
     * path.
     */
    private SameBean OldSameBean;
    private String DetailTime;
    private String DetailTitle;
    private String DetailMoney;
    private String DetailDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pig);
        initView();
/**
 * 实现沉浸状态栏
 */
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(attributes);


/**
 * 拿到本地数据
 */
        oldTime = getIntent().getStringExtra("time");
        DetailTime = getIntent().getStringExtra("detailTime");
        DetailTitle = getIntent().getStringExtra("detailTitle");
        DetailMoney = getIntent().getStringExtra("detailMoney");
        DetailDetail = getIntent().getStringExtra("detailDetail");
/**
 * 判断是否是点击账单进来的界面
 */
        if (oldTime == null) {
            // Read-only view of one deposit: all fields are locked, and show-detail and save are
            // removed so nothing can be written.
            if (DetailTime != null) {
                mIdPigTitle.setText(DetailTitle);
                mIdEditmoney.setText(DetailMoney);
                mIdEditdetail.setText(DetailDetail);
                mIdPigTitle.setEnabled(false);
                mIdEditmoney.setEnabled(false);
                mIdEditdetail.setEnabled(false);
                mIdShowDetail.setVisibility(View.GONE);
                mIdDone.setVisibility(View.GONE);
            }
        } else {
            OldSameBean = SameBeanSqlUtil.getInstance().searchOne(oldTime);
            Num = OldSameBean.num;
            mIdNum.setText(Num + "");
            allMoney = OldSameBean.moeny;
            mIdMoney.setText(allMoney + "");
            // The pot's type becomes its name and is locked, so further deposits go to the same
            // pot.
            mIdPigTitle.setText(OldSameBean.type);
            mIdPigTitle.setEnabled(false);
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
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdPigTitle = (EditText) findViewById(R.id.id_pig_title);
        mIdEditmoney = (EditText) findViewById(R.id.id_editmoney);
        mIdEditdetail = (EditText) findViewById(R.id.id_editdetail);
        mIdFocus = (RelativeLayout) findViewById(R.id.id_focus);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdMoney = (TextView) findViewById(R.id.id_money);
        mIdShowDetail = (RelativeLayout) findViewById(R.id.id_show_detail);
        mIdDone = (Button) findViewById(R.id.id_done);

        mIdFocus.setOnClickListener(this);
        mIdShowDetail.setOnClickListener(this);
        mIdDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_focus:
                // Tapping the surrounding area focuses the note field with the cursor at its end,
                // then asks for the keyboard 200 ms later through a post on the field.
                mIdEditdetail.requestFocus();
                //光标默认在最后面；
                mIdEditdetail.setSelection(mIdEditdetail.getText().toString().length());
                mIdEditdetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mIdEditdetail, InputMethodManager.SHOW_FORCED);
                    }
                }, 200);
                break;
            case R.id.id_show_detail:
                if (oldTime == null) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "还没记录，先去完成一笔存款吧！");
                }else {
                    // The detail list is selected by pot name, passed as "Type".
                    Intent detail = new Intent(this, ShowDetailActivity.class);
                    detail.putExtra("Type",mIdPigTitle.getText().toString());
                    startActivity(detail);
                }
                break;
            case R.id.id_done://当类型一样时，覆盖；不一样时添加新类型并记录
                // With no loaded pot, name and amount are required and checked in that order; a
                // failed check toasts and returns without saving.
                if (OldSameBean == null) {
                    //判读
                    if (mIdPigTitle.getText().toString().isEmpty()) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入存钱罐名称");
                        return;
                    }
                    if (mIdEditmoney.getText().toString().isEmpty()) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入存款金额");
                        return;
                    }
                    String savetime = TimeUtils.getCurrentTime();
                    Num++;
                    // The first deposit is the whole total, e.g. entering 300 saves count 1 and
                    // total 300; the amount must parse as an integer.
                    allMoney = Integer.parseInt(mIdEditmoney.getText().toString());
                    String type = mIdPigTitle.getText().toString();
                    String detail = mIdEditdetail.getText().toString();
                    // Category is always 储钱罐 for this screen.
                    SameBean bean = new SameBean(null, savetime, type, "储钱罐", Num, allMoney);
                    SameBeanSqlUtil.getInstance().add(bean);

                    // The detail row keeps this deposit as text and the running total after it.
                    SameDetailBean detailBean = new SameDetailBean(null, savetime, type, detail, Num, mIdEditmoney.getText().toString(), allMoney);
                    SameDetailBeanSqlUtil.getInstance().add(detailBean);
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    if (mIdEditmoney.getText().toString().isEmpty()) {
                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入存款金额");
                        return;
                    }
                    String savetime = TimeUtils.getCurrentTime();
                    String detail = mIdEditdetail.getText().toString();
                    Num = OldSameBean.num;
                    Num++;
                    // New total is the stored total plus this deposit, e.g. 500 plus 200 gives
                    // 700, while the count goes from 2 to 3.
                    allMoney = OldSameBean.moeny + Integer.parseInt(mIdEditmoney.getText().toString());


                    // The summary is rebuilt with a null id from the pot's original time and type,
                    // plus the new count and total.
                    SameBean bean = new SameBean(null, OldSameBean.time, OldSameBean.type, "储钱罐", Num, allMoney);
                    SameBeanSqlUtil.getInstance().add(bean);
                    SameDetailBean detailBean = new SameDetailBean(null, savetime, OldSameBean.type, detail, Num, mIdEditmoney.getText().toString(), allMoney);
                    SameDetailBeanSqlUtil.getInstance().add(detailBean);
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }
}
