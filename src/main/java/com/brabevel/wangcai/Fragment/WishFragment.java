/*
 * Shows the saved savings wishes and anniversaries as a list. Each time the fragment starts it
 * reloads every SameBean row from the database and either shows the list or the empty-state
 * layout. The adapter picks each row's icon, title and status text by its methodType, and looks up
 * SameTitleBean, DetailBean, DreamBean and DreamDetailBean rows through the row's time. Tapping a
 * row opens that type's detail screen, sometimes after an ad. The delete button asks for
 * confirmation, removes the row and its linked records from the other tables, and calls onStart
 * again so the list is rebuilt.
 */
package com.brabevel.wangcai.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.Bean.SQL.DetailBean;
import com.brabevel.wangcai.Bean.SQL.DetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamBean;
import com.brabevel.wangcai.Bean.SQL.DreamBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBean;
import com.brabevel.wangcai.Bean.SQL.DreamDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameBean;
import com.brabevel.wangcai.Bean.SQL.SameBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameDetailBean;
import com.brabevel.wangcai.Bean.SQL.SameDetailBeanSqlUtil;
import com.brabevel.wangcai.Bean.SQL.SameTitleBean;
import com.brabevel.wangcai.Bean.SQL.SameTitleBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Ui.HomeActivity.BirthdayActivity;
import com.brabevel.wangcai.Ui.HomeActivity.FreeActivity;
import com.brabevel.wangcai.Ui.HomeActivity.MemoryActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PigActivity;
import com.brabevel.wangcai.Ui.HomeActivity.SameActivity;
import com.brabevel.wangcai.Ui.HomeActivity.TargetActivity;
import com.brabevel.wangcai.Ui.HomeActivity.WishActivity;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Shared by the two add buttons as their click listener; row clicks and deletions use their own
 * anonymous listeners created in the adapter.
 */
public class WishFragment extends Fragment implements View.OnClickListener {
    private Context mContext;
    private Activity mActivity;
    /**
     * Captured once in onCreateView and never refreshed in onStart, so the 目标倒推 rows compare
     * check-in dates against the moment the view was created, not against the moment the list was
     * rebuilt.
     */
    private String Time;
    TitleBarView mIdTitleBar;
    ListView mIdListview;
    Button mIdAdd1;
    /**
     * Container for the list, shown only when at least one SameBean row exists; mIdTwo is the
     * empty-state layout, and onStart and showListview always show exactly one of the two.
     */
    LinearLayout mIdOne;
    ImageView mIdAdd;
    RelativeLayout mIdTwo;

    /**
     * mContext is set here and again in onAttach, so a fragment made with the no-argument
     * constructor has it too; every intent and row inflation below uses it.
     */
    public WishFragment(Context mContext) {
        this.mContext = mContext;
    }

