/*
 * Shows the activity_memorymodel layout under a title bar whose back action closes the screen,
 * while title and menu taps do nothing.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brabevel.wangcai.R;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;

public class MemoryModelActivity extends AppCompatActivity {

    TitleBarView mIdTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorymodel);
        initView();
        mIdTitle.setOnItemClickListener(new TitleBarView.onItemClickListener() {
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
     * Looks up the title bar, which onCreate needs before it can attach the listener.
     */
    private void initView() {
        mIdTitle = (TitleBarView) findViewById(R.id.id_title);
    }
}
