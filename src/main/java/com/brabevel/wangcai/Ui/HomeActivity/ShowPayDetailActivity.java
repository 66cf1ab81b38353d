/*
 * Lists the payment records whose title matches the "title" intent extra. onCreate loads every
 * PayDetailBean from PayDetailBeanSqlUtil and keeps the matching ones in their stored order. It
 * puts the first match's title in the header text and hands the filtered list to MyAdapter, which
 * builds one row per record with its amounts and the balance still owed. The title bar's back
 * button closes the screen.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.PayDetailBean;
import com.brabevel.wangcai.Bean.SQL.PayDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ShowPayDetailActivity extends AppCompatActivity {

    TitleBarView mIdTitle;
    TextView mIdWorks;
    ListView mIdListview;

    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showpaydetail);
        // initView must run before the fields are used below, because it looks up the views in the
        // layout set on the line above.
        initView();

        //沉浸模式，隐藏导航栏
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden until the user
        // swipes in from the screen edge, instead of bringing it back on the first touch.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(layoutParams);

        Title = getIntent().getStringExtra("title");

        List<PayDetailBean> beans = PayDetailBeanSqlUtil.getInstance().searchAll();
        List<PayDetailBean> payDetailBeans = new ArrayList<>();

        for (PayDetailBean b : beans) {
            // The match is an exact, case-sensitive String.equals on each stored title; if the
            // extra is missing, Title is null and equals returns false for every record.
            if (b.getTitle().equals(Title)) {
                payDetailBeans.add(b);
            }
        }


        // The header shows the first matching record's title, which by the filter above equals
        // Title.
        mIdWorks.setText(payDetailBeans.get(0).title);
        MyAdapter myAdapter = new MyAdapter(payDetailBeans);
        mIdListview.setAdapter(myAdapter);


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

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdWorks = (TextView) findViewById(R.id.id_works);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }


    /**
     * Only getCount and getView read the list; the adapter holds the same list object it was
     * given, not a copy.
     */
    private class MyAdapter extends BaseAdapter {

        List<PayDetailBean> payDetailBeanList;

        public MyAdapter(List<PayDetailBean> payDetailBeans) {
            payDetailBeanList = payDetailBeans;
        }

        @Override
        public int getCount() {
            return payDetailBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view passed in is not reused.
            view = View.inflate(ShowPayDetailActivity.this, R.layout.item_paydetail, null);

            PayDetailBean bean = payDetailBeanList.get(i);

            TextView mIdAllmoney = (TextView) view.findViewById(R.id.id_allmoney);//待还金额
            TextView mIdThismoney = (TextView) view.findViewById(R.id.id_thismoney);//本次还款
            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);//时间
            TextView mIdDonemoney = (TextView) view.findViewById(R.id.id_donemoney);//累计还款
            TextView mIdWaitingmoney = (TextView) view.findViewById(R.id.id_waitingmoney);//剩余待还

            String allmoney = bean.getAllmoney();
            String paymoney = bean.getPaymoney();
            String paytime = bean.getPaytime();
            String allpaymoney = bean.getAllpaymoney();

            mIdThismoney.setText("本次还款金额：" + paymoney);
            mIdAllmoney.setText("待还金额：" + allmoney);
            mIdTime.setText(paytime);
            mIdDonemoney.setText("累计还款：" + allpaymoney);

            // Remaining balance is the total to repay minus the total repaid so far; e.g. "5000"
            // and "1200" show 3800. Both strings must hold plain integers, or Integer.parseInt
            // throws NumberFormatException.
            int i1 = Integer.parseInt(allmoney) - Integer.parseInt(allpaymoney);
            mIdWaitingmoney.setText("剩余待还：" + i1);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            return view;
        }
    }
}
