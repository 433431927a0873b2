package com.lannedor.star;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class tiao extends Activity {
     private LinearLayout layout;
     private Timer timer;
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          // 去掉Activity上面的状态条
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		  WindowManager.LayoutParams.FLAG_FULLSCREEN);
          setContentView(R.layout.tiao);         
          // Math.random()*10 truncates to 0..9; values 6-9 pick aldaza1 (4 in 10) and 0-5 pick
          // aldaza2 (6 in 10).
          int i=(int)(Math.random()*10);
          
          layout=(LinearLayout)findViewById(R.id.wv1);
         if(i>5){
        	layout.setBackgroundResource(R.drawable.aldaza1);
           }else{
           layout.setBackgroundResource(R.drawable.aldaza2);
          }
          final Intent intent = new Intent(tiao.this, MainUI.class);
          	timer  = new Timer();
          TimerTask task = new TimerTask(){
			@Override
			public void run() {
				startActivity(intent);
				finish();
			}
          };
          // After 3000 ms the timer thread opens MainUI and closes this splash screen. If the
          // screen is destroyed earlier (closed or rotated), onDestroy cancels the timer.
          timer.schedule(task,3000);
     }

     @Override
     protected void onDestroy() {
          timer.cancel();
          super.onDestroy();
     }
}
