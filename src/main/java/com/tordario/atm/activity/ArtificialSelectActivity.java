/*
 * Steps the user through a list of option pages inside a sliding panel, then reports the chosen
 * option and opens the next screen. initView builds the page list from the model's SelectOption;
 * an item tap or leftward fling calls nextPage and a rightward fling calls prePage. Both post
 * delayed messages to a weakly referenced handler, which plays a slide-out and then moves the
 * adapter's page index and slides the new page in. The finish button appears after the last page
 * and calls finishSelect.
 */
package com.tordario.atm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tordario.atm.R;
import com.tordario.atm.adapter.ArtificialSelectAdapter;
import com.tordario.atm.base.BaseCompatActivity;
import com.tordario.atm.model.ArtificialSelectModel;
import com.tordario.atm.utils.DebugLog;
import com.talrelor.recycle.RecycleAPI;
import com.talrelor.recycle.api.SmartCheckResultListener;
import com.talrelor.recycle.model.SelectOption;
import com.talrelor.recycle.model.SelectPage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ArtificialSelectActivity extends BaseCompatActivity {

    @BindView(R.id.action_bar_left)
    ImageView actionBarLeft;
    @BindView(R.id.textPageTitle)
    TextView textPageTitle;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;

    @BindView(R.id.selectTitle)
    TextView selectTitle;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.layoutSelect)
    RelativeLayout layoutSelect;
    @BindView(R.id.btnBottom)
    Button btnBottom;

    /**
     * Each slide lasts this many milliseconds; page-change messages are posted at this plus 50 ms,
     * the moment a slide-out started at 50 ms ends.
     */
    private static final int AnimationTime = 200;

    public static final String ACTION_MODEL = "ACTION_MODEL";

    private ArtificialSelectAdapter mAdapter;

    private ArtificialSelectModel mModel;

    private SelectOption mOption;

    /**
     * Pages in display order: the product page first when the option is multi-product, then the
     * entries of selPages; this list is passed to the adapter.
     */
    private ArrayList<SelectPage> mPages;
    /**
     * The option's pages that are not auto-selected, recomputed by updateSelPages; kept as a
     * separate list so they can be removed from mPages as a block.
     */
    private ArrayList<SelectPage> selPages;

    private GestureDetector mGestureDetector;
    private UpdateHandler updateHandler = null;
    private TranslateAnimation mLeftToRightShowAction;
    private TranslateAnimation mLeftToRightHideAction;
    private TranslateAnimation mRightToLeftShowAction;
    private TranslateAnimation mRightToLeftHideAction;

    /**
     * True from the start of a nextPage transition until the NEXT_PAGE or PRE_PAGE message is
     * handled; repeated taps or flings in that window are ignored by nextPage.
     */
    private boolean changingPage = false;

    /**
     * Clears and refills selPages from the option's pages, skipping any marked auto-selected, so
     * only pages the user must answer are shown.
     */
    private void updateSelPages() {
        selPages.clear();
        for (SelectPage page : mOption.getSelectPages()) {
            if (!page.isAutoSelected()) {
                selPages.add(page);
            }
        }
    }

    private void finishSelect() {
        // Passes the page list back to the option before the result listener is notified with it.
        mOption.selectOption(mPages);
        SmartCheckResultListener listener = RecycleAPI.getInstance().getCheckResultListener();
        if (listener != null) {
            listener.onFinish(mOption);
        }

        // With no next class in the model, the screen just closes after reporting.
        Class cls = mModel.getCls();
        if (cls != null) {
            startActivity(new Intent(getApplicationContext(), cls));
        }

        this.finish();
    }

    private void nextPage() {

        if (changingPage) return;
        changingPage = true;

        int pageIndex = mAdapter.getPageIndex();

        SelectPage pageItem = mPages.get(pageIndex);

        int selIndex = pageItem.getSelectIndex();

        // A page with no selection (negative index) cannot be left; the flag is reset so a later
        // attempt can proceed.
        if (selIndex < 0) {
            changingPage = false;
            return;
        }
        // Choosing a different product on the first page swaps the question pages: for example
        // with pages [product, A, B] and a new product whose unanswered pages are [C], A and B are
        // removed, the index is set, and the list becomes [product, C].
        if ((pageIndex == 0) && mOption.isMultiProduct() && (selIndex != mOption.getSelectIndex())) {
            mPages.removeAll(selPages);
            mOption.setSelectIndex(selIndex);
            updateSelPages();
            mPages.addAll(selPages);
        }

        // Timing: the slide-out starts at 50 ms and the page change follows at 250 ms, when that
        // 200 ms slide has finished.
        updateHandler.sendEmptyMessageDelayed(UpdateHandler.RIGHT_TO_LEFT_ANIM_OUT, 50);
        updateHandler.sendEmptyMessageDelayed(UpdateHandler.NEXT_PAGE, AnimationTime + 50);
    }

    /**
     * Going back skips the changingPage check and never sets the flag; the PRE_PAGE handler still
     * clears it.
     */
    private void prePage() {
        updateHandler.sendEmptyMessageDelayed(UpdateHandler.LEFT_TO_RIGHT_ANIM_OUT, 50);
        updateHandler.sendEmptyMessageDelayed(UpdateHandler.PRE_PAGE, AnimationTime + 50);
    }

    /**
     * Holds the activity weakly so delayed messages do not keep a finished activity alive;
     * messages arriving after it has been collected are dropped.
     */
    static class UpdateHandler extends Handler {
        public static final int NEXT_PAGE = 0;
        public static final int RIGHT_TO_LEFT_ANIM_OUT = 1;
        public static final int PRE_PAGE = 2;
        public static final int LEFT_TO_RIGHT_ANIM_OUT = 3;

        WeakReference<ArtificialSelectActivity> mActivityReference;

        private UpdateHandler(ArtificialSelectActivity activity) {
            mActivityReference = new WeakReference<ArtificialSelectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ArtificialSelectActivity activity = mActivityReference.get();
            if (activity != null) {
                activity.onUpdateHandler(msg);
            }
        }
    }

    private void onUpdateHandler(Message msg) {

        // Advances one page; past the last page it only reveals the finish button, leaving the
        // index unchanged.
        if (msg.what == UpdateHandler.NEXT_PAGE) {
            int index = mAdapter.getPageIndex() + 1;
            if (index < mPages.size()) {
                mAdapter.setPageIndex(index);

                SelectPage pageItem = mPages.get(index);

                selectTitle.setText(pageItem.getPageTitle());
                mAdapter.notifyDataSetChanged();
                layoutSelect.startAnimation(mRightToLeftShowAction);
            } else {
                btnBottom.setVisibility(View.VISIBLE);
            }
            changingPage = false;
        } else if (msg.what == UpdateHandler.RIGHT_TO_LEFT_ANIM_OUT) {
            // On the last page the panel is not slid out, since NEXT_PAGE will keep it in place
            // and show the finish button instead.
            if (mAdapter.getPageIndex() < mPages.size() - 1) {
                layoutSelect.startAnimation(mRightToLeftHideAction);
            }
        } else if (msg.what == UpdateHandler.LEFT_TO_RIGHT_ANIM_OUT) {
            // On the first page there is nothing to go back to, so the panel stays in place.
            if (mAdapter.getPageIndex() > 0) {
                layoutSelect.startAnimation(mLeftToRightHideAction);
            }
        } else if (msg.what == UpdateHandler.PRE_PAGE) {
            int index = mAdapter.getPageIndex() - 1;
            if (index >= 0) {
                mAdapter.setPageIndex(index);
                SelectPage pageItem = mPages.get(index);

                selectTitle.setText(pageItem.getPageTitle());
                mAdapter.notifyDataSetChanged();
                layoutSelect.startAnimation(mLeftToRightShowAction);
                // Moving back hides the finish button, which reappears only after advancing past
                // the last page again.
                btnBottom.setVisibility(View.INVISIBLE);
            }
            changingPage = false;
        }
    }

    private void onBackPress() {
        confirmExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to the exit confirmation instead of closing the
        // screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_artificial_select_recycle;
    }

    @Override
    protected void initView() {
        // Created first so that nextPage and prePage always have a handler to post to.
        updateHandler = new UpdateHandler(this);

        // Any failure while reading the model or building the views is only logged, leaving the
        // screen partly set up.
        try {
            mModel = (ArtificialSelectModel) getIntent().getSerializableExtra(ACTION_MODEL);

            textPageTitle.setText(R.string.recycle_title_evaluate);

            mOption = mModel.getSelectOption();

            mPages = new ArrayList<>();
            selPages = new ArrayList<>();

            if (mOption.isMultiProduct()) {
                mPages.add(mOption.getProductPage(getString(R.string.select_model)));
            }

            updateSelPages();

            mPages.addAll(selPages);

            mAdapter = new ArtificialSelectAdapter(this, mPages);
            // Shows the title of the adapter's starting page; if the page list is empty, get
            // throws and the catch below logs it.
            SelectPage pageItem = mPages.get(mAdapter.getPageIndex());

            selectTitle.setText(pageItem.getPageTitle());

            mAdapter.setOnItemClickListener(new ArtificialSelectAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    nextPage();
                }
            });

            listView.setLayoutManager(new GridLayoutManager(this, 1));
            listView.setAdapter(mAdapter);

            btnBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    finishSelect();
                }
            });

            // The four slides move the panel by one full width of itself: show actions start
            // offscreen (-1 from the left, 1 from the right) and end at 0, hide actions start at 0
            // and end offscreen; Y stays at 0.
            mLeftToRightShowAction = new TranslateAnimation(
                    //动画开始的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, -1,
                    //动画结束的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            mLeftToRightShowAction.setDuration(AnimationTime);

            mLeftToRightHideAction = new TranslateAnimation(
                    //动画开始的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, 0,
                    //动画结束的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            mLeftToRightHideAction.setDuration(AnimationTime);

            mRightToLeftShowAction = new TranslateAnimation(
                    //动画开始的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, 1,
                    //动画结束的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            mRightToLeftShowAction.setDuration(AnimationTime);

            mRightToLeftHideAction = new TranslateAnimation(
                    //动画开始的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, 0,
                    //动画结束的点离当前View X坐标上的移动位置
                    Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            mRightToLeftHideAction.setDuration(AnimationTime);

            mGestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    // A horizontal fling faster than 200 in either direction changes page:
                    // positive, a rightward fling, goes back; negative goes forward. Returning
                    // false leaves the event unconsumed.
                    if (velocityX > 200) {
                        prePage();
                    } else if (velocityX < -200) {
                        nextPage();
                    }
                    return false;
                }
            });

            layoutSelect.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch on the panel is fed to the detector, and its return value
                    // decides whether the panel consumes the event.
                    return mGestureDetector.onTouchEvent(event);
                }
            });

            actionBarLeft.setVisibility(View.VISIBLE);
            actionBarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    onBackPress();
                }
            });

        } catch (Exception e) {
            DebugLog.e(e.toString());
        }
    }

    @Override
    protected void initData() {

    }


}
