/*
 * Drives the settings tab and the membership screens through Robolectric, starting each test from
 * TestUi.agree() so MainActivity opens straight onto its tabs. settings() builds MainActivity,
 * taps the settings tab and checks that the fifth fragment is visible before any test reads its
 * views. The static ADSDK flags change which settings rows show and what the thanks toast says, so
 * one test sets them and tearDown resets them after every test. The private text() and find()
 * helpers walk a window's view tree depth-first, to read all of its text or to reach its first
 * button.
 */
package com.brabevel.wangcai;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.wangcai.AccountAD.ADSDK;
import com.brabevel.wangcai.AccountBase.WebViewActivity;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBeanSqlUtil;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.Ui.HomeActivity.MainActivity;
import com.brabevel.wangcai.wxapi.PaySettingActivity;
import com.brabevel.wangcai.wxapi.PayVIPActivity;
import com.brabevel.wangcai.wxapi.YYPaySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The settings tab's items, and the membership pages reached from the piggy tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class SettingTest {

    @Before
    public void setUp() {
        TestUi.agree();
    }

    @After
    public void tearDown() {
        // The flags are static, so without this reset the values set in adFlagsChangeFindAndThanks
        // would carry into later tests run in the same sandbox.
        ADSDK.findLock = false;
        ADSDK.isCheck = false;
    }

    private MainActivity settings() {
        // setup() takes the activity through create, start and resume, so its fragments exist
        // before the tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_setting).performClick();
        // Running the work queued on the main looper lets the tab switch finish before visibility
        // is read.
        idleMainLooper();
        // Index 4 is the fragment the settings tab shows, and callers look up settings views only
        // after this check passes.
        assertTrue(main.getSupportFragmentManager().getFragments().get(4).isVisible());
        return main;
    }

    /**
     * With both flags false, as tearDown leaves them, the find row shows and the thanks toast
     * carries its longer text. Each other row is then tapped in turn and its result checked.
     */
    @Test
    public void settingItems() {
        MainActivity main = settings();
        assertEquals("软件当前版本为：1.0.0", ((TextView) main.findViewById(R.id.id_version)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_find).getVisibility());

        main.findViewById(R.id.id_my_share).performClick();
        // The share row starts a chooser whose EXTRA_INTENT holds the actual ACTION_SEND intent,
        // so the plain-text type and the package link are read from that inner intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("pkgname=com.brabevel.wangcai"));

        main.findViewById(R.id.id_zan).performClick();
        assertEquals("非常感谢您的支持！广告后马上回来！", TestUi.toast());
        // The ad stand-in follows a second later.
        idleMainLooper(1, TimeUnit.SECONDS);

        main.findViewById(R.id.id_my_feedback).performClick();
        Dialog feedback = TestUi.dialog();
        assertTrue(feedback.isShowing());
        assertTrue(((TextView) feedback.findViewById(android.R.id.message)).getText().toString().contains("联系作者"));
        feedback.dismiss();

        main.findViewById(R.id.id_my_edition).performClick();
        // Only checks that the version row's tap, and any work it queues, run without throwing.
        idleMainLooper();

        main.findViewById(R.id.id_my_agreement).performClick();
        // TestUi.next reads the intent this tap started and builds a new WebViewActivity from it,
        // so each page is asserted on its own fresh screen.
        assertPage(TestUi.next(main, WebViewActivity.class), "《服务协议》", "file:///android_asset/server.html");
        main.findViewById(R.id.id_my_secret).performClick();
        assertPage(TestUi.next(main, WebViewActivity.class), "《隐私政策》",
                "https://www.company.example/download/wangcai/private_new.html");
    }

    /**
     * With both flags true, the find row is hidden and the thanks toast drops its second clause.
     */
    @Test
    public void adFlagsChangeFindAndThanks() {
        ADSDK.findLock = true;
        ADSDK.isCheck = true;
        MainActivity main = settings();
        assertEquals(View.GONE, main.findViewById(R.id.id_find).getVisibility());
        main.findViewById(R.id.id_zan).performClick();
        assertEquals("非常感谢您的支持！", TestUi.toast());
    }

    @Test
    public void vipPagesStayUnpaid() {
        // One bank exists, so a second one asks for membership.
        PiggyBeanSqlUtil.getInstance().add(new PiggyBean(null, "2026年01月01日", "旅行", 0, "", "图标1"));
        // Built after the insert, so the piggy tab starts from a database that holds exactly that
        // one bank.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_tab_piggy).performClick();
        idleMainLooper();
        // Index 2 is the piggy fragment; its view holds the title bar and the add button used
        // below.
        View piggy = main.getSupportFragmentManager().getFragments().get(2).getView();

        // Child 2 of the title bar is its menu item, which opens the membership status screen.
        TestUi.bar(piggy.findViewById(R.id.id_title_bar), 2);
        PaySettingActivity status = TestUi.next(main, PaySettingActivity.class);
        assertTrue(text(status.getWindow().getDecorView()).contains("当前状态：非会员"));

        piggy.findViewById(R.id.id_add).performClick();
        idleMainLooper();
        // The add tap raises a dialog, and its positive button leads to the membership purchase
        // screen.
        TestUi.button(AlertDialog.BUTTON_POSITIVE);
        PayVIPActivity vip = TestUi.next(main, PayVIPActivity.class);
        assertTrue(text(vip.getWindow().getDecorView()).contains("开通会员"));
        // The first Button found depth-first in the purchase screen is taken as the buy button.
        Button buy = find((ViewGroup) vip.getWindow().getDecorView());
        buy.performClick();
        // The toast and getVip together confirm that tapping buy leaves the user a non-member.
        assertEquals("支付未完成", TestUi.toast());
        assertFalse(YYPaySDK.getVip(MyApp.getContext()));
    }

    private static void assertPage(WebViewActivity page, String title, String url) {
        ViewGroup bar = (ViewGroup) page.findViewById(R.id.id_title_bar);
        // Child 1 of the title bar holds the title text, matching TestUi.bar's numbering.
        assertEquals(title, ((TextView) bar.getChildAt(1)).getText().toString());
        // The shadow WebView records loadUrl calls without loading anything, so the last URL is
        // compared instead of the page content.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Every TextView, buttons included since Button extends TextView, adds its text and a newline.
     * Containers recurse into each child in order, so the result is the window's text read
     * depth-first.
     */
    private static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Returns the first Button in depth-first order: a child container is searched fully before
     * its next sibling. Returns null when the tree holds no Button.
     */
    private static Button find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Button found = child instanceof Button ? (Button) child
                    : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
