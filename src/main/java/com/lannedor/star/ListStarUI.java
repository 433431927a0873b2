/*
 * Shows a grid in which one StarsAdapter supplies both the cells and the item-click handling;
 * BugActivity's onCreate installs its exception handler before the layout is set.
 */
package com.lannedor.star;

import android.os.Bundle;
import android.widget.GridView;

import com.aldaza.adapter.StarsAdapter;

public class ListStarUI extends BugActivity {
	private GridView gridView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_list_stars);
		gridView=(GridView)findViewById(R.id.gridView1);
		StarsAdapter adapter=new StarsAdapter(this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(adapter);
	}
}
