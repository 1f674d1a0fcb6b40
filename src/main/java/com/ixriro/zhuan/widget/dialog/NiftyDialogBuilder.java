/*
 * Builds a dialog from R.layout.dialog_layout with chained with... calls that fill in and show its
 * title, message, custom panel and two buttons; each call returns the same dialog, so it can be
 * shown at the end. The constructor is private, so getInstance makes a fresh dialog each time, and
 * every view field is looked up once there. Besides the views, the only state is the fade length,
 * which onStart reads each time the dialog starts in order to animate the parent panel's alpha.
 */
package com.ixriro.zhuan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallefen.antgame.R;

/**
 * A dialog set up by chained calls: title, message or a custom panel, up to
 * two buttons. Parts stay hidden until they are given content; the panel
 * fades in over withDuration milliseconds when the dialog is shown.
 */
public class NiftyDialogBuilder extends Dialog {

	private final LinearLayout mParentPanel;
	private final LinearLayout mTopPanel;
	private final TextView mTitle;
	private final View mTitleDivider;
	private final LinearLayout mContentPanel;
	private final TextView mMessage;
	private final FrameLayout mCustomPanel;
	private final Button mButton1;
	private final Button mButton2;
	/**
	 * Fade length in milliseconds; -1, like any value of zero or less, means the panel appears at
	 * once with no fade.
	 */
	private int mDuration = -1;

	private NiftyDialogBuilder(Context context) {
		super(context);
		// Must come before setContentView, because a window feature can't be requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_layout);
		Window window = getWindow();
		if (window != null) {
			// With a transparent window background only the layout's own panels are drawn, so
			// withDialogColor decides the dialog's colour.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		mParentPanel = (LinearLayout) findViewById(R.id.parentPanel);
		mTopPanel = (LinearLayout) findViewById(R.id.topPanel);
		mTitle = (TextView) findViewById(R.id.alertTitle);
		mTitleDivider = findViewById(R.id.titleDivider);
		mContentPanel = (LinearLayout) findViewById(R.id.contentPanel);
		mMessage = (TextView) findViewById(R.id.message);
		mCustomPanel = (FrameLayout) findViewById(R.id.customPanel);
		mButton1 = (Button) findViewById(R.id.button1);
		mButton2 = (Button) findViewById(R.id.button2);
	}

	/** A new, empty builder whose dialog belongs to the given context. */
	public static NiftyDialogBuilder getInstance(Context context) {
		return new NiftyDialogBuilder(context);
	}

	public NiftyDialogBuilder withTitle(CharSequence title) {
		mTitle.setText(title);
		// A null title hides the whole top panel; any other text, even an empty one, shows it.
		mTopPanel.setVisibility(title == null ? View.GONE : View.VISIBLE);
		return this;
	}

	public NiftyDialogBuilder withTitleColor(String colorString) {
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException for text it can't read; the other colour setters behave the
		// same way.
		mTitle.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withDividerColor(String colorString) {
		mTitleDivider.setBackgroundColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withMessage(CharSequence msg) {
		mMessage.setText(msg);
		mContentPanel.setVisibility(msg == null ? View.GONE : View.VISIBLE);
		return this;
	}

	public NiftyDialogBuilder withMessageColor(String colorString) {
		mMessage.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder withDialogColor(String colorString) {
		mParentPanel.setBackgroundColor(Color.parseColor(colorString));
		return this;
	}

	public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
		return this;
	}

	/** Length in milliseconds of the panel's fade-in when the dialog is shown. */
	public NiftyDialogBuilder withDuration(int duration) {
		mDuration = duration;
		return this;
	}

	public NiftyDialogBuilder withButton1Text(CharSequence text) {
		mButton1.setText(text);
		mButton1.setVisibility(View.VISIBLE);
		return this;
	}

	public NiftyDialogBuilder withButton2Text(CharSequence text) {
		mButton2.setText(text);
		mButton2.setVisibility(View.VISIBLE);
		return this;
	}

	public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
		mButton1.setOnClickListener(click);
		return this;
	}

	public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
		mButton2.setOnClickListener(click);
		return this;
	}

	/** Inflates the layout into the custom panel, replacing what was there. */
	public NiftyDialogBuilder setCustomView(int resId, Context context) {
		mCustomPanel.removeAllViews();
		// Inflating with the panel as parent and attach set to true keeps the layout's own layout_
		// parameters and adds the view straight into the panel.
		LayoutInflater.from(context).inflate(resId, mCustomPanel, true);
		mCustomPanel.setVisibility(View.VISIBLE);
		return this;
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Cancelling first stops a fade left running from an earlier show before alpha is reset.
		mParentPanel.animate().cancel();
		if (mDuration > 0) {
			mParentPanel.setAlpha(0f);
			mParentPanel.animate().alpha(1f).setDuration(mDuration).start();
		} else {
			mParentPanel.setAlpha(1f);
		}
	}
}
