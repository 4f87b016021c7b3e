/*
 * Connects ScreenCheckActivity's five view fields to their views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and unbind may be
 * called only once.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ScreenCheckActivity_ViewBinding implements Unbinder {
  private ScreenCheckActivity target;

  @UiThread
  public ScreenCheckActivity_ViewBinding(ScreenCheckActivity target) {
    // Uses the whole window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenCheckActivity_ViewBinding(ScreenCheckActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The string names the field in
    // the failure message.
    target.ivTipBlue = Utils.findRequiredViewAsType(source, R.id.iv_tip_blue, "field 'ivTipBlue'", ImageView.class);
    target.ivTipGreen = Utils.findRequiredViewAsType(source, R.id.iv_tip_green, "field 'ivTipGreen'", ImageView.class);
    target.ivTipRed = Utils.findRequiredViewAsType(source, R.id.iv_tip_red, "field 'ivTipRed'", ImageView.class);
    target.ivTipWhite = Utils.findRequiredViewAsType(source, R.id.iv_tip_white, "field 'ivTipWhite'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenCheckActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTipBlue = null;
    target.ivTipGreen = null;
    target.ivTipRed = null;
    target.ivTipWhite = null;
    target.bg = null;
  }
}
