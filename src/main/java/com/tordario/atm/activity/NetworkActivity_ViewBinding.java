/*
 * Looks up btn_close, stores it in the activity's btnClose field and routes its clicks to
 * onViewClicked. Unbind clears the field and the listener once; calling it again throws.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  private View view2131492897;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // The decor view serves as the root, so btn_close is searched for across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, and the description names both
    // for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", Button.class);
    view2131492897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears btnClose so the activity no longer refers to the bound button.
    target.btnClose = null;

    view2131492897.setOnClickListener(null);
    view2131492897 = null;
  }
}
