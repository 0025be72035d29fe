// Replacement for the wava animation library (not served): an animator set that a subclass fills for its target view.
package com.github.hujiaweibujidao.wava;

import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseViewAnimator {
    protected final AnimatorSet mAnimatorSet = new AnimatorSet();
    protected View mTarget;

    /**
     * Adds this animation's animators for mTarget to mAnimatorSet.
     */
    public abstract void prepare();
}
