/*
 * Keeps two parallel arrays, mTabs and mFragments, where index i of one belongs to index i of the
 * other. onCreate adds all five fragments to the id_fragment container in one transaction, and
 * showTab then shows one and hides the rest while colouring the matching tab. onClick turns a
 * tab's view id into that shared index.
 */
package com.brabevel.wangcai.Ui.HomeActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.brabevel.wangcai.AccountFragment.PiggyFragment;
import com.brabevel.wangcai.AccountFragment.RepayFragment;
import com.brabevel.wangcai.Fragment.DiaryFragment;
import com.brabevel.wangcai.Fragment.SettingFragment;
import com.brabevel.wangcai.Fragment.WishFragment;
import com.brabevel.wangcai.R;

/**
 * Home screen: the five fragments are added once and shown one at a time by the tab row.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    TextView mIdTabWish;
    TextView mIdTabDiary;
    TextView mIdTabPiggy;
    TextView mIdTabRepay;
    TextView mIdTabSetting;
    /**
     * Same order as mFragments: wish, diary, piggy, repay, setting.
     */
    private TextView[] mTabs;
    private Fragment[] mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragments are made anew with their context, so none is restored from saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        initView();
        // Order must match mTabs and the indexes used in onClick.
        mFragments = new Fragment[]{new WishFragment(this), new DiaryFragment(this),
                new PiggyFragment(this), new RepayFragment(this), new SettingFragment(this)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All fragments stay added; switching tabs only hides and shows them, so each keeps its
        // views and state.
        for (Fragment fragment : mFragments) {
            transaction.add(R.id.id_fragment, fragment);
        }
        transaction.commit();
        // The adding transaction is committed before this one, so the fragments exist when show
        // and hide run; the wish tab opens first.
        showTab(0);
    }

    /**
     * Any index outside 0 to 4 never equals i, so every fragment is hidden and every tab turns
     * gray; showTab(2) shows PiggyFragment and colours only the piggy tab.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
                mTabs[i].setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                transaction.hide(mFragments[i]);
                mTabs[i].setTextColor(getResources().getColor(R.color.gray));
            }
        }
        transaction.commit();
    }

    private void initView() {
        mIdTabWish = (TextView) findViewById(R.id.id_tab_wish);
        mIdTabDiary = (TextView) findViewById(R.id.id_tab_diary);
        mIdTabPiggy = (TextView) findViewById(R.id.id_tab_piggy);
        mIdTabRepay = (TextView) findViewById(R.id.id_tab_repay);
        mIdTabSetting = (TextView) findViewById(R.id.id_tab_setting);
        mTabs = new TextView[]{mIdTabWish, mIdTabDiary, mIdTabPiggy, mIdTabRepay, mIdTabSetting};

        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through without changing the tab.
        switch (v.getId()) {
            case R.id.id_tab_wish:
                showTab(0);
                break;
            case R.id.id_tab_diary:
                showTab(1);
                break;
            case R.id.id_tab_piggy:
                showTab(2);
                break;
            case R.id.id_tab_repay:
                showTab(3);
                break;
            case R.id.id_tab_setting:
                showTab(4);
                break;
        }
    }
}
