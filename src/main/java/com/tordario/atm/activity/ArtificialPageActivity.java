/*
 * Shows one information page built from a serializable model passed in the launching intent under
 * ACTION_MODEL. The model supplies the title, info, description, button label, image resource and
 * the next activity class; the back arrow asks to confirm exit, and the bottom button starts that
 * class through CheckPage and closes this page.
 */
package com.tordario.atm.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordario.atm.R;
import com.tordario.atm.api.CheckPage;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.ArtificialPageModel;

public class ArtificialPageActivity extends BaseCompatActivity {

    @BindView(R.id.action_bar_left)
    ImageView actionBarLeft;
    @BindView(R.id.textPageTitle)
    TextView textPageTitle;
    @BindView(R.id.imgDesc)
    ImageView imgDesc;
    @BindView(R.id.textInfo)
    TextView textInfo;
    @BindView(R.id.textDesc)
    TextView textDesc;
    @BindView(R.id.btnBottom)
    Button btnBottom;

    public static final String ACTION_MODEL = "ACTION_MODEL";
    ArtificialPageModel mModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_artificial_page_recycle;
    }

    @Override
    protected void initView() {

        // Launchers must put an ArtificialPageModel under ACTION_MODEL; every line below
        // dereferences it with no null check.
        mModel = (ArtificialPageModel) getIntent().getSerializableExtra(ACTION_MODEL);

        textPageTitle.setText(mModel.getTitleRes());
        textInfo.setText(mModel.getInfoRes());
        textDesc.setText(mModel.getDescRes());
        btnBottom.setText(mModel.getBtnRes());
        imgDesc.setImageResource(mModel.getImgRes());


    }

    @Override
    protected void initData() {

    }

    @SuppressLint("InvalidR2Usage")
    @OnClick({R.id.action_bar_left, R.id.btnBottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_left:
                confirmExit();
                break;
            case R.id.btnBottom:
                CheckPage.startNextActivity(getApplication(), mModel.getCls());
                // Finishing after the start removes this page from the back stack, so going back
                // from the next screen does not return here.
                finish();
                break;
        }
    }
}
