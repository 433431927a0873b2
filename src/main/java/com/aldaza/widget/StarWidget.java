package com.aldaza.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Zodiac sign image; its name is what StarsAdapter passes on to StarViewUI.
 */
public class StarWidget extends ImageView {
	/**
	 * Null until setName is called; getName returns exactly what was set.
	 */
	private String name;

	public StarWidget(Context context) {
		super(context);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
