/*
 * Shows a screen of five wish options and sends each tap to another activity, closing this one
 * afterward. Options one to three open their screens at once. Options four and five open theirs at
 * once only when ADSDK.isCheck is set. Otherwise a warning toast appears, HandlerUtil waits one
 * second, an ad is shown, and the screen opens from the ad's finish callback. initView must bind
 * the views before any listener is set, and onCreate calls it in that order.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Acts as the single click listener for all five wish rows, telling them apart by view id in
 * onClick.
 */
public class WishActivity extends AppCompatActivity implements View.OnClickListener {
    TitleBarView mIdTitleBar;
    Button mIdMore;
    LinearLayout mIdShowwish;
    LinearLayout mIdShowAD;
    ScrollView mScrollView;

    LinearLayout mIdWish1;
    LinearLayout mIdWish2;
    LinearLayout mIdWish3;
    LinearLayout mIdWish4;
    LinearLayout mIdWish5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, since findViewById returns null for ids not
        // in the content view.
        setContentView(R.layout.activity_wish);
        initView();
        // Only the back action is handled, and it closes the screen; title and menu taps do
        // nothing.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {

            }
        });

    }

    /**
     * Looks up every view from activity_wish. The wish rows get this activity as their listener,
     * while the button, the two containers and the scroll view are only stored.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);

        mIdWish1 = (LinearLayout) findViewById(R.id.id_wish1);
        mIdMore = (Button) findViewById(R.id.id_more);
        mIdWish2 = (LinearLayout) findViewById(R.id.id_wish2);
        mIdWish3 = (LinearLayout) findViewById(R.id.id_wish3);
        mIdWish4 = (LinearLayout) findViewById(R.id.id_wish4);
        mIdWish5 = (LinearLayout) findViewById(R.id.id_wish5);
        mIdShowwish = (LinearLayout) findViewById(R.id.id_showwish);
        mIdShowAD = (LinearLayout) findViewById(R.id.id_showAD);
        mScrollView = (ScrollView) findViewById(R.id.scrollView);

        mIdWish1.setOnClickListener(this);
        mIdWish2.setOnClickListener(this);
        mIdWish3.setOnClickListener(this);
        mIdWish4.setOnClickListener(this);
        mIdWish5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch calls finish() after startActivity, so the chosen screen replaces this one
        // on the back stack instead of sitting above it.
        switch (v.getId()) {
            case R.id.id_wish1: {
                Intent intent = new Intent();
                intent.setClass(WishActivity.this, SameActivity.class);
                startActivity(intent);
                finish();
                break;
            }

            case R.id.id_wish2: {
                Intent intent = new Intent();
                intent.setClass(WishActivity.this, TargetActivity.class);
                startActivity(intent);
                finish();
                break;
            }

            case R.id.id_wish3: {
                Intent intent = new Intent();
                intent.setClass(WishActivity.this, FreeActivity.class);
                startActivity(intent);
                finish();
                break;
            }

            case R.id.id_wish4: {
                // The break sits inside the if, so a member goes straight to the piggy-bank screen
                // and the ad path below runs only when the flag is false.
                if (ADSDK.isCheck) {
                    Intent intent = new Intent();
                    intent.setClass(WishActivity.this, PigActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可添加储钱罐！");
                // HandlerUtil.start cancels any delay it already had pending, so tapping option
                // four and then five within a second leaves only the later ad run scheduled.
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean b) {
                        ADSDK.getInstance().showAD(WishActivity.this, true,
                                new ADSDK.OnADFinishListener() {
                                    // The boolean the ad reports is ignored: the screen opens
                                    // whether or not the ad finished normally.
                                    @Override
                                    public void result(boolean b) {
                                        Intent intent = new Intent();
                                        intent.setClass(WishActivity.this, PigActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }
                });
                break;
            }

            case R.id.id_wish5: {
                if (ADSDK.isCheck) {
                    Intent intent = new Intent();
                    intent.setClass(WishActivity.this, MemoryActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可添加储钱罐！");
                // Uses the same one-second delay and ad flow as option four, but ends in the
                // memory screen.
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean b) {
                        ADSDK.getInstance().showAD(WishActivity.this, true,
                                new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean b) {
                                        Intent intent = new Intent();
                                        intent.setClass(WishActivity.this, MemoryActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }
                });
                break;
            }
        }

    }
}
