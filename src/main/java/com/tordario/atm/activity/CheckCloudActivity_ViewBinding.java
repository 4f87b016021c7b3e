/*
 * Wires the settings button and skip text of CheckCloudActivity to its pickClick handler and
 * passes the clicked view, so pickClick can tell them apart. No fields are assigned. The binding
 * keeps the two views only so unbind can remove their listeners, and a second unbind throws.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class CheckCloudActivity_ViewBinding implements Unbinder {
  private CheckCloudActivity target;

  private View view2131492898;

  private View view2131493037;

  @UiThread
  public CheckCloudActivity_ViewBinding(CheckCloudActivity target) {
    // Defaults the search root to the decor view, which requires the content view to be in place
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCloudActivity_ViewBinding(final CheckCloudActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming pickClick when btn_cloud_setting is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_cloud_setting, "method 'pickClick'");
    view2131492898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cloud_skip, "method 'pickClick'");
    view2131493037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops clicks on these views from reaching the activity after
    // unbinding.
    view2131492898.setOnClickListener(null);
    view2131492898 = null;
    view2131493037.setOnClickListener(null);
    view2131493037 = null;
  }
}
