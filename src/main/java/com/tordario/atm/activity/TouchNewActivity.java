/*
 * Runs a touch check on a DrawView. It reports NORMAL when the view's wipe listener fires and
 * ABNORMALITY when tv_not_draw is tapped. Both paths go through gotoNext, which after 500 ms logs
 * a GrowingIO point, sends the result under "state_touch" and finishes. While the activity is
 * alive after a resume, "call_back_code" is stored as "1" through SPUtils and removed on destroy,
 * and the back key is swallowed.
 */
package com.tordario.atm.activity;

import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordario.atm.R;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.NotchInScreenUtils;
import com.tordario.atm.utils.SPUtils;
import com.tordario.atm.utils.StatusBarUtil;
import com.tordario.atm.utils.TaskExecutorUtils;
import com.tordario.atm.view.DrawView;

public class TouchNewActivity extends BaseCompatActivity {
    @BindView(R.id.dv_view)
    DrawView dvView;
    @Override
    protected int getContentViewId() {
        // The status bar is hidden unless NotchInScreenUtils says to show it; initView applies the
        // same check to offset the view.
        if(!NotchInScreenUtils.isShowStatusBar(this)){
            StatusBarUtil.setStatusBarHidden(getWindow(),true);
        }
        return R.layout.act_touch_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // dvView is bound by now; the top margin keeps it below a visible status bar.
        if(NotchInScreenUtils.isShowStatusBar(this)){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
            dvView.setLayoutParams(layoutParams);
        }
        // A completed wipe reports normal. This screen has no timeout path, and only the
        // tv_not_draw button reports abnormal.
        dvView.setWipeListener(()-> gotoNext("normal"));
    }



    private void gotoNext(String result) {
        // The 500 ms delay runs on the UI thread; each call schedules its own report, and only the
        // first to run sends one and finishes.
        TaskExecutorUtils.scheduleTaskOnUiThread(500L, new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                AppModel model = new AppModel();
                // Only the exact string "normal" maps to NORMAL with GrowingIO value "0". Any
                // other string, such as "unnormal", gives ABNORMALITY and "1".
                if ("normal".equals(result)) {
                    model.setResult("NORMAL");
                    AtmUtils.setGrowingIOPoint(TouchNewActivity.this,"atm_touchVerification","0");
                } else {
                    model.setResult("ABNORMALITY");
                    AtmUtils.setGrowingIOPoint(TouchNewActivity.this,"atm_touchVerification","1");
                }
                AtmUtils.sendStateNewDefault(TouchNewActivity.this, "state_touch",model);
                TouchNewActivity.this.finish();
            }
        });

    }

    @OnClick(R.id.tv_not_draw)
    public void onViewClicked() {
        gotoNext("unnormal");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the check ends only through gotoNext. Other
        // keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // call_back_code is removed here and set again on each resume.
        SPUtils.remove(this, "call_back_code");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume sends a default state with an empty key and no model, then sets
        // call_back_code to "1".
        AtmUtils.sendStateNewDefault(getApplicationContext(),"",null);
        SPUtils.setParam(this, "call_back_code", "1");
    }
}
