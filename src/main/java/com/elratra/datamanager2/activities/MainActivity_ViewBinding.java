/*
 * Binds MainActivity's views: the constructor looks up the pager into the activity's field and
 * wires the setting button to onSettingClicked. unbind undoes both and must run at most once.
 */
package com.elratra.datamanager2.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elratra.datamanager2.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener it was given.
   */
  private View settingButtonView;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The setting button only gets a click handler, and the activity has no field for it.
    view = finder.findRequiredView(source, R.id.btn_setting, "method 'onSettingClicked'");
    settingButtonView = view;
    // The debouncing listener makes a quick double tap call onSettingClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    // Removing the listener drops the anonymous class's hold on the target.
    settingButtonView.setOnClickListener(null);
    settingButtonView = null;

    this.target = null;
  }
}
