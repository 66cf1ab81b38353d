/*
 * Lists saving records under the title passed in "Title", choosing the data source and row adapter
 * by the "Type" extra. The two method names "等额定存" and "目标倒推" list DetailBean and DreamDetailBean
 * records for the plan keyed by "Time". "佛系存款" lists every SameDetailBean with that method. Any
 * other value is treated as a SameDetailBean type: it replaces the title and its list is shown in
 * reverse query order. All three adapters inflate the same row layout but derive the per-deposit
 * and total amounts differently. Only rows from that last branch open PigActivity when tapped.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.DetailBean;
import com.brabevel.wangcai.Bean.SQL.DetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBean;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameDetailBean;
import com.brabevel.wangcai.Bean.SQL.SameDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.Collections;
import java.util.List;

public class ShowDetailActivity extends AppCompatActivity {

    TitleBarView mIdTitle;
    ListView mIdListview;
    private String Title;
    private String Time;
    private String Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_detail);
        initView();
        Title = getIntent().getStringExtra("Title");
        Time = getIntent().getStringExtra("Time");
        // Type is compared without a null check below, so every caller must pass "Type".
        Type = getIntent().getStringExtra("Type");
        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {

                ShowDetailActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        mIdTitle.setTitle(Title);

        if(Type.equals("佛系存款")){
            List<SameDetailBean> searchListMethodType = SameDetailBeanSqlUtil.getInstance().searchListMethodType(Type);

            MyAdapter adapter = new MyAdapter(searchListMethodType);

            mIdListview.setAdapter(adapter);
        }else if(Type.equals("等额定存")){
            List<DetailBean> searchList = DetailBeanSqlUtil.getInstance().searchList(Time);
            SameAdapter adapter = new SameAdapter(searchList);
            mIdListview.setAdapter(adapter);
        }else if (Type.equals("目标倒推")){
            List<DreamDetailBean> searchList = DreamDetailBeanSqlUtil.getInstance().searchList(Time);
            TargetAdapter adapter = new TargetAdapter(searchList);
            mIdListview.setAdapter(adapter);
        }else {
            // In this branch the title shows the type itself in place of the passed "Title".
            mIdTitle.setTitle(Type);
            List<SameDetailBean> searchListType = SameDetailBeanSqlUtil.getInstance().searchListType(Type);
            // Reverses the list in place, so rows appear in the opposite of the order
            // searchListType returns.
            Collections.reverse(searchListType);
            MyAdapter adapter=new MyAdapter(searchListType);
            mIdListview.setAdapter(adapter);
        }
    }

    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }

    private class MyAdapter extends BaseAdapter {
        List<SameDetailBean> sameDetailBeanList;

        public MyAdapter(List<SameDetailBean> sameDetailBeanList) {
            this.sameDetailBeanList = sameDetailBeanList;
        }

        @Override
        public int getCount() {
            return sameDetailBeanList.size();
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
            // A fresh row is inflated on every call and convertView is not reused.
            View view = View.inflate(ShowDetailActivity.this, R.layout.item_listview, null);
            final SameDetailBean sameDetailBean = sameDetailBeanList.get(position);

            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdPaymoney = (TextView) view.findViewById(R.id.id_paymoney);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            TextView mIdAllmoney = (TextView) view.findViewById(R.id.id_allmoney);

            final String time = sameDetailBean.time;
            int num = sameDetailBean.num;
             final String Money = sameDetailBean.moeny;
            int allmoeny = sameDetailBean.allmoeny;

            mIdTime.setText(time);
            mIdPaymoney.setText("存款：" + Money);
            // Rows of the "佛系存款" method show a deposit count; rows of any other method show the
            // method name in that slot.
            if (sameDetailBean.methodType.equals("佛系存款")) {
                mIdNum.setText("累计已存：" + num + "笔");
            } else {
                mIdNum.setText(sameDetailBean.methodType);
            }
            mIdAllmoney.setText("累计已存：" + allmoeny + "元");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows open PigActivity only when the screen was opened with a plain type,
                    // that is, the last branch of onCreate. Under the three method names a tap
                    // does nothing.
                    if (Type.equals("佛系存款") || Type.equals("等额定存")||Type.equals("目标倒推")) {

                    } else{
                        Intent intent=new Intent(ShowDetailActivity.this,PigActivity.class);
                        intent.putExtra("detailTime",time);
                        intent.putExtra("detailTitle",sameDetailBean.type);
                        intent.putExtra("detailMoney",Money);
                        intent.putExtra("detailDetail",sameDetailBean.methodType);
                        startActivity(intent);

                    }
                }
            });
            return view;

        }
    }

    private class SameAdapter extends BaseAdapter {

        List<DetailBean> detailBeanList;

        public SameAdapter(List<DetailBean> detailBeanList) {
            this.detailBeanList = detailBeanList;
        }

        @Override
        public int getCount() {
            return detailBeanList.size();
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
            View view = View.inflate(ShowDetailActivity.this, R.layout.item_listview, null);
            final DetailBean detailBean = detailBeanList.get(position);

            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdPaymoney = (TextView) view.findViewById(R.id.id_paymoney);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            TextView mIdAllmoney = (TextView) view.findViewById(R.id.id_allmoney);

            String time = detailBean.time;
            int num = detailBean.num;
            int paymoeny = detailBean.paymoeny;
            // The running total is the per-deposit amount times the deposit number. For example,
            // 50 at deposit 3 shows 150.
            String allmoney=paymoeny*num+"";

            mIdTime.setText(time);
            mIdPaymoney.setText("存款：" + paymoeny);
            mIdNum.setText("累计已存：" + num + "笔");
            mIdAllmoney.setText("累计已存：" + allmoney + "元");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }



    }

    private class TargetAdapter extends BaseAdapter {

        List<DreamDetailBean> dreamDetailBeanList;

        public TargetAdapter(List<DreamDetailBean> dreamDetailBeanList) {
            this.dreamDetailBeanList = dreamDetailBeanList;
        }

        @Override
        public int getCount() {
            return dreamDetailBeanList.size();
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
            View view = View.inflate(ShowDetailActivity.this, R.layout.item_listview, null);
            final DreamDetailBean dreamDetailBean = dreamDetailBeanList.get(position);

            TextView mIdTime = (TextView) view.findViewById(R.id.id_time);
            TextView mIdPaymoney = (TextView) view.findViewById(R.id.id_paymoney);
            TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            TextView mIdAllmoney = (TextView) view.findViewById(R.id.id_allmoney);

            String Eachtime = dreamDetailBean.eachtime;
            int num = dreamDetailBean.num;
            String savemoeny = dreamDetailBean.savemoeny;
            // The per-deposit amount is the saved total divided by the count in integer
            // arithmetic, so "1000" over 3 deposits shows 333. savemoeny must parse as an int, and
            // num must be nonzero, since integer division by zero throws.
            String eachMoney=Integer.parseInt(savemoeny)/num+"";

            mIdTime.setText(Eachtime);
            mIdPaymoney.setText("存款：" + eachMoney);
            mIdNum.setText("累计已存：" + num + "笔");
            mIdAllmoney.setText("累计已存：" + savemoeny + "元");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            return view;
        }
    }

}
