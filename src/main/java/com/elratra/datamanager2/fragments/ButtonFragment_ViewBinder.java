/*
 * Butter Knife binder for ButtonFragment: it gets the source's context through the Finder and
 * passes that context's Resources to ButtonFragment_ViewBinding, which does the binding and is
 * returned as the Unbinder.
 */
package com.elratra.datamanager2.fragments;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ButtonFragment_ViewBinder implements ViewBinder<ButtonFragment> {
  @Override public Unbinder bind(Finder finder, ButtonFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new ButtonFragment_ViewBinding<>(target, finder, source, res);
  }
}
