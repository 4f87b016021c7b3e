/*
 * Binds the four views of ArtificialSelectListActivity's layout into its fields and clears them
 * again. The one-argument constructor searches the activity's window decor view, so it must run
 * after the content view is set; unbind nulls every field and may be called only once.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ArtificialSelectListActivity_ViewBinding implements Unbinder {
  private ArtificialSelectListActivity target;

  @UiThread
  public ArtificialSelectListActivity_ViewBinding(ArtificialSelectListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialSelectListActivity_ViewBinding(ArtificialSelectListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // field name only labels the exception raised when the view is missing or of another type.
    target.actionBarLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_left, "field 'actionBarLeft'", ImageView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btnBottom, "field 'btnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialSelectListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarLeft = null;
    target.textPageTitle = null;
    target.listView = null;
    target.btnBottom = null;
  }
}
