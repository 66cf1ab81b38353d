/*
 * Lists the user's debts and money owed to them, one row per title, with the days left until each
 * next repayment day and the amount still open. onStart reads all RepayBean rows, shows either an
 * empty-state image or the list, keeps the first row per title and gives that list to MyAdapter.
 * For each row, getView fetches every record with the same title through
 * RepayBeanSqlUtil.searchList, sums their amounts against the total, and works out the day badge
 * from the current day string and the month length from getMonthLastDay. Tapping a row, the
 * empty-state image or the title-bar menu opens RepayActivity with the row's title, or 空 for a new
 * entry.
 */
package com.brabevel.wangcai.AccountFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBean;
import com.brabevel.wangcai.Bean.SQL.sql.RepayBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Ui.HomeActivity.RepayActivity;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@SuppressLint("ValidFragment")
public class RepayFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    private Context mContext;
    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    /**
     * First row for each distinct title, in the order searchAll returns them; this is the list the
     * adapter shows.
     */
    private List<RepayBean> titleList;
    /**
     * Empty-state image that also works as the create button; visible only when no rows are
     * stored.
     */
    private ImageView mIdImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repay, null);
        //初始化
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        //显示所有账务
        List<RepayBean> RepayBeans = RepayBeanSqlUtil.getInstance().searchAll();
        // Exactly one of the empty image and the list is visible, so an empty store shows only the
        // create image.
        if (RepayBeans.size() == 0) {
            mIdImg.setVisibility(View.VISIBLE);
            mIdListview.setVisibility(View.GONE);
        } else {
            mIdImg.setVisibility(View.GONE);
            mIdListview.setVisibility(View.VISIBLE);
        }
        titleList = new ArrayList<>();
        for (RepayBean list : RepayBeans) {
            //排除名称重复名称
            String title = list.getTitle();
            if (titleList.size() == 0) {
                titleList.add(list);
            } else {
                // Keeps the first row met per title; rows titled X, Y, X give X, Y, so the extra
                // records for one title do not add list items.
                boolean same1 = true;
                for (RepayBean title_list : titleList) {
                    if (title_list.getTitle().equals(title)) same1 = false;
                }
                if (same1) titleList.add(list);
            }

        }
        MyAdapter myAdapter = new MyAdapter(titleList);
        mIdListview.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only mIdImg is registered with this listener, so any click here starts a new entry with
        // the 空 title.
        Intent intent = new Intent(mContext, RepayActivity.class);
        intent.putExtra("title", "空");
        startActivity(intent);//进入下个页面
    }

    //账务列表适配器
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
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View v, ViewGroup viewGroup) {
            //获取布局文件
            View view = View.inflate(mContext, R.layout.item_listview_repay, null);
            RepayBean repayBean = repayBeanList.get(i);
            //给布局文件设置内容
            TextView mIdTitle = (TextView) view.findViewById(R.id.id_title);
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            final TextView mIdAllMoney = (TextView) view.findViewById(R.id.id_allmoney);
            final TextView mIdPayMoney = (TextView) view.findViewById(R.id.id_paymoney);
            final TextView mIdNum = (TextView) view.findViewById(R.id.id_num);
            final TextView mIdDay = (TextView) view.findViewById(R.id.id_day);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            final String title = repayBean.getTitle();
            final String name = repayBean.getName();
            final String allmoney = repayBean.getAllmoney();
            final String Day = repayBean.getDay();
            final String type = repayBean.getType();
            //设置标题
            mIdTitle.setText(title);
            //设置名称
            mIdName.setText(name);
            //设置图标
            showImg(mIdImg, name);

            //距离还款日剩余天数
            int showday = 0;
            //1、截取还款日中的日期数字
            String still_day = Day.substring(2, Day.length() - 1);
            //2、当前日期
            String time = TimeUtils.getCurrentDay();

            // The current day string is read by fixed positions, with characters 0 to 3 as year, 5
            // to 6 as month and 8 to 9 as day, so it needs at least ten characters in that layout.
            // still_day above is Day without its first two characters and its last one, and it
            // must parse as an int.
            String time_year = time.substring(0, 4);
            String time_month = time.substring(5, 7);
            String time_day = time.substring(8, 10);

            //3、判断还款日中的d是否大于等于当前日期中的d
            if (Integer.parseInt(still_day) >= Integer.parseInt(time_day)) {//可以还款日>=当前日期，==当前月的距离
                //距离还款日差
                int day_chaju = Integer.parseInt(still_day) - Integer.parseInt(time_day);
                //还款记录（排除第一条）
                List<RepayBean> Repay_List = RepayBeanSqlUtil.getInstance().searchList(title);
                // Index 0 is skipped here just as the paid count below subtracts one from the
                // record total, so the first record for a title is never treated as a payment.
                List<RepayBean> repayBeanList1 = new ArrayList<>();
                for (int a = 0; a < Repay_List.size(); a++) {
                    if (a == 0) continue;
                    repayBeanList1.add(Repay_List.get(a));
                }
                //判断是否已还款
                boolean yihuankuan = false;
                for (RepayBean list : repayBeanList1) {

                    // A record counts as paid this month when the first eight characters of its
                    // save time match those of the current day string, which in the layout read
                    // above are the year, the month and both separators.
                    if (list.getSavetime().substring(0, 8).equals(time.substring(0, 8))) yihuankuan = true;
                }
                // Paid: the badge shows the check drawable with empty text, which the badge click
                // handler reads as already repaid.
                if (yihuankuan) {//本月已还款
                    mIdDay.setBackgroundResource(R.drawable.right);
                    mIdDay.setText("");
                } else {//还在后面未还
                    //判断距离还款日天数在七天内改变颜色
                    if (day_chaju <= 7) {
                        mIdDay.setTextColor(Color.RED);
                    } else {
                        mIdDay.setTextColor(Color.WHITE);
                    }
                    mIdDay.setText(day_chaju + "");
                }
                // Keeps the same figure as the badge for the click toast, even when the badge text
                // is blanked for a paid month.
                showday = day_chaju;
            } else {//可以还款日<当前日期 需要判断大小月份
                // The repayment day has passed this month, so the gap runs to the end of this
                // month and into the next. Day 5, today 28, in a 30-day month gives 5 + (30 - 28)
                // = 7, shown in red. This branch has no paid-this-month check.
                int day_chaju = Integer.parseInt(still_day) + (getMonthLastDay(Integer.parseInt(time_year), Integer.parseInt(time_month)) - Integer.parseInt(time_day));
                //判断距离还款日天数在七天内改变颜色
                if (day_chaju <= 7) {
                    mIdDay.setTextColor(Color.RED);
                } else {
                    mIdDay.setTextColor(Color.WHITE);
                }
                mIdDay.setText(day_chaju + "");
                showday = day_chaju;
            }

            //还款金额
            double allmoney_number = 0;
            // Sums money over every record for the title, index 0 included, so the first record's
            // amount counts toward the repaid total.
            List<RepayBean> all_repay_List = RepayBeanSqlUtil.getInstance().searchList(title);
            for (int a = 0; a < all_repay_List.size(); a++) {
                String money = all_repay_List.get(a).getMoney();
                allmoney_number += Double.parseDouble(money);
            }
            // The cast truncates toward zero, so anything under one unit left counts as settled: a
            // total of 1000 with 999.5 paid gives 0 and strikes the row through.
            int shengyu = (int) (Double.parseDouble(allmoney) - allmoney_number);
            if (shengyu <= 0) {
                // setFlags replaces each paint's flags with strike-through alone; every call
                // inflates a new row, so these flags stay on this row only.
                mIdTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mIdAllMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mIdPayMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mIdNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            //设置总待还款项
            if (type.equals("待还欠款")) {
                mIdAllMoney.setText("总待还欠款：" + allmoney + "元");
                mIdPayMoney.setText("累计还款：" + allmoney_number + "元");
                mIdNum.setText("已还款：" + (all_repay_List.size() - 1) + "次，剩余欠款：" + shengyu + "元");
            } else {
                mIdAllMoney.setText("总待收欠款：" + allmoney + "元");
                mIdPayMoney.setText("累计收款：" + allmoney_number + "元");
                mIdNum.setText("已收款：" + (all_repay_List.size() - 1) + "次，剩余欠款：" + shengyu + "元");
            }

            final int finalShowday1 = showday;
            // Empty badge text means the paid branch ran; otherwise the toast shows the raw
            // repayment day string and finalShowday1.
            mIdDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String day = mIdDay.getText().toString();
                    if (day.isEmpty())
                        YYSDK.toast(YYSDK.YToastEnum.success, "本月已还款！");
                    else
                        YYSDK.toast(YYSDK.YToastEnum.err, "还款日期为：" + Day + "；距离下次还款剩余：" + finalShowday1 + "天！");
                }
            });


            //每一项的点击
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens RepayActivity for this row, with the captured title naming the entry.
                    Intent intent = new Intent(mContext, RepayActivity.class);
                    intent.putExtra("title", title);
                    startActivity(intent);//进入下个页面
                }
            });
            return view;
        }

    }

    private static void showImg(ImageView view, String name) {
        // Picks an icon by exact category name; both 其他 and 其它 map to the same drawable, and
        // unknown names keep the layout's own image.
        if (name.equals("车贷")) view.setImageResource(R.drawable.car);
        else if (name.equals("房贷")) view.setImageResource(R.drawable.house);
        else if (name.equals("信用卡")) view.setImageResource(R.drawable.card);
        else if (name.equals("其他")) view.setImageResource(R.drawable.other);
        else if (name.equals("网贷")) view.setImageResource(R.drawable.network);
        else if (name.equals("其它")) view.setImageResource(R.drawable.other);
        else if (name.equals("私人贷")) view.setImageResource(R.drawable.person);
        else if (name.equals("私人借款")) view.setImageResource(R.drawable.person);
        else if (name.equals("工程款")) view.setImageResource(R.drawable.house);
    }

    //获得指定月份的最大的天数
    public static int getMonthLastDay(int year, int month) {
        // Calendar.getInstance starts from the current time; only the year, month and day fields
        // are changed here.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the 1-based month argument is shifted down by one.
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes DATE without carrying into MONTH, so stepping back from day 1 wraps to the
        // last day of the same month: month 4 gives 30, month 2 in a leap year gives 29.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return a.get(Calendar.DATE);
    }


    //必须要的构造器
    public RepayFragment() {
    }

    //传值构造器 + 获得Fragment的Context
    @SuppressLint("ValidFragment")
    public RepayFragment(Context context) {
        // Kept until onAttach replaces it with the attached Activity.
        this.mContext = context;
    }

    //获得Fragment的Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        this.mContext = activity;
    }

    public Activity getMyActivity() {
        return this.mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView(View view) {
        mIdTitleBar = (TitleBarView) view.findViewById(R.id.id_title_bar);//顶部
        mIdListview = (ListView) view.findViewById(R.id.id_listview);//账务列表
        // This is the view that onStart shows or hides by whether any rows exist.
        mIdImg = (ImageView) view.findViewById(R.id.id_img);//新建账务

        mIdImg.setOnClickListener(this);

        // Back and title taps do nothing; the menu button opens a new, blank entry just like the
        // empty-state image.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                Intent intent = new Intent(mContext, RepayActivity.class);
                intent.putExtra("title", "空");
                startActivity(intent);//进入下个页面
            }
        });
    }
}
