/*
 * Plays short animations on one LinearLayout: a click pulse, horizontal slides, a grow-in entrance
 * and a fade-in. Each method builds a fresh AnimationSet, overwrites the shared fields, and starts
 * it at once.
 */
package com.cn.aldaza.banner.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class Animations {
	private LinearLayout linearLayout;
	private AnimationSet animationSet=null;
	private ScaleAnimation scaleAnimation =null;
	private TranslateAnimation translateAnimation =null;
	private AlphaAnimation alphaAnimation =null;
	
	public Animations (LinearLayout linearLayout){
		this.linearLayout = linearLayout;
	}
	
	/**
	 * 被点击是动画
	 */
	public void clickAnimation (){
		animationSet = new AnimationSet(true);
		// Shrinks from 120% to 80% around the view's own center; with fill-after off, the view
		// returns to normal size after 500 ms.
		scaleAnimation = new ScaleAnimation(1.2f, 0.8f, 1.2f, 0.8f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		animationSet.addAnimation(scaleAnimation);
		animationSet.setFillAfter(false);
		animationSet.setDuration(500);
		linearLayout.startAnimation(animationSet);
		
	}
	
	/**
	 * 从左向右动画
	 */
	public void leftToRightAnimation (){
		animationSet = new AnimationSet(true);
		// Offsets are in pixels: starts 40 px left of its place and ends 320 px right of it.
		translateAnimation = new TranslateAnimation(-40.0f, 320.0f, 0.0f, 0.0f);		
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(500);
		linearLayout.startAnimation(animationSet);
		
	}
	
	/**
	 * 从右向左动画
	 */
	public void rightToLeftAnimation (){
		animationSet = new AnimationSet(true);
		translateAnimation = new TranslateAnimation(320.0f, 0, 0.0f, 0.0f);	
	
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(500);
		linearLayout.startAnimation(animationSet);		
	}
	
	/**
	 * 刚开始的动画
	 */
	public void smallToBigAnimation (){
		animationSet = new AnimationSet(true);

		// The pivot is the parent's center, so the view grows out from its container's middle.
		scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
				Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT,
				0.5f);
		animationSet.addAnimation(scaleAnimation);

		scaleAnimation.setDuration(500);
		linearLayout.startAnimation(animationSet);
	}

	public void alphaAnimation(){
		animationSet = new AnimationSet(true);
		// Fades from 10% to full opacity, so the view never starts fully invisible.
		alphaAnimation =new AlphaAnimation(0.1f,1f);
		animationSet.addAnimation(alphaAnimation);
		alphaAnimation.setDuration(500);
		linearLayout.startAnimation(animationSet);
		
		
	}
}
