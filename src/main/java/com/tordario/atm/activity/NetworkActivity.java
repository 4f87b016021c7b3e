/*
 * Waits on a no-network screen until connectivity returns, then moves on. It goes to LoadActivity
 * when launched with isLoad 0 or without the extra, and otherwise brings the existing
 * AtmMainActivity to the front. A connectivity receiver built in initView is registered in
 * onResume, and the close button ends the whole process.
 */
package com.tordario.atm.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordario.atm.R;
import com.tordario.atm.base.BaseActivity;
import com.tordario.atm.receiver.NetWorkStateReceiver;
import com.tordario.atm.utils.IntentUtils;

public class NetworkActivity extends BaseActivity{
    @BindView(R.id.btn_close)
    Button btnClose;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_network;
    }

    @Override
    protected void initView() {
        initNetListener();
    }

    /**
     * Read from the "isLoad" extra; 0, which is also the default, selects LoadActivity.
     */
    private int isLoad;
    @Override
    protected void initData() {
        isLoad = getIntent().getIntExtra("isLoad",0);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        finish();
        // System.exit(0) ends the whole process after finish, so no other part of the app keeps
        // running.
        System.exit(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(netWorkStateReceiver,intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registered again on resume; the catch covers a receiver onConnected already removed.
        try {
            unregisterReceiver(netWorkStateReceiver);
        }catch(Exception ex){
        }
    }
    /**
     * Matches the connectivity-change broadcast that the receiver reacts to.
     */
    private IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    private NetWorkStateReceiver netWorkStateReceiver;
    private void initNetListener(){
        netWorkStateReceiver = new NetWorkStateReceiver(new NetWorkStateReceiver.NetWorkStateChange() {
            @Override
            public void onConnected() {
                try {
                    if (isLoad == 0) {
                        IntentUtils.gotoActivity(NetworkActivity.this, LoadActivity.class);
                    } else {
                        IntentUtils.gotoActivityToFront(getApplicationContext(), AtmMainActivity.class);
                    }
                    finish();
                }catch(Exception ex){
                    // If navigation throws, the receiver is unregistered so it stops reacting to
                    // further changes.
                    unregisterReceiver(netWorkStateReceiver);
                }
            }

            @Override
            public void onDisConnected() {

            }
        });
    }
}
