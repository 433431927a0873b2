/*
 * A list row view that inflates its own layout and shows one name, keeping the string and its text
 * view in step through setName.
 */
package com.aldaza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannedor.star.R;

public class MusiceItem extends LinearLayout{
	private TextView text;
	private String name;
	Context curactivity;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
		text.setText(name);
	}
	
	public MusiceItem(Context context) {
		super(context);
		curactivity=context;
		// Inflation must come before findViewById below, or text stays null and setName fails.
		LayoutInflater.from(getContext()).inflate(R.layout.widget_music_item, this);
		text=(TextView)findViewById(R.id.textView1);
	}
}
