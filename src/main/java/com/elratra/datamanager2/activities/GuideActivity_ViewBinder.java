/*
 * Butter Knife's entry point for GuideActivity: bind passes the finder, target and source to a new
 * GuideActivity_ViewBinding, which does all the view lookup, and returns that binding as the
 * Unbinder.
 */
package com.elratra.datamanager2.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity_ViewBinder implements ViewBinder<GuideActivity> {
  @Override
  public Unbinder bind(Finder finder, GuideActivity target, Object source) {
    return new GuideActivity_ViewBinding<>(target, finder, source);
  }
}
