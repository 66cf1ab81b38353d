package com.brabevel.wangcai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.Utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * What the tests do as a person would: agree to the terms, tap the title bar, answer the
 * dialogs, follow the screen that a tap opened.
 */
public class TestUi {

    /** The terms are agreed and the databases open, as SplashActivity leaves them. */
    public static void agree() {
        SPUtils.setBooleanData(MyApp.getContext(), true);
        MyApp.getInstance().init();
    }

    /** Taps the title bar's back (0), title (1) or menu (2). */
    public static void bar(View titleBar, int child) {
        ((ViewGroup) titleBar).getChildAt(child).performClick();
        idleMainLooper();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public static void button(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        idleMainLooper();
    }

    /** Picks an item of the latest list menu. */
    public static void pick(int position) {
        ListView list = ((AlertDialog) dialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idleMainLooper();
    }

    /** Types into the latest input dialog and confirms. */
    public static void input(String text) {
        ((EditText) find((ViewGroup) dialog().getWindow().getDecorView(), EditText.class)).setText(text);
        button(AlertDialog.BUTTON_POSITIVE);
    }

    private static View find(ViewGroup group, Class<?> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = type.isInstance(child) ? child
                    : child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The view of the home screen's fragment of the given class. */
    public static View page(FragmentActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen that from started last, checked to be of the given class, started. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
