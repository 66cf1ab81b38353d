/*
 * Reads every BirthdayBean through BirthdayBeanSqlUtil in onResume and hands the list to a new
 * MyAdapter, so the screen reflects the database each time it comes back to the front. Each row is
 * built from scratch in getView and shows the name plus lunar and solar birthdays under Chinese
 * labels. The menu and a row tap both start BirthdayModelActivity; only the row tap adds a "name"
 * extra.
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

import com.brabevel.wangcai.Bean.SQL.BirthdayBean;
import com.brabevel.wangcai.Bean.SQL.BirthdayBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

/**
 * Lists the stored birthdays. Tapping one edits it in BirthdayModelActivity, the menu adds one.
 */
public class BirthdayActivity extends AppCompatActivity {

    /**
     * Both views are looked up in initView, which onCreate calls right after setContentView;
     * before that they are null.
     */
    TitleBarView mIdTitleBar;
    ListView mIdListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        initView();
        mIdTitleBar.setTitle("生日");
        mIdTitleBar.setMenu("添加");
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // No extra is sent, unlike a row tap.
                Intent intent = new Intent(BirthdayActivity.this, BirthdayModelActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so records saved in BirthdayModelActivity show up here.
        List<BirthdayBean> birthdayBeans = BirthdayBeanSqlUtil.getInstance().searchAll();
        // A fresh adapter replaces the old one each time rather than updating it.
        MyAdapter myAdapter = new MyAdapter(birthdayBeans);
        mIdListview.setAdapter(myAdapter);
    }

    private class MyAdapter extends BaseAdapter {
        List<BirthdayBean> birthdayBeanList;

        public MyAdapter(List<BirthdayBean> birthdayBeans) {
            birthdayBeanList = birthdayBeans;
        }

        @Override
        public int getCount() {
            return birthdayBeanList.size();
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders, so rows are identified only by their
            // position in birthdayBeanList.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The recycled view argument is ignored; every call inflates a new row, so no old text
            // or listener carries over.
            View item = View.inflate(BirthdayActivity.this, R.layout.item_birthday, null);
            // final so the click listener below can capture this record.
            final BirthdayBean birthdayBean = birthdayBeanList.get(i);
            TextView name = (TextView) item.findViewById(R.id.id_name);
            TextView oldbirthday = (TextView) item.findViewById(R.id.id_oldbirthday);
            TextView newbirthday = (TextView) item.findViewById(R.id.id_newbirthday);
            name.setText(birthdayBean.getName());
            oldbirthday.setText("农历生日：" + birthdayBean.getOldbirthday());
            newbirthday.setText("公历生日：" + birthdayBean.getNewbirthday());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BirthdayActivity.this, BirthdayModelActivity.class);
                    // Only the name is passed, not the id.
                    intent.putExtra("name", birthdayBean.getName());
                    startActivity(intent);
                }
            });
            return item;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
    }
}
