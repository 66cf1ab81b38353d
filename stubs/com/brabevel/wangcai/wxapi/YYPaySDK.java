package com.brabevel.wangcai.wxapi;

import android.content.Context;

/**
 * Stand-in for the payment and sign-in SDK. There is no payment here: getVip answers unpaid, and
 * only test code sets the vip field to see the member paths.
 */
public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();

    /** Set only by tests; nothing in the app writes it. */
    public static boolean vip = false;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    public static boolean getVip(Context context) {
        return vip;
    }

    /**
     * There is no sign-in to check; false lets the callers open the VIP page.
     */
    public boolean checkLogin(Context context) {
        return false;
    }
}
