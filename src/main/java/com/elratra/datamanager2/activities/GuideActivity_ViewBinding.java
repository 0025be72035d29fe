/*
 * Wires a GuideActivity's page indicator, guide ViewPager and start button to the matching views
 * found in source, and sends start-button clicks to onStartClick through a debouncing listener.
 * The constructor does all the binding at once. unbind undoes it by nulling the target's fields,
 * detaching the click listener and dropping the target, so each binding can be unbound only once.
 */
package com.elratra.datamanager2.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elratra.datamanager2.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view that received it.
   */
  private View startBtnView;

  public GuideActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.guidePager = finder.findRequiredViewAsType(source, R.id.vp_guide, "field 'guidePager'", ViewPager.class);
    View view;
    // The description string names both the field and the click method, so a missing view is
    // reported against each of them.
    view = finder.findRequiredView(source, R.id.btn_start, "field 'startBtn' and method 'onStartClick'");
    target.startBtn = finder.castView(view, R.id.btn_start, "field 'startBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.guidePager = null;
    target.startBtn = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;

    this.target = null;
  }
}
