/*
 * Shows the state of one check as an icon. setStatus maps CheckItem's status constants to a tick,
 * a cross or a spinning progress drawable, and hides the view for any other value. The rotate
 * animation is loaded once in init and reused by each startCheck; setOk and setError clear it so
 * the icon stops turning.
 */
package com.tordario.atm.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.tordario.atm.R;
import com.tordario.atm.modelreflect.CheckItem;

public class CheckItemView extends ImageView
{
	private Context mContext;
	
	private Animation mRotateAnim;

	public CheckItemView(Context context)
	{
		super(context);
		init(context, null, 0, 0);
	}

	public CheckItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs, 0, 0);
	}

	public CheckItemView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context, attrs, defStyle, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public CheckItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr, defStyleRes);
	}

	private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		mContext = context;

		mRotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_clockwise);
		mRotateAnim.setDuration(1000);
		// Linear timing keeps the turn at one steady speed over each 1000 ms pass.
		mRotateAnim.setInterpolator(new LinearInterpolator(mContext, null));

	}
	
	public void setStatus(int status) {
		if (status == CheckItem.STATUS_TRUE) {
	        setOk();
		} else if (status == CheckItem.STATUS_FALSE) {
			setError();
    	} else if (status == CheckItem.STATUS_CHECKING) {
    		startCheck();
    	} else {
            // INVISIBLE keeps the view's space in the layout, so rows do not shift when a status
            // is unknown.
            setVisibility(View.INVISIBLE);
    	}

	}

	public void setOk()
	{
		setVisibility(View.VISIBLE);
		clearAnimation();
		setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_yes));
	}

	public void setError()
	{
		setVisibility(View.VISIBLE);
		clearAnimation();
		setImageDrawable(mContext.getResources().getDrawable(R.drawable.ico_wrong));
	}

	public void startCheck()
	{
		setVisibility(View.VISIBLE);
		setImageDrawable(mContext.getResources().getDrawable(R.drawable.rotate_evaluate_phone_progress_recycle));
		startAnimation(mRotateAnim);
	}
}
