/*
 * Runs the automatic phone check screen. It shows the device name and storage and starts a
 * SmartCheckPhoneTask whose item list backs the RecyclerView; the list and a percentage ring are
 * redrawn as each item finishes. Broadcasts from the app drive a draggable call-status overlay, a
 * no-network toast, info toasts and a rear-then-front camera test, with UI changes routed through
 * a Handler that holds the activity weakly. When the task reports completion, the screen either
 * finishes at once or, when launched with source "atm_app", stays open to show the finished text.
 * The overlay state (floatView, textInfo, toast, showToast, toastThread) is shared by several
 * methods and torn down by removeFloatView.
 */
package com.tordario.atm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tordario.atm.R;
import com.tordario.atm.adapter.CheckListAdapter;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.AppDataInfo;
import com.tordario.atm.model.SmartCheckPhoneTask;
import com.tordario.atm.modelreflect.CheckItem;
import com.tordario.atm.utils.AtmUtils;
import com.tordario.atm.utils.DebugLog;
import com.tordario.atm.utils.IntentUtils;
import com.tordario.atm.view.CameraFrontTestView;
import com.tordario.atm.view.CameraTestView;
import com.tordario.atm.view.PercentageRing;
import com.utils.display.DisplayInfo;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 回收手机智能检测页面
 *
 */
public class SmartCheckActivity extends BaseCompatActivity {

    /**
     * Intent extra key. A value equal to "atm_app", ignoring case, keeps the screen open after the
     * check finishes.
     */
    public static final String SMART_CHECK_FROM_SOURCE = "smart_check_from_source";


