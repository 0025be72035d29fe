/*
 * Binds a PopupActivity. It looks up two buttons, the comment text and the duck image, and
 * attaches debouncing click listeners for ignore, Wi-Fi, close and open-app that call the matching
 * target methods. It also loads the comment strings and the image TypedArray from Resources. The
 * close and open-app views get only listeners and no target field, so only this class holds them.
 * unbind clears the four view fields and all four listeners, and leaves the resource arrays on the
 * target.
 */
package com.elratra.datamanager2.activities;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.elratra.datamanager2.R;

public class PopupActivity_ViewBinding<T extends PopupActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields holds a view whose click listener unbind must later remove.
   */
  private View ignoreButtonView;

  private View wifiButtonView;

  private View closeButtonView;

  private View openAppButtonView;

  public PopupActivity_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_ignore, "field 'btnIgnore' and method 'onIgnoreButtonClick'");
    target.btnIgnore = finder.castView(view, R.id.btn_ignore, "field 'btnIgnore'", Button.class);
    ignoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIgnoreButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wifi, "field 'btnWifi' and method 'onWifiButtonClick'");
    target.btnWifi = finder.castView(view, R.id.btn_wifi, "field 'btnWifi'", Button.class);
    wifiButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiButtonClick();
      }
    });
    target.txtViewComment = finder.findRequiredViewAsType(source, R.id.text_comment, "field 'txtViewComment'", TextView.class);
    target.duckImageView = finder.findRequiredViewAsType(source, R.id.iv_duck, "field 'duckImageView'", ImageView.class);
    // This lookup names only the method, because the target has no field for the close view.
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_open_app, "method 'onOpenAppClick'");
    openAppButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenAppClick();
      }
    });

    // These are filled within the same bind call, so PopupActivity.onCreate can use them right
    // after ButterKnife.bind returns.
    target.comments = res.getStringArray(R.array.comment);
    // obtainTypedArray returns an array that its owner must recycle; PopupActivity does this after
    // it picks its image.
    target.drawables = res.obtainTypedArray(R.array.random_imgs);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnIgnore = null;
    target.btnWifi = null;
    target.txtViewComment = null;
    target.duckImageView = null;

    // Each listener is cleared on the stored view before the reference is dropped, since the view
    // can't be reached afterwards.
    ignoreButtonView.setOnClickListener(null);
    ignoreButtonView = null;

    wifiButtonView.setOnClickListener(null);
    wifiButtonView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;

    openAppButtonView.setOnClickListener(null);
    openAppButtonView = null;

    this.target = null;
  }
}
