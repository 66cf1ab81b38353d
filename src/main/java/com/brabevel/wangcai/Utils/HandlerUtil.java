/*
 * Runs one delayed callback at a time on a shared static Handler, and starting a new delay cancels
 * whatever was pending.
 */
package com.brabevel.wangcai.Utils;

import android.os.Handler;

public class HandlerUtil {

    private static Handler handler = new Handler();

    /**
     * Builds a fresh Handler on the calling thread's looper each time. After time milliseconds the
     * callback always receives true.
     */
    public static void start(int time, final OnTimeResult TimeResult) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        handler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (TimeResult != null) {
                    TimeResult.result(true);
                }
            }
        };
        handler.postDelayed(r, time);
    }

    public static void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    public interface OnTimeResult {
        void result(boolean result);
    }
}
