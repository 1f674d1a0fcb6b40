/*
 * Stand-in for the ZProgressHUD library (com.thuongnh.zprogresshud), which cannot
 * be had here. A plain dialog built in code: a spinner (a ProgressBar, small,
 * normal or large by spinner type) beside a message. dismissWithSuccess and
 * dismissWithFailure hide the spinner, show the given text (greenish or reddish)
 * for about a second and then dismiss, instead of the library's animated tick and cross.
 */
package com.thuongnh.zprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZProgressHUD extends Dialog {

	private static final int FADED_ROUND_SPINNER = 0;
	private static final int GEAR_SPINNER = 1;
	private static final int SIMPLE_ROUND_SPINNER = 2;
	private static final int SUCCESS_COLOR = 0xFFA5D6A7;
	private static final int FAILURE_COLOR = 0xFFEF9A9A;

	private static final long RESULT_SHOWN_MS = 1000L;

	private final LinearLayout mRoot;
	private final TextView mMessage;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ProgressBar mSpinner;

	private final Runnable mDismiss = new Runnable() {
		@Override
		public void run() {
			if (isShowing()) {
				try {
					dismiss();
				} catch (IllegalArgumentException e) {
					// the window's activity is already gone
				}
			}
		}
	};

	private ZProgressHUD(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mRoot = new LinearLayout(context);
		mRoot.setOrientation(LinearLayout.HORIZONTAL);
		mRoot.setGravity(Gravity.CENTER_VERTICAL);
		int pad = dp(context, 16);
		mRoot.setPadding(pad, pad, pad, pad);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(0xCC000000);
		bg.setCornerRadius(dp(context, 8));
		mRoot.setBackground(bg);

		mSpinner = new ProgressBar(context);
		mSpinner.setIndeterminate(true);
		mRoot.addView(mSpinner);

		mMessage = new TextView(context);
		mMessage.setTextColor(Color.WHITE);
		mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = pad / 2;
		mRoot.addView(mMessage, lp);

		setContentView(mRoot);
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		setCanceledOnTouchOutside(false);
	}

	/** A new progress dialog belonging to the given context. */
	public static ZProgressHUD getInstance(Context context) {
		return new ZProgressHUD(context);
	}

	public void setMessage(String message) {
		mMessage.setText(message);
		mMessage.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
	}

	/** 0 = small, 1 = normal, 2 = large spinner. */
	public void setSpinnerType(int type) {
		int style;
		switch (type) {
		case FADED_ROUND_SPINNER:
			style = android.R.attr.progressBarStyleSmall;
			break;
		case SIMPLE_ROUND_SPINNER:
			style = android.R.attr.progressBarStyleLarge;
			break;
		case GEAR_SPINNER:
		default:
			style = android.R.attr.progressBarStyle;
			break;
		}
		ProgressBar spinner = new ProgressBar(getContext(), null, style);
		spinner.setIndeterminate(true);
		spinner.setVisibility(mSpinner.getVisibility());
		int index = mRoot.indexOfChild(mSpinner);
		mRoot.removeView(mSpinner);
		mRoot.addView(spinner, index);
		mSpinner = spinner;
	}

	public void dismissWithSuccess(String message) {
		showResult(message, SUCCESS_COLOR);
	}

	public void dismissWithFailure(String message) {
		showResult(message, FAILURE_COLOR);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHandler.removeCallbacks(mDismiss);
		mSpinner.setVisibility(View.VISIBLE);
		mMessage.setTextColor(Color.WHITE);
	}

	private void showResult(String message, int color) {
		mSpinner.setVisibility(View.GONE);
		mMessage.setTextColor(color);
		setMessage(message);
		mHandler.removeCallbacks(mDismiss);
		mHandler.postDelayed(mDismiss, RESULT_SHOWN_MS);
	}

	private static int dp(Context context, float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				context.getResources().getDisplayMetrics());
	}
}
