package com.lannedor.star;

import android.os.Bundle;
import android.widget.GridView;

import com.aldaza.adapter.ButtonsAdapter;

public class MainUI extends BugActivity {
	private GridView gridView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		gridView=(GridView)findViewById(R.id.gridView1);
		ButtonsAdapter adapter=new ButtonsAdapter(this);
		gridView.setAdapter(adapter);
		// The same adapter fills the grid and handles its clicks.
		gridView.setOnItemClickListener(adapter);
	}
}
