/*
 * Creates a named piggy bank or adds a deposit to an existing one, keeping each deposit as a
 * PiggyBean row grouped by name. The layout and icon drawables differ from PiggyActivity's, and an
 * existing bank's name cannot be edited. onCreate reads the "name" extra ("空" for a new bank) and
 * the icon rows stored under "储钱罐图标". onResume seeds four icons if none are stored, draws the grid
 * and shows the bank's count and total. Icon taps update OldImg and the bank's rows, then call
 * onResume. Saving inserts one row and closes the screen, sometimes after an ad.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.wangcai.Utils.TimeUtils;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PiggyActivity001 extends AppCompatActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    private EditText mIdName;
    private GridView mIdGridview;
    private EditText mIdInputMoney;
    private EditText mIdDetail;
    private TextView mIdSave;
    private TextView mIdNum;
    private TextView mIdAllMoney;
    private List<PiggyBean> imgList;
    /**
     * Bank name from the intent extra; "空" means none exists yet. It never changes here, because
     * the name field is locked for an existing bank.
     */
    private String OldName;
    /**
     * Icon key. It starts as 图标1, is replaced by the first stored row's img for an existing bank,
     * and is changed by grid taps. It is written into each saved row.
     */
    private String OldImg = "图标1";
    private List<PiggyBean> oldList;
    private RelativeLayout mIdCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piggy001);

        initView();


        Intent intent = getIntent();
        OldName = intent.getStringExtra("name");
        // Loaded once; later onResume calls reuse this list or the seeded one.
        imgList = PiggyBeanSqlUtil.getInstance().searchList("储钱罐图标");

    }

    @Override
    public void onResume() {
        super.onResume();
        if (OldName.equals("空")) {
            //没有储蓄罐
            //初始化图标列表
            if (imgList.size() == 0) {
                List<PiggyBean> list = new ArrayList<>();
                list.add(new PiggyBean(null, "储钱罐图标01", "储钱罐图标", 0.0, null, "图标1"));
                list.add(new PiggyBean(null, "储钱罐图标02", "储钱罐图标", 0.0, null, "图标2"));
                list.add(new PiggyBean(null, "储钱罐图标03", "储钱罐图标", 0.0, null, "图标3"));
                list.add(new PiggyBean(null, "储钱罐图标04", "储钱罐图标", 0.0, null, "图标4"));

                PiggyBeanSqlUtil.getInstance().addList(list);
                imgList = list;

                MyAdapter adapter = new MyAdapter(list);
                mIdGridview.setAdapter(adapter);
            } else {
                MyAdapter adapter = new MyAdapter(imgList);
                mIdGridview.setAdapter(adapter);
            }

        } else {
            //有储蓄罐
            MyAdapter adapter = new MyAdapter(imgList);
            mIdGridview.setAdapter(adapter);

            oldList = PiggyBeanSqlUtil.getInstance().searchList(OldName);
            // If no row has this name, there is nothing to show, so the screen closes.
            if (oldList.size() == 0) {
                //  不存在该储钱罐
                finish();
            } else {
                OldImg = oldList.get(0).getImg();
                //  存在该储钱罐
                mIdName.setText(OldName);
                mIdTitleBar.setTitle(OldName + "的储钱罐");
                // Locking the field keeps the saved rows under OldName, because inputMoney reads
                // the name from this field.
                mIdName.setEnabled(false);
                mIdNum.setText("已存次数：" + oldList.size() + "次");
                double allMoney = 0;
                for (PiggyBean piggyBean : oldList) {
                    // Summed through add, so 0.1 and 0.2 give 0.3 exactly.
                    allMoney = add(allMoney, piggyBean.getMoney());
                }
                mIdAllMoney.setText("累计存款：" + allMoney + "元");

            }
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_check:
                //查看记录
                if (!(OldName.equals("空"))) {
                    Intent intent1 = new Intent(this, PiggyModelActivity001.class);
                    intent1.putExtra("name", OldName);
                    startActivity(intent1);
                }


                break;
            case R.id.id_save:

                inputMoney();


                break;
        }
    }

    private void inputMoney() {


        //时间
        String date = TimeUtils.getCurrentTime();
        String name = mIdName.getText().toString();
        String detail = mIdDetail.getText().toString();

        // The name checks apply only to a new bank, since an existing bank's field is locked to
        // its stored name.
        if (OldName.equals("空")) {
            //没有储蓄罐

            if (name.equals("")) {
                YYSDK.toast(YYSDK.YToastEnum.err, "请输入名字！");
                return;
            }

            List<PiggyBean> piggyBeanList = PiggyBeanSqlUtil.getInstance().searchList(name);
            if (piggyBeanList.size() > 0) {
                YYSDK.toast(YYSDK.YToastEnum.err, "该名字已存在！");
                return;
            }
        }


        if (mIdInputMoney.getText().toString().equals("")) {
            YYSDK.toast(YYSDK.YToastEnum.err, "请输入金额！");
            return;
        }
        double money;
        try {
            // Any text that parseDouble accepts is stored, including negatives.
            money = Double.parseDouble(mIdInputMoney.getText().toString());
        } catch (NumberFormatException e) {
            YYSDK.toast(YYSDK.YToastEnum.err, "请输入有效金额！");
            return;
        }
        // The first save of a new bank creates it through this row, carrying the chosen OldImg.
        PiggyBean piggyBean = new PiggyBean(null, date, name, money, detail, OldImg);
        PiggyBeanSqlUtil.getInstance().add(piggyBean);
        YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");

        //广告时间
        boolean vip = YYPaySDK.getVip(MyApp.getContext());

        if (vip) {
            finish();
        } else {
            // random runs from 1 to 6, so about one non-VIP save in six shows an ad, requested
            // after a HandlerUtil delay of 1500.
            int random = (int) (Math.random() * 6) + 1;
            if (random == 1) {
                YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                HandlerUtil.start(1500, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean isSuccess) {
                        //显示广告
                        ADSDK.getInstance().showAD(PiggyActivity001.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isAD) {
                                //广告结束，回到前台，或者没展示广告
                                finish();
                            }
                        });
                    }
                });


            } else {
                finish();
            }

        }


    }


    /**
     * 两个Double数相加
     */
    public static double add(double v1, double v2) {
        // Adds the decimal strings of both doubles, so printed values sum without binary error.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    private void initView() {

        //  标题栏
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdName = (EditText) findViewById(R.id.id_name);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
        mIdInputMoney = (EditText) findViewById(R.id.id_input_money);
        mIdDetail = (EditText) findViewById(R.id.id_detail);
        mIdNum = (TextView) findViewById(R.id.id_num);
        mIdAllMoney = (TextView) findViewById(R.id.id_all_money);

        mIdSave = (TextView) findViewById(R.id.id_save);
        //点击事件
        mIdSave.setOnClickListener(this);


        //  设置标题栏点击事件
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onBackClick(View view) {
                finish();
            }
        });

        mIdCheck = (RelativeLayout) findViewById(R.id.id_check);
        //点击事件
        mIdCheck.setOnClickListener(this);

    }

    /**
     * Backs the icon grid; cells are addressed only by position, since getItem and getItemId
     * return fixed values.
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
            View inflate = View.inflate(PiggyActivity001.this, R.layout.item_img, null);
            PiggyBean piggyBean = piggyBeanList.get(i);
            ImageView mImg = (ImageView) inflate.findViewById(R.id.id_img);
            ImageView mTarget = (ImageView) inflate.findViewById(R.id.id_target);
            String img = piggyBean.getImg();
            // The tick appears on each cell whose key matches OldImg.
            if (img.equals(OldImg)) {
                mTarget.setImageResource(R.drawable.right);
            }
            // Only 图标1 to 图标4 map to drawables; other keys keep the layout default.
            if (img.equals("图标1")) {
                mImg.setImageResource(R.drawable.piggy1);
            } else if (img.equals("图标2")) {
                mImg.setImageResource(R.drawable.piggy2);
            } else if (img.equals("图标3")) {
                mImg.setImageResource(R.drawable.piggy3);
            } else if (img.equals("图标4")) {
                mImg.setImageResource(R.drawable.piggy4);
            }

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For an existing bank, every loaded row takes the tapped key. Otherwise only
                    // OldImg changes, and it is used at the first save.
                    if (!OldName.equals("空")) {
                        //有储蓄罐
                        for (PiggyBean piggyBean : oldList) {
                            piggyBean.setImg(img);
                            PiggyBeanSqlUtil.getInstance().update(piggyBean);
                        }

                    }
                    OldImg = img;
                    // Calling onResume directly rebuilds the adapter to move the tick, and reloads
                    // the existing bank's rows.
                    onResume();
                }
            });

            return inflate;
        }
    }
}
