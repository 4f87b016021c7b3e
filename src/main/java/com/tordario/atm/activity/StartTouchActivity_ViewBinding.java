/*
 * Binds the action-bar icon and title TextView of a StartTouchActivity to their layout views, and
 * nulls them on unbind. The bound fields are usable only after construction, and unbind may run
 * once.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class StartTouchActivity_ViewBinding implements Unbinder {
  private StartTouchActivity target;

  @UiThread
  public StartTouchActivity_ViewBinding(StartTouchActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartTouchActivity_ViewBinding(StartTouchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class. The quoted field
    // name identifies the failing binding.
    target.actionBarLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_left, "field 'actionBarLeft'", ImageView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartTouchActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarLeft = null;
    target.textPageTitle = null;
  }
}
