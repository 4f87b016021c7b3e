/*
 * Looks up nineteen views of AtmMainActivity's layout, the text, button, image and layout views
 * its screens switch between, and stores them in the activity's fields. unbind later nulls the
 * same fields. The two calls belong together: construct once after the content view exists, unbind
 * once when the activity is torn down.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;

public class AtmMainActivity_ViewBinding implements Unbinder {
  private AtmMainActivity target;

  @UiThread
  public AtmMainActivity_ViewBinding(AtmMainActivity target) {
    // Uses the whole window as the search root, so every id below must exist in the activity's
    // inflated layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtmMainActivity_ViewBinding(AtmMainActivity target, View source) {
    // Kept so unbind can reach the same activity; it also marks the bindings as live.
    this.target = target;

    // All lookups are required, so a missing id or a view of another class stops binding with an
    // exception rather than leaving a field null. A layout edit that drops or retypes one of these
    // views fails as soon as the activity binds.
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.tvRemoveRarity = Utils.findRequiredViewAsType(source, R.id.tv_remove_rarity, "field 'tvRemoveRarity'", TextView.class);
    target.tvSkipCloud = Utils.findRequiredViewAsType(source, R.id.tv_skip_cloud, "field 'tvSkipCloud'", TextView.class);
    target.tvSkipPwd = Utils.findRequiredViewAsType(source, R.id.tv_skip_pwd, "field 'tvSkipPwd'", TextView.class);
    target.btnSettingCloud = Utils.findRequiredViewAsType(source, R.id.btn_setting_cloud, "field 'btnSettingCloud'", Button.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", Button.class);
    target.lyRemoveRarity = Utils.findRequiredViewAsType(source, R.id.ly_remove_rarity, "field 'lyRemoveRarity'", LinearLayout.class);
    target.lyDelPwd = Utils.findRequiredViewAsType(source, R.id.ly_del_pwd, "field 'lyDelPwd'", LinearLayout.class);
    target.layoutReqFingerprint = Utils.findRequiredViewAsType(source, R.id.layoutReqFingerprint, "field 'layoutReqFingerprint'", LinearLayout.class);
    target.ivZeroWaste = Utils.findRequiredViewAsType(source, R.id.iv_zero_waste, "field 'ivZeroWaste'", ImageView.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", ImageView.class);
    target.ivSuccessConnect = Utils.findRequiredViewAsType(source, R.id.iv_success_connect, "field 'ivSuccessConnect'", ImageView.class);
    target.btnSettingPwd = Utils.findRequiredViewAsType(source, R.id.btn_setting_pwd, "field 'btnSettingPwd'", Button.class);
    target.btnOpenDoor = Utils.findRequiredViewAsType(source, R.id.btn_open_door, "field 'btnOpenDoor'", Button.class);
    target.lyDelCloud = Utils.findRequiredViewAsType(source, R.id.ly_del_cloud, "field 'lyDelCloud'", LinearLayout.class);
    target.lyPlacePhone = Utils.findRequiredViewAsType(source, R.id.ly_place_phone, "field 'lyPlacePhone'", LinearLayout.class);
    target.rlyConnectOk = Utils.findRequiredViewAsType(source, R.id.rly_connect_ok, "field 'rlyConnectOk'", RelativeLayout.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSuccessNext = Utils.findRequiredViewAsType(source, R.id.tv_success_next, "field 'tvSuccessNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtmMainActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any code in the activity that touches these fields after unbind gets
    // null.
    target.tvSkip = null;
    target.tvRemoveRarity = null;
    target.tvSkipCloud = null;
    target.tvSkipPwd = null;
    target.btnSettingCloud = null;
    target.btnSetting = null;
    target.lyRemoveRarity = null;
    target.lyDelPwd = null;
    target.layoutReqFingerprint = null;
    target.ivZeroWaste = null;
    target.imgQRCode = null;
    target.ivSuccessConnect = null;
    target.btnSettingPwd = null;
    target.btnOpenDoor = null;
    target.lyDelCloud = null;
    target.lyPlacePhone = null;
    target.rlyConnectOk = null;
    target.tvSuccess = null;
    target.tvSuccessNext = null;
  }
}
