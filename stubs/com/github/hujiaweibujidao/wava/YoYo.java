// Replacement for the wava animation library (not served): runs a BaseViewAnimator on a view with android.animation.
package com.github.hujiaweibujidao.wava;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public class YoYo {
    private final BaseViewAnimator animator;
    private long duration;
    private Interpolator interpolator;
    private int repeat;

    private YoYo(BaseViewAnimator animator) {
        this.animator = animator;
    }

    public static YoYo with(BaseViewAnimator animator) {
        return new YoYo(animator);
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public YoYo interpolate(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * How many times the animation runs again after the first; -1 repeats it without end.
     */
    public YoYo repeat(int times) {
        this.repeat = times;
        return this;
    }

    public void playOn(View target) {
        animator.mTarget = target;
        animator.prepare();
        // An AnimatorSet cannot repeat, so each of its animators repeats itself.
        for (Animator child : animator.mAnimatorSet.getChildAnimations()) {
            if (child instanceof ValueAnimator)
                ((ValueAnimator) child).setRepeatCount(repeat);
        }
        animator.mAnimatorSet.setDuration(duration);
        animator.mAnimatorSet.setInterpolator(interpolator);
        animator.mAnimatorSet.start();
    }
}
