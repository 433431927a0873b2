package com.lannedor.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AbsListView;

import com.aldaza.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Every item of every list opens its page screen, and the page that screen loads exists and
 * shows the item's name.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsAndPagesTest {

	@Test
	public void zodiacSigns() throws Exception {
		checkList(ListStarUI.class, R.id.gridView1, 12, StarViewUI.class, "xzjs");
	}

	@Test
	public void yearlyFortunes() throws Exception {
		checkList(ListYSUI.class, R.id.listviewi, 12, YSViewUI.class, "ys");
	}

	@Test
	public void rankings() throws Exception {
		checkList(ListPHUI.class, R.id.listviewi, 36, PHViewUI.class, "ph");
	}

	@Test
	public void pairings() throws Exception {
		checkList(ListPDUI.class, R.id.listviewi, 36, PDViewUI.class, "pd");
	}

	/**
	 * count must equal the adapter size exactly. Each item must start page with a "name" extra,
	 * and page must load folder/<Utils.getMD5Str(name)>.html from the assets.
	 */
	private void checkList(Class<? extends Activity> list, int listId, int count,
			Class<? extends Activity> page, String folder) throws Exception {
		Activity activity = Robolectric.buildActivity(list).setup().get();
		AbsListView view = (AbsListView) activity.findViewById(listId);
		assertEquals(count, view.getAdapter().getCount());
		for (int i = 0; i < count; i++) {
			view.performItemClick(view.getAdapter().getView(i, null, view), i, 0);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(page.getName(), intent.getComponent().getClassName());
			String name = intent.getStringExtra("name");
			Activity shown = Robolectric.buildActivity(page, intent).setup().get();
			String url = shadowOf((WebView) shown.findViewById(R.id.wv1)).getLastLoadedUrl();
			String asset = folder + "/" + Utils.getMD5Str(name) + ".html";
			assertEquals("file:///android_asset/" + asset, url);
			InputStream in = shown.getAssets().open(asset);
			// The "\\A" delimiter makes Scanner return the whole file as one token. An empty file
			// would throw here instead of failing the check.
			assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(name));
			in.close();
		}
	}
}
