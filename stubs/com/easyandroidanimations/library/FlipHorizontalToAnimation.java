/*
 * Small replacement for the flip animation of an animations library that can't be had here: the
 * first view turns away about its vertical axis, then the second one turns in and stays shown
 * while the first is hidden.
 */
package com.easyandroidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

public class FlipHorizontalToAnimation {

	private static final long HALF_DURATION = 250;

	private View view, flipToView;
	private TimeInterpolator interpolator;

	public FlipHorizontalToAnimation(View view) {
		this.view = view;
	}

	public FlipHorizontalToAnimation setFlipToView(View flipToView) {
		this.flipToView = flipToView;
		return this;
	}

	public FlipHorizontalToAnimation setInterpolator(TimeInterpolator interpolator) {
		this.interpolator = interpolator;
		return this;
	}

	public void animate() {
		ObjectAnimator turnAway = ObjectAnimator.ofFloat(view, View.ROTATION_Y, 0f, 90f);
		turnAway.setDuration(HALF_DURATION);
		turnAway.setInterpolator(interpolator);
		turnAway.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setVisibility(View.INVISIBLE);
				view.setRotationY(0f);
				flipToView.setVisibility(View.VISIBLE);
				ObjectAnimator turnIn = ObjectAnimator.ofFloat(flipToView, View.ROTATION_Y, -90f, 0f);
				turnIn.setDuration(HALF_DURATION);
				turnIn.setInterpolator(interpolator);
				turnIn.start();
			}
		});
		turnAway.start();
	}
}
