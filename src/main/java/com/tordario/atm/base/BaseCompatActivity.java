/*
 * AppCompat base activity that registers itself with AppActivityManager when created and asks
 * before leaving. The back key opens a confirmation dialog, and only its confirm button finishes
 * the activity. Subclasses supply the layout id and the initView and initData hooks, which run
 * after ButterKnife has bound the views. Each resume hides the status bar and sets full
 * brightness.
 */
package com.tordario.atm.base;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.utils.BrightnessUtil;
import com.tordario.atm.utils.StatusBarUtil;

import org.manager.AppActivityManager;

public abstract class BaseCompatActivity extends UmengCompatActivity {

    protected Context mContext;
    private AlertDialog exitDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the views it looks up do not
        // exist yet.
        setContentView(getContentViewId());
        mContext = this;
        // Registers this activity with the process-wide AppActivityManager before any views are
        // bound or initialised.
        AppActivityManager.getInstance().register(this);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Builds and shows a two-button dialog. Cancel has no listener, so it only dismisses the
     * dialog; confirm finishes this activity. Nothing closes until the user confirms.
     */
    public void confirmExit() {
        AlertDialog dialog = exitDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.exit_check_title)
                .setMessage(R.string.exit_check_info)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int which) {
                        VdsAgent.onClick(this, dialogInterface, which);
                        finish();
                    }
                })
                .create();
        dialog.show();
        // GrowingIO tracking of the shown dialog
        boolean tracked = false;
        // After the dialog is shown, only the first isRightClass check that matches reports it to
        // VdsAgent. The tracked flag stops the later checks from reporting the same show again.
        if (VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/support/v7/app/AlertDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity is never closed by the key directly
        // and the dialog decides instead. Every other key keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // An exit dialog still showing closes with the activity.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on every resume rather than once in onCreate, so the hidden status bar and
        // full brightness also hold after returning to this screen.
        StatusBarUtil.setStatusBarHidden(getWindow(), true);
        BrightnessUtil.setBrightness(this, 255);
    }
}
