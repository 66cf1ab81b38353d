/*
 * Shows the saved records for one repayment project as a running ledger and lets the user edit a
 * repayment amount or delete the whole project. The project key comes from the "title" intent
 * extra and is stored in Title, which both the list query and the delete use. onResume rebuilds
 * the adapter from the database each time, and the edit path calls onResume directly so the list
 * is rebuilt after a write. Row 0 is treated as the project's creation entry, and each row shows
 * the sum of amounts from row 0 up to that row.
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

import com.brabevel.wangcai.Bean.SQL.sql.RepayBean;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.Dialog.core.XDialog;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

public class RepayModelActivity extends AppCompatActivity {
    private ListView mIdListview;
    private TitleBarView mIdTitleBar;
    /**
     * Key for RepayBeanSqlUtil.searchList; it selects which records make up this project, both for
     * display and for deletion.
     */
    private String Title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay_model);
        initView();
        // Read after initView, but onResume runs after onCreate, so Title is set before the first
        // query; the click listeners only read it later, when tapped.
        Title = getIntent().getStringExtra("title");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried fresh on every resume, and a new adapter replaces the old one, so an edited
        // amount shows up without a separate refresh step.
        List<RepayBean> list = RepayBeanSqlUtil.getInstance().searchList(Title);
        MyAdapter myAdapter = new MyAdapter(list);
        mIdListview.setAdapter(myAdapter);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);


        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
                YYSDK.getInstance().showSure(RepayModelActivity.this, "温馨提示：", "确定要删除该还款项目吗？",
                        "取消", "确定", true, true,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Re-reads the project's records instead of reusing the adapter's
                                // list, then deletes each one by its savetime, which delByID takes
                                // as the record's key.
                                List<RepayBean> list = RepayBeanSqlUtil.getInstance().searchList(Title);
                                for (int i = 0; i < list.size(); i++) {
                                    String savetime = list.get(i).getSavetime();
                                    RepayBeanSqlUtil.getInstance().delByID(savetime);
                                }
                                YYSDK.toast(YYSDK.YToastEnum.success,"记录已删除!");
                                finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }

    /**
     * Binds one RepayBean per row; getView inflates a new row view on every call and does not
     * reuse convertView.
     */
    private class MyAdapter extends BaseAdapter {
        List<RepayBean> repayBeanList;

        public MyAdapter(List<RepayBean> repayBeanList) {
            this.repayBeanList = repayBeanList;
        }

        @Override
        public int getCount() {
            return repayBeanList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(RepayModelActivity.this, R.layout.item_repay_model, null);
            final RepayBean repayBean = repayBeanList.get(position);
            TextView id_num = (TextView) view.findViewById(R.id.id_num);
            TextView id_time = (TextView) view.findViewById(R.id.id_time);
            TextView id_allmoney = (TextView) view.findViewById(R.id.id_allmoney);
            TextView id_money = (TextView) view.findViewById(R.id.id_money);
            TextView id_result = (TextView) view.findViewById(R.id.id_result);

            String savetime = repayBean.getSavetime();
            final String repayMoney = repayBean.getMoney();
            String allmoney = repayBean.getAllmoney();
            String type = repayBean.getType();
            // Row 0 shows only the first ten characters of its savetime after the creation label,
            // so that savetime must be at least ten characters long; later rows show the full
            // savetime.
            if (position == 0)
                id_time.setText("创建项目：" + savetime.substring(0, 10));
            else
                id_time.setText(savetime);
            // Numbers rows from 0, so the creation entry is 0 and repayments count from 1.
            id_num.setText("" + position);
            id_allmoney.setText("总欠款：" + allmoney + "元");
            id_money.setText("还款金额：" + repayMoney + "元");

            // Running total of getMoney over rows 0..position; each amount must parse as an int.
            // Example: amounts "0", "200", "300" with allmoney "1000" give, on row 2, x = 500 and
            // a remainder of 1000 - 500 = 500.
            int x = 0;
            for (int i = 0; i <= position; i++) {
                x = x + Integer.parseInt(repayBeanList.get(i).getMoney());
            }
            // An owed debt ("待还欠款") gets the repayment wording; a receivable one gets the
            // receipt wording. type must not be null.
            if (type.equals("待还欠款")) {
                id_result.setText("累计还款金额：" + x + "元；剩余还款：" + ((Integer.parseInt(allmoney) - x)) + "元");
            } else {
                id_result.setText("累计收款金额：" + x + "元；剩余收款：" + ((Integer.parseInt(allmoney) - x)) + "元");
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first entry holds the project total and cannot be edited
                    if (position == 0) {
                        return;
                    }

                    YYSDK.getInstance().showDefine(RepayModelActivity.this, true, true, R.layout.dialog_repay, new OnViewBack() {
                        @Override
                        public void result(final XDialog xDialog, View view) {
                            // Looks up id_money inside the dialog layout, not in the row view,
                            // even though the two ids share a name.
                            final EditText money = (EditText) view.findViewById(R.id.id_money);
                            View id_sure = view.findViewById(R.id.id_sure);
                            // Prefills the editor with the amount this row had when it was bound.
                            money.setText(repayMoney);

                            id_sure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    YYSDK.getInstance().showSure(RepayModelActivity.this, "温馨提示：", "确定要修改还款金额吗？",
                                            "取消", "确定", true, true,
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Empty input is rejected with an error toast, and
                                                    // the edit dialog stays open; any other text is
                                                    // stored as typed.
                                                    String repay2 = money.getText().toString();
                                                    if (repay2.equals("") || repay2 == null) {
                                                        YYSDK.toast(YYSDK.YToastEnum.err, "请输入修改后的还款金额！");
                                                        return;
                                                    }
                                                    // Changes the bean held in the adapter's list and
                                                    // then writes it through update, so the bean must
                                                    // still match its stored row.
                                                    repayBean.setMoney(repay2);
                                                    RepayBeanSqlUtil.getInstance().update(repayBean);
                                                    YYSDK.toast(YYSDK.YToastEnum.success,"金额已修改！");
                                                    xDialog.dismiss();
                                                    // Calls the lifecycle method directly to reload from
                                                    // the database; the new amounts are parsed when the
                                                    // rows are bound again.
                                                    onResume();
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    xDialog.dismiss();
                                                }
                                            });
                                }
                            });
                        }
                    });


                }
            });
            return view;
        }
    }
}
