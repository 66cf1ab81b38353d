package com.brabevel.wangcai.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.YYSDK;

/**
 * Stand-in for the membership purchase page of the payment SDK, built in code. It offers the
 * membership; there is no payment, so buying answers that the payment did not go through and
 * nothing changes.
 */
public class PayVIPActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(this);
        text.setText("开通会员，无需观看广告即可创建更多储钱罐和债务项目");
        layout.addView(text);

        Button button = new Button(this);
        button.setText("开通会员");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYSDK.toast(YYSDK.YToastEnum.err, "支付未完成");
            }
        });
        layout.addView(button);

        setContentView(layout);
    }
}
