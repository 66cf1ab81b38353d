/*
 * Checks the home screen's five-tab switching under Robolectric: each tab click must leave just
 * the matching fragment visible and its tab text in the primary color. It also covers a recreated
 * home screen and fragments built through their no-argument constructor, the way the system
 * remakes them, by adding them to the home screen's container and checking their buttons still
 * start the right screen.
 */
package com.brabevel.wangcai;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.brabevel.wangcai.AccountFragment.PiggyFragment;
import com.brabevel.wangcai.AccountFragment.RepayFragment;
import com.brabevel.wangcai.Fragment.DiaryFragment;
import com.brabevel.wangcai.Fragment.SettingFragment;
import com.brabevel.wangcai.Fragment.WishFragment;
import com.brabevel.wangcai.Ui.HomeActivity.DiaryActivity;
import com.brabevel.wangcai.Ui.HomeActivity.MainActivity;
import com.brabevel.wangcai.Ui.HomeActivity.PiggyActivity;
import com.brabevel.wangcai.Ui.HomeActivity.RepayActivity;
import com.brabevel.wangcai.Ui.HomeActivity.WishActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ScreensTest {
    /**
     * Tab ids in the same order as the fragment list, so index i pairs a tab with fragment i.
     */
    private static final int[] tabs = {R.id.id_tab_wish, R.id.id_tab_diary, R.id.id_tab_piggy,
            R.id.id_tab_repay, R.id.id_tab_setting};

    @Before
    public void setUp() {
        TestUi.agree();
    }

    /** Each tab shows its own fragment and hides the other four; tapping a tab again keeps it. */
    @Test
    public void mainTabsShowOneFragmentAtATime() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        Class<?>[] kinds = {WishFragment.class, DiaryFragment.class, PiggyFragment.class,
                RepayFragment.class, SettingFragment.class};
        assertEquals(5, fragments.size());
        assertShown(main, fragments, 0);
        // The repeated 4 checks that tapping the tab already shown keeps it shown.
        for (int tab : new int[]{2, 4, 4, 1, 3, 0}) {
            main.findViewById(tabs[tab]).performClick();
            idleMainLooper();
            assertShown(main, fragments, tab);
        }
        // Fragment order is fixed: wish, diary, piggy, repay, setting.
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], fragments.get(i).getClass());
        }
    }

    /** Recreated (rotation, or the app restored), the home screen still has its five tabs. */
    @Test
    public void recreatedHomeKeepsItsTabs() {
        // Five fragments after recreate means restored fragments are not added a second time.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(5, fragments.size());
        assertShown(main, fragments, 0);
        main.findViewById(tabs[4]).performClick();
        idleMainLooper();
        assertShown(main, fragments, 4);
    }

    /** Made again by the system with the empty constructor, each tab's fragment still works. */
    @Test
    public void fragmentsMadeWithoutContextStillWork() throws Exception {
        Object[][] cases = {{WishFragment.class, R.id.id_add, WishActivity.class},
                {DiaryFragment.class, R.id.id_img, DiaryActivity.class},
                {PiggyFragment.class, R.id.id_add, PiggyActivity.class},
                {RepayFragment.class, R.id.id_img, RepayActivity.class}};
        for (Object[] kind : cases) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // newInstance uses the public no-argument constructor; commitNow attaches the fragment
            // at once so its view can be clicked.
            Fragment fragment = (Fragment) ((Class<?>) kind[0]).newInstance();
            main.getSupportFragmentManager().beginTransaction().add(R.id.id_fragment, fragment).commitNow();
            fragment.getView().findViewById((Integer) kind[1]).performClick();
            TestUi.next(main, (Class<? extends Activity>) kind[2]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingFragment setting = new SettingFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.id_fragment, setting).commitNow();
        // The settings fragment, built the same way, still fills in its version line.
        assertTrue(TestUi.text(setting.getView(), R.id.id_version).startsWith("软件当前版本为：1"));
    }

    /**
     * For each fragment, hidden must be the opposite of chosen, its view shown only when chosen,
     * and its tab text in the primary color when chosen and gray otherwise.
     */
    private static void assertShown(MainActivity main, List<Fragment> fragments, int shown) {
        for (int i = 0; i < fragments.size(); i++) {
            assertEquals(i != shown, fragments.get(i).isHidden());
            assertEquals(i == shown, fragments.get(i).getView().isShown());
            int color = main.getResources().getColor(i == shown ? R.color.colorPrimary : R.color.gray);
            assertEquals(color, ((TextView) main.findViewById(tabs[i])).getCurrentTextColor());
        }
    }
}
