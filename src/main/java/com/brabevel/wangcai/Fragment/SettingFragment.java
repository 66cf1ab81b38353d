/*
 * Builds a settings screen of clickable rows and sends every click through one switch in onClick.
 * The rows cover sharing, a thank-you action that may show an ad, changing or recovering a diary
 * password stored through LockBeanSqlUtil, feedback, quitting, an upgrade check, and two pages
 * opened in WebViewActivity. The Context used for dialogs, ads, intents and the version label
 * comes from the constructor or from onAttach. The framework calls onAttach before onCreateView,
 * so the view code finds the Context already set. Both password flows read only the first stored
 * LockBean, and recovery starts only from an ad callback.
 */
package com.brabevel.wangcai.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.bugly.beta.Beta;
import com.umeng.commonsdk.utils.UMUtils;
import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.AccountBase.WebViewActivity;
import com.brabevel.wangcai.Bean.SQL.LockBean;
import com.brabevel.wangcai.Bean.SQL.LockBeanSqlUtil;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.Utils.HandlerUtil;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.List;

public class SettingFragment extends Fragment implements View.OnClickListener {
    /**
     * Set by the one-argument constructor and replaced with the host activity in onAttach; every
     * dialog, ad call and intent below uses it.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * Shared by the privacy and agreement branches; each branch builds a new Intent here before
     * starting the activity.
     */
    private Intent intent;

    TitleBarView mIdTitleBar;

    LinearLayout mIdZan;

    LinearLayout mIdChange;

    LinearLayout mIdFind;

    LinearLayout mIdMyFeedback;

    TextView mIdVersion;//版本

    LinearLayout mIdMyEdition;

    LinearLayout mIdMyAgreement;//用户协议

    LinearLayout mIdMySecret;// 隐私政策

    LinearLayout mIdMyShare;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View rootView = inflater.inflate(R.layout.fragment_setting, null);
        mIdTitleBar = (TitleBarView) rootView.findViewById(R.id.id_title_bar);
        mIdZan = (LinearLayout) rootView.findViewById(R.id.id_zan);
        mIdChange = (LinearLayout) rootView.findViewById(R.id.id_change);
        mIdFind = (LinearLayout) rootView.findViewById(R.id.id_find);
        mIdMyFeedback = (LinearLayout) rootView.findViewById(R.id.id_my_feedback);
        mIdVersion = (TextView) rootView.findViewById(R.id.id_version);
        mIdMyEdition = (LinearLayout) rootView.findViewById(R.id.id_my_edition);
        mIdMyAgreement = (LinearLayout) rootView.findViewById(R.id.id_my_agreement);
        mIdMySecret = (LinearLayout) rootView.findViewById(R.id.id_my_secret);
        mIdMyShare = (LinearLayout) rootView.findViewById(R.id.id_my_share);
        // All rows share this fragment as their listener, and onClick tells them apart by view id.
        mIdZan.setOnClickListener(this);
        mIdChange.setOnClickListener(this);
        mIdFind.setOnClickListener(this);
        mIdMyFeedback.setOnClickListener(this);
        mIdMyEdition.setOnClickListener(this);
        mIdMyAgreement.setOnClickListener(this);
        mIdMySecret.setOnClickListener(this);
        mIdMyShare.setOnClickListener(this);
        // The quit row is wired directly without a field, since nothing else in this class touches
        // it.
        rootView.findViewById(R.id.id_my_quit).setOnClickListener(this);

        // Reads the version name through mContext, which onAttach has already filled by the time
        // this runs.
        mIdVersion.setText("软件当前版本为：" + UMUtils.getAppVersionName(mContext));

