/*
 * Binds dvView and the click handler for tv_not_draw on a TouchNewActivity, and undoes both in
 * unbind. The clicked view is kept in a field because unbind has to remove its listener after the
 * target has been cleared.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordario.atm.R;
import com.tordario.atm.view.DrawView;

public class TouchNewActivity_ViewBinding implements Unbinder {
  private TouchNewActivity target;

  /**
   * Holds the tv_not_draw view so unbind can detach its listener.
   */
  private View view2131493043;

  @UiThread
  public TouchNewActivity_ViewBinding(TouchNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouchNewActivity_ViewBinding(final TouchNewActivity target, View source) {
    this.target = target;

    target.dvView = Utils.findRequiredViewAsType(source, R.id.dv_view, "field 'dvView'", DrawView.class);
    // findRequiredView throws if tv_not_draw is absent, naming onViewClicked as the method that
    // needs it.
    View view = Utils.findRequiredView(source, R.id.tv_not_draw, "method 'onViewClicked'");
    view2131493043 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, which cuts down how often a double
    // tap schedules gotoNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dvView = null;

    // Removing the listener keeps a late click from calling onViewClicked on an unbound activity.
    view2131493043.setOnClickListener(null);
    view2131493043 = null;
  }
}
