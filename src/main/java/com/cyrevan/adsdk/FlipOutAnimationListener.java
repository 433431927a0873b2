/*
 * An animation listener for the flip-out animation that keeps the same animating flag set from
 * start to end, since the outgoing and incoming views animate together.
 */
package com.cyrevan.adsdk;

import android.view.animation.Animation;

final class FlipOutAnimationListener implements Animation.AnimationListener
{
	private AdFlipper flipper = null;
	
	FlipOutAnimationListener(AdFlipper flipper)
	{
		this.flipper = flipper;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{
		flipper.adSpace.animating = false;
	}
	@Override
	public final void onAnimationRepeat(Animation animation) 
	{
		
	}
	@Override
	public final void onAnimationStart(Animation animation)
	{
		flipper.adSpace.animating = true;
	}
}
