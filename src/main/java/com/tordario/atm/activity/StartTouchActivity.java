/*
 * Shows a page titled 触屏检测 with the left action-bar icon hidden. Next opens TouchNewActivity and
 * finishes this screen.
 */
package com.tordario.atm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordario.atm.R;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.utils.IntentUtils;

public class StartTouchActivity extends BaseCompatActivity{
    @BindView(R.id.action_bar_left)
    ImageView actionBarLeft;
    @BindView(R.id.textPageTitle)
    TextView textPageTitle;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_touch;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        textPageTitle.setText("触屏检测");
        actionBarLeft.setVisibility(View.INVISIBLE);
    }

    /**
     * The public method with a single View parameter has the signature a layout onClick attribute
     * needs.
     */
    public void Next(View view) {
       IntentUtils.gotoActivity(this, TouchNewActivity.class);
       finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
