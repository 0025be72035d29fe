/*
 * Gives PopupActivity's binding the Resources of the context behind source, because the binding
 * loads the comment and image arrays as well as the views. It returns the new binding as the
 * Unbinder.
 */
package com.elratra.datamanager2.activities;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PopupActivity_ViewBinder implements ViewBinder<PopupActivity> {
  @Override
  public Unbinder bind(Finder finder, PopupActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();

    return new PopupActivity_ViewBinding<>(target, finder, source, res);
  }
}
