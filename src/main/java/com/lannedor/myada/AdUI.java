package com.lannedor.myada;

import android.app.Activity;
import android.os.Bundle;

public class AdUI extends Activity {
    /** Called when the activity is first created. */
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	// Inflates the ad layout; this activity has no other behaviour, so any ad view must be
    	// declared in that layout.
    	setContentView(R.layout.ad);
    
    }
}
