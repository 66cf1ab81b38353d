/*
 * Debt-entry screen that either creates a debt project or, when opened with an existing title,
 * shows its repayment totals and records one more repayment. onCreate reads the "title" extra: the
 * literal "空" selects create mode, and any other value loads every RepayBean stored under that
 * title and sums their money fields. onResume fills the grid with the categories for the current
 * Type, and the adapter marks the one equal to Name. Title, Type, Name and shengyu are shared
 * state that onClick validates before writing a new row through RepayBeanSqlUtil. For non-members,
 * extra projects go through the membership page or a rewarded ad, and repayments sometimes show an
 * ad.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.AccountUtils.ActivityUtil;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.wangcai.Bean.SQL.bean.TypeBean;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBean;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.wxapi.PayVIPActivity;
import com.brabevel.wangcai.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：负债记账页面
 */
public class RepayActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Value of the "title" extra; "空" means create mode, otherwise it is the key passed to
     * searchList and on to RepayModelActivity.
     */
    private String Title;
    /**
     * Category group; "待还欠款" shows the debt list from showRepayOne, and any other value shows the
     * receivable list from showRepayTwo.
     */
    private String Type = "待还欠款";
    /**
     * Selected category label; "空" means none is chosen yet, and saving is refused while it stays
     * so.
     */
    private String Name = "空";
    /**
     * Remaining debt as an integer string; it stays "1" in create mode so the paid-off guard in
     * onClick lets saving through.
     */
    private String shengyu = "1";
    private TitleBarView mIdTitleBar;
    private TextView mIdType1;
    private TextView mIdType2;
    private GridView mIdGridview;
    private EditText mIdTitle;
    private EditText mIdAllmoney;
    private TextView mIdDay;
    private EditText mIdMoney;
    private LinearLayout mIdPartPay;
    private EditText mIdDetail;
    private TextView mIdNum;
    private TextView mIdRepayMoney;
    private RelativeLayout mIdPartCheck;
    private TextView mIdSave;//保存或者已还清
    /**
     * First row found for the title in edit mode; null in create mode.
     */
    private RepayBean oldBean = null;//旧的账单记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay);
        initView();
        Intent data = getIntent();
        Title = data.getStringExtra("title");
        // Create mode hides the installment link and the repayment section, since there are no
        // rows to show yet.
        if (Title.equals("空")){//新增账单
            mIdPartCheck.setVisibility(View.GONE);
            mIdPartPay.setVisibility(View.GONE);
        }else {//修改账单
            mIdTitleBar.setTitle(Title);
            List<RepayBean> list  = RepayBeanSqlUtil.getInstance().searchList(Title);
            // The first row supplies name, type, total and day; title and total are then locked so
            // later repayment rows copy the same values.
            oldBean = list.get(0);
            Name = oldBean.getName();
            Type = oldBean.getType();
            mIdTitle.setText(oldBean.getTitle());
            mIdAllmoney.setText(oldBean.getAllmoney());
            mIdDay.setText(oldBean.getDay());
            mIdTitle.setEnabled(false);
            mIdAllmoney.setEnabled(false);
            if (Type.equals("待还欠款")){
                mIdType1.setBackgroundResource(R.drawable.bg_item);
                mIdType2.setBackgroundResource(R.drawable.bg_gray);
            }else {
                mIdType1.setBackgroundResource(R.drawable.bg_gray);
                mIdType2.setBackgroundResource(R.drawable.bg_item);
            }
            /**
             * 判断shengyu值，
             * 如果<=0，就是全部还清
             * 否则显示还款次数和金额
             */
            double d = 0;
            // Sums every row of the title, including the row created with money "0". Example:
            // total "1000" and rows of 0, 300 and 200 give d = 500, repayM "500" and shengyu
            // "500"; the int casts drop any decimals.
            for (int i = 0; i < list.size(); i++) {
                d += Double.parseDouble(list.get(i).getMoney());
            }
            String repayM = String.valueOf((int) d);
            shengyu = String.valueOf((int) (Double.parseDouble(oldBean.getAllmoney()) - d));
            // At zero or below the amount field is hidden and the save label changes, and onClick
            // then stops at its paid-off guard.
            if(Integer.parseInt(shengyu)<=0){// 隐藏输入框，保存变成已还清
                mIdMoney.setVisibility(View.GONE);
                mIdSave.setText("已还清");
            }
            // Subtracts one for the row written when the project was created with money "0"; three
            // rows show two repayments.
            mIdNum.setText("已还款："+ (list.size() -1) +"次");
            mIdRepayMoney.setText("累计还款："+repayM+"元；\n剩余欠款："+shengyu+"元；");
        }
        //设置日期文字自动带有下划线
        mIdDay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the grid with a new adapter; onClick and the adapter call this method directly
        // to refresh after Type or Name changes.
        if (Type.equals("待还欠款")){//展示债务类型
            showRepayOne();
        }else {//展示应收欠款
            showRepayTwo();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_type1:// 待还欠款
                // Switching groups is only allowed in create mode, and Name is reset because the
                // old choice belongs to the other list.
                if (Title.equals("空")){//新增状态下可以修改
                    Type = "待还欠款";
                    Name = "空";
                    mIdType1.setBackgroundResource(R.drawable.bg_item);
                    mIdType2.setBackgroundResource(R.drawable.bg_gray);
                    onResume();
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.err,Title+"记账中，不可修改!");
                }
                break;
            case R.id.id_type2:// 应收欠款
                if (Title.equals("空")){//新增状态下可以修改
                    Type = "待收欠款";
                    Name = "空";
                    mIdType1.setBackgroundResource(R.drawable.bg_gray);
                    mIdType2.setBackgroundResource(R.drawable.bg_item);
                    onResume();
                }else {
                    YYSDK.toast(YYSDK.YToastEnum.err,Title+"记账中，不可修改!");
                }
                break;
            case R.id.id_day:// 选择日期
                // Offers the days 1 to 31 as strings for the monthly repayment day.
                List<String> list =new ArrayList<>();
                for (int i = 1;i<32; i++){
                    list.add(i+"");
                }
                String[] stringArray = list.toArray(new String[0]);

                YYSDK.getInstance().showBottomListMenu(RepayActivity.this, "选择还款日", stringArray,new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mIdDay.setText("每月"+text+"日");
                        // In edit mode the chosen day is written at once to every stored row of
                        // the title, without pressing save; in create mode it only sets the text
                        // saved later.
                        if (!Title.equals("空")){
                            List<RepayBean> list  = RepayBeanSqlUtil.getInstance().searchList(Title);
                            for (RepayBean bean : list) {
                                bean.setDay("每月"+text+"日");
                                RepayBeanSqlUtil.getInstance().update(bean);
                            }
                        }
                    }
                });
                break;
            case R.id.id_part_check:// 分期查看
                // Opens the installment list for the same title; this view is only visible in edit
                // mode.
                Intent intent = new Intent(RepayActivity.this, RepayModelActivity.class);
                intent.putExtra("title", Title);
                startActivity(intent);
                break;
            case R.id.id_save:// 保存修改或者已还清
                // Blocks saving once the debt is paid off; in create mode shengyu is still "1", so
                // this passes.
                if(Integer.parseInt(shengyu)<=0){// 剩余欠款不大于0
                    YYSDK.toast(YYSDK.YToastEnum.err,"该债务已还清！");
                    return;
                }
                String Savetime = TimeUtils.getTime1();
                String saveTitle = mIdTitle.getText().toString();
                String Day = mIdDay.getText().toString();
                String repayText = mIdMoney.getText().toString();
                String Allmoney = mIdAllmoney.getText().toString();
                String Detail = mIdDetail.getText().toString();
                // Checks run in order title, category, total, and the first empty one stops the
                // save with a toast.
                if (saveTitle.equals("")){
                    YYSDK.toast(YYSDK.YToastEnum.err,"请输入标题！");
                    return;
                }
                if (Name.equals("空")){
                    YYSDK.toast(YYSDK.YToastEnum.err,"请选择欠款项目！");
                    return;
                }
                if (Allmoney.equals("")){
                    YYSDK.toast(YYSDK.YToastEnum.err,"请输入总欠款！");
                    return;
                }
                if (Title.equals("空")){// 新增债务项目
                    // searchAll counts every stored row, repayments included, so only an empty
                    // table lets the first project through without the membership check.
                    if (RepayBeanSqlUtil.getInstance().searchAll().size() == 0){// 第一次创建直接通过
                        // Money "0" marks the project-creation row, which the sums and the
                        // repayment count in onCreate rely on.
                        RepayBean repayBean = new RepayBean(null,Savetime,saveTitle,Type,Name,Day,Allmoney,"0",Detail);
                        RepayBeanSqlUtil.getInstance().add(repayBean);
                        YYSDK.toast(YYSDK.YToastEnum.success,"债务项目创建成功！");
                        finish();
                        return;
                    }

                    if (!YYPaySDK.getVip(MyApp.getContext())) {// 不是会员
                        // The confirm path leads to the membership page, and the cancel path leads
                        // to a rewarded ad that unlocks this one save.
                        YYSDK.getInstance().showSure(RepayActivity.this, "温馨提示：",
                                "您还不是会员，是否要创建更多债务项目？", "广告解锁", "开通会员", true, true, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // When checkLogin returns true the membership page is not
                                        // opened.
                                        if (YYPaySDK.getInstance().checkLogin(RepayActivity.this)){
                                            return;
                                        }
                                        ActivityUtil.skipActivity(RepayActivity.this,PayVIPActivity.class);//开通会员页
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        // The ad is only tried with an active network; its
                                        // listener saves the project and closes the page whatever
                                        // isSuccess reports.
                                        if (isNetworkConnected(RepayActivity.this)) {
                                            /**
                                             * 展示激励广告
                                             */
                                            ADSDK.getInstance().showAD(RepayActivity.this, false, new ADSDK.OnADFinishListener() {
                                                @Override
                                                public void result(boolean isSuccess) {
                                                    //保存债务项目
                                                    RepayBean repayBean = new RepayBean(null,Savetime,saveTitle,Type,Name,Day,Allmoney,"0",Detail);
                                                    RepayBeanSqlUtil.getInstance().add(repayBean);
                                                    YYSDK.toast(YYSDK.YToastEnum.success,"债务项目创建成功！");
                                                    finish();
                                                }
                                            });
                                        }else {
                                            YYSDK.toast(YYSDK.YToastEnum.err,"请检查网络是否连接！");
                                        }

                                    }
                                });
                    }else {// 是会员,
                        RepayBean repayBean = new RepayBean(null,Savetime,saveTitle,Type,Name,Day,Allmoney,"0",Detail);
                        RepayBeanSqlUtil.getInstance().add(repayBean);
                        YYSDK.toast(YYSDK.YToastEnum.success,"债务项目创建成功！");
                        finish();
                    }
                }else {// 记录一次还款
                    // Repayment mode; the amount must be non-empty, not the literal "0", and not
                    // above the remaining debt.
                    if (repayText.equals("")){
                        YYSDK.toast(YYSDK.YToastEnum.err,"请输入还款金额！");
                        return;
                    }
                    if (repayText.equals("0")){
                        YYSDK.toast(YYSDK.YToastEnum.err,"请输入有效金额！");
                        return;
                    }
                    // Example: with shengyu "500", an input of "600" is refused, while "500" is
                    // stored and the next opening computes 0 and shows the paid-off state.
                    if (Integer.parseInt(repayText)>Integer.parseInt(shengyu)){//输入的还款金额大于剩余欠款
                        YYSDK.toast(YYSDK.YToastEnum.err,"还款金额大于剩余欠款，请重新输入！");
                        return;
                    }
                    // Title, total, type and name come from the locked fields and oldBean, so the
                    // new row joins the same title group with repayText as its money.
                    RepayBean repayBean = new RepayBean(null,Savetime,saveTitle,Type,Name,Day,Allmoney,repayText,Detail);
                    RepayBeanSqlUtil.getInstance().add(repayBean);
                    YYSDK.toast(YYSDK.YToastEnum.success,"还款成功！");
                    // With this flag set, repayments never show an ad and the page closes at once.
                    if (ADSDK.mIsGDT){//不展示广告
                        finish();
                        return;
                    }
                    // Members skip the random ad.
                    if (YYPaySDK.getVip(MyApp.getContext())) {//会员用户
                        finish();
                    }else {//非会员，随机广告
                        // Draws 1 to 4, so a non-member gets the ad about one time in four, after
                        // a one-second delay. The other three draws close the page at once.
                        int i = (int) (Math.random() * 4) + 1;
                        if (i == 1) {
                            YYSDK.toast(YYSDK.YToastEnum.warn,"随机广告，马上回来！");
                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean isRun) {
                                    /**
                                     * 展示激励广告
                                     */
                                    ADSDK.getInstance().showAD(RepayActivity.this, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isSuccess) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        } else {
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 检查网络
     * @param context
     * @return
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or no active network; otherwise it reports whether the
        // active network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    //展示应收欠款
    private void showRepayTwo() {
        // Three receivable categories; the chosen label is what gets stored as Name.
        List<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean("私人借款", R.drawable.person));
        list.add(new TypeBean("工程款", R.drawable.house));
        list.add(new TypeBean("其他", R.drawable.other));
        MyAdapter myAdapter = new MyAdapter(list);
        mIdGridview.setAdapter(myAdapter);
    }
    //展示债务类型
    private void showRepayOne() {
        // Six debt categories, used when Type is "待还欠款".
        List<TypeBean> list = new ArrayList<>();
        list.add(new TypeBean("信用卡", R.drawable.card));
        list.add(new TypeBean("房贷", R.drawable.house));
        list.add(new TypeBean("车贷", R.drawable.car));
        list.add(new TypeBean("网贷", R.drawable.network));
        list.add(new TypeBean("私人贷", R.drawable.person));
        list.add(new TypeBean("其它", R.drawable.other));
        MyAdapter myAdapter = new MyAdapter(list);
        mIdGridview.setAdapter(myAdapter);
    }

    /**
     * Binds the views and registers this activity as click handler for five of them; grid items
     * get their own listeners in the adapter.
     */
    private void initView() {        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdType1 = (TextView) findViewById(R.id.id_type1);
        mIdType2 = (TextView) findViewById(R.id.id_type2);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdTitle = (EditText) findViewById(R.id.id_title);
        mIdAllmoney = (EditText) findViewById(R.id.id_allmoney);
        mIdDay = (TextView) findViewById(R.id.id_day);
        mIdMoney = (EditText) findViewById(R.id.id_money);
        mIdPartPay = (LinearLayout) findViewById(R.id.id_part_pay);
        mIdDetail = (EditText) findViewById(R.id.id_detail);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdRepayMoney = (TextView) findViewById(R.id.id_repay_money);
        mIdPartCheck = (RelativeLayout) findViewById(R.id.id_part_check);
        mIdSave = (TextView) findViewById(R.id.id_save);

        mIdType1.setOnClickListener(this);
        mIdType2.setOnClickListener(this);
        mIdDay.setOnClickListener(this);
        mIdPartCheck.setOnClickListener(this);
        mIdSave.setOnClickListener(this);


        // Only the back action does anything, and it closes the page without saving.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                RepayActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }



    //Grideview适配器
    private  class MyAdapter extends BaseAdapter{
        /**
         * Category list shown by the grid; getCount and getView read from it.
         */
        List<TypeBean> typeBeanList;
        public MyAdapter(List<TypeBean> typeBeanList) {
            this.typeBeanList =typeBeanList;
        }

        @Override
        public int getCount() {
            return typeBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, so nothing here can look up a category through
            // getItem.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new view each time instead of reusing convertView, so every refresh
            // builds all cells again.
            convertView = View.inflate(RepayActivity.this, R.layout.item_repay, null);
            final TypeBean typeBean = typeBeanList.get(position);

            ImageView mIdImg = (ImageView) convertView.findViewById(R.id.id_img);
            ImageView mIdChose = (ImageView) convertView.findViewById(R.id.id_chose);
            TextView mIdType = (TextView) convertView.findViewById(R.id.id_type);
            final int img = typeBean.getImg();
            // This local Type is the category label and hides the activity's Type field inside
            // this method.
            final String Type = typeBean.getType();
            mIdImg.setImageResource(img);
            mIdType.setText(Type);
            // Shows the check mark only on the cell whose label equals the current Name.
            if (Name.equals(Type)){
                mIdChose.setVisibility(View.VISIBLE);
            }else {
                mIdChose.setVisibility(View.GONE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Title.equals("空")){//新增状态下可以修改
                        // Stores the tapped label as Name, then onResume rebuilds the adapter so
                        // the check mark moves; in edit mode the choice stays fixed.
                        Name = Type;
                        onResume();
                    }else {
                        YYSDK.toast(YYSDK.YToastEnum.err,Title+"记账中，不支持修改");
                    }
                }
            });
            return convertView;
        }
    }

}
