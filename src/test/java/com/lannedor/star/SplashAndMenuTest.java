package com.lannedor.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMenuTest {

	@Test
	public void splashIsFullScreenWithABackgroundAndOpensMainUiAfterThreeSeconds() throws Exception {
		tiao splash = Robolectric.buildActivity(tiao.class).setup().get();
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Either of two drawables may be shown, so both are accepted.
		int background = shadowOf(splash.findViewById(R.id.wv1).getBackground()).getCreatedFromResId();
		assertTrue(background == R.drawable.aldaza1 || background == R.drawable.aldaza2);
		// Nothing may be started before the delay has passed.
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
		// Real time passes here, 500 ms more than the three seconds the test name gives.
		Thread.sleep(3500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainUI.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void eachMenuEntryOpensItsList() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		assertEquals(4, grid.getAdapter().getCount());
		// The targets and images are listed in grid position order, so entry i must open
		// targets[i] and show images[i].
		Class<?>[] targets = {ListStarUI.class, ListYSUI.class, ListPHUI.class, ListPDUI.class};
		int[] images = {R.drawable.a1, R.drawable.a2, R.drawable.a3, R.drawable.a4};
		for (int i = 0; i < 4; i++) {
			View entry = grid.getAdapter().getView(i, null, grid);
			assertEquals(images[i], shadowOf(((android.widget.ImageView) entry).getDrawable()).getCreatedFromResId());
			grid.performItemClick(entry, i, 0);
			Intent next = shadowOf(main).getNextStartedActivity();
			assertEquals(targets[i].getName(), next.getComponent().getClassName());
		}
	}
}