    public WishFragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        this.mContext = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_wish, null);
        mIdTitleBar = (TitleBarView) view.findViewById(R.id.id_title_bar);
        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        mIdAdd1 = (Button) view.findViewById(R.id.id_add1);
        mIdOne = (LinearLayout) view.findViewById(R.id.id_one);
        mIdAdd = (ImageView) view.findViewById(R.id.id_add);
        mIdTwo = (RelativeLayout) view.findViewById(R.id.id_two);
        mIdAdd.setOnClickListener(this);
        mIdAdd1.setOnClickListener(this);
        // Must be set before any list row is drawn, because the 目标倒推 branch of getView takes
        // substrings of it.
        Time = TimeUtils.getCurrentTime();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back button opens BirthdayActivity instead of leaving the
                // screen; the title and menu callbacks do nothing.
                Intent intent = new Intent();
                intent.setClass(mContext, BirthdayActivity.class);
                WishFragment.this.startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });
        return view;
    }

    /**
     * Runs every time the fragment becomes visible, including on return from WishActivity or a
     * detail screen, and the delete handler calls it directly, so the list always reflects the
     * current SameBean table.
     */
    @Override
    public void onStart() {
        super.onStart();
        List<SameBean> list = SameBeanSqlUtil.getInstance().searchAll();
        if (list.size() == 0) {
            mIdOne.setVisibility(View.GONE);
            mIdTwo.setVisibility(View.VISIBLE);
        } else {
            showListview(list);
        }
    }

    private void showListview(List<SameBean> list) {
        mIdOne.setVisibility(View.VISIBLE);
        mIdTwo.setVisibility(View.GONE);
        // Reverses the list returned by searchAll in place, so rows appear in the opposite order
        // from the one the query returned, and the adapter keeps this same list object.
        Collections.reverse(list);
        MyAdapter adapter = new MyAdapter(list);
        mIdListview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Both the image button in the list layout and the button in the empty layout lead to the
        // same new-wish screen.
        switch (view.getId()) {
            case R.id.id_add:
            case R.id.id_add1:
                newWish();
                break;
        }
    }

    private void newWish() {
        Intent intent = new Intent();
        intent.setClass(mContext, WishActivity.class);
        startActivity(intent);
    }

    /**
     * Holds the reversed SameBean list. Each row's click and delete listeners capture the row's
     * bean directly, so the adapter does not need getItem or getItemId to work out which wish was
     * tapped.
     */
    private class MyAdapter extends BaseAdapter {

        List<SameBean> sameBeanList;

        public MyAdapter(List<SameBean> sameBeanList) {
            this.sameBeanList = sameBeanList;
        }

        @Override
        public int getCount() {
            return sameBeanList.size();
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
            // Inflates a fresh row on every call and ignores the recycled view, so no view state
            // can carry over from one wish to another.
            View itemView = View.inflate(mContext, R.layout.item_wish1, null);
            SameBean bean = sameBeanList.get(i);
            ImageView mIdImg = (ImageView) itemView.findViewById(R.id.id_img);
            View mIdShowtitle = itemView.findViewById(R.id.id_showtitle);
            TextView mIdEventTitle = (TextView) itemView.findViewById(R.id.id_event_title);
            TextView mIdTitle = (TextView) itemView.findViewById(R.id.id_title);
            ImageView mIdDel = (ImageView) itemView.findViewById(R.id.id_del);
            TextView mIdWish = (TextView) itemView.findViewById(R.id.id_wish);
            TextView mIdNum = (TextView) itemView.findViewById(R.id.id_num);
            TextView mIdDonemoney = (TextView) itemView.findViewById(R.id.id_donemoney);
            // The optional group title is keyed by the wish's time. With no SameTitleBean the
            // whole title area is hidden instead of being left blank.
            SameTitleBean sameTitleBean = SameTitleBeanSqlUtil.getInstance().searchOne(bean.time);
            if (sameTitleBean != null) {
                mIdEventTitle.setText(sameTitleBean.getTitle());
            } else {
                mIdShowtitle.setVisibility(View.GONE);
            }
            String title = bean.getType();
            String methodType = bean.getMethodType();
            int moeny = bean.getMoeny();
            int num = bean.getNum();
            // methodType selects the row layout. Four savings types are matched by name, and every
            // other value is treated as an anniversary in the final else branch, which ShowDetail
            // also sends to MemoryActivity.
            if (methodType.equals("佛系存款")) {
                mIdImg.setImageResource(R.drawable.foxi);
                mIdTitle.setText(methodType);
                mIdWish.setText("今天随便存点吧");
                mIdDonemoney.setText("已存：" + moeny);
                mIdNum.setText("已打卡次数：" + num);
            } else if (methodType.equals("等额定存")) {
                mIdImg.setImageResource(R.drawable.same);
                // For equal-amount saving, moeny is the fixed deposit per check-in, so the total
                // shown is moeny times num, for example 50 times 4 check-ins gives 200.
                mIdTitle.setText(title + moeny);
                mIdDonemoney.setText("" + moeny * num);
                //取出当前日期
                String todayDate = TimeUtils.getCurrentTime().substring(0, 11);
                //查询这条心愿的打卡详情
                List<DetailBean> list = DetailBeanSqlUtil.getInstance().searchList(bean.time);
                // Each detail record overwrites the label, so the last record in the list decides
                // whether it says checked-in or not; with no records the label keeps the text from
                // the layout.
                for (DetailBean detailBean : list) {
                    //获取每条详情的日期
                    String time = detailBean.getTime().substring(0, 11);
                    //如果在今天打了卡
                    if (time.equals(todayDate)) {
                        mIdWish.setText("你今天已打卡！");
                        mIdWish.setTextColor(Color.BLUE);
                    } else {
                        mIdWish.setText("你今天还未打卡哦！");
                        mIdWish.setTextColor(Color.RED);
                    }
                }
                mIdNum.setText("已打卡次数：" + num);
            } else if (methodType.equals("目标倒推")) {
                DreamBean mDreamBean = DreamBeanSqlUtil.getInstance().searchOne(bean.time);
                // day keeps the first 11 characters of Time, which are compared with the same
                // prefix of each check-in time; month keeps the first 8, so matching them tests
                // for a check-in in the current month.
                String day = Time.substring(0, 11);
                String month = Time.substring(0, 8);
                List<DreamDetailBean> mList = DreamDetailBeanSqlUtil.getInstance().searchList(bean.time);
                // 每天定存 plans are checked against today and 每月定存 plans against the current month.
                // Any other plan type only shows the dream and its target amount, with no check-in
                // status.
                if (mDreamBean.type.equals("每天定存")) {
                    for (DreamDetailBean mDreamDetailBean : mList) {
                        if (mDreamDetailBean.getEachtime().substring(0, 11).equals(day)) {
                            mIdWish.setText("我的梦想是：【" + mDreamBean.dream + "】；为了实现它,我需要准备：" + mDreamBean.targetmoeny + "元；(今天已打卡)");
                            mIdWish.setTextColor(Color.BLUE);
                        } else {
                            mIdWish.setText("我的梦想是：【" + mDreamBean.dream + "】；为了实现它,我需要准备：" + mDreamBean.targetmoeny + "元；(今天还没有打卡哦)");
                            mIdWish.setTextColor(Color.RED);
                        }

                    }

                } else if (mDreamBean.type.equals("每月定存")) {
                    // As in the daily case, each DreamDetailBean overwrites the label, so the last
                    // record decides between the checked and unchecked text.
                    for (DreamDetailBean mDreamDetailBean : mList) {
                        String monthString = mDreamDetailBean.getEachtime().substring(0, 8);
                        if (monthString.equals(month)) {
                            mIdWish.setText("我的梦想是：【" + mDreamBean.dream + "】；为了实现它,我需要准备：" + mDreamBean.targetmoeny + "元；(本月已打卡)");
                            mIdWish.setTextColor(Color.BLUE);
                        } else {
                            mIdWish.setText("我的梦想是：【" + mDreamBean.dream + "】；为了实现它,我需要准备：" + mDreamBean.targetmoeny + "元；(本月还没有打卡哦)");
                            mIdWish.setTextColor(Color.RED);
                        }

                    }

                } else {
                    mIdWish.setText("我的梦想是：【" + mDreamBean.dream + "】；为了实现它,我需要准备：" + mDreamBean.targetmoeny + "元；");
                }
                mIdImg.setImageResource(R.drawable.target);
                mIdTitle.setText(mDreamBean.dream + ":" + mDreamBean.type + moeny);
                // The saved total is again moeny per check-in times num, matching the equal-amount
                // branch.
                mIdDonemoney.setText("已存：" + moeny * num);
                mIdNum.setText("已打卡次数：" + num);
            } else if (methodType.equals("储钱罐")) {
                mIdImg.setImageResource(R.drawable.pig);
                mIdTitle.setText(title);
                mIdWish.setText("");
                mIdDonemoney.setText("已存：" + moeny);
                mIdNum.setText("已打卡次数：" + num);
            } else {
                // Anniversary rows keep their event name in type, which picks the icon, while
                // moeny holds a date as an eight-digit yyyyMMdd number that AccountDay can parse.
                Showicon(mIdImg, title);
                mIdTitle.setText(methodType);
                mIdDonemoney.setVisibility(View.GONE);
                // num set to 1 marks a past date counted upward; any other value makes the date a
                // future target counted down to.
                if (num == 1) {
                    String s = bean.moeny + "";
                    // Takes the first eight characters of createID, which AccountDay parses as a
                    // yyyyMMdd date.
                    String todayDate = TimeUtils.createID().substring(0, 8);
                    double day = AccountDay(s, todayDate);
                    String newDay = new Double(day).intValue() + "";
                    mIdWish.setText("距今" + methodType + "已经" + newDay + "天");
                    // Compares month and day only, as MMdd strings turned into numbers, so 0901
                    // against 0520 means this year's anniversary has already passed.
                    String todayMM = todayDate.substring(4, 8);
                    String targetMM = s.substring(4, 8);
                    // Example: today 20240901, saved date 20180520; 901 is greater than 520, so
                    // the next anniversary is 20250520 and the days from today to it are shown.
                    if (Integer.parseInt(todayMM) > Integer.parseInt(targetMM)) {
                        String newYear = (Integer.parseInt(todayDate.substring(0, 4)) + 1) + "";
                        String newTargetDate = newYear + s.substring(4, 8);
                        double day1 = AccountDay(todayDate, newTargetDate);
                        String newDay1 = new Double(day1).intValue() + "";
                        mIdNum.setText("距离下一个纪念日还剩：" + newDay1 + "天");
                    } else if (Integer.parseInt(todayMM) == Integer.parseInt(targetMM)) {
                        // On the anniversary itself, the elapsed days divided by 365 give the
                        // count, for example 2191 days from 20180520 to 20240520 give 6.
                        mIdNum.setText("哇，今天是" + methodType + "的第" + (Integer.parseInt(newDay) / 365) + "个纪念日哦");
                        mIdNum.setTextColor(Color.RED);
                    } else {
                        // The anniversary is still ahead this year, so today's year joins the
                        // saved MMdd, for example 20240301 and 20180520 give 20240520.
                        String newTargetDate = todayDate.substring(0, 4) + s.substring(4, 8);
                        double day1 = AccountDay(todayDate, newTargetDate);
                        String newDay1 = new Double(day1).intValue() + "";
                        mIdNum.setText("距离下一个纪念日还剩：" + newDay1 + "天");
                    }

                } else {
                    mIdWish.setVisibility(View.GONE);
                    String todayDate = TimeUtils.createID().substring(0, 8);
                    String s = bean.moeny + "";
                    // The day count runs from today to the target, so a positive result means the
                    // date is ahead, zero means today and a negative one means it has passed.
                    double day = AccountDay(todayDate, s);
                    String newDay = new Double(day).intValue() + "";
                    if (new Double(day).intValue() > 0) {
                        mIdNum.setText("距离" + methodType + "还剩" + newDay + "天");
                    } else if (new Double(day).intValue() == 0) {
                        mIdNum.setText("哇，今天就是" + methodType + "的好日子哦");
                        mIdNum.setTextColor(Color.RED);
                    } else {
                        mIdNum.setText(methodType + "纪念日已过，请添加新的纪念日吧");
                        mIdNum.setTextColor(Color.RED);
                    }
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When ADSDK.isCheck is true the detail screen opens at once. Otherwise
                    // Math.random times 4 cast to int gives 0 to 3, plus one gives 1 to 4, so
                    // about one tap in four shows an ad first.
                    if (ADSDK.isCheck) {
                        showDetail(methodType, bean);
                    } else {
                        int AD = (int) (Math.random() * 4) + 1;
                        if (AD == 1) {
                            YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，广告后马上回来！");
                            // Waits one second after the toast before showing the ad, and opens
                            // the detail screen only from the ad's finish callback.
                            HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                                @Override
                                public void result(boolean b) {
                                    ADSDK.getInstance().showAD(mContext, true, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean b) {
                                            showDetail(methodType, bean);
                                        }
                                    });
                                }
                            });
                        } else {
                            showDetail(methodType, bean);
                        }
                    }

                }
            });
            mIdDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion only runs from the confirm callback; cancelling leaves every table
                    // unchanged.
                    YYSDK.getInstance().showSure(mContext, "确定删除这条心愿吗", "", "取消", "确定", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (methodType.equals("佛系存款")) {
                                SameBeanSqlUtil.getInstance().delByID(bean.time);
                                // This removes the 佛系存款 SameDetailBeans whose type holds this
                                // row's time, which FreeActivity stores as their link to the wish.
                                if (bean.methodType.equals("佛系存款")) {
                                    List<SameDetailBean> detailBeanList = SameDetailBeanSqlUtil.getInstance().searchAll();

                                    for (SameDetailBean bean1 : detailBeanList) {
                                        if (bean1.methodType.equals("佛系存款") && bean.time.equals(bean1.type)) {
                                            SameDetailBeanSqlUtil.getInstance().delByID(bean1.time);
                                        }
                                    }
                                }
                                onStart();
                            } else if (methodType.equals("储钱罐")) {
                                SameBeanSqlUtil.getInstance().delByID(bean.time);
                                // Piggy-bank deposits are found by the wish's type rather than its
                                // time, so every SameDetailBean returned for that type is removed
                                // along with the wish.
                                List<SameDetailBean> detailBeanList = SameDetailBeanSqlUtil.getInstance().searchListType(bean.type);
                                for (SameDetailBean bean1 : detailBeanList) {
                                    SameDetailBeanSqlUtil.getInstance().delByID(bean1.time);
                                }
                                onStart();
                            } else if (methodType.equals("目标倒推")) {
                                // A target wish spreads over four tables, all keyed by the wish's
                                // time: the SameBean row, its DreamBean, an optional SameTitleBean
                                // and DreamDetailBeans whose title holds that time.
                                SameBeanSqlUtil.getInstance().delByID(bean.time);
                                DreamBeanSqlUtil.getInstance().delByID(bean.time);
                                onStart();
                                // searchOne returns null when the wish has no group title, and
                                // only then is the delete skipped.
                                if (SameTitleBeanSqlUtil.getInstance().searchOne(bean.time) != null) {
                                    SameTitleBeanSqlUtil.getInstance().delByID(bean.time);
                                    onStart();
                                }
                                // Check-in records are deleted by their own eachtime key after
                                // matching on title, because the link to the wish lives in the
                                // title field.
                                List<DreamDetailBean> mDreamDetailBeans = DreamDetailBeanSqlUtil.getInstance().searchAll();
                                for (DreamDetailBean mBean : mDreamDetailBeans) {
                                    if (mBean.getTitle().equals(bean.time)) {
                                        DreamDetailBeanSqlUtil.getInstance().delByID(mBean.eachtime);
                                    }
                                }
                            } else if (methodType.equals("纪念日")) {
                                // Anniversaries, like the final catch-all branch, have no linked
                                // records, so removing the SameBean row and reloading is enough.
                                SameBeanSqlUtil.getInstance().delByID(bean.time);
                                onStart();
                            } else {
                                SameBeanSqlUtil.getInstance().delByID(bean.time);
                                onStart();
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
                }
            });
            return itemView;
        }

        /**
         * Maps an anniversary's event name to its icon. A name that matches none of these leaves
         * the image that the row layout already shows.
         */
        private void Showicon(ImageView mIdImg, String type) {
            if (type.equals("宝宝出生")) {
                mIdImg.setImageResource(R.drawable.birthday);
            } else if (type.equals("毕业")) {
                mIdImg.setImageResource(R.drawable.biye);
            } else if (type.equals("项目进程")) {
                mIdImg.setImageResource(R.drawable.xiangmu);
            } else if (type.equals("相识")) {
                mIdImg.setImageResource(R.drawable.xiangshi);
            } else if (type.equals("相恋")) {
                mIdImg.setImageResource(R.drawable.xianglian);
            } else if (type.equals("失恋")) {
                mIdImg.setImageResource(R.drawable.shilian);

            } else if (type.equals("结婚")) {
                mIdImg.setImageResource(R.drawable.jiehun);
            } else if (type.equals("其他")) {
                mIdImg.setImageResource(R.drawable.other);
            } else if (type.equals("发工资")) {
                mIdImg.setImageResource(R.drawable.salary);
            } else if (type.equals("元旦")) {
                mIdImg.setImageResource(R.drawable.yuandan);
            } else if (type.equals("春节")) {
                mIdImg.setImageResource(R.drawable.chunjie);
            } else if (type.equals("元宵节")) {
                mIdImg.setImageResource(R.drawable.yuanxiao);
            } else if (type.equals("清明节")) {
                mIdImg.setImageResource(R.drawable.qingming);
            } else if (type.equals("端午节")) {
                mIdImg.setImageResource(R.drawable.duanwu);
            } else if (type.equals("七夕")) {
                mIdImg.setImageResource(R.drawable.qixi);
            } else if (type.equals("儿童节")) {
                mIdImg.setImageResource(R.drawable.ertong);
            } else if (type.equals("中秋节")) {
                mIdImg.setImageResource(R.drawable.zhongqiu);
            } else if (type.equals("国庆节")) {
                mIdImg.setImageResource(R.drawable.guoqing);
            } else if (type.equals("高考")) {
                mIdImg.setImageResource(R.drawable.gaokao);
            } else if (type.equals("买车")) {
                mIdImg.setImageResource(R.drawable.car);
            } else if (type.equals("买房")) {
                mIdImg.setImageResource(R.drawable.house);
            }
        }
    }

    /**
     * Each detail screen gets the wish's time as the "time" extra, the key under which its linked
     * records are stored. Any type not listed opens MemoryActivity.
     */
    private void showDetail(String methodType, SameBean bean) {
        if (methodType.equals("等额定存")) {
            //等额储蓄详情
            Intent intent = new Intent(mContext, SameActivity.class);
            intent.putExtra("time", bean.time);
            startActivity(intent);
        } else if (methodType.equals("目标倒推")) {
            Intent intent = new Intent(mContext, TargetActivity.class);
            intent.putExtra("time", bean.time);
            startActivity(intent);
        } else if (methodType.equals("佛系存款")) {
            Intent intent = new Intent(mContext, FreeActivity.class);
            intent.putExtra("time", bean.time);
            startActivity(intent);
        } else if (methodType.equals("储钱罐")) {
            Intent intent = new Intent(mContext, PigActivity.class);
            intent.putExtra("time", bean.time);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, MemoryActivity.class);
            intent.putExtra("time", bean.time);
            startActivity(intent);
        }
    }

    /**
     * 两个时间点相差的天数
     */
    private double AccountDay(String SDATE, String EDATE) {
        long intervalMilli;
        // Both arguments must be eight-digit yyyyMMdd strings, the form that createID prefixes and
        // saved anniversary dates take.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date fdate = null;
        Date bdate = null;
        try {
            fdate = sdf.parse(SDATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            bdate = sdf.parse(EDATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = new GregorianCalendar();
        Calendar cal1 = new GregorianCalendar();
        cal.setTime(fdate);
        cal1.setTime(bdate);
        intervalMilli = cal1.getTimeInMillis() - cal.getTimeInMillis();
        // Division of two longs truncates toward zero before the result widens to double, so
        // 20240101 to 20240111 gives 10, and a start date after the end date gives a negative
        // count.
        return intervalMilli / (24 * 60 * 60 * 1000);
    }

}
