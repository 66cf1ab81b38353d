/*
 * Builds two lists, trips from PlanDetailBean and important notes from ImportantBean, by loading
 * every row of each table and keeping those whose savetime prefix equals key. Adding text through
 * either button goes through saveTime, which also records the month as a PlanBean the first time,
 * then stores the row, clears the input and rebuilds both lists. The title bar only handles back;
 * title and menu clicks do nothing.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.ImportantBean;
import com.brabevel.wangcai.Bean.SQL.ImportantBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PlanBean;
import com.brabevel.wangcai.Bean.SQL.PlanBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBean;
import com.brabevel.wangcai.Bean.SQL.PlanDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * One month's plan. The "time" extra is the month key (the first 8 characters of
 * TimeUtils.getCurrentTime()); without it the current month is opened. Trips and important notes
 * belong to the plan when the first 8 characters of their savetime equal the key.
 */
public class ShowPlanActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    ListView mIdPlanListview;
    ListView mIdImportantListview;
    EditText mIdEdit;
    Button mIdAddPlan;
    Button mIdAddImportant;
    /**
     * Set once in onCreate and read by showList and saveTime.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showplan);
        initView();
        key = getIntent().getStringExtra("time");
        if (key == null) {
            // Assumes the current time string has at least 8 characters; otherwise substring
            // throws.
            key = TimeUtils.getCurrentTime().substring(0, 8);
        }
        mIdTitleBar.setTitle(key + "行程计划");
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

            }
        });
        showList();
    }

    private void showList() {
        List<String> planList = new ArrayList<>();
        for (PlanDetailBean planDetailBean : PlanDetailBeanSqlUtil.getInstance().searchAll()) {
            // Each stored savetime must be non-null with at least 8 characters, or this filter
            // throws and the screen fails to load.
            if (planDetailBean.getSavetime().substring(0, 8).equals(key)) {
                planList.add(planDetailBean.getDetail());
            }
        }
        List<String> importantList = new ArrayList<>();
        for (ImportantBean importantBean : ImportantBeanSqlUtil.getInstance().searchAll()) {
            if (importantBean.getSavetime().substring(0, 8).equals(key)) {
                importantList.add(importantBean.getDetail());
            }
        }
        // Both lists get new adapters on every call, which is how additions appear.
        mIdPlanListview.setAdapter(new MyAdapter(planList));
        mIdImportantListview.setAdapter(new MyAdapter(importantList));
    }

    /**
     * Stores the month's PlanBean on the first addition, so HistoryPlanActivity lists the month.
     * The returned savetime is the current time with its month replaced by the key, so it always
     * starts with the key.
     */
    private String saveTime() {
        // The scan does not stop at the first hit; duplicate PlanBeans only set the flag again.
        boolean have = false;
        for (PlanBean planBean : PlanBeanSqlUtil.getInstance().searchAll()) {
            if (planBean.getSavetime().equals(key)) have = true;
        }
        if (!have) {
            // A null id lets the database assign the key.
            PlanBeanSqlUtil.getInstance().add(new PlanBean(null, key));
        }
        String currentTime = TimeUtils.getCurrentTime();
        // Characters 0 to 7 come from key and the rest from the current time, so a line added
        // while viewing an older month is filed under that month with the current time's remaining
        // parts.
        return key + currentTime.substring(8);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdPlanListview = (ListView) findViewById(R.id.id_plan_listview);
        mIdImportantListview = (ListView) findViewById(R.id.id_important_listview);
        mIdEdit = (EditText) findViewById(R.id.id_edit);
        mIdAddPlan = (Button) findViewById(R.id.id_add_plan);
        mIdAddImportant = (Button) findViewById(R.id.id_add_important);

        mIdAddPlan.setOnClickListener(this);
        mIdAddImportant.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String detail = mIdEdit.getText().toString();
        // isEmpty rejects only empty text; spaces alone pass and are stored.
        if (TextUtils.isEmpty(detail)) {
            YYSDK.toast(YYSDK.YToastEnum.err, "请输入内容");
            return;
        }
        switch (v.getId()) {
            case R.id.id_add_plan:
                // saveTime runs only after validation, so an empty submit never creates the
                // month's PlanBean.
                PlanDetailBeanSqlUtil.getInstance().add(new PlanDetailBean(null, saveTime(), detail));
                break;
            case R.id.id_add_important:
                ImportantBeanSqlUtil.getInstance().add(new ImportantBean(null, saveTime(), detail));
                break;
        }
        // Clearing first means the next entry starts blank; showList then rereads both tables.
        mIdEdit.setText("");
        showList();
    }

    private class MyAdapter extends BaseAdapter {
        List<String> detailList;

        public MyAdapter(List<String> details) {
            detailList = details;
        }

        @Override
        public int getCount() {
            return detailList.size();
        }

        @Override
        public Object getItem(int i) {
            // Placeholders; rows are looked up only by position in detailList.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Every call inflates a new row and ignores the recycled view.
            View item = View.inflate(ShowPlanActivity.this, R.layout.item_plan, null);
            TextView detail = (TextView) item.findViewById(R.id.id_detail);
            detail.setText(detailList.get(i));
            return item;
        }
    }
}
