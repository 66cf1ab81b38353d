/*
 * Animates a view's translation from where it currently sits by given pixel offsets on X and Y,
 * either looping forever or running once.
 */
package com.brabevel.wangcai.Utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class MoveUtil {

    private static View view;

    /**
     * Durations are in ms and offsets in pixels. With translationX 10 and offsetX 20, X runs 10
     * to 30.
     */
    public static void move(View view, int durationX, int offsetX, int durationY, int offsetY) {
        // Starting from the current translation makes the motion relative, so a view that is
        // already shifted keeps that shift as its base.
        float pointx = view.getTranslationX();
        float pointy = view.getTranslationY();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX"
                , pointx, pointx + offsetX);
        anim.setDuration(durationX);
        // Each cycle jumps back to the starting offset.
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();

        // Y runs on its own duration, so when durationX and durationY differ the two loops drift
        // apart and the path is not a straight line.
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", pointy, pointy + offsetY);
        anim1.setDuration(durationY);
        anim1.setRepeatCount(ObjectAnimator.INFINITE);
        anim1.start();
    }

    /**
     * Runs each axis once, and the view stays at the end offset when the animation finishes.
     */
    public static void moveone(View view, int durationX, int offsetX, int durationY, int offsetY) {
        float pointx = view.getTranslationX();
        float pointy = view.getTranslationY();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX"
                , pointx, pointx + offsetX);
        anim.setDuration(durationX);
        anim.start();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, "translationY", pointy, pointy + offsetY);
        anim1.setDuration(durationY);
        anim1.start();
    }

}
