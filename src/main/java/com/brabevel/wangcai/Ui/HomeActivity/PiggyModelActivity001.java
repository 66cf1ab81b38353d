/*
 * Shows every entry of the piggy bank named by the "name" extra, in reverse of the order the store
 * returns, with no year filter and no totals. onResume reloads the list from PiggyBeanSqlUtil each
 * time and stores it in checkList. Tapping a row opens a dialog that writes an edited amount and
 * note back and then calls onResume again. The title-bar menu deletes the entries held in
 * checkList and closes the screen, so it relies on onResume having loaded them.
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
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnViewBack;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PiggyModelActivity001 extends AppCompatActivity {

    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    private String Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piggy_model001);
        initView();
        mIdTitleBar.setMenu("删除");
        // Read after initView. The listeners use Name only when clicked, and onResume needs it for
        // the first load.
        Name = getIntent().getStringExtra("name");
    }
    /**
     * Entries last loaded by onResume. The delete action iterates this list rather than querying
     * again.
     */
    private  List<PiggyBean> checkList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

        List<PiggyBean> allList = PiggyBeanSqlUtil.getInstance().searchList(Name);
        // Reversed in place, so rows appear in the reverse of searchList's order.
        Collections.reverse(allList);
        checkList = allList;
        MyAdapter adapter = new MyAdapter(checkList);
        mIdListview.setAdapter(adapter);

    }

    /**
     * One row per entry. Tapping a row opens the edit dialog.
     */
    private class MyAdapter extends BaseAdapter{

        List<PiggyBean> piggyBeanList;

        public MyAdapter(List<PiggyBean> piggyBeanList) {
            this.piggyBeanList = piggyBeanList;
        }

        @Override
        public int getCount() {
            return piggyBeanList.size();
        }

        /**
         * Row data comes from piggyBeanList inside getView, so no item or id is returned here.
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

            View view = View.inflate(PiggyModelActivity001.this, R.layout.item_piggy_model, null);
            PiggyBean piggyBean = piggyBeanList.get(position);
            TextView mIdTime = view.findViewById(R.id.id_time);
            TextView mIdMoney = view.findViewById(R.id.id_money);
            TextView mIdDetail = view.findViewById(R.id.id_detail);
            // Captured for the edit dialog. Money is the string form of the amount and prefills
            // the amount field, and Detail prefills the note.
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
                    // Dialog built from dialog_piggy. Its fields are prefilled with this row's
                    // amount and note.
                    YYSDK.getInstance().showDefine(PiggyModelActivity001.this, true, true, R.layout.dialog_piggy, new OnViewBack() {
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
                                    // Keeps the row's id, save time, image and this bank's name,
                                    // so only the amount and note differ in the bean passed to
                                    // add.
                                    PiggyBean piggy = new PiggyBean(piggyBean.getId(),Time,Name,money,detail,piggyBean.img);
                                    PiggyBeanSqlUtil.getInstance().add(piggy);
                                    YYSDK.toast(YYSDK.YToastEnum.success,"数据修改成功！");
                                    // Reloads before dismissing so the list shows the saved
                                    // values.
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

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View backView) {
                finish();
            }

            @Override
            public void onMenuClick(View menuView) {
                YYSDK.getInstance().showSure(PiggyModelActivity001.this, "温馨提示：", "确定要删除这个储钱罐吗？", "取消", "确定", true, true, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Each entry is deleted by passing its save time to delByID. The loop
                        // covers what onResume last loaded, which is the whole bank because this
                        // screen applies no filter.
                        for (PiggyBean bean : checkList) {
                            String id = bean.getSavetime();
                            PiggyBeanSqlUtil.getInstance().delByID(id);
                        }
                        // Closes the screen after deleting, without reloading.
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
