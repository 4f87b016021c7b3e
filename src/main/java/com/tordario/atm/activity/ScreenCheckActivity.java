/*
 * Runs a full-screen color test: each touch on the root layout moves through green, red and white
 * backgrounds and shows the matching tip image. The touch after white opens the select-list page
 * and closes this screen. The index position is the only state, and it only moves forward. The
 * back key is intercepted, so leaving early needs confirmation in a dialog.
 */
package com.tordario.atm.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.tordario.atm.R;
import com.tordario.atm.api.CheckPage;
import com.tordario.atm.base.BaseActivity;

public class ScreenCheckActivity extends BaseActivity {

    @BindView(R.id.iv_tip_blue)
    ImageView ivTipBlue;
    @BindView(R.id.iv_tip_green)
    ImageView ivTipGreen;
    @BindView(R.id.iv_tip_red)
    ImageView ivTipRed;
    @BindView(R.id.iv_tip_white)
    ImageView ivTipWhite;
    @BindView(R.id.bg)
    FrameLayout bg;
    private int position = 0;
    /**
     * Held in a field so that colorArr and the touch handler's comparison use the same opaque
     * green value.
     */
    private int colorGreen = 0xFF009245;
    /**
     * The order sets the test sequence. After three touches position equals the length 3, and the
     * next touch leaves the screen.
     */
    private int []colorArr = new int[]{colorGreen, Color.RED, Color.WHITE};

    @Override
    protected int getContentViewId() {
        // Keeps the display awake for the whole test. The flag is set while the layout id is
        // supplied.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_screen_check_recycle;
    }

    @Override
    protected void initView() {
        // These lookups assign the same views as the bound fields.
        ivTipBlue = this.findViewById(R.id.iv_tip_blue);
        ivTipGreen = this.findViewById(R.id.iv_tip_green);
        ivTipRed = this.findViewById(R.id.iv_tip_red);
        ivTipWhite = this.findViewById(R.id.iv_tip_white);
        bg = this.findViewById(R.id.bg);

        bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checked before indexing, so the fourth touch (position 3) never reads past the
                // array. The background stays white when the screen closes.
                if(position >= colorArr.length) {
                    CheckPage.startSelectListPage(getApplicationContext());
                    ScreenCheckActivity.this.finish();
                    return false;
                }
                // The branches compare by value, so each color in colorArr needs its own branch,
                // or the tip images keep their previous visibility. The blue tip is hidden in
                // every branch and never shown here.
                if(colorArr[position] == colorGreen) {
                    ivTipBlue.setVisibility(View.GONE);
                    ivTipGreen.setVisibility(View.VISIBLE);
                    ivTipRed.setVisibility(View.GONE);
                    ivTipWhite.setVisibility(View.GONE);
                } else if(colorArr[position] == Color.RED) {
                    ivTipBlue.setVisibility(View.GONE);
                    ivTipGreen.setVisibility(View.GONE);
                    ivTipRed.setVisibility(View.VISIBLE);
                    ivTipWhite.setVisibility(View.GONE);
                } else if(colorArr[position] == Color.WHITE) {
                    ivTipBlue.setVisibility(View.GONE);
                    ivTipGreen.setVisibility(View.GONE);
                    ivTipRed.setVisibility(View.GONE);
                    ivTipWhite.setVisibility(View.VISIBLE);
                }
                // Post-increment applies the current color and then advances: the first touch
                // paints index 0 green and leaves position at 1. The listener ignores the event
                // action, so every event it receives advances the sequence.
                bg.setBackgroundColor(colorArr[position++]);
                return false;
            }
        });

    }

    public void confirmExit(){
        // Cancel has no listener and only dismisses the dialog. Confirm finishes the activity
        // without opening the select-list page.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.exit_check_title)
                .setMessage(R.string.exit_check_info)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ScreenCheckActivity.this.finish();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes back, so the default finish does not run. Any other key goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }
}
