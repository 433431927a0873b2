/*
 * Feeds an AdapterView four prebuilt TypeButton views with types 1 to 4 and turns clicks on them
 * into launches of one of four list screens. The constructor creates every view up front and gives
 * one of them, picked at random, an entrance animation. getView then hands those same instances
 * back, and onItemClick reads the clicked button's type to pick the target Activity, which it
 * starts for result on the stored activity.
 */
package com.aldaza.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lannedor.star.ListPDUI;
import com.lannedor.star.ListPHUI;
import com.lannedor.star.ListStarUI;
import com.lannedor.star.ListYSUI;
import com.lannedor.star.R;
import com.aldaza.widget.TypeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ButtonsAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{
	List<TypeButton> bts;	//按钮结果
	Activity curactivity;	//内容界面
	public ButtonsAdapter(Activity activity) {
		this.curactivity=activity;
		bts=new ArrayList<TypeButton>();
		TypeButton bk=new TypeButton(curactivity);
		bk.setImageResource(R.drawable.a1);
		bk.setType(1);
		bts.add(bk);
		TypeButton ld=new TypeButton(curactivity);
		ld.setImageResource(R.drawable.a2);
		ld.setType(2);
		bts.add(ld);
		TypeButton gg=new TypeButton(curactivity);
		gg.setImageResource(R.drawable.a3);
		gg.setType(3);
		bts.add(gg);
		TypeButton lx=new TypeButton(curactivity);
		lx.setImageResource(R.drawable.a4);
		lx.setType(4);
		bts.add(lx);
		//动画
		Random random= new Random();
		// nextInt(3) gives 0, 1 or 2, so only the buttons of type 1 to 3 can receive the entrance
		// animation; the type 4 button at index 3 is never picked.
		int index=random.nextInt(3);
		TypeButton bt=bts.get(index);
		Animation animation = AnimationUtils.loadAnimation(curactivity, R.anim.showanimation);
		bt.setAnimation(animation);
	}
	public int getCount() {
		return bts.size();
	}
	public Object getItem(int arg0) {
		return null;
	}
	public long getItemId(int arg0) {
		return 0;
	}
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// convertView is ignored, so each position always returns its own prebuilt button;
		// position 2, for example, is the type 3 button every time.
		return bts.get(arg0);
	}
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The cast holds because getView only hands out TypeButton instances. The type, not the
		// position or id, chooses the screen, and all four branches use request code 0.
		TypeButton bt=(TypeButton)arg1;
		Animation animation = AnimationUtils.loadAnimation(curactivity, R.anim.showanimationitem);
		arg1.setAnimation(animation);
		if(bt.getType()==1)
		{
			Intent intent=new Intent(curactivity,ListStarUI.class);
			curactivity.startActivityForResult(intent, 0);
		}
		if(bt.getType()==2)
		{
			Intent intent=new Intent(curactivity,ListYSUI.class);
			curactivity.startActivityForResult(intent, 0);
		}
		if(bt.getType()==3)
		{
			Intent intent=new Intent(curactivity,ListPHUI.class);
			curactivity.startActivityForResult(intent, 0);
		}
		if(bt.getType()==4)
		{
			Intent intent=new Intent(curactivity,ListPDUI.class);
			curactivity.startActivityForResult(intent, 0);
		}
	}
}
