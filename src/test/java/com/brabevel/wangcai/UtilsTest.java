/*
 * Exercises three helper classes directly, calling TestUi.agree() first so the app context and
 * databases are ready. ArrayGson is checked for a round trip of a PiggyBean and for null results
 * on malformed JSON. TTSUtil is driven by firing the shadow engine's init listener by hand.
 * MoveUtil is checked through the animators it starts: they are found in the framework's animation
 * handler by reflection, then ended so their final translations can be read.
 */
package com.brabevel.wangcai;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;

import com.brabevel.wangcai.AccountMyApp.MyApp;
import com.brabevel.wangcai.Bean.SQL.sql.PiggyBean;
import com.brabevel.wangcai.Utils.ArrayGson;
import com.brabevel.wangcai.Utils.MoveUtil;
import com.brabevel.wangcai.Utils.TTSUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The utilities that no screen calls yet: ArrayGson, TTSUtil, MoveUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class UtilsTest {

    @Before
    public void setUp() {
        TestUi.agree();
    }

    @Test
    public void arrayGson() {
        ArrayGson gson = new ArrayGson();
        String json = gson.toJson(new PiggyBean(1L, "2026年01月01日", "旅行", 12.5, "车票", "图标1"));
        assertTrue(json.contains("\"name\":\"旅行\""));
        PiggyBean back = gson.fromJson(json, PiggyBean.class);
        assertEquals("旅行", back.getName());
        assertEquals(12.5, back.getMoney(), 0);
        assertEquals("图标1", back.getImg());

        // The second element sets only name, so its other fields keep their defaults while the
        // list still parses to two beans.
        ArrayList<PiggyBean> list = gson.fromJsonList("[" + json + ",{\"name\":\"礼物\"}]", PiggyBean.class);
        assertEquals(2, list.size());
        assertEquals("旅行", list.get(0).getName());
        assertEquals("礼物", list.get(1).getName());
        assertTrue(gson.fromJsonList("[]", PiggyBean.class).isEmpty());

        // Bad text gives null.
        assertNull(gson.fromJson("{\"money\":\"许多\"}", PiggyBean.class));
        // A single object where an array is expected, one element with a non-numeric money, and
        // truncated text each make the whole list null rather than a partial list.
        assertNull(gson.fromJsonList(json, PiggyBean.class));
        assertNull(gson.fromJsonList("[{\"money\":\"许多\"}]", PiggyBean.class));
        assertNull(gson.fromJsonList("[", PiggyBean.class));
    }

    @Test
    public void ttsSpeaksOnceReady() {
        TTSUtil.startSlow(MyApp.getContext(), "今天存了十元");
        TextToSpeech first = TTSUtil.mTextToSpeech;
        ShadowTextToSpeech engine = shadowOf(first);
        // Nothing is spoken before the engine reports ready; the text is spoken only once
        // onInit(SUCCESS) is fired.
        assertNull(engine.getLastSpokenText());
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("今天存了十元", engine.getLastSpokenText());
        assertEquals(TextToSpeech.QUEUE_FLUSH, engine.getQueueMode());
        // TextToSpeech has no getter for pitch and rate, so the stored parameter bundle is read by
        // reflection. The engine keeps both as hundredths, so 150 and 85 stand for 1.5 and 0.85.
        Bundle params = ReflectionHelpers.getField(first, "mParams");
        assertEquals(150, params.getInt("pitch"));
        assertEquals(85, params.getInt("rate"));
        TTSUtil.stop();
        assertTrue(engine.isStopped());

        // A new start stops and shuts down the earlier engine; an engine that fails to start says nothing.
        TTSUtil.startNormal(MyApp.getContext(), "明天继续");
        assertNotSame(first, TTSUtil.mTextToSpeech);
        assertTrue(engine.isShutdown());
        ShadowTextToSpeech second = shadowOf(TTSUtil.mTextToSpeech);
        // Firing init with ERROR must leave the second engine silent.
        second.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertNull(second.getLastSpokenText());
        // Starting again shuts the second engine down even though it never initialised.
        TTSUtil.startSlow(MyApp.getContext(), "后天");
        assertTrue(second.isShutdown());
    }

    @Test
    public void moveStartsTwoAnimators() {
        View view = new View(MyApp.getContext());
        // The starting offsets show that the animators add to the current translation: 10 + 20 =
        // 30 and 5 + 40 = 45 are the expected ends. A repeat of -1 is ValueAnimator.INFINITE.
        view.setTranslationX(10);
        view.setTranslationY(5);
        MoveUtil.move(view, 1000, 20, 2000, 40);
        checkAnimators(view, 1000, 2000, -1, 30, 45);

        View once = new View(MyApp.getContext());
        once.setTranslationX(10);
        once.setTranslationY(5);
        // moveone repeats 0 times and is given negative offsets: 10 - 20 = -10 and 5 - 40 = -35.
        MoveUtil.moveone(once, 300, -20, 600, -40);
        checkAnimators(once, 300, 600, 0, -10, -35);
    }

    /** The view's two started animators, X then Y: durations, repeats, and where they end. */
    private static void checkAnimators(View view, long xDuration, long yDuration, int repeat, float endX, float endY) {
        // AnimationHandler is a hidden framework class, so it is loaded and its per-thread
        // instance fetched by reflection; its callback list holds the animators running on this
        // thread.
        Object handler = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(UtilsTest.class.getClassLoader(), "android.animation.AnimationHandler"),
                "getInstance");
        List<ObjectAnimator> animators = new ArrayList<>();
        for (Object callback : ReflectionHelpers.<List<Object>>getField(handler, "mAnimationCallbacks")) {
            if (callback instanceof ObjectAnimator && ((ObjectAnimator) callback).getTarget() == view) {
                animators.add((ObjectAnimator) callback);
            }
        }
        // Exactly two animators must target this view. The first is taken as X and the second as
        // Y, which relies on the order in which they were started.
        assertEquals(2, animators.size());
        ObjectAnimator x = animators.get(0);
        ObjectAnimator y = animators.get(1);
        assertEquals("translationX", x.getPropertyName());
        assertEquals("translationY", y.getPropertyName());
        assertEquals(xDuration, x.getDuration());
        assertEquals(yDuration, y.getDuration());
        for (ObjectAnimator animator : animators) {
            assertTrue(animator.isStarted());
            assertEquals(repeat, ((ShadowValueAnimator) Shadow.extract(animator)).getActualRepeatCount());
            // end() jumps each animator to its final value, which is why the view's translation
            // can then be compared with the expected end.
            animator.end();
            assertFalse(animator.isRunning());
        }
        assertEquals(endX, view.getTranslationX(), 0);
        assertEquals(endY, view.getTranslationY(), 0);
    }
}
