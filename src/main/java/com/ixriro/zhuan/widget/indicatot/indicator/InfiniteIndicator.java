/*
 * Shows a list of Page items as a swipeable ViewPager of images with one dot per page, and can
 * turn the pages by itself. addPages swaps in a new adapter and rebuilds the dots, and a listener
 * added in the constructor keeps the highlighted dot on the current page. Auto-turning is one
 * Runnable re-posted on a main-thread Handler: start and stop set the mRunning flag, and attaching
 * or detaching the view re-posts or drops the Runnable, so it runs only while the view is on
 * screen.
 */
package com.ixriro.zhuan.widget.indicatot.indicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dallefen.antgame.R;
import com.ixriro.zhuan.widget.indicatot.indicator.page.Page;

import java.util.ArrayList;
import java.util.List;

/**
 * The home carousel: a ViewPager of images with a row of page dots. After
 * start() it turns to the next page every few seconds, from the last page back
 * to the first, until stop().
 */
public class InfiniteIndicator extends RelativeLayout {

	/** Where the row of page dots sits. */
	public enum IndicatorPosition {
		Right_Bottom
	}

	private static final long INTERVAL = 3000L;
	private static final int DOT_SELECTED = 0xFFFFFFFF;
	private static final int DOT_NORMAL = 0x80FFFFFF;

	private final ViewPager mPager;
	private final LinearLayout mDots;
	private final List<Page> mPages = new ArrayList<Page>();
	/**
	 * Bound to the main looper, so mTurn always runs on the UI thread, where the pager may be
	 * changed.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private UILoader mImageLoader;
	private ViewPager.OnPageChangeListener mUserListener;
	private boolean mRunning;

	private final Runnable mTurn = new Runnable() {
		@Override
		public void run() {
			int count = mPages.size();
			if (count > 1) {
				// Wraps round: with 4 pages, page 3 gives (3 + 1) % 4 = 0.
				int next = (mPager.getCurrentItem() + 1) % count;
				// The jump back to page 0 has no scroll animation, so the pager doesn't sweep back
				// across every page; every other step animates.
				mPager.setCurrentItem(next, next != 0);
			}
			// Re-posts itself whatever the page count, so the loop keeps running and picks up
			// pages added later; only stop or detaching the view ends it.
			mHandler.postDelayed(this, INTERVAL);
		}
	};

	public InfiniteIndicator(Context context) {
		this(context, null);
	}

	public InfiniteIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.layout_default_indicator, this, true);
		mPager = (ViewPager) findViewById(R.id.view_pager);
		mDots = (LinearLayout) findViewById(R.id.default_bottom_right_indicator);
		// This listener is separate from the one setOnPageChangeListener manages, so replacing the
		// caller's listener never stops the dots from following the page.
		mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				markDot(position);
			}
		});
	}

	public void setImageLoader(UILoader loader) {
		mImageLoader = loader;
	}

	/** Replaces the pages shown and starts again from the first. */
	public void addPages(List<Page> pages) {
		mPages.clear();
		if (pages != null) {
			mPages.addAll(pages);
		}
		// A new adapter, rather than notifying the old one, resets the pager to page 0 and drops
		// the views built for the old list.
		mPager.setAdapter(new PageAdapter());
		buildDots();
		// Marks the dot for the pager's current page right away, so a dot is highlighted before
		// any page change happens.
		markDot(mPager.getCurrentItem());
	}

	public void setPosition(IndicatorPosition position) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDots.getLayoutParams();
		switch (position) {
		case Right_Bottom:
		default:
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		}
		mDots.setLayoutParams(lp);
		mDots.setVisibility(View.VISIBLE);
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		if (mUserListener != null) {
			mPager.removeOnPageChangeListener(mUserListener);
		}
		mUserListener = listener;
		if (listener != null) {
			mPager.addOnPageChangeListener(listener);
		}
	}

	/** Starts turning the pages by themselves. */
	public void start() {
		// Removing first means repeated start calls leave a single pending turn, not several
		// running side by side.
		mHandler.removeCallbacks(mTurn);
		mRunning = true;
		mHandler.postDelayed(mTurn, INTERVAL);
	}

	/** Stops turning the pages. */
	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTurn);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mRunning) {
			mHandler.removeCallbacks(mTurn);
			mHandler.postDelayed(mTurn, INTERVAL);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// keep no callback holding the view once it is off screen
		mHandler.removeCallbacks(mTurn);
		super.onDetachedFromWindow();
	}

	private void buildDots() {
		mDots.removeAllViews();
		// With zero or one page no dots are built, and markDot then has nothing to mark.
		if (mPages.size() < 2) {
			return;
		}
		int size = dp(6);
		int margin = dp(3);
		for (int i = 0; i < mPages.size(); i++) {
			View dot = new View(getContext());
			GradientDrawable shape = new GradientDrawable();
			shape.setShape(GradientDrawable.OVAL);
			shape.setColor(DOT_NORMAL);
			dot.setBackground(shape);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(margin, 0, margin, 0);
			mDots.addView(dot, lp);
		}
	}

	private void markDot(int position) {
		for (int i = 0; i < mDots.getChildCount(); i++) {
			View dot = mDots.getChildAt(i);
			((GradientDrawable) dot.getBackground()).setColor(i == position ? DOT_SELECTED : DOT_NORMAL);
			dot.setSelected(i == position);
		}
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics());
	}

	private class PageAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mPages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			final Page page = mPages.get(position);
			ImageView image = new ImageView(container.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (page.onPageClickListener != null) {
						// position is the adapter index captured when the view was made, which is
						// also the page's index in mPages.
						page.onPageClickListener.onPageClick(position, page);
					}
				}
			});
			if (mImageLoader != null) {
				// If no loader is set before the pages are built, the image stays empty; setting a
				// loader later does not reload views that already exist.
				mImageLoader.load(image, page.url);
			}
			container.addView(image, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
