/*
 * Fills InfoFragment's fields from the source through the Finder. The up arrow, graph and three
 * text views come from view lookups, while the level names and four format strings come from
 * resources. The up arrow is wired to call onClickedUp. unbind clears only the view fields and the
 * listener; the resource strings stay on the target. A second call throws.
 */
package com.elratra.datamanager2.fragments;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jjoe64.graphview.GraphView;
import com.elratra.datamanager2.R;

public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the arrow view so unbind can remove its listener after the target field is cleared.
   */
  private View upView;

  public InfoFragment_ViewBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    View view;
    // The same view serves as the imageUpView field and as the click source; a required lookup
    // throws if the id is absent.
    view = finder.findRequiredView(source, R.id.iv_up, "field 'imageUpView' and method 'onClickedUp'");
    target.imageUpView = finder.castView(view, R.id.iv_up, "field 'imageUpView'", ImageView.class);
    upView = view;
    // Debounced, so a quick double tap on the arrow produces one page-change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClickedUp();
      }
    });
    target.graph = finder.findRequiredViewAsType(source, R.id.graph, "field 'graph'", GraphView.class);
    target.alarmCountView = finder.findRequiredViewAsType(source, R.id.txt_alarm_count, "field 'alarmCountView'", TextView.class);
    target.alarmLevelView = finder.findRequiredViewAsType(source, R.id.txt_alarm_level, "field 'alarmLevelView'", TextView.class);
    target.alarmLastTimeView = finder.findRequiredViewAsType(source, R.id.txt_alarm_time, "field 'alarmLastTimeView'", TextView.class);
    // Array order matters: InfoFragment indexes it with the stored level.
    target.levelNames = res.getStringArray(R.array.level);
    target.present = res.getString(R.string.present);
    target.hourUnit = res.getString(R.string.hour_unit);
    target.countUnit = res.getString(R.string.count_unit);
    target.timeFormat = res.getString(R.string.time_format);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, so a repeated unbind is reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageUpView = null;
    target.graph = null;
    target.alarmCountView = null;
    target.alarmLevelView = null;
    target.alarmLastTimeView = null;

    upView.setOnClickListener(null);
    upView = null;

    this.target = null;
  }
}
