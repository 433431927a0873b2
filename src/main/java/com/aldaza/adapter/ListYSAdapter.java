/*
 * Turns each string from Datas.getYsdatas into a MusiceItem view, in list order, and opens
 * YSViewUI when one is clicked. The views are built once in the constructor and getView returns
 * them as they are, so this adapter does not show later changes to the data.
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
import com.lannedor.star.YSViewUI;
import com.aldaza.datas.Datas;
import com.aldaza.widget.MusiceItem;

import java.util.ArrayList;
import java.util.List;

public class ListYSAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

	long time;
	private Context context;
	private List<MusiceItem> items;

	public ListYSAdapter(Context c) {
		this.context = c;
		items = new ArrayList<MusiceItem>();
		List<String> datas = Datas.getYsdatas();
		for (String string : datas) {
			MusiceItem item = new MusiceItem(context);
			item.setName(string);
			items.add(item);
		}
	}
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		return items.get(arg0);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.showanimationitem);
		arg1.setAnimation(animation);
		Intent intent=new Intent(context,YSViewUI.class);
		// The extras carry the clicked item's displayed name under "name" and its adapter position
		// under "index"; position 3 means the fourth string from getYsdatas.
		intent.putExtra("name",((MusiceItem)arg1).getName());
		intent.putExtra("index", arg2);
		context.startActivity(intent);
	}

}
