/*
 * Looks up ButtonFragment's views in the source through the Finder and stores them in the target's
 * fields. It also stores two resource strings there and makes the ll_down layout call
 * onClickedDown. unbind reverses the view work by clearing those fields and the listener, and it
 * throws if called a second time.
 */
package com.elratra.datamanager2.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elratra.datamanager2.R;

public class ButtonFragment_ViewBinding<T extends ButtonFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener after the target's linearLayout field has
   * been cleared.
   */
  private View downView;

  public ButtonFragment_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    target.imgViewDown = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'imgViewDown'", ImageView.class);
    target.ImageButtonToggle = finder.findRequiredViewAsType(source, R.id.ib_toggle, "field 'ImageButtonToggle'", ImageButton.class);
    // One lookup serves both the linearLayout field and the click handler; a required lookup
    // throws if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_down, "field 'linearLayout' and method 'onClickedDown'");
    target.linearLayout = finder.castView(view, R.id.ll_down, "field 'linearLayout'", LinearLayout.class);
    downView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so
    // onClickedDown is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickedDown();
      }
    });
    target.stateView = finder.findRequiredViewAsType(source, R.id.txt_state, "field 'stateView'", TextView.class);
    target.activated = res.getString(R.string.activated);
    target.deactivated = res.getString(R.string.deactivated);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call lands here instead of
    // dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgViewDown = null;
    target.ImageButtonToggle = null;
    target.linearLayout = null;
    target.stateView = null;

    downView.setOnClickListener(null);
    downView = null;

    this.target = null;
  }
}
