/*
 * Runs a full-screen color test. The activity and a full-screen overlay window start white, and
 * each COLOR_OTHER broadcast supplies an AppModel whose color and brightness are applied to the
 * status bar, the background and the overlay. COLOR_STOP closes the screen. The receiver hands
 * work to a weak-referenced handler; the screen stays on and ignores Back, and sendStateNewDefault
 * is called with an empty state at start-up and after each change.
 */
package com.tordario.atm.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tordario.atm.R;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.model.AppModel;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.IntentUtils;

import java.lang.ref.WeakReference;

public class ScreenActivity extends BaseActivity {

    private static final int COLOR_DARK = 1001;

    @BindView(R.id.bg)
    FrameLayout bg;
    /**
     * Latest settings; each COLOR_OTHER extra replaces it, and the handler reads it when applying
     * the color.
     */
    private AppModel appModel;
    @Override
    protected int getContentViewId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//禁止系统自动息屏
        return R.layout.activity_screen_check;
    }

    @Override
    protected void initView() {

    }
    private View floatView = null;
    MessageReceiver messageReceiver;
    @Override
    protected void initData() {
        // Opaque white is the starting color before any COLOR_OTHER arrives.
        bg.setBackgroundColor(0xFFFFFFFF);
        updateHandler = new UpdateHandler(this);
        // Eight actions are registered, but the receiver acts only on COLOR_OTHER and COLOR_STOP;
        // the others arrive and are ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tordario.atm.COLOR_BLACK");
        intentFilter.addAction("com.tordario.atm.COLOR_WHITE");
        intentFilter.addAction("com.tordario.atm.COLOR_RED");
        intentFilter.addAction("com.tordario.atm.COLOR_BLUE");
        intentFilter.addAction("com.tordario.atm.COLOR_GREEN");
        intentFilter.addAction("com.tordario.atm.COLOR_OTHER");
        intentFilter.addAction("com.tordario.atm.COLOR_DARK");
        intentFilter.addAction("com.tordario.atm.COLOR_STOP");
        messageReceiver = new MessageReceiver();
        IntentUtils.registerAppReceiver(this, messageReceiver, intentFilter);
        addFloatView();
        appModel = new AppModel();
        AtmUtils.sendStateNewDefault(this,"",null);
    }

    private class MessageReceiver  extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if (action.equals("com.tordario.atm.COLOR_OTHER")) {
                    // Stores the new model, then posts message 0; the handler calls
                    // onUpdateHandler for any message code.
                    appModel = intent.getParcelableExtra("appModel");
                    updateHandler.sendEmptyMessage(0);
                } else if (action.equals("com.tordario.atm.COLOR_STOP")) {
                    AtmUtils.sendStateNewDefault(ScreenActivity.this, "", null);
                    finish();
                }
            }catch (Exception ex){

            }
        }
    }

    public void setColorByActivity(Activity activity, int color) {
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }catch (Exception ex){

        }
    }

    private void onUpdateHandler(){
        // parseColor takes strings such as "#RRGGBB" or "#AARRGGBB"; for example "#FF0000" gives
        // opaque red.
        int color = Color.parseColor(appModel.getColor());
        int brightness = appModel.getBrightness();
        try{
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Brightness of 0 or below becomes 1, so the window is never set to zero; 128 gives
            // 128/255, about 0.50, and 255 gives 1.0.
            if (brightness <=0)
                brightness = 1;
            lp.screenBrightness = brightness / 255.0F;
            getWindow().setAttributes(lp);
        }catch (Exception ex){

        }
        setColorByActivity(this,color);
        // Null checks cover an overlay already removed by removeFloatView and unbound views.
        if(bg != null)
            bg.setBackgroundColor(color);
        if(floatView != null)
            floatView.setBackgroundColor(color);
        AtmUtils.sendStateNewDefault(this,"",null);
    }
    UpdateHandler updateHandler;
    static class UpdateHandler extends Handler {
        WeakReference<ScreenActivity> mActivityReference;
        public UpdateHandler(ScreenActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScreenActivity activity = mActivityReference.get();
            if(activity != null){
                // A colour message without a colour, or with one parseColor can't read, is dropped.
                try {
                    activity.onUpdateHandler();
                }catch (Exception ex){

                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeFloatView();
        // The receiver is null only if initData never reached the point of registering it.
        if(messageReceiver != null)
            unregisterReceiver(messageReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed, so the test ends only through COLOR_STOP.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    WindowManager.LayoutParams viewParams = null;
    private void addFloatView(){
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            floatView = inflater.inflate(R.layout.toast_view_screen, null);

            floatView.setBackgroundColor(Color.WHITE);

            WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            viewParams = new WindowManager.LayoutParams();

            // API 19 and above use TYPE_TOAST for the overlay window; older versions use
            // TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            } else {
                viewParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            viewParams.format = PixelFormat.RGBA_8888;
            // FLAG_NOT_FOCUSABLE keeps key input going to the activity, so its Back handling still
            // applies while the overlay covers the screen.
            viewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            viewParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            viewParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            viewParams.gravity = Gravity.CENTER;

            // Any failure while building or adding the overlay is swallowed, and the test
            // continues.
            windowManager.addView(floatView, viewParams);
        }catch (Exception ex){

        }
    }

    private void removeFloatView(){
        try{
            if( floatView != null ){
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(floatView);
                // Cleared so later color updates skip the overlay.
                floatView = null;
            }
        }catch (Exception ex){

        }
    }


}
