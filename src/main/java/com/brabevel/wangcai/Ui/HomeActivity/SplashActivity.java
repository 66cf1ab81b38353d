/*
 * Gates the first launch on accepting the service agreement and privacy policy, then moves on to
 * MainActivity. A stored boolean from SPUtils records acceptance: while it is false, a
 * non-cancelable dialog is shown, and its agree button only continues when the checkbox is ticked.
 * Continuing initialises MyApp. Non-VIP users then see an ad from ADSDK before MainActivity opens,
 * and VIP users go straight there. The quit button exits the process.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.AccountBase.BaseActivity;
import com.brabevel.wangcai.AccountBase.WebViewActivity;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.Utils.SPUtils;
import com.brabevel.wangcai.R;
import com.brabevel.wangcai.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.YYSDK;

public class SplashActivity extends BaseActivity {
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // On a first run, MyApp.init is deferred until the user accepts, because jumpMain is only
        // reached through the agree button.
        if (!SPUtils.getBooleanData(this)) {
            //显示用户服务协议
            showDialog();
        } else {
            jumpMain();
        }
    }

    private void jumpMain() {
        // Initialisation runs before the ad or MainActivity, on both the stored-flag path and the
        // accept path.
        MyApp.getInstance().init();
        openMainAfterAd();
    }

    private void openMainAfterAd() {
        //只有非VIP才展示
        if (!YYPaySDK.getVip(MyApp.getContext())) {
            ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
                @Override
                public void result(boolean isFinished) {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    private void showDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                .setView(inflate)
                .create();
        // Without cancellation, Back or an outside touch cannot dismiss the dialog, so only agree
        // or quit leave it.
        dialog.setCancelable(false);
        TextView id_server = (TextView) inflate.findViewById(R.id.id_server);
        TextView id_private = (TextView) inflate.findViewById(R.id.id_private);
        TextView id_agreement = (TextView) inflate.findViewById(R.id.id_agreement);
        TextView id_quit = (TextView) inflate.findViewById(R.id.id_quit);
        final CheckBox checkBox = (CheckBox) inflate.findViewById(R.id.id_radiobutton);

        id_server.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The document links open WebViewActivity on top of the dialog without dismissing
                // it, so the user returns to the same dialog afterwards. The service text is a
                // bundled asset.
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《服务协议》");
                intent.putExtra("url", "file:///android_asset/server.html");
                startActivity(intent);
            }
        });

        id_private.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(SplashActivity.this, WebViewActivity.class);
                intent.putExtra("title", "《隐私政策》");
                // The privacy page is remote, and its path is built from ADSDK.appFlag.
                intent.putExtra("url", "https://www.app-vendor.example/download/" + ADSDK.appFlag + "/private_new.html");
                startActivity(intent);
            }
        });
        id_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unchecked, an error toast asks the user to read and tick it, and
                // the dialog remains.
                if (checkBox.isChecked()) {
                    SPUtils.setBooleanData(SplashActivity.this, true);
                    dialog.dismiss();
                    jumpMain();
                } else
                    YYSDK.toast(YYSDK.YToastEnum.err, "请先阅读并勾选《服务协议》和《隐私政策》");
            }
        });
        id_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends the whole process rather than just finishing this activity.
                System.exit(0);
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these key presses, so Back cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
