/*
 * Shows a list in which one ListPHAdapter supplies both the rows and the click handling; it
 * extends Activity directly, so BugActivity's exception handler is not installed here.
 */
package com.lannedor.star;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.aldaza.adapter.ListPHAdapter;

public class ListPHUI extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_list_ph);
		ListView listView = (ListView)findViewById(R.id.listviewi);
		ListPHAdapter adapter = new ListPHAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);	
	}

}
