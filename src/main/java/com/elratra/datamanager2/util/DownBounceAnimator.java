/*
 * Bounce animation on translationY: starts and ends at rest, hopping 30 pixels upward twice in
 * between.
 */
package com.elratra.datamanager2.util;

import android.animation.ObjectAnimator;

import com.github.hujiaweibujidao.wava.BaseViewAnimator;

public class DownBounceAnimator extends BaseViewAnimator {
    @Override
    public void prepare() {
        mAnimatorSet.playTogether(ObjectAnimator.ofFloat(mTarget, "translationY", 0F, 0F, -30F,0F,-30F,0F ,0F));
    }
}
