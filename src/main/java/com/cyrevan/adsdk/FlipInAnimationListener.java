/*
 * An animation listener that sets the space's animating flag while a flip-in animation runs, so
 * AdWebView ignores touches until the end callback clears the flag.
 */
package com.cyrevan.adsdk;

import android.view.animation.Animation;

final class FlipInAnimationListener implements Animation.AnimationListener
{
	private AdFlipper flipper = null;
	
	FlipInAnimationListener(AdFlipper flipper)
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
