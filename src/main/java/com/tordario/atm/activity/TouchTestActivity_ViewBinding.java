/*
 * Binds the view with id draw_view to the activity's drawView field, failing if it is absent or of
 * the wrong type, and clears the field again on unbind.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;
import com.tordario.atm.view.WipeViewOld;

public class TouchTestActivity_ViewBinding implements Unbinder {
  private TouchTestActivity target;

  @UiThread
  public TouchTestActivity_ViewBinding(TouchTestActivity target) {
    // With no explicit source, the lookup runs in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouchTestActivity_ViewBinding(TouchTestActivity target, View source) {
    this.target = target;

    target.drawView = Utils.findRequiredViewAsType(source, R.id.draw_view, "field 'drawView'", WipeViewOld.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchTestActivity target = this.target;
    // Unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawView = null;
  }
}