    /**
     * Handler message codes. They must stay distinct from 0 and 3, which onUpdateHandler treats as
     * list refresh and network dialog.
     */
    private static final int SHOW_CAMERA = 4;
    private static final int HIDE_CAMERA = 5;
    private static final int SHOW_FRONT_CAMERA = 6;


    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.percent_ring)
    PercentageRing percentRing;
    @BindView(R.id.rv_check_list)
    RecyclerView rvCheckList;
    @BindView(R.id.ll_model)
    LinearLayout llModel;

    @BindView(R.id.btn_next_finish)
    Button btnNextFinish;

    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_memory)
    TextView tvMemory;

    @BindView(R.id.camera_test_view)
    CameraTestView cameraTestView;

    @BindView(R.id.camera_front_test_view)
    CameraFrontTestView cameraFrontTestView;

    private List<CheckItem> mData = null;
    private CheckListAdapter mAdapter;
    private UpdateHandler updateHandler=null;
    private SmartCheckPhoneTask smartCheckPhoneTask;
    private MessageReceiver messageReceiver = null;
    /**
     * Set only in initView, from the launching intent.
     */
    private boolean isFromAtmApp = false; //整个任务来自外部

    @Override
    protected int getContentViewId() {
        return R.layout.act_smart_check_recycle;
    }

    @Override
    protected void initView() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //初始化设备信息
        tvModel.setText(AppDataInfo.getInstance().getDeviceName());
        tvMemory.setText(AppDataInfo.getInstance().getDeviceStorageSize());

        //返回
        findViewById(R.id.manual_check_back).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                SmartCheckActivity.this.finish();
                SmartCheckActivity.this.removeFloatView();
            }
        });

        Intent intent = getIntent();
        if(intent != null) {
            String outSource = intent.getStringExtra(SMART_CHECK_FROM_SOURCE);
            // Calling equalsIgnoreCase on the literal tolerates a missing extra, because a null
            // argument gives false.
            if("atm_app".equalsIgnoreCase(outSource)) {
                isFromAtmApp = true;
            }
        }
        //正在检测
        tvCheckResult.setText(R.string.checking);
        // Created before the task starts and before the receiver and camera listeners are set,
        // since they all post to this handler.
        updateHandler = new UpdateHandler(SmartCheckActivity.this);

        //智能检测任务
        smartCheckPhoneTask = new SmartCheckPhoneTask(this);
        smartCheckPhoneTask.setCheckedFinishedListener(new SmartCheckPhoneTask.OnCheckedFinishListener() {
            @Override
            public void onFinish(int id) {
                DebugLog.e("Finish Check ID: "+id);
                // Ids 2 and 3 show a failure text and reveal the next button. Id 1 and unknown ids
                // change nothing here.
                switch(id) {
                    case 2:
                        tvCheckResult.setText(R.string.auto_check_not_verify);
                        btnNextFinish.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvCheckResult.setText(R.string.auto_check_not_recycle);
                        btnNextFinish.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    default:
                        break;
                }

                // Outside atm_app mode the activity finishes right after the texts above are set.
                // In atm_app mode the texts from ids 2 and 3 are replaced by the finished text,
                // and the button is hidden again.
                if(!isFromAtmApp) {
                    //智能检测完成，从第三方直接进入，需要得当智能检测内容，就直接返回了
                    SmartCheckActivity.this.finish();
                }else{
                    tvCheckResult.setText(R.string.finish_check);
                    btnNextFinish.setVisibility(View.INVISIBLE);
                }

                //移除浮窗立即退出
                SmartCheckActivity.this.removeFloatView();
            }
        });
        // The adapter shares this list with the task, so the list must be taken before the adapter
        // is built, and the listener below can then refresh in place.
        mData = smartCheckPhoneTask.getList();
        smartCheckPhoneTask.setonItemCheckedListener(new SmartCheckPhoneTask.OnItemCheckedListener() {

            @Override
            public void onItemChecked() {
                // Runs each time the task reports an item. mAdapter is assigned a few lines below,
                // before start() is called.
                mAdapter.notifyDataSetChanged();
                refreshProgress();
            }
        });
        mAdapter = new CheckListAdapter(SmartCheckActivity.this, mData);
        LinearLayoutManager manager=new LinearLayoutManager(SmartCheckActivity.this);
        rvCheckList.setLayoutManager(manager);
        rvCheckList.setAdapter(mAdapter);

        // Started only after the listeners and adapter are in place, so the first callbacks find
        // them ready.
        smartCheckPhoneTask.start();

        // Resets the one-time auto scroll for this run.
        needScroll = true;

        btnNextFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartCheckActivity.this.finish();
                SmartCheckActivity.this.removeFloatView();
            }
        });


        IntentFilter	filter	= new IntentFilter();
        filter.addAction("com.tordario.atm.CALL");
        filter.addAction("com.tordario.atm.END_CALL");
        filter.addAction("com.tordario.atm.CANCEL");
        filter.addAction("com.tordario.atm.WAIT_NET");
        filter.addAction("com.tordario.atm.END_NET");
        filter.addAction("com.tordario.atm.INFO");
        filter.addAction("com.tordario.atm.CAMERA_TEST");
        messageReceiver=new MessageReceiver();
        // Registered through IntentUtils for the seven actions above. onDestroy unregisters it.
        IntentUtils.registerAppReceiver(this, messageReceiver, filter);


        cameraTestView.setOnCameraTestListener(new CameraTestView.OnCameraTestListener() {
            @Override
            public void onCameraTest(boolean isOk) {
                // Records the rear camera result, then posts the switch to the front camera view.
                AppDataInfo.getInstance().setCameraOK(isOk);
                DebugLog.i("Camera OK");
                updateHandler.sendEmptyMessage(SHOW_FRONT_CAMERA);
            }
        });

        cameraFrontTestView.setOnCameraTestListener(new CameraFrontTestView.OnCameraTestListener() {
            @Override
            public void onCameraTest(boolean isOk) {
                // Records the front camera result and posts the code that hides both camera views,
                // which ends the camera test.
                AppDataInfo.getInstance().setCameraFrontOK(isOk);
                DebugLog.i("Camera Front OK");
                updateHandler.sendEmptyMessage(HIDE_CAMERA);
            }
        });
    }

    @Override
    protected void initData() {
        AtmUtils.sendStateNewDefault(getApplicationContext(), "", null);
    }

    @Override
    protected void onDestroy() {
        // All cleanup steps share one try, so a failure silently skips the remaining steps.
        // super.onDestroy always runs.
        try {
            if(smartCheckPhoneTask!=null)smartCheckPhoneTask.stop();

            hideNetworkToast();
            removeFloatView();

            if(messageReceiver!=null)this.unregisterReceiver(messageReceiver);
        }catch(Exception e){

        }

        super.onDestroy();
    }

    private boolean needScroll= true;
    /**
     * Adds the percent of every item past INIT or CHECKING. For example, items worth 10 each with
     * four done give 40, so the ring shows 40; because 40 > 30 the list scrolls once to its last
     * row, and needScroll then stays false.
     */
    private void refreshProgress() {

        int percent = 0;
        for (CheckItem item : mData) {
            if(item.getStatus() == CheckItem.STATUS_INIT || item.getStatus() == CheckItem.STATUS_CHECKING) continue;
            percent += item.getPercent();
        }
        if(needScroll && percent > 30) {
            needScroll = false;
            //滚到底部
            rvCheckList.scrollToPosition(mData.size() - 1);
        }
        percentRing.setProgress(percent);
    }

    /**
     * Static, with a WeakReference, so queued messages do not keep a closed activity alive. A
     * message that arrives after the activity is collected is dropped.
     */
    static class UpdateHandler extends Handler
    {
        WeakReference<SmartCheckActivity> mActivityReference;

        public UpdateHandler(SmartCheckActivity activity)
        {
            mActivityReference = new WeakReference<SmartCheckActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            final SmartCheckActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.onUpdateHandler(msg);
            }
        }
    }

    private void onUpdateHandler(Message msg)
    {
        // Dispatches on msg.what. Codes with no branch are ignored.
        if(msg.what == 0){
            mAdapter.notifyDataSetChanged();
            refreshProgress();
        }else if(msg.what == 3) {
            showNetDialog();
        }else if(msg.what == SHOW_CAMERA){
            // The rear camera is shown first. The front view stays hidden until the rear listener
            // posts SHOW_FRONT_CAMERA.
            cameraTestView.setVisibility(View.VISIBLE);
            cameraFrontTestView.setVisibility(View.GONE);
        }else if(msg.what == SHOW_FRONT_CAMERA){
            cameraTestView.setVisibility(View.GONE);
            cameraFrontTestView.setVisibility(View.VISIBLE);
        }else if(msg.what == HIDE_CAMERA){
            cameraTestView.setVisibility(View.GONE);
            cameraFrontTestView.setVisibility(View.GONE);
        }
    }

    private void showNetDialog()
    {
        // Has only a confirm button with no listener, so it just dismisses.
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.no_net_please_connect)
                .setPositiveButton(R.string.confirm, null)
                .create();
        alertDialog.show();
    }


    //////////////////////// 广播消息 ////////////////////////////////////////////////////////
    private class MessageReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                // A null action throws inside the try and is swallowed, as are any other failures.
                String action = intent.getAction();
                if(action.equals("com.tordario.atm.END_CALL"))
                {
                    // The end-of-call text is drawn in green and the start-of-call text in white,
                    // both on the overlay, which is created on demand.
                    updateFloatView(context.getString(R.string.end_call), 0xFF8CC63F); //绿色
                }
                else if(action.equals("com.tordario.atm.CALL"))
                {
                    updateFloatView(context.getString(R.string.start_call), 0xFFFFFFFF); //白色
                }
                else if(action.equals("com.tordario.atm.WAIT_NET"))
                {
                    showNetworkToast();
                }
                else if(action.equals("com.tordario.atm.END_NET"))
                {
                    hideNetworkToast();
                }else if(action.equals("com.tordario.atm.INFO"))
                {
                    showToast(intent);
                }else if(action.equals("com.tordario.atm.CAMERA_TEST"))
                {
                    // Posted to the handler, which makes the rear camera view visible.
                    updateHandler.sendEmptyMessage(SHOW_CAMERA);
                }
                else if(action.equals("com.tordario.atm.CANCEL"))
                {
                    removeFloatView();
                }
            }catch(Exception e){}

        }
    }

    void showToast(Intent intent)
    {
        try
        {
            // Shows the "info" extra centered on screen for the long duration.
            Toast toast = Toast.makeText(this , intent.getStringExtra("info"), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }catch(Exception e){}
    }


    //////////////////////////// 无网提示界面  ////////////////////////////////////////////////

    private Toast toastNet = null;

    private void hideNetworkToast()
    {
        try
        {
            // Clearing the reference makes the next showNetworkToast inflate a fresh toast.
            if(toastNet != null)
            {
                toastNet.cancel();
                toastNet = null;
            }
        }catch(Exception e){}
    }
    private void showNetworkToast()
    {
        try
        {
            // An existing toast is shown again instead of building another one.
            if(toastNet != null)
            {
                toastNet.show();
                return;
            }
        }catch(Exception e){}
        try
        {
            LayoutInflater inflater = getLayoutInflater();
            // The second argument only serves as a parent for layout parameters. The inflated
            // layout itself becomes the toast view.
            View layout = inflater.inflate(R.layout.toast_network_recycle, (ViewGroup) findViewById(R.id.layout_toast));
            toastNet = new Toast(this);
            toastNet.setDuration(Toast.LENGTH_SHORT);
            toastNet.setView(layout);
            toastNet.show();
        }catch(Exception e){
            DebugLog.e(e.toString());
        }

    }

    ///////////////////////////////// 电话浮窗管理  //////////////////////////////////////////////

    private View			floatView		= null;
    private TextView		textInfo		= null;
    private Toast			toast			= null;
    /**
     * Creates the overlay on first use. If that fails, addFloatView falls back to a toast and
     * points textInfo at the toast's text, so the text and color below go to the toast instead.
     * While floatView stays null, each update tries the overlay again.
     */
    private void updateFloatView(String info, int color)
    {
        try{
            if(floatView==null)addFloatView();
            textInfo.setText(info);
            textInfo.setTextColor(color);
        }catch(Exception e){}
    }
    private void showNormalToast()
    {
        try{
            try{
                // Cancels the previous fallback toast before building a new one, so only one is on
                // screen.
                if(toast!=null)toast.cancel();
            }catch(Exception e){}

            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.toast_endcall_recycle, (ViewGroup) findViewById(R.id.layout_toast));
            textInfo = layout.findViewById(R.id.text_info);
            toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        }catch(Exception e){
            DebugLog.e(e.toString());
        }

    }
    private void addFloatView()
    {
        try{
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent because it is added straight to the window manager below.
            floatView = inflater.inflate(R.layout.toast_endcall_recycle, null);
            textInfo = floatView.findViewById(R.id.text_info);
            floatView.findViewById(R.id.text_move).setVisibility(View.VISIBLE);
            ImageView ivClose=floatView.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    removeFloatView();
                }
            });
            WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
            viewParams = new WindowManager.LayoutParams();
            // Uses TYPE_TOAST from KitKat on and TYPE_PHONE below it.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)viewParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            else viewParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            viewParams.format = PixelFormat.RGBA_8888;
            // Not focusable, so key input goes to the window beneath the overlay.
            viewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            viewParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            viewParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            viewParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // With TOP gravity, y is an offset from the top edge; for example, a 1920 px tall
            // screen puts the overlay 480 px down.
            viewParams.y = DisplayInfo.getScreenHeight() / 4;
            wm.addView(floatView, viewParams);

            floatView.setOnTouchListener(new View.OnTouchListener()
            {

                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    // Centers the overlay vertically on the finger: rawY 800 with a measured
                    // height of 200 gives y = 800 - 100 = 700. Returning false leaves further
                    // event handling to the view.
                    int RY = (int) event.getRawY(); //移动的点距离顶部的距离
                    int mh = floatView.getMeasuredHeight() / 2; //视图的y/2
                    viewParams.y = RY - mh; //移动的距离
                    DebugLog.i("RY : " + RY + ", mh : " + mh + ", xy : " + viewParams.y);
                    wm.updateViewLayout(floatView, viewParams);
                    return false;
                }

            });
        }catch(Exception e){
            // Clearing floatView marks the overlay as absent, and the toast path takes over.
            floatView = null;
            showNormalToast();

            showToast = true;
            // start() on a thread that is not NEW throws, so this check lets repeated failures
            // reuse the single thread.
            if(toastThread.getState() == Thread.State.NEW){
                toastThread.start();
            }

            DebugLog.e(e.toString());
        }

    }
    // Re-shows the fallback toast every five half-second ticks while showToast is set
    Thread toastThread = new Thread(){
        public void run() {
            super.run();
            // n counts 500 ms sleeps. At 5, about 2.5 s, the toast is shown again and the count
            // restarts.
            int n = 0;
            while(true){
                try{
                    // Clearing showToast, or any exception including an interrupt during sleep,
                    // ends the loop and the thread.
                    if(showToast){
                        sleep(500);
                        if(++n >= 5){
                            // showToast is checked again after the sleep, so a removal during the
                            // sleep does not reshow the toast.
                            if(showToast && toast != null){
                                toast.show();
                            }
                            n = 0;
                        }
                    } else break;
                }catch(Exception e){ break;}
            }

        };
    };
    /**
     * Cleared by removeFloatView, which stops the reshow loop.
     */
    private boolean showToast = true;
    WindowManager.LayoutParams viewParams = null;
    private void removeFloatView()
    {
        try{
            // Cleared first, so the reshow thread stops even if the removal below throws.
            showToast = false;
            if(floatView != null)
            {
                WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                // Removing the view and clearing the reference lets a later update create a new
                // overlay.
                wm.removeView(floatView);
                floatView = null;
            }
            if(toast != null)
            {
                toast.cancel();
                toast =null;
            }
        }catch(Exception e){}
    }

}
