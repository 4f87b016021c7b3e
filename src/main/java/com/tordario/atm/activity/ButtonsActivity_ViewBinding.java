/*
 * Binds the bg LinearLayout of ButtonsActivity, into which that activity adds its generated
 * buttons, and nulls it again in unbind; a second unbind throws. The one-argument constructor
 * looks the view up in the window's decor view.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ButtonsActivity_ViewBinding implements Unbinder {
  private ButtonsActivity target;

  @UiThread
  public ButtonsActivity_ViewBinding(ButtonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ButtonsActivity_ViewBinding(ButtonsActivity target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
  }
}
