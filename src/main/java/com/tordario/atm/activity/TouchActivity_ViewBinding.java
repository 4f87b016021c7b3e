/*
 * Binds the WipeView and timer TextView of a TouchActivity to their layout views, and nulls both
 * on unbind. Neither field is set until construction succeeds.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;
import com.tordario.atm.view.WipeView;

public class TouchActivity_ViewBinding implements Unbinder {
  private TouchActivity target;

  @UiThread
  public TouchActivity_ViewBinding(TouchActivity target) {
    // Lookups use the window's decor view when no root is given, so the content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouchActivity_ViewBinding(TouchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the error.
    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", WipeView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchActivity target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
    target.tvTimer = null;
  }
}
