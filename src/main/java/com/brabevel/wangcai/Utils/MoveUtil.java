package com.brabevel.wangcai.Utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class MoveUtil {

    private static View view;

    /**
     * a and c are the X and Y durations in ms, b and d the X and Y offsets in pixels. With
     * translationX 10 and b 20, X runs 10 to 30.
     */
    public static void move(View view, int a, int b, int c, int d) {
        float pointx = view.getTranslationX();
        float pointy = view.getTranslationY();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX"
                , pointx, pointx + b);
        anim.setDuration(a);
        // -1 repeats forever; each cycle jumps back to the starting offset.
        anim.setRepeatCount(-1);
        anim.start();

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", pointy, pointy + d);
        anim1.setDuration(c);
        anim1.setRepeatCount(-1);
        anim1.start();
    }

    /**
     * Same as move, but each axis plays once and stays at the end offset.
     */
    public static void moveone(View view, int a, int b, int c, int d) {
        float pointx = view.getTranslationX();
        float pointy = view.getTranslationY();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX"
                , pointx, pointx + b);
        anim.setDuration(a);
        anim.start();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", pointy, pointy + d);
        anim1.setDuration(c);
        anim1.start();
    }

}
