/*
 * Shows a list in which one ListYSAdapter supplies both the rows and the item-click handling;
 * BugActivity's onCreate installs its exception handler first.
 */
package com.lannedor.star;

import android.os.Bundle;
import android.widget.ListView;

import com.aldaza.adapter.ListYSAdapter;

public class ListYSUI extends BugActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_list_ys);
		ListView listView = (ListView)findViewById(R.id.listviewi);
		ListYSAdapter adapter = new ListYSAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);	
	}

}
