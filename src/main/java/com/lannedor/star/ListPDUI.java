/*
 * Shows a list in which one ListPDAdapter supplies both the rows and the item-click handling;
 * BugActivity's onCreate installs its exception handler first.
 */
package com.lannedor.star;

import android.os.Bundle;
import android.widget.ListView;

import com.aldaza.adapter.ListPDAdapter;

public class ListPDUI extends BugActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_list_pd);
		ListView listView = (ListView)findViewById(R.id.listviewi);
		ListPDAdapter adapter = new ListPDAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);	
	}
}
