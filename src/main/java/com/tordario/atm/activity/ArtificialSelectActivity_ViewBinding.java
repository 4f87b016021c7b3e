/*
 * Butter Knife binding for the paged selection screen: it finds seven views by id and casts them
 * into the activity's fields, and unbind nulls them again. No click listeners are attached here;
 * the activity wires its own in initView, so unbind has nothing to detach.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ArtificialSelectActivity_ViewBinding implements Unbinder {
  private ArtificialSelectActivity target;

  @UiThread
  public ArtificialSelectActivity_ViewBinding(ArtificialSelectActivity target) {
    // Looks up views from the window's decor view, so this must run after the content layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialSelectActivity_ViewBinding(ArtificialSelectActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the binding fail at
    // once rather than leaving a null field.
    target.actionBarLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_left, "field 'actionBarLeft'", ImageView.class);
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", TextView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    target.selectTitle = Utils.findRequiredViewAsType(source, R.id.selectTitle, "field 'selectTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.layoutSelect = Utils.findRequiredViewAsType(source, R.id.layoutSelect, "field 'layoutSelect'", RelativeLayout.class);
    target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btnBottom, "field 'btnBottom'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialSelectActivity target = this.target;
    // Only one unbind is allowed; target is cleared first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarLeft = null;
    target.textPageTitle = null;
    target.tvRightText = null;
    target.selectTitle = null;
    target.listView = null;
    target.layoutSelect = null;
    target.btnBottom = null;
  }
}
