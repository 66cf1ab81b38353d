/*
 * Shows the user's piggy banks in a grid and opens the screens to view or create one. Each onStart
 * reads every PiggyBean row from PiggyBeanSqlUtil, drops the icon marker rows, keeps only the
 * first row for each name and hands that list to MyAdapter. Tapping a cell opens PiggyActivity
 * with that name. The add layout and the add image both call Add, which lets the first piggy bank
 * be made freely, but asks a non-member to buy membership or watch an ad before making another.
 * The Context used for intents and inflation comes from the constructor and is replaced by the
 * attached Activity in onAttach.
 */
package com.brabevel.wangcai.AccountFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.AccountUtils.ActivityUtil;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanSqlUtil;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Ui.HomeActivity.BirthdayActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PiggyActivity;
import com.brabevel.wangcai.wxapi.PaySettingActivity;
import com.brabevel.wangcai.wxapi.PayVIPActivity;
import com.brabevel.wangcai.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class PiggyFragment extends Fragment implements View.OnClickListener {
    private Activity mActivity;
    private Context mContext;
    private TitleBarView mIdTitleBar;
    private GridView mIdGridview;
    private ImageView mIdAddPiggy;
    private RelativeLayout mIdAdd;
    /**
     * Deduplicated rows shown in the grid; rebuilt in onStart and read by Add to decide whether
     * any piggy bank exists yet.
     */
    private List<PiggyBean> nameList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_piggy, null);
        //初始化
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //显示所有储钱罐
        List<PiggyBean> piggyBeans = PiggyBeanSqlUtil.getInstance().searchAll();

        // Rebuilt on every start, so rows saved in PiggyActivity show up when the user comes back
        // to this screen.
        nameList = new ArrayList<>();
        for (PiggyBean list : piggyBeans) {

            //排除图标
            String name = list.getName();
            // Rows named 储钱罐图标 are skipped, so they never become a grid cell and never count
            // toward nameList.
            if (name.equals("储钱罐图标")) continue;
            if (nameList.size() == 0) {
                nameList.add(list);
            } else {
                // Linear scan keeps only the first row met for each name; rows named A, B, A give
                // a list of A, B, so a piggy bank with many stored rows appears once.
                boolean same1 = true;
                for (PiggyBean title_list : nameList) {
                    if (title_list.getName().equals(name)) same1 = false;
                }
                if (same1) nameList.add(list);
            }

        }
        MyAdapter myAdapter = new MyAdapter(nameList);
        mIdGridview.setAdapter(myAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_add://新建储钱罐
                Add();
                break;
            case R.id.id_add_piggy://新建储钱罐
                Add();
                break;
        }
    }

    private void Add() {
        // With no piggy bank yet, the first one can always be made; 空 is passed as the name for a
        // new piggy bank, while a cell click passes a real name.
        if (nameList.size() == 0) {
            Intent intent = new Intent(mContext, PiggyActivity.class);
            intent.putExtra("name", "空");
            startActivity(intent);
        } else {
            // A non-member adding another piggy bank gets a dialog whose confirm button leads to
            // membership purchase and whose cancel button leads to an ad.
            if (!YYPaySDK.getVip(MyApp.getContext())) {//非会员
                YYSDK.getInstance().showSure(mContext, "温馨提示："
                        , "您还不是会员，是否要新建更多储钱罐？"
                        , "广告解除"
                        , "开通会员", true, true, new OnConfirmListener() {

                            @Override
                            public void onConfirm() {
                                // When checkLogin returns true the handler stops here; only a
                                // false result goes on to PayVIPActivity.
                                if (YYPaySDK.getInstance().checkLogin(mContext)) {
                                    return;
                                } else {
                                    ActivityUtil.skipActivity(mContext, PayVIPActivity.class);
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                // The ad path needs a network; offline, only an error toast is
                                // shown and no creation screen opens.
                                if (isNetworkConnected(mContext)) {//已联网
                                    ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean ok) {
                                            // The creation screen opens from the ad's finish
                                            // callback whatever value ok carries.
                                            Intent intent = new Intent(mContext, PiggyActivity.class);
                                            intent.putExtra("name", "空");
                                            startActivity(intent);
                                        }
                                    });
                                } else {//未联网
                                    YYSDK.toast(YYSDK.YToastEnum.err,"请检查网络是否连接！");
                                }
                            }
                        });

            } else {//为会员
                // Members skip the dialog and open the creation screen directly.
                Intent intent = new Intent(mContext, PiggyActivity.class);
                intent.putExtra("name", "空");
                startActivity(intent);
            }
        }
    }

    //查看当前网络是否连接
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise the
        // active network's availability decides.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    //必须要的构造器
    public PiggyFragment() {
    }

    //传值构造器 + 获得Fragment的Context
    @SuppressLint("ValidFragment")
    public PiggyFragment(Context context) {
        // Gives the fragment a Context before it is attached; onAttach overwrites it with the
        // Activity.
        this.mContext = context;
    }

    //获得Fragment的Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        // From here on, intents and row inflation use the attached Activity as their Context.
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
        mIdAddPiggy = (ImageView) view.findViewById(R.id.id_add_piggy);
        mIdGridview = (GridView) view.findViewById(R.id.id_gridview);
        mIdAdd = (RelativeLayout) view.findViewById(R.id.id_add);

        //点击事件
        mIdAdd.setOnClickListener(this);
        mIdAddPiggy.setOnClickListener(this);

        // Back opens BirthdayActivity instead of leaving this screen; the menu button opens
        // PaySettingActivity.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, BirthdayActivity.class);
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, PaySettingActivity.class);
                startActivity(intent);
            }
        });
    }

    //储钱罐列表适配器
    private class MyAdapter extends BaseAdapter {
        /**
         * Holds the list passed in by onStart; a new adapter with a new list is set on every
         * start.
         */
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
        public View getView(int i, View v, ViewGroup viewGroup) {
            //获取布局文件
            View view = View.inflate(mContext, R.layout.item_piggy, null);
            // Each call inflates a new item_piggy row and fills it from the bean at position i.
            PiggyBean piggyBean = piggyBeanList.get(i);
            //给布局文件设置内容
            TextView mIdName = (TextView) view.findViewById(R.id.id_name);
            ImageView mIdImg = (ImageView) view.findViewById(R.id.id_img);
            final String name = piggyBean.getName();
            String img = piggyBean.getImg();
            mIdName.setText(name);
            //判断显示图标
            if (img.equals("图标1")) {
                mIdImg.setImageResource(R.drawable.animal1);
            } else if (img.equals("图标2")) {
                mIdImg.setImageResource(R.drawable.animal2);
            } else if (img.equals("图标3")) {
                mIdImg.setImageResource(R.drawable.animal3);
            } else if (img.equals("图标4")) {
                mIdImg.setImageResource(R.drawable.animal4);
            } else if (img.equals("图标5")) {
                mIdImg.setImageResource(R.drawable.animal5);
            } else if (img.equals("图标6")) {
                mIdImg.setImageResource(R.drawable.animal6);
            } else if (img.equals("图标7")) {
                mIdImg.setImageResource(R.drawable.animal7);
            } else if (img.equals("图标8")) {
                mIdImg.setImageResource(R.drawable.animal8);
            } else if (img.equals("图标9")) {
                mIdImg.setImageResource(R.drawable.animal9);
            } else if (img.equals("图标10")) {
                mIdImg.setImageResource(R.drawable.animal10);
            } else if (img.equals("图标11")) {
                mIdImg.setImageResource(R.drawable.animal11);
            } else if (img.equals("图标12")) {
                mIdImg.setImageResource(R.drawable.animal12);
            }
            //每一项的点击
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PiggyActivity.class);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
