package com.brabevel.wangcai.Utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class TTSUtil {

    /**
     * TextToSpeech
     */
    public static TextToSpeech mTextToSpeech;

    /**
     * 慢速语音
     *
     * @param context
     * @param text
     */
    public static void startSlow(Context context, final String text) {
        // Stops speech from the earlier engine and shuts it down before a new engine replaces it.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        // Engine start-up is asynchronous; text is spoken only after onInit reports success.
        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If start-up fails, nothing is spoken and no error is reported.
                if (status == TextToSpeech.SUCCESS) {
                    // The callback reads the static field, so it sets up whichever engine is
                    // current when start-up finishes. Pitch 1.5 is above normal, and rate 0.85 is
                    // slower than the 1.0 default.
                    mTextToSpeech.setPitch(1.5f);
                    mTextToSpeech.setSpeechRate(0.85f);
                    mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);//非抗打断的
                }
            }
        });
    }

    /**
     * 朗读文本，音调与语速同 startSlow
     *
     * @param context
     * @param text
     */
    public static void startNormal(Context context, final String text) {
        // Identical to startSlow, including the stop and shutdown of the previous engine.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        mTextToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    mTextToSpeech.setPitch(1.5f);
                    mTextToSpeech.setSpeechRate(0.85f);
                    mTextToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);//非抗打断的
                }
            }
        });
    }


    /**
     * Stops speech but keeps the engine, so mTextToSpeech stays non-null.
     */
    public static void stop() {
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
        }
    }
}
