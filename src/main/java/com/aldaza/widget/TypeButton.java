package com.aldaza.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Menu entry image; its type tells ButtonsAdapter which list screen to open.
 */
public class TypeButton extends ImageView {
	/**
	 * Zero until setType is called, so an unset button reads as type 0.
	 */
	private int type;

	public TypeButton(Context context) {
		super(context);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
