/*
 * Supplies an AdapterView with twelve StarWidget views, one per zodiac sign, and opens StarViewUI
 * for the sign that is clicked. The constructor builds every view with its Chinese name and
 * drawable in a fixed order, then gives one, picked at random, an entrance animation. getView
 * returns those same instances, and onItemClick passes the clicked widget's name on as an extra.
 */
package com.aldaza.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lannedor.star.R;
import com.lannedor.star.StarViewUI;
import com.aldaza.widget.StarWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StarsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	private Context curContext;
	public StarsAdapter(Context context) {
		this.curContext=context;
		// List order sets the grid position: position 0 is 白羊座 and position 11 is 双鱼座.
		stars=new ArrayList<StarWidget>();
		StarWidget temp =new StarWidget(curContext);
		temp.setName("白羊座");
		temp.setImageResource(R.drawable.by);
		stars.add(temp);
		StarWidget temp1 =new StarWidget(curContext);
		temp1.setName("金牛座");
		temp1.setImageResource(R.drawable.jl);
		stars.add(temp1);
		StarWidget temp2 =new StarWidget(curContext);
		temp2.setName("双子座");
		temp2.setImageResource(R.drawable.szz);
		stars.add(temp2);
		StarWidget temp3 =new StarWidget(curContext);
		temp3.setName("巨蟹座");
		temp3.setImageResource(R.drawable.jx);
		stars.add(temp3);
		StarWidget temp4 =new StarWidget(curContext);
		temp4.setName("狮子座");
		temp4.setImageResource(R.drawable.sz);
		stars.add(temp4);
		StarWidget temp5 =new StarWidget(curContext);
		temp5.setName("处女座");
		temp5.setImageResource(R.drawable.cn);
		stars.add(temp5);
		StarWidget temp6 =new StarWidget(curContext);
		temp6.setName("天枰座");
		temp6.setImageResource(R.drawable.tp);
		stars.add(temp6);
		StarWidget temp7 =new StarWidget(curContext);
		temp7.setName("天蝎座");
		temp7.setImageResource(R.drawable.tx);
		stars.add(temp7);
		StarWidget temp8 =new StarWidget(curContext);
		temp8.setName("射手座");
		temp8.setImageResource(R.drawable.ss);
		stars.add(temp8);
		StarWidget temp9 =new StarWidget(curContext);
		temp9.setName("摩羯座");
		temp9.setImageResource(R.drawable.mx);
		stars.add(temp9);
		StarWidget temp10 =new StarWidget(curContext);
		temp10.setName("水瓶座");
		temp10.setImageResource(R.drawable.sp);
		stars.add(temp10);
		StarWidget temp11 =new StarWidget(curContext);
		temp11.setName("双鱼座");
		temp11.setImageResource(R.drawable.sy);
		stars.add(temp11);
		Random random= new Random();
		// nextInt(11) yields 0 to 10, so the twelfth widget, 双鱼座 at index 11, never gets the
		// entrance animation.
		int index=random.nextInt(11);
		StarWidget bt=stars.get(index);
		Animation animation = AnimationUtils.loadAnimation(curContext, R.anim.showanimation);
		bt.setAnimation(animation);
	}
	/**
	 * Declared below the constructor but without an initializer, so the constructor's assignment
	 * is the only one and the list is set before any other method runs.
	 */
	private List<StarWidget> stars;


	public int getCount() {
		return stars.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int arg0) {
		return 0;
	}

	public View getView(int arg0, View arg1, ViewGroup arg2) {
		return stars.get(arg0);
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		StarWidget bt=(StarWidget)arg1;
		Animation animation = AnimationUtils.loadAnimation(curContext, R.anim.showanimationitem);
		arg1.setAnimation(animation);
		Intent intent=new Intent(curContext,StarViewUI.class);
		// Only the name is sent, exactly as set above, so a receiving screen that matches on it
		// sees strings such as "天枰座" character for character; no position extra is added.
		intent.putExtra("name",bt.getName());
		curContext.startActivity(intent);
	}

}