        // When ADSDK.findLock is true, the recovery row is hidden, so the id_find branch in
        // onClick cannot be reached from this screen.
        if (ADSDK.findLock){
            mIdFind.setVisibility(View.GONE);
        }else {
            mIdFind.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    public SettingFragment() {
    }

    /**
     * Stores a context early; onAttach overwrites it with the activity once the fragment is
     * attached.
     */
    public SettingFragment(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Runs before onCreateView, so both mActivity and mContext are set before any view code uses
     * them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        this.mContext = activity;
    }

    /**
     * Returns null until onAttach has run.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Each case handles one row id; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.id_my_share:
                // Wraps a plain-text share intent in a chooser so the user picks the target app.
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, "https://a.app.qq.com/o/simple.jsp?pkgname=com.brabevel.wangcai");
                textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(textIntent, "分享到"));
                break;

            case R.id.id_zan:
                // If ADSDK.isCheck is true, the user gets only a thank-you toast. Otherwise a
                // warning toast appears first, and the ad is requested from HandlerUtil's
                // callback, started with the value 1000. The ad result is ignored.
                if (ADSDK.isCheck) {
                    YYSDK.toast(YYSDK.YToastEnum.success, "非常感谢您的支持！");
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "非常感谢您的支持！广告后马上回来！");
                    HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                        @Override
                        public void result(boolean success) {
                            ADSDK.getInstance().showAD(mContext, true, new ADSDK.OnADFinishListener() {
                                        @Override
                                        public void result(boolean isFinish) {
                                        }
                                    }
                            );
                        }
                    });
                }
                break;
            case R.id.id_change:
                // An empty result means no password was ever set, so the branch stops with an
                // error toast and opens no dialog.
                List<LockBean> searchList = LockBeanSqlUtil.getInstance().searchAll();
                if (searchList.size() == 0) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "您还未设置日记密码！");
                } else {
                    // This is a two-step flow. The first input is compared with the secret of the
                    // first stored bean using case-sensitive equals. Only on an exact match does a
                    // second dialog ask for the new password; otherwise an error toast is shown.
                    YYSDK.getInstance().showEdit(mContext, "请输入原来密码", "请输入", "", new OnInputConfirmListener() {
                        @Override
                        public void onConfirm(String text) {
                            if (text.equals(searchList.get(0).secret)) {
                                YYSDK.getInstance().showEdit(mContext, "请输入新的密码", "请输入", "", new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Looks up the row again by the old secret to get its id.
                                        // It then builds a bean that pairs that id with the new
                                        // text and passes it to add.
                                        LockBean oldLockBean = LockBeanSqlUtil.getInstance().searchOne(searchList.get(0).secret);
                                        LockBean updateLockBean = new LockBean(oldLockBean.getId(), text);
                                        LockBeanSqlUtil.getInstance().add(updateLockBean);
                                    }
                                });
                            } else {
                                YYSDK.toast(YYSDK.YToastEnum.err, "您输入的密码不正确！");
                            }
                        }
                    });
                }
                break;
            case R.id.id_find:
                YYSDK.toast(YYSDK.YToastEnum.warn, "您还不是会员，广告后即可找回密码！");
                // Recovery runs from the ad listener, and FindSecret is called whatever value
                // isFinish has.
                HandlerUtil.start(1000, new HandlerUtil.OnTimeResult() {
                    @Override
                    public void result(boolean success) {
                        ADSDK.getInstance().showAD(mContext, true, new ADSDK.OnADFinishListener() {
                                    @Override
                                    public void result(boolean isFinish) {
                                        FindSecret();
                                    }
                                }
                        );
                    }
                });
                break;
            case R.id.id_my_feedback:
                // Shows contact details in a plain dialog. The positive button has an empty label
                // and a listener that does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage("软件使用过程中，如有问题、建议、功能定制……可通过以下方式联系作者：:\n微信：wechat_example\nQQ：123456789");
                builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            case R.id.id_my_quit:
                // Hands shutting down to the application object's exit method.
                MyApp.getInstance().exit();
                break;
            case R.id.id_my_edition:
                // Asks Bugly's Beta module to check for a newer app version.
                Beta.checkUpgrade();
                break;
            case R.id.id_my_secret:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "《隐私政策》");
                // The page path includes ADSDK.appFlag, so each app flag value points at its own
                // privacy page.
                intent.putExtra("url", "https://www.company.example/download/" + ADSDK.appFlag + "/private_new.html");
                startActivity(intent);
                break;
            case R.id.id_my_agreement:
                intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "《服务协议》");
                // The agreement is a local asset bundled with the app, loaded from the
                // android_asset path rather than over the network.
                intent.putExtra("url", "file:///android_asset/server.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void FindSecret() {
        // Reads the table fresh on each call. An empty table gives the same error toast as the
        // change branch. Otherwise the first bean's secret is shown as plain text in a confirm
        // dialog, and both of its callbacks are empty.
        List<LockBean> searchList = LockBeanSqlUtil.getInstance().searchAll();
        if (searchList.size() == 0) {
            YYSDK.toast(YYSDK.YToastEnum.err, "您还未设置日记密码！");
        } else {
            YYSDK.getInstance().showSure(mContext,
                    "您的密码是：",
                    searchList.get(0).secret,
                    "取消",
                    "确定",
                    true,
                    true,
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }
            );
        }
    }

}
