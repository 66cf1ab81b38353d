/*
 * Lists a piggy bank's entries by reloading them from PiggyBeanSqlUtil in onResume and filtering
 * them by the mode held in Type. The two tabs change Type and then call onResume directly, so
 * every switch reruns the query. Saving an edit in a row's dialog also calls onResume, so the list
 * comes back after each change, and in year mode the year menu comes back too. The title-bar menu
 * deletes the bank's entries and closes the screen. The static add keeps money totals in decimal
 * arithmetic.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows the entries saved under the piggy bank named by the "name" extra, either all of them or
 * one chosen year at a time, and lets each entry be edited or the whole bank be deleted.
 */
public class PiggyModelActivity extends AppCompatActivity implements View.OnClickListener {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    /**
     * Bank name from the "name" intent extra. It is the query key for every load, the title text,
     * and the name written back on each edit.
     */
    private String Name;
    private TextView mIdAll;
    private TextView mIdYear;
    /**
     * Display mode that onResume compares by exact string. It must match one of the two literals
     * there, and it starts in the all-entries mode.
     */
    private String Type = "全部数据";
    /**
     * Year total line. It is hidden in all-entries mode and shown only after a year is picked.
     */
    private TextView mIdMoneySum;
    /**
     * Entries currently given to the adapter. Each call to onResume replaces it with a new list.
     */
    private List<PiggyBean> checkList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piggy_model);
        initView();
        Name = getIntent().getStringExtra("name");
        mIdTitleBar.setTitle("《" + Name + "》的储钱罐");
        mIdTitleBar.setMenu("删除");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fresh load runs on every resume and on every tab tap, so the list reflects the store
        // at that moment.
        List<PiggyBean> allList = PiggyBeanSqlUtil.getInstance().searchList(Name);
        checkList = new ArrayList<>();
        // All-entries mode shows the loaded list itself, so the reverse further down reverses that
        // list in place.
        if (Type.equals("全部数据")) {
            checkList = allList;
            mIdMoneySum.setVisibility(View.GONE);
        } else if (Type.equals("按年查询")) {

            // one entry per distinct year
            List<PiggyBean> yearList = new ArrayList<>();
            for (PiggyBean bean : allList) {
                boolean bool = true;
                // The first five characters of the save time serve as the year key. Entries keep
                // their load order, so yearList holds the first entry seen for each year.
                String year = bean.getSavetime().substring(0, 5);
                if (yearList.size() == 0) {
                    yearList.add(bean);
                } else {
                    // Linear scan over the years already kept. bool stays true only when no kept
                    // entry shares this year key.
                    for (PiggyBean x : yearList) {
                        if (x.getSavetime().substring(0, 5).equals(year)) {
                            bool = false;
                        }
                    }
                    if (bool) {
                        yearList.add(bean);
                    }
                }
            }
            // A single distinct year leaves nothing to choose, so the screen falls back to every
            // entry with a notice. For example, three entries from one year give a yearList of
            // size 1 and show the full list.
            if (yearList.size() == 1) {
                YYSDK.toast(YYSDK.YToastEnum.err, "暂时没有更多数据了！");
                checkList = allList;
                mIdMoneySum.setVisibility(View.GONE);
            } else {
                //将年份列表反转
                Collections.reverse(yearList);

                // The menu labels are the year keys themselves, so the text passed back to
                // onSelect can be compared directly with each entry's first five characters.
                List<String> strList = new ArrayList<>();
                for (int x = 0; x < yearList.size(); x++) {
                    strList.add(yearList.get(x).getSavetime().substring(0, 5));
                }
                String[] years;
                years = strList.toArray(new String[0]);
                // The menu answers later, after onResume has already set an adapter on the
                // still-empty checkList, so the list is blank until a year is picked. onSelect
                // then fills that same checkList and sets a new adapter.
                YYSDK.getInstance().showBottomListMenu(this, "选择查询的年份", years, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        mIdYear.setText(text);

                        for (PiggyBean bean : allList) {
                            String year = bean.getSavetime().substring(0, 5);
                            if (year.equals(text)) {
                                checkList.add(bean);
                            }
                        }
                        mIdMoneySum.setVisibility(View.VISIBLE);
                        // Totals the picked year's entries through add. For example, amounts 0.1
                        // and 0.2 give 0.3 rather than the plain double sum 0.30000000000000004.
                        double sum = 0;
                        for (PiggyBean bean : checkList) {
                            sum = add(sum, bean.getMoney());
                        }
                        mIdMoneySum.setText(text + "累计存钱：" + checkList.size() + "笔；共：" + sum + "元");

                        // Reversed here because the shared reverse below ran before this callback.
                        Collections.reverse(checkList);
                        MyAdapter adapter = new MyAdapter(checkList);
                        mIdListview.setAdapter(adapter);
                    }
                });
            }
        }
        // Shared reverse for both modes, done in place, so rows appear in the reverse of
        // searchList's order.
        Collections.reverse(checkList);
        MyAdapter adapter = new MyAdapter(checkList);
        mIdListview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Type is set before onResume so the reload uses the new mode. The tab backgrounds then
        // mark the active tab.
        switch (v.getId()) {
            case R.id.id_all:
                Type = "全部数据";
                onResume();
                mIdAll.setBackgroundResource(R.drawable.bg_item);
                mIdYear.setBackgroundResource(R.drawable.bg_gray);
                break;
            case R.id.id_year:
                Type = "按年查询";
                onResume();
                mIdAll.setBackgroundResource(R.drawable.bg_gray);
                mIdYear.setBackgroundResource(R.drawable.bg_item);
                break;
        }
    }

    /**
     * Builds one row per entry and opens an edit dialog when a row is tapped.
     */
    private class MyAdapter extends BaseAdapter {

        List<PiggyBean> piggyBeanList;

        public MyAdapter(List<PiggyBean> piggyBeanList) {
            this.piggyBeanList = piggyBeanList;
        }

        @Override
        public int getCount() {
            return piggyBeanList.size();
        }

        /**
         * Rows read their data from piggyBeanList inside getView, so no item or id is exposed
         * here.
         */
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

            View view = View.inflate(PiggyModelActivity.this, R.layout.item_piggy_model, null);
            PiggyBean piggyBean = piggyBeanList.get(position);
            TextView mIdTime = view.findViewById(R.id.id_time);
            TextView mIdMoney = view.findViewById(R.id.id_money);
            TextView mIdDetail = view.findViewById(R.id.id_detail);
            // Time, Money and Detail are captured here for the row's edit dialog. Money is the
            // string form of the amount and prefills the dialog's amount field.
            String Time = piggyBean.getSavetime();
            String Money = piggyBean.getMoney() + "";
            String Detail = piggyBean.getDetail();
            mIdTime.setText(Time);
            mIdMoney.setText("存款金额：" + Money);
            if (!Detail.equals("")) {
                mIdDetail.setText("备注：" + Detail);
            } else {
                mIdDetail.setText("备注：无");
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialog built from dialog_piggy. result hands back the dialog and its
                    // inflated view, whose fields are prefilled from this row.
                    YYSDK.getInstance().showDefine(PiggyModelActivity.this, true, true, R.layout.dialog_piggy, new OnViewBack() {
                        @Override
                        public void result(XDialog xDialog, View view) {
                            EditText mIdMoney = view.findViewById(R.id.id_money);
                            EditText mIdDetail = view.findViewById(R.id.id_detail);
                            TextView mIdSure = view.findViewById(R.id.id_sure);
                            mIdMoney.setText(Money);
                            if (Detail!=null){
                                mIdDetail.setText(Detail);
                            }
                            mIdSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Empty or non-numeric input is refused and the dialog stays open.
                                    double money;
                                    try {
                                        money = Double.parseDouble(mIdMoney.getText().toString());
                                    } catch (NumberFormatException e) {
                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入有效金额！");
                                        return;
                                    }
                                    String detail = mIdDetail.getText().toString();
                                    // Rebuilt with the row's id, save time, image and this bank's
                                    // name, so only the amount and note change in what is passed
                                    // to add.
                                    PiggyBean piggy = new PiggyBean(piggyBean.getId(),Time,Name,money,detail,piggyBean.img);
                                    PiggyBeanSqlUtil.getInstance().add(piggy);
                                    YYSDK.toast(YYSDK.YToastEnum.success,"数据修改成功！");
                                    // Reloads the list before closing the dialog. In year mode
                                    // this brings the year menu up again.
                                    onResume();
                                    xDialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });

            return view;
        }
    }

    /**
     * Adds two doubles through their decimal string forms so totals do not pick up binary
     * rounding, as traced at the year total above.
     */
    public static double add(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
    /**
     * Binds the views and listeners. It runs in onCreate before Name is read, and the listeners
     * use Name only later, when clicked.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdAll = findViewById(R.id.id_all);
        mIdYear = findViewById(R.id.id_year);
        mIdMoneySum = findViewById(R.id.id_money_sum);
        mIdAll.setOnClickListener(this);
        mIdYear.setOnClickListener(this);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onMenuClick(View menuView) {
                // Confirmation dialog for deleting the bank. The cancel callback here does
                // nothing.
                YYSDK.getInstance().showSure(PiggyModelActivity.this, "温馨提示：", "确定要删除这个储钱罐吗？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Every entry of the bank is deleted, whichever year is shown. The save
                        // time is passed as the delete key.
                        for (PiggyBean bean : PiggyBeanSqlUtil.getInstance().searchList(Name)) {
                            String id = bean.getSavetime();
                            PiggyBeanSqlUtil.getInstance().delByID(id);
                        }
                        // Closes the screen after the deletions, without reloading.
                        finish();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onTitleClick(View titleView) {

            }
        });
    }
}
