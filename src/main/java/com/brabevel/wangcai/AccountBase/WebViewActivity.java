/*
 * Shows a web page inside the app, with the launching Intent giving a "title" for the title bar
 * and a "url" to load. onCreate binds the views, hides the navigation bar in immersive mode and
 * sets the back button to finish the screen. It then turns on JavaScript and installs a
 * WebViewClient that loads each clicked link in this same WebView before loading the starting url.
 */
package com.brabevel.wangcai.AccountBase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.brabevel.wangcai.R;

public class WebViewActivity extends BaseActivity {

    WebView mWebView;
 LmiotTitleBar mIdTitleBar;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must run before the title bar and WebView fields are used below, since they stay null
        // until bound here.
        initView();
        //隐藏导航栏（沉浸模式）
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // IMMERSIVE together with HIDE_NAVIGATION keeps the navigation bar hidden until the user
        // swipes in from the screen edge.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(params);

        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");

        mIdTitleBar.setTitle(title);
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });

        //获取WebView设置
        WebSettings webSettings = mWebView.getSettings();

//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        //设置Web视图
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside this
                // WebView instead of handing the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完成
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl(url);
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mWebView = (WebView) findViewById(R.id.webView);
    }
}
