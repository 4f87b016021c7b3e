/*
 * Binds ChargeCheckActivity's views by looking each id up under a source view and assigning the
 * typed result to the activity's fields. Clicks on the back action and on the no-charge text are
 * routed to onViewClicked. The binding keeps the activity and both clickable views until unbind,
 * which clears the fields and listeners and may run only once.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class ChargeCheckActivity_ViewBinding implements Unbinder {
  private ChargeCheckActivity target;

  /**
   * Holds the action_bar_left view so that unbind can detach its click listener after the
   * activity's field has been cleared.
   */
  private View view2131492869;

  private View view2131493034;

  @UiThread
  public ChargeCheckActivity_ViewBinding(ChargeCheckActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeCheckActivity_ViewBinding(final ChargeCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout without
    // action_bar_left stops binding here.
    view = Utils.findRequiredView(source, R.id.action_bar_left, "field 'actionBarLeft' and method 'onViewClicked'");
    target.actionBarLeft = Utils.castView(view, R.id.action_bar_left, "field 'actionBarLeft'", ImageView.class);
    view2131492869 = view;
    // The debouncing listener drops clicks that arrive while another click is being handled, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPageTitle = Utils.findRequiredViewAsType(source, R.id.textPageTitle, "field 'textPageTitle'", TextView.class);
    target.tvChargeTimer = Utils.findRequiredViewAsType(source, R.id.tv_charge_timer, "field 'tvChargeTimer'", TextView.class);
    target.ivChargeBg = Utils.findRequiredViewAsType(source, R.id.iv_charge_bg, "field 'ivChargeBg'", ImageView.class);
    target.tvChargeInfo = Utils.findRequiredViewAsType(source, R.id.tv_charge_info, "field 'tvChargeInfo'", TextView.class);
    target.ivChargeIcon = Utils.findRequiredViewAsType(source, R.id.iv_charge_icon, "field 'ivChargeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge_nocharge, "field 'tvChargeNocharge' and method 'onViewClicked'");
    target.tvChargeNocharge = Utils.castView(view, R.id.tv_charge_nocharge, "field 'tvChargeNocharge'", TextView.class);
    view2131493034 = view;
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
    ChargeCheckActivity target = this.target;
    // A second unbind throws instead of silently clearing state that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarLeft = null;
    target.textPageTitle = null;
    target.tvChargeTimer = null;
    target.ivChargeBg = null;
    target.tvChargeInfo = null;
    target.ivChargeIcon = null;
    target.tvChargeNocharge = null;

    view2131492869.setOnClickListener(null);
    view2131492869 = null;
    view2131493034.setOnClickListener(null);
    view2131493034 = null;
  }
}
