/*
 * Connects the nine view fields of a SmartCheckActivity to views in its layout and clears them
 * again later. The constructor looks up each view by its resource id and assigns it to the
 * matching field, so the activity can use those fields only after construction. unbind nulls the
 * same fields and the stored target, and works only once.
 */
package com.tordario.atm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordario.atm.R;
import com.tordario.atm.view.CameraFrontTestView;
import com.tordario.atm.view.CameraTestView;
import com.tordario.atm.view.PercentageRing;

public class SmartCheckActivity_ViewBinding implements Unbinder {
  private SmartCheckActivity target;

  @UiThread
  public SmartCheckActivity_ViewBinding(SmartCheckActivity target) {
    // Without an explicit root, the lookups run against the window's decor view, so the activity's
    // content must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartCheckActivity_ViewBinding(SmartCheckActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source tree or if the view is not of the
    // given class, and the quoted field name appears in the error. A failure stops construction
    // part way, and the fields assigned before it stay set.
    target.percentRing = Utils.findRequiredViewAsType(source, R.id.percent_ring, "field 'percentRing'", PercentageRing.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.rvCheckList = Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'rvCheckList'", RecyclerView.class);
    target.cameraTestView = Utils.findRequiredViewAsType(source, R.id.camera_test_view, "field 'cameraTestView'", CameraTestView.class);
    target.cameraFrontTestView = Utils.findRequiredViewAsType(source, R.id.camera_front_test_view, "field 'cameraFrontTestView'", CameraFrontTestView.class);
    target.btnNextFinish = Utils.findRequiredViewAsType(source, R.id.btn_next_finish, "field 'btnNextFinish'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartCheckActivity target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentRing = null;
    target.tvModel = null;
    target.tvMemory = null;
    target.llModel = null;
    target.tvCheckResult = null;
    target.rvCheckList = null;
    target.cameraTestView = null;
    target.cameraFrontTestView = null;
    target.btnNextFinish = null;
  }
}
