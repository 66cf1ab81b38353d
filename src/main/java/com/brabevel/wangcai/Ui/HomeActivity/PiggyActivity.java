/*
 * Creates a named piggy bank or adds a deposit to an existing one. Each deposit is stored as a
 * PiggyBean row through PiggyBeanSqlUtil, and the row's name field groups the bank. onCreate reads
 * the "name" extra (where "空" means a new bank) and loads the icon rows stored under "储钱罐图标".
 * onResume draws the icon grid and, for an existing bank, its count and total. Tapping an icon
 * changes OldImg, rewrites the bank's rows and calls onResume again. Saving checks the name and
 * amount, inserts one row and closes the screen, sometimes after an ad.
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

public class PiggyActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBarView mIdTitleBar;
    private EditText mIdName;
    private GridView mIdGridview;
    private EditText mIdInputMoney;
    private EditText mIdDetail;
    private TextView mIdSave;
    private TextView mIdNum;
    private TextView mIdAllMoney;
    /**
     * Icon rows loaded once in onCreate, or the twelve built in onResume; each row's img key picks
     * a drawable in getView.
     */
    private List<PiggyBean> imgList;
    /**
     * Bank name from the intent extra; "空" means no bank exists yet. A rename replaces it, so
     * later saves and the record screen use the new name.
     */
    private String OldName;
    /**
     * Icon key of the bank. It starts as 图标1 for a new bank, is replaced by the stored img of an
     * existing one, and is changed by grid taps. It marks the ticked cell and goes into each saved
     * row.
     */
    private String OldImg = "图标1";
    /**
     * Rows of the current bank as of the last onResume; rename and icon taps rewrite these same
     * objects.
     */
    private List<PiggyBean> oldList;
    private RelativeLayout mIdCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_piggy);

        // Must run before onResume, which fills the views that initView looks up.
        initView();


        Intent intent = getIntent();
        OldName = intent.getStringExtra("name");
        // Loaded here rather than in onResume, so the repeated onResume calls after icon taps
        // reuse this list.
        imgList = PiggyBeanSqlUtil.getInstance().searchList("储钱罐图标");

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after every icon tap, so each branch builds a new adapter to move the
        // tick mark.
        if (OldName.equals("空")) {
            //没有储蓄罐
            //初始化图标列表
            if (imgList.size() <= 4) {
                // Fills up to twelve icon rows when four or fewer are stored, so a store holding
                // only a four-icon set (图标1 to 图标4) gains the other eight. Each row has money 0.0
                // and its icon key in the img field.
                List<PiggyBean> list = new ArrayList<>();
                list.add(new PiggyBean(null, "储钱罐图标01", "储钱罐图标", 0.0, null, "图标1"));
                list.add(new PiggyBean(null, "储钱罐图标02", "储钱罐图标", 0.0, null, "图标2"));
                list.add(new PiggyBean(null, "储钱罐图标03", "储钱罐图标", 0.0, null, "图标3"));
                list.add(new PiggyBean(null, "储钱罐图标04", "储钱罐图标", 0.0, null, "图标4"));
                list.add(new PiggyBean(null, "储钱罐图标05", "储钱罐图标", 0.0, null, "图标5"));
                list.add(new PiggyBean(null, "储钱罐图标06", "储钱罐图标", 0.0, null, "图标6"));
                list.add(new PiggyBean(null, "储钱罐图标07", "储钱罐图标", 0.0, null, "图标7"));
                list.add(new PiggyBean(null, "储钱罐图标08", "储钱罐图标", 0.0, null, "图标8"));
                list.add(new PiggyBean(null, "储钱罐图标09", "储钱罐图标", 0.0, null, "图标9"));
                list.add(new PiggyBean(null, "储钱罐图标10", "储钱罐图标", 0.0, null, "图标10"));
                list.add(new PiggyBean(null, "储钱罐图标11", "储钱罐图标", 0.0, null, "图标11"));
                list.add(new PiggyBean(null, "储钱罐图标12", "储钱罐图标", 0.0, null, "图标12"));

                // The first imgList.size() entries are skipped. With none stored, subList(0, 12)
                // inserts all twelve. The grid then shows the built list, not the stored rows.
                PiggyBeanSqlUtil.getInstance().addList(list.subList(imgList.size(), list.size()));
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

            // Each deposit is one row under the bank's name, so the row count is the deposit
            // count.
            oldList = PiggyBeanSqlUtil.getInstance().searchList(OldName);
            if (oldList.size() == 0) {
                //  不存在该储钱罐
                finish();
            } else {
                // Icon taps write the same img to every row, so the first row's key stands for the
                // bank.
                OldImg = oldList.get(0).getImg();
                //  存在该储钱罐
                mIdName.setText(OldName);
                mIdTitleBar.setTitle("《" + OldName + "》的储钱罐");
                mIdNum.setText("已存次数：" + oldList.size() + "次");
                double allMoney = 0;
                for (PiggyBean piggyBean : oldList) {
                    // Summing through add avoids binary noise: 0.1 then 0.2 gives 0.3, not
                    // 0.30000000000000004.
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
                    Intent intent1 = new Intent(this, PiggyModelActivity.class);
                    intent1.putExtra("name", OldName);
                    startActivity(intent1);
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.err, "请先新建一个储钱罐");
                }


                break;
            case R.id.id_save:
                inputMoney();


                break;
        }
    }

    private void inputMoney() {
        //输入金额

        String date = TimeUtils.getCurrentTime();
        String name = mIdName.getText().toString();
        String detail = mIdDetail.getText().toString();
        // An empty name stops the save in both modes.
        if (name.equals("")) {
            YYSDK.toast(YYSDK.YToastEnum.err, "请输入名字！");
            return;
        }

        if (OldName.equals("空")) {
            //没有储蓄罐
            List<PiggyBean> piggyBeanList = PiggyBeanSqlUtil.getInstance().searchList(name);
            if (piggyBeanList.size() > 0) {
                YYSDK.toast(YYSDK.YToastEnum.err, "该名字已存在！");
                return;
            }
        } else {
            //有储蓄罐
            if (!OldName.equals(name)) {
                //更改储钱罐名字
                List<PiggyBean> piggyBeanList = PiggyBeanSqlUtil.getInstance().searchList(name);
                if (piggyBeanList.size() > 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "该名字已存在！");
                    return;
                }

                // A rename rewrites every stored row, because rows are grouped only by name, and
                // the screen then follows the new name. It is saved before the amount is checked,
                // so it stays even if the amount is then rejected.
                for (PiggyBean piggyBean : oldList) {
                    piggyBean.setName(name);
                    PiggyBeanSqlUtil.getInstance().update(piggyBean);
                }
                OldName = name;

            }
        }


        // The amount is checked only after the name steps, so a failed amount leaves any rename in
        // place.
        if (mIdInputMoney.getText().toString().equals("")) {
            YYSDK.toast(YYSDK.YToastEnum.err, "请输入金额！");
            return;
        }
        double money;
        try {
            // Any text that parseDouble accepts is stored as-is, for example "-5" or "1e2".
            money = Double.parseDouble(mIdInputMoney.getText().toString());
        } catch (NumberFormatException e) {
            YYSDK.toast(YYSDK.YToastEnum.err, "请输入有效金额！");
            return;
        }
        // The row takes the current name (new or renamed) and OldImg, so the first save of a new
        // bank both creates it and records its first deposit.
        PiggyBean piggyBean = new PiggyBean(null, date, name, money, detail, OldImg);
        PiggyBeanSqlUtil.getInstance().add(piggyBean);
        YYSDK.toast(YYSDK.YToastEnum.success, "保存成功！");

        //广告时间
        if (ADSDK.mIsGDT) {
            finish();
        } else {
            boolean vip = YYPaySDK.getVip(MyApp.getContext());

            if (vip) {
                finish();
            } else {
                // (int)(Math.random() * 4) gives 0 to 3, so random is 1 to 4, and about one save
                // in four shows an ad.
                int random = (int) (Math.random() * 4) + 1;
                if (random == 1) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "随机广告，马上回来！");
                    // The ad is requested from HandlerUtil's callback after the warning toast,
                    // with a delay value of 1000. isSuccess is not read.
                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean isSuccess) {
                            //显示广告
                            ADSDK.getInstance().showAD(PiggyActivity.this, false, new ADSDK.OnADFinishListener() {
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


    }


    /**
     * 两个Double数相加
     */
    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal that reads back to the same double, so the
        // sum uses the printed digits rather than the binary expansions.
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
     * Backs the icon grid. getItem and getItemId return fixed null and 0, so each cell works only
     * from its position in piggyBeanList.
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
            // A new view is inflated on every call, and the recycled view is ignored.
            View inflate = View.inflate(PiggyActivity.this, R.layout.item_img, null);
            PiggyBean piggyBean = piggyBeanList.get(i);
            ImageView mImg = (ImageView) inflate.findViewById(R.id.id_img);
            ImageView mTarget = (ImageView) inflate.findViewById(R.id.id_target);
            String img = piggyBean.getImg();
            // The tick appears on each cell whose key equals OldImg.
            if (img.equals(OldImg)) {
                mTarget.setImageResource(R.drawable.right);
            }
            // A key outside 图标1 to 图标12 leaves the layout's default image.
            if (img.equals("图标1")) {
                mImg.setImageResource(R.drawable.animal1);
            } else if (img.equals("图标2")) {
                mImg.setImageResource(R.drawable.animal2);
            } else if (img.equals("图标3")) {
                mImg.setImageResource(R.drawable.animal3);
            } else if (img.equals("图标4")) {
                mImg.setImageResource(R.drawable.animal4);
            } else if (img.equals("图标5")) {
                mImg.setImageResource(R.drawable.animal5);
            } else if (img.equals("图标6")) {
                mImg.setImageResource(R.drawable.animal6);
            } else if (img.equals("图标7")) {
                mImg.setImageResource(R.drawable.animal7);
            } else if (img.equals("图标8")) {
                mImg.setImageResource(R.drawable.animal8);
            } else if (img.equals("图标9")) {
                mImg.setImageResource(R.drawable.animal9);
            } else if (img.equals("图标10")) {
                mImg.setImageResource(R.drawable.animal10);
            } else if (img.equals("图标11")) {
                mImg.setImageResource(R.drawable.animal11);
            } else if (img.equals("图标12")) {
                mImg.setImageResource(R.drawable.animal12);
            }

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For an existing bank, the chosen key is written to every row in oldList. For
                    // a new bank only OldImg changes, and it takes effect at the first save.
                    if (!OldName.equals("空")) {
                        //有储蓄罐
                        for (PiggyBean piggyBean : oldList) {
                            piggyBean.setImg(img);
                            PiggyBeanSqlUtil.getInstance().update(piggyBean);
                        }

                    }
                    OldImg = img;
                    // Calling onResume directly redoes the whole refresh: a new adapter and, for
                    // an existing bank, a reload of oldList, the count and the total.
                    onResume();
                }
            });

            return inflate;
        }
    }
}
