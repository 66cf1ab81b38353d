package com.brabevel.wangcai.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Stand-in for the membership status page of the payment SDK, built in code: shows whether
 * YYPaySDK.getVip answers member.
 */
public class PaySettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        if (YYPaySDK.getVip(this)) {
            text.setText("当前状态：会员");
        } else {
            text.setText("当前状态：非会员");
        }
        setContentView(text);
    }
}
