package com.brabevel.wangcai.AccountAD;

import android.content.Context;

/**
 * Stand-in for the ad SDK: shows no ad and reports the ad as finished at once, so every caller
 * goes on as after an ad. The flags are off, so the non-member paths run.
 */
public class ADSDK {
    private static final ADSDK ourInstance = new ADSDK();

    /** true: skip the ads and open at once. */
    public static boolean isCheck = false;
    /** true: hide the find-password entry in the settings. */
    public static boolean findLock = false;
    /** true: show no ads at all. */
    public static boolean mIsGDT = false;
    /** Part of the privacy page address. */
    public static String appFlag = "wangcai";

    public static ADSDK getInstance() {
        return ourInstance;
    }

    /**
     * No ad is shown; the listener is called at once with true. The callers pass true or false in
     * the second argument; it changes nothing here.
     */
    public void showAD(Context context, boolean flag, OnADFinishListener onADFinishListener) {
        onADFinishListener.result(true);
    }

    public interface OnADFinishListener {
        void result(boolean isFinished);
    }
}
