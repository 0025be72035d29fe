package com.elratra.datamanager2.activities;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    // Each call creates a new binding, and the caller owns the returned Unbinder.
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
