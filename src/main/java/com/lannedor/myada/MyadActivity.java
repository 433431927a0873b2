/*
 * Shows the main layout and wires its button so that each tap starts AdUI with an explicit intent,
 * leaving this screen on the back stack beneath it.
 */
package com.lannedor.myada;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class MyadActivity extends Activity { 
	private Button bt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		bt = (Button) findViewById(R.id.button1);
		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyadActivity.this, AdUI.class);
				startActivity(intent);
			}
		});
	}
}
