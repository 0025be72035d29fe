/*
 * Butter Knife binder for InfoFragment: it gets the source's context through the Finder, takes its
 * Resources and passes them to InfoFragment_ViewBinding, which it returns as the Unbinder.
 */
package com.elratra.datamanager2.fragments;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InfoFragment_ViewBinder implements ViewBinder<InfoFragment> {
  @Override public Unbinder bind(Finder finder, InfoFragment target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();
    return new InfoFragment_ViewBinding<>(target, finder, source, res);
  }
}
