/*
 * Creates SettingActivity's binding and passes it the Resources of the context behind source, so
 * the binding can load the setting strings along with the views. It returns that binding as the
 * Unbinder.
 */
package com.elratra.datamanager2.activities;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    Context context = finder.getContext(source);
    Resources res = context.getResources();

    return new SettingActivity_ViewBinding<>(target, finder, source, res);
  }
}
