/*
 * Covers SplashActivity from a clean state, without TestUi.agree(), so the stored agreement flag
 * and the database files start out absent. The first test refuses an unticked agreement and then
 * accepts a ticked one, checking the flag, the database files and the hand-off to MainActivity.
 * The second test stores the flag first and expects no dialog. The third opens both terms pages
 * from the dialog and checks that reading them agrees to nothing. assertPage reads child 1 of the
 * title bar and the WebView's last loaded URL.
 */
package com.brabevel.wangcai;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brabevel.wangcai.AccountBase.WebViewActivity;
import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.Fragment.WishFragment;
import com.brabevel.wangcai.Ui.HomeActivity.MainActivity;
import com.brabevel.wangcai.Ui.HomeActivity.SplashActivity;
import com.brabevel.wangcai.Utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** SplashActivity: the terms dialog on first launch, the agreement, the two terms pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StartTest {

    @Test
    public void firstLaunchAgreesAndOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog terms = TestUi.dialog();
        assertTrue(terms.isShowing());

        // Unticked: refused, nothing stored, the dialog stays.
        terms.findViewById(R.id.id_agreement).performClick();
        idleMainLooper();
        assertEquals("请先阅读并勾选《服务协议》和《隐私政策》", TestUi.toast());
        assertTrue(terms.isShowing());
        assertFalse(SPUtils.getBooleanData(splash));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The database file is still absent here, which shows the databases are opened only after
        // agreement.
        assertFalse(MyApp.getContext().getDatabasePath("LockBean_db").exists());

        ((CheckBox) terms.findViewById(R.id.id_radiobutton)).setChecked(true);
        terms.findViewById(R.id.id_agreement).performClick();
        idleMainLooper();
        assertFalse(terms.isShowing());
        assertTrue(SPUtils.getBooleanData(splash));
        // init() opened the databases.
        assertTrue(MyApp.getContext().getDatabasePath("LockBean_db").exists());
        assertTrue(MyApp.getContext().getDatabasePath("RepayBean_db").exists());
        // Splash finishes itself once it has handed over to MainActivity.
        assertTrue(splash.isFinishing());

        MainActivity main = TestUi.next(splash, MainActivity.class);
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // Five fragments are added up front, and only the wish fragment is shown; every other tab
        // stays hidden until it is tapped.
        assertEquals(5, fragments.size());
        for (Fragment fragment : fragments) {
            assertEquals(fragment instanceof WishFragment, fragment.isVisible());
        }
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        SPUtils.setBooleanData(MyApp.getContext(), true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag already stored, no terms dialog appears, yet the databases are still
        // opened and MainActivity still starts.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(MyApp.getContext().getDatabasePath("LockBean_db").exists());
        TestUi.next(splash, MainActivity.class);
    }

    @Test
    public void termsLinksOpenTheirPages() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog terms = TestUi.dialog();

        terms.findViewById(R.id.id_server).performClick();
        WebViewActivity server = TestUi.next(splash, WebViewActivity.class);
        assertPage(server, "《服务协议》", "file:///android_asset/server.html");
        InputStream asset = server.getAssets().open("server.html");
        // A first byte above zero shows the bundled terms file exists and is not empty, since
        // read() returns -1 at the end of the stream.
        assertTrue(asset.read() > 0);
        asset.close();
        // Child 0 of the title bar is back, which finishes the page.
        TestUi.bar(server.findViewById(R.id.id_title_bar), 0);
        assertTrue(server.isFinishing());

        terms.findViewById(R.id.id_private).performClick();
        WebViewActivity privacy = TestUi.next(splash, WebViewActivity.class);
        assertPage(privacy, "《隐私政策》", "https://www.app-vendor.example/download/wangcai/private_new.html");
        // Reading the terms agrees to nothing.
        assertTrue(terms.isShowing());
        assertFalse(SPUtils.getBooleanData(splash));
    }

    private static void assertPage(WebViewActivity page, String title, String url) {
        TextView titleView = (TextView) ((ViewGroup) page.findViewById(R.id.id_title_bar)).getChildAt(1);
        assertEquals(title, titleView.getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
