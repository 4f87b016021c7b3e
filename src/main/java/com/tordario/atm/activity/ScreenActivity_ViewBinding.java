/*
 * Assigns ScreenActivity's bg FrameLayout from the decor view or a given root and clears it on
 * unbind. No click listeners are bound, and a second unbind throws.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenActivity_ViewBinding(ScreenActivity target, View source) {
    this.target = target;

    // Throws with "field 'bg'" when the id is missing or the view is not a FrameLayout.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
  }
}
