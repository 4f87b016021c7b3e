/*
 * Butter Knife binding for the information page: it finds six views by id, casts them into the
 * activity's fields and wires the back arrow and bottom button to the shared onViewClicked
 * handler. unbind clears the fields, then detaches both click listeners, and can be called only
 * once.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ArtificialPageActivity_ViewBinding implements Unbinder {
  private ArtificialPageActivity target;

  /**
   * The two clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View actionBarLeftView;

  private View btnBottomView;

  @UiThread
  public ArtificialPageActivity_ViewBinding(ArtificialPageActivity target) {
    // Looks up views from the window's decor view, so the content layout must already be set or
    // findRequiredView throws for the missing ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtificialPageActivity_ViewBinding(final ArtificialPageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_bar_left, "field 'actionBarLeft' and method 'onViewClicked'");
    target.actionBarLeft = Utils.castView(view, R.id.action_bar_left, "field 'actionBarLeft'", ImageView.class);
    actionBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id to tell the back
        // arrow from the bottom button.
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks and are only cast into their fields.
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", TextView.class);
    target.imgDesc = Utils.findRequiredViewAsType(source, R.id.imgDesc, "field 'imgDesc'", ImageView.class);
    target.textInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'textInfo'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.textDesc, "field 'textDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btnBottom, "field 'btnBottom'", Button.class);
    btnBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtificialPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarLeft = null;
    target.textPageTitle = null;
    target.imgDesc = null;
    target.textInfo = null;
    target.textDesc = null;
    target.btnBottom = null;

    actionBarLeftView.setOnClickListener(null);
    actionBarLeftView = null;
    btnBottomView.setOnClickListener(null);
    btnBottomView = null;
  }
}
