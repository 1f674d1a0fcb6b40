package com.ixriro.zhuan.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * The lottery wheel (大转盘): six prize sectors and a fixed pointer at the top.
 *
 * Rotation mapping: the wheel turns with View.setRotation (clockwise degrees),
 * the pointer stays at 12 o'clock (it is drawn counter-rotated). With
 * r = ((getRotation() % 360) + 360) % 360, prize i (1..6) is under the pointer
 * when (i - 1) * 60 <= r < i * 60. A spin ending on prize i stops at the
 * centre of that range, r = (i - 1) * 60 + 30, after at least four full turns.
 * Prize 6 is 谢谢参与 (no prize).
 */
public class Circleview extends View {

	private static final int SECTORS = 6;
	private static final float SWEEP = 360f / SECTORS;
	private static final int FULL_TURNS = 5;
	private static final long SPIN_DURATION = 4500L;
	private static final long FREE_TURN_DURATION = 600L;

	private static final String[] LABELS = { "5e币", "10e币", "20e币", "50e币", "100e币", "谢谢参与" };
	private static final int[] COLORS = { 0xFFFFC107, 0xFFFF7043, 0xFF66BB6A, 0xFF42A5F5, 0xFFAB47BC, 0xFFBDBDBD };

	private final int mPreferredSize;
	private final Paint mSectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();
	private final Path mPointer = new Path();

	private int mStopPlace = SECTORS;
	private ValueAnimator mAnimator;

	public Circleview(Context context, int width) {
		super(context);
		mPreferredSize = width;
		mSectorPaint.setStyle(Paint.Style.FILL);
		mTextPaint.setColor(Color.WHITE);
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		mTextPaint.setFakeBoldText(true);
		mRimPaint.setStyle(Paint.Style.STROKE);
		mRimPaint.setColor(0xFFFFFFFF);
		mPointerPaint.setStyle(Paint.Style.FILL);
		mPointerPaint.setColor(0xFFE53935);
	}

	/** Chooses the prize (1..6) the next spin stops on. */
	public void setStopPlace(int i) {
		if (i < 1 || i > SECTORS) {
			throw new IllegalArgumentException("prize must be 1.." + SECTORS + ": " + i);
		}
		mStopPlace = i;
	}

	/**
	 * Spins the wheel. With turning == false it makes a few full turns and
	 * stops with prize i under the pointer; with turning == true it keeps
	 * turning until the next call with false.
	 */
	public void setStopRoter(boolean turning, int i) {
		if (mAnimator != null) {
			mAnimator.cancel();
			mAnimator = null;
		}
		float start = getRotation();
		ValueAnimator animator;
		if (turning) {
			animator = ValueAnimator.ofFloat(start, start + 360f);
			animator.setDuration(FREE_TURN_DURATION);
			animator.setInterpolator(new LinearInterpolator());
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.setRepeatMode(ValueAnimator.RESTART);
		} else {
			setStopPlace(i);
			float base = (float) Math.floor(start / 360f) * 360f;
			float end = base + FULL_TURNS * 360f + (mStopPlace - 1) * SWEEP + SWEEP / 2f;
			animator = ValueAnimator.ofFloat(start, end);
			animator.setDuration(SPIN_DURATION);
			animator.setInterpolator(new DecelerateInterpolator(2f));
		}
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setRotation((Float) animation.getAnimatedValue());
				// the pointer is drawn against the rotation, so redraw it
				invalidate();
			}
		});
		mAnimator = animator;
		animator.start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(mPreferredSize, widthMeasureSpec),
				resolveSize(mPreferredSize, heightMeasureSpec));
	}

	@Override
	protected void onDetachedFromWindow() {
		if (mAnimator != null) {
			// a stopping spin jumps to its prize; an endless one just stops
			if (mAnimator.getRepeatCount() == ValueAnimator.INFINITE) {
				mAnimator.cancel();
			} else {
				mAnimator.end();
			}
			mAnimator = null;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float half = Math.min(getWidth(), getHeight()) / 2f;
		if (half <= 0) {
			return;
		}
		float radius = half * 0.86f;
		mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);

		// Prize i covers clockwise-from-top angles [360 - 60i, 360 - 60(i - 1)) of the
		// wheel; drawArc angles start at 3 o'clock, so subtract 90.
		for (int i = 1; i <= SECTORS; i++) {
			mSectorPaint.setColor(COLORS[i - 1]);
			canvas.drawArc(mOval, 270f - SWEEP * i, SWEEP, true, mSectorPaint);
		}
		mRimPaint.setStrokeWidth(Math.max(2f, radius * 0.03f));
		canvas.drawCircle(cx, cy, radius, mRimPaint);

		mTextPaint.setTextSize(radius * 0.13f);
		for (int i = 1; i <= SECTORS; i++) {
			int save = canvas.save();
			canvas.rotate(360f - SWEEP * i + SWEEP / 2f, cx, cy);
			canvas.drawText(LABELS[i - 1], cx, cy - radius * 0.62f, mTextPaint);
			canvas.restoreToCount(save);
		}

		// hub and pointer stay still on screen: undo the view's rotation
		int save = canvas.save();
		canvas.rotate(-getRotation(), cx, cy);
		mPointer.reset();
		mPointer.moveTo(cx - half * 0.09f, cy - half * 0.99f);
		mPointer.lineTo(cx + half * 0.09f, cy - half * 0.99f);
		mPointer.lineTo(cx, cy - radius * 0.78f);
		mPointer.close();
		canvas.drawPath(mPointer, mPointerPaint);
		canvas.drawCircle(cx, cy, radius * 0.16f, mPointerPaint);
		mTextPaint.setTextSize(radius * 0.1f);
		canvas.drawText("抽奖", cx, cy + radius * 0.035f, mTextPaint);
		canvas.restoreToCount(save);
	}
}
