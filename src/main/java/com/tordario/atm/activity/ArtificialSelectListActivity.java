/*
 * Lays out the model's SelectOption in a two-column grid through ArtificialSelectListAdapter
 * rather than page by page. The adapter reports through a callback when everything is selected,
 * which reveals the bottom button; that button notifies the result listener with the option,
 * starts the model's next class if one is set and closes the screen. Back, from the key or the
 * arrow, asks to confirm exit.
 */
package com.tordario.atm.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.adapter.ArtificialSelectListAdapter;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.ArtificialSelectModel;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.api.SmartCheckResultListener;
import com.talrelor.recycle.model.SelectOption;

import java.lang.ref.WeakReference;

public class ArtificialSelectListActivity extends BaseCompatActivity {


    @BindView(R.id.action_bar_left)
    ImageView actionBarLeft;
    @BindView(R.id.textPageTitle)
    TextView textPageTitle;

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.btnBottom)
    Button btnBottom;

    public static final String ACTION_MODEL = "ACTION_MODEL";

    private ArtificialSelectListAdapter mAdapter;

    private ArtificialSelectModel mModel;

    private SelectOption mOption;

    private UpdateHandler updateHandler = null;

    /**
     * The option is reported as it stands; unlike the paged screen, no page list is passed back
     * through selectOption first.
     */
    private void finishSelect() {
        SmartCheckResultListener listener = RecycleAPI.getInstance().getCheckResultListener();
        if (listener != null) {
            listener.onFinish(mOption);
        }

        // When the model has no next class, reporting is followed only by closing the screen.
        Class cls = mModel.getCls();
        if (cls != null) {
            startActivity(new Intent(getApplicationContext(), cls));
        }

        this.finish();
    }

    /**
     * Keeps the activity through a weak reference so queued messages cannot hold it after it
     * finishes; messages reaching a collected activity are dropped.
     */
    static class UpdateHandler extends Handler {

        WeakReference<ArtificialSelectListActivity> mActivityReference;

        private UpdateHandler(ArtificialSelectListActivity activity) {
            mActivityReference = new WeakReference<ArtificialSelectListActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ArtificialSelectListActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.onUpdateHandler(msg);
            }
        }
    }

    private void onUpdateHandler(Message msg) {

        switch (msg.what) {

        }
    }

    private void onBackPress() {
        confirmExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and asks for exit confirmation instead of closing right away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_artificial_select_list_recycle;
    }

    @Override
    protected void initView() {
        updateHandler = new UpdateHandler(this);

        // The launching intent must carry an ArtificialSelectModel under ACTION_MODEL; unlike the
        // paged screen there is no catch here, so a missing model fails initView.
        mModel = (ArtificialSelectModel) getIntent().getSerializableExtra(ACTION_MODEL);

        textPageTitle.setText(R.string.recycle_title_evaluate);

        mOption = mModel.getSelectOption();

        mAdapter = new ArtificialSelectListAdapter(this, mOption);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        listView.setLayoutManager(layoutManager);
        listView.setAdapter(mAdapter);

        // The bottom button is shown only through this callback; nothing in this screen hides it
        // again.
        mAdapter.setOnAllSelectedListener(new ArtificialSelectListAdapter.OnAllSelectedListener() {
            @Override
            public void onAllSelected() {
                btnBottom.setVisibility(View.VISIBLE);
            }
        });

        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishSelect();
            }
        });

        // The back arrow is made visible here and shares the back key's confirmation path.
        actionBarLeft.setVisibility(View.VISIBLE);
        actionBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPress();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
