/*
 * Binds a SettingActivity. It finds three text views and a radio group, sends check changes on
 * three radio buttons to one shared onCheckedChanged handler, and sends debounced clicks on the
 * close, clear and elratra views to their own methods. It also reads three strings from Resources
 * into the target. unbind nulls the four view fields, removes all six listeners and drops the
 * target, and leaves the string fields set.
 */
package com.elratra.datamanager2.activities;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elratra.datamanager2.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listeners; neither the radio buttons nor the three
   * clickable views have a field on the target.
   */
  private View radio0View;

  private View radio1View;

  private View radio2View;

  private View closeButtonView;

  private View clearButtonView;

  private View elratraButtonView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    target.clearView = finder.findRequiredViewAsType(source, R.id.txt_clear, "field 'clearView'", TextView.class);
    target.levelView = finder.findRequiredViewAsType(source, R.id.txt_level, "field 'levelView'", TextView.class);
    target.elratraView = finder.findRequiredViewAsType(source, R.id.txt_elratra, "field 'elratraView'", TextView.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    View view;
    // The radio buttons use a check-change listener, not a debounced click listener, so every
    // change of state reaches the handler. Checking radio1 while radio0 is checked calls the
    // handler for radio0 with false and for radio1 with true.
    view = finder.findRequiredView(source, R.id.radio0, "method 'onCheckedChanged'");
    radio0View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // All three buttons share this target method, which tells them apart by p0, the button
        // whose state changed.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.radio1, "method 'onCheckedChanged'");
    radio1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.radio2, "method 'onCheckedChanged'");
    radio2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_close, "method 'onCloseClicked'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'onClearClicked'");
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_elratra, "method 'onElratraClicked'");
    elratraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onElratraClicked();
      }
    });

    // The strings are read once, when bind runs, and stay on the target after unbind.
    target.level = res.getString(R.string.txt_setting_level);
    target.elratra = res.getString(R.string.txt_setting_elratra);
    target.clear = res.getString(R.string.txt_setting_clear);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clearView = null;
    target.levelView = null;
    target.elratraView = null;
    target.radioGroup = null;

    ((CompoundButton) radio0View).setOnCheckedChangeListener(null);
    // The reference is dropped only after the cast above has cleared its check-change listener,
    // since View itself has no such setter.
    radio0View = null;

    ((CompoundButton) radio1View).setOnCheckedChangeListener(null);
    radio1View = null;

    ((CompoundButton) radio2View).setOnCheckedChangeListener(null);
    radio2View = null;

    // The click listeners are cleared on the views stored here, because the target never held
    // these views.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;

    elratraButtonView.setOnClickListener(null);
    elratraButtonView = null;

    this.target = null;
  }
}
