/*
 * Holds the view 30 pixels up, dropping to rest twice before ending at the raised position.
 */
package com.elratra.datamanager2.util;

import android.animation.ObjectAnimator;

import com.github.hujiaweibujidao.wava.BaseViewAnimator;

public class UpBounceAnimator extends BaseViewAnimator {

    @Override
    public void prepare() {
        mAnimatorSet.playTogether(ObjectAnimator.ofFloat(mTarget, "translationY", -30F, -30F,0F,-30F,0F,-30F,-30F));
    }
}
