/*
 * Lists the stored debt records from PayBeanSqlUtil and lets the user open, add or delete them.
 * onResume rebuilds the list each time the screen comes back, or shows the empty-state layout when
 * there are no records. A row tap opens PayActivity with the record's savetime as the "time"
 * extra, and the add button opens it with no extra. When ADSDK.isCheck is false, adding and
 * opening any row past the first three first show a toast and then an ad, and the page opens once
 * the ad callback runs. Deleting a row also deletes every PayDetailBean whose title equals the
 * record's title, then reloads the list.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.Bean.SQL.PayBean;
import com.brabevel.wangcai.Bean.SQL.PayBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.PayDetailBean;
import com.brabevel.wangcai.Bean.SQL.PayDetailBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DebtActivity extends AppCompatActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    ListView mIdListview;
    /**
     * Only one of mIdOne (the list) and mIdTwo (the empty state) is visible at a time; mIdAdd is
     * looked up but gets no listener in initView.
     */
    LinearLayout mIdOne,mIdAdd;
    RelativeLayout mIdTwo;
    Button mIdAdd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debt);
        initView();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(params);
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so records added in PayActivity or removed by the delete dialog
        // show up without extra wiring.
        List<PayBean> searchList = PayBeanSqlUtil.getInstance().searchAll();
        if (searchList.size() == 0) {
            mIdOne.setVisibility(View.GONE);
            mIdTwo.setVisibility(View.VISIBLE);
        } else {
            mIdOne.setVisibility(View.VISIBLE);
            mIdTwo.setVisibility(View.GONE);
            // The adapter shows rows in the reverse of searchAll's order, and the row indexes used
            // by the three-row rule below count in that reversed order.
            Collections.reverse(searchList);
            MyAdapter adapter = new MyAdapter(searchList);
            mIdListview.setAdapter(adapter);
        }
    }

    /**
     * No "time" extra is set, which is how PayActivity is opened for a new record and not for an
     * existing one.
     */
    private void newWish() {
        Intent intent = new Intent();
        intent.setClass(DebtActivity.this, PayActivity.class);
        startActivity(intent);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdListview = (ListView) findViewById(R.id.id_listview);
        mIdAdd1 = (Button) findViewById(R.id.id_add1);
        mIdOne = (LinearLayout) findViewById(R.id.id_one);
        mIdAdd = (LinearLayout) findViewById(R.id.id_add);
        mIdTwo = (RelativeLayout) findViewById(R.id.id_two);

        mIdAdd1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_add1:
                // Members, where ADSDK.isCheck is true, skip the toast and the ad entirely.
                if (ADSDK.isCheck) {
                    newWish();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可添加更多记录哦");
                    // The ad is requested only after HandlerUtil's 2000 delay, which leaves the
                    // toast time to show.
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean b) {
                            ADSDK.getInstance().showAD(DebtActivity.this, true, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean status) {
                                    YYSDK.toast(YYSDK.YToastEnum.success, "感谢您的支持");
                                    // The status argument is not read, so PayActivity opens
                                    // whatever status the ad callback reports.
                                    newWish();
                                }
                            });
                        }
                    });
                }
                break;
            case R.id.id_add:
                // Same member check, toast, delay and ad as the id_add1 case.
                if (ADSDK.isCheck) {
                    newWish();
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可添加更多记录哦");
                    HandlerUtil.start(2000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean b) {
                            ADSDK.getInstance().showAD(DebtActivity.this, true, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean b) {
                                    YYSDK.toast(YYSDK.YToastEnum.success, "感谢您的支持");
                                    newWish();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    /**
     * Asks the user to watch an ad. Confirming shows the full list after the ad callback, and
     * cancelling shows only the first three records.
     */
    private void ThreeADListview(final List<PayBean> searchList) {
        YYSDK.getInstance().showSure(this, "", "非会员只能展示3个心愿，广告后即可免费解锁更多心愿！", "取消", "确定", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                ADSDK.getInstance().showAD(DebtActivity.this, true, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean b) {
                        showListview(searchList);
                    }
                });
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {
                mIdOne.setVisibility(View.VISIBLE);
                mIdTwo.setVisibility(View.GONE);
                // The loop always reads indexes 0 to 2, so searchList must hold at least three
                // records or get throws IndexOutOfBoundsException.
                List<PayBean> threeList = new ArrayList<PayBean>();
                for (int i = 0; i < 3; i++) {
                    PayBean bean = searchList.get(i);
                    threeList.add(bean);
                }
                MyAdapter adapter = new MyAdapter(threeList);
                mIdListview.setAdapter(adapter);
            }
        });
    }

    private void showListview(List<PayBean> searchList) {
        mIdOne.setVisibility(View.VISIBLE);
        mIdTwo.setVisibility(View.GONE);
        // The reverse is done in place, so the caller's list is reordered as well.
        Collections.reverse(searchList);
        MyAdapter adapter = new MyAdapter(searchList);
        mIdListview.setAdapter(adapter);
    }

    /**
     * Builds each row straight from payBeanList by position; getItem and getItemId return fixed
     * placeholders, so callers must not rely on them.
     */
    private class MyAdapter extends BaseAdapter {
        List<PayBean> payBeanList;

        public MyAdapter(List<PayBean> payBeanList) {
            this.payBeanList = payBeanList;
        }

        @Override
        public int getCount() {
            return payBeanList.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view passed in is not used, so
            // nothing carries over between rows.
            View v = View.inflate(DebtActivity.this, R.layout.item_wish, null);
            final PayBean payBean = payBeanList.get(i);
            TextView title = (TextView) v.findViewById(R.id.id_title);
            TextView waitingmoney = (TextView) v.findViewById(R.id.id_waitingmoney);
            TextView date = (TextView) v.findViewById(R.id.id_date);
            TextView done = (TextView) v.findViewById(R.id.id_done);
            TextView num = (TextView) v.findViewById(R.id.id_num);
            ImageView type = (ImageView) v.findViewById(R.id.id_img);
            ImageView del = (ImageView) v.findViewById(R.id.id_del);
            TextView donemoney = (TextView) v.findViewById(R.id.id_donemoney);
            String mTitle = payBean.getTitle();
            String mType = payBean.getType();
            String mPayDate = payBean.getPayDate();
            String mAllmoney = payBean.getAllmoney();
            String mAllpaymoney = payBean.getAllpaymoney();
            int mNum = payBean.getNum();
            title.setText(mTitle);
            String currentDay = TimeUtils.getDay();
            // The indexes assume a day string shaped like "2024年01月05日", so substring(5, 8) is
            // "01月" and substring(10, 11) is "日", giving "还款日期：01月" + payDate + "日".
            date.setText("还款日期：" + currentDay.substring(5, 8) + mPayDate + currentDay.substring(10, 11));
            String currentMonth = currentDay.substring(0, 8);
            String monthTime = payBean.payTime;
            // payTime counts as paid this month when its first 8 characters, the year and month
            // such as "2024年01月", match today's; a payTime shorter than 8 characters throws.
            if (monthTime.substring(0, 8).equals(currentMonth)) {
                done.setText("本月已还");
                done.setTextColor(Color.BLUE);
            } else {
                done.setText("本月未还");
                done.setTextColor(Color.RED);
            }

            waitingmoney.setText("待还金额：" + mAllmoney);
            num.setText(mNum + "");
            donemoney.setText("已还金额：" + mAllpaymoney);

            // A type outside these seven strings leaves the layout's default image in place, and a
            // null type throws NullPointerException.
            if (mType.equals("房贷")) {
                type.setImageResource(R.drawable.house);
            } else if (mType.equals("车贷")) {
                type.setImageResource(R.drawable.car);
            } else if (mType.equals("信用卡")) {
                type.setImageResource(R.drawable.card);
            } else if (mType.equals("商业贷款")) {
                type.setImageResource(R.drawable.huabei);
            } else if (mType.equals("购物分期")) {
                type.setImageResource(R.drawable.shopping);
            } else if (mType.equals("私人借贷")) {
                type.setImageResource(R.drawable.siren);
            } else if (mType.equals("其它")) {
                type.setImageResource(R.drawable.other);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ADSDK.isCheck) {
                        Intent intent = new Intent(DebtActivity.this, PayActivity.class);
                        intent.putExtra("time", payBean.getSavetime());
                        startActivity(intent);
                    } else {
                        // For non-members, i is the row's index in the displayed list, so only the
                        // top three rows open without an ad.
                        if (i < 3) {
                            Intent intent = new Intent(DebtActivity.this, PayActivity.class);
                            intent.putExtra("time", payBean.getSavetime());
                            startActivity(intent);
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "非会员只能查看前3条记录，广告后才能查看全部哦");
                            // The wait here is 3000, longer than the 2000 used before ads on the
                            // add buttons.
                            HandlerUtil.start(3000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean b) {
                                    ADSDK.getInstance().showAD(DebtActivity.this, true, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean b) {
                                            Intent intent = new Intent(DebtActivity.this, PayActivity.class);
                                            intent.putExtra("time", payBean.getSavetime());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YYSDK.getInstance().showSure(DebtActivity.this, "确定删除这条负债记录吗？", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The record is deleted by its savetime, the same value passed to
                            // PayActivity as the "time" extra.
                            PayBeanSqlUtil.getInstance().delByID(payBean.savetime);
                            // Detail rows are linked to a debt only by title, so every detail
                            // whose title equals this record's title is deleted, and a null title
                            // on a detail throws.
                            List<PayDetailBean> payDetailBeanList = PayDetailBeanSqlUtil.getInstance().searchAll();
                            for (PayDetailBean bean : payDetailBeanList) {
                                String mTitle = bean.getTitle();
                                if (mTitle.equals(payBean.title)) {
                                    PayDetailBeanSqlUtil.getInstance().delByID(bean.savetime);
                                }
                            }
                            // onResume is called directly to re-query the database and rebuild the
                            // adapter, or to switch to the empty state when the last record was
                            // removed.
                            onResume();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    });
                }
            });
            return v;
        }
    }
}
