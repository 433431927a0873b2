/*
 * Picks one ad network adapter at run time and shows its ad in the given AdByView. handle and
 * handleBy share one static current adapter: each call first calls finish on the previous adapter,
 * then asks getAdapter or getAdapterBy for a new one, then calls that adapter's handle. getAdapter
 * probes SDK classes in a fixed order with Class.forName. It builds the adapter for the first
 * class that loads through getNetworkAdapter, which calls, by reflection, a constructor taking one
 * AdByView. When no adapter comes back, an exception is thrown to the caller.
 */
package com.lannedor.adapter;

import android.util.Log;

import com.lannedor.widget.AdByView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public abstract class AdAdapter {

	/**广告布局的弱引用*/
	protected final WeakReference<AdByView> adMogoLayoutReference;

	public AdAdapter(AdByView adMogoLayout) {
		this.adMogoLayoutReference = new WeakReference<AdByView>(adMogoLayout);
	}

	public abstract void handle();

	public abstract void finish();

	/**
	 * Shared by handle and handleBy. It is set to null after a failed lookup, so the next call
	 * skips finish.
	 */
	private static AdAdapter adapter;

	public static void handle(AdByView adMogoLayout) throws Throwable {

		//关闭当前页面其他广告
		if (adapter != null) {
			adapter.finish();
		}

		// The static is replaced before handle runs, so a null result is stored too.
		adapter = getAdapter(adMogoLayout);

		if (adapter != null) {
			Log.d("ada", "初始化适配器成功");
			adapter.handle();
		} else {
			// Reached when no SDK class loaded or reflection failed; the static stays null.
			throw new Exception("Invalid adapter");
		}

	}

	/**
	 * Same flow as handle, but the lookup checks only the single banner SDK through getAdapterBy.
	 */
	public static void handleBy(AdByView adMogoLayout) throws Throwable {
		//关闭当前页面其他广告
		if (adapter != null) {
			adapter.finish();
		}

		adapter = getAdapterBy(adMogoLayout);

		if (adapter != null) {
			Log.d("ada", "初始化适配器成功");
			adapter.handle();
		} else {
			throw new Exception("Invalid adapter");
		}

	}

	/**
	 * 得到广告提供商适配器，使用第一个可加载的广告平台
	 */
	private static AdAdapter getAdapter(AdByView adMogoLayout) {

		// air
		try {
			// Each probe only checks that the SDK class can be loaded. The first class that loads
			// decides the result, and a null from getNetworkAdapter is returned as is, without
			// trying later networks.
			Class.forName("com.mt.airad.AirAD");
			Log.w("ada", "初始化air广告 成功");
			return getNetworkAdapter("com.lannedor.adapter.AirAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化air广告失败");
		}

		// adwo
		try {
			Class.forName("com.adwo.adsdk.AdwoAdView");
			Log.w("ada", "初始化adwo广告 成功 ");
			return getNetworkAdapter("com.lannedor.adapter.AdwoAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化adwo广告失败");
		}

		// domob
		try {
			Class.forName("cn.domob.android.ads.DomobAdView");
			Log.w("ada", "初始化domod广告 成功 ");
			return getNetworkAdapter("com.lannedor.adapter.DomeAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化domod广告失败");
		}

		// dr
		try {
			Class.forName("com.cyrevan.sdk.AdSpace");
			Log.w("ada", "初始化dianru广告  成功");
			return getNetworkAdapter("com.lannedor.adapter.CyreVanAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化dianru广告失败");
		}
		// sm
				try {
					Class.forName("com.madhouse.android.ads.AdView");
					Log.w("ada", "初始化Smartmad广告  成功");
					return getNetworkAdapter("com.lannedor.adapter.SmartmadAdapter",
							adMogoLayout);
				} catch (ClassNotFoundException e) {
					Log.e("ada", "初始化Smartmad广告失败");
				}
		// 腾讯
		try {
			Class.forName("com.tencent.mobwin.AdView");
			Log.w("ada", "初始化腾讯广告  成功");
			return getNetworkAdapter("com.lannedor.adapter.MobwinAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化腾讯广告失败");
		}

		// 有米
		try {
			Class.forName("net.youmi.android.AdView");
			Log.w("ada", "初始化有米广告  成功");
			return getNetworkAdapter("com.lannedor.adapter.YoumiAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化有米广告失败");
		}

		// 易传媒
		try {
			Class.forName("com.adchina.android.ads.views.AdView");
			Log.w("ada", "初始化易传媒广告  成功");
			return getNetworkAdapter("com.lannedor.adapter.AdChinaAdapter",
					adMogoLayout);
		} catch (ClassNotFoundException e) {
			Log.e("ada", "初始化易传媒广告失败");
		}

		// Reached only when none of the eight probed SDK classes load.
		return unknownAdNetwork(adMogoLayout);

	}

	private static AdAdapter getAdapterBy(AdByView adMogoLayout) {

		try {
			// Class.forName throws rather than returning null, so the adapter is built whenever
			// the class loads.
			if (Class.forName("com.cn.aldaza.banner.banner.ABanner") != null) {
				return getNetworkAdapter("com.lannedor.adapter.BannerAdapter",
						adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return unknownAdNetwork(adMogoLayout);

	}

	/**
	 * Loads the adapter class by name and calls its public constructor taking one AdByView; for
	 * example "com.lannedor.adapter.AirAdapter" yields new AirAdapter(layout). Each caught
	 * reflection failure, including an exception thrown inside the constructor, yields null.
	 */
	private static AdAdapter getNetworkAdapter(String networkAdapter,
			AdByView adMogoLayout) {

		AdAdapter adMogoAdapter = null;

		try {
			// 反射调用带一个参数的构造函数
			Class<?> clazz = Class.forName(networkAdapter);
			Class<?>[] constructorArgs = new Class[1];
			constructorArgs[0] = AdByView.class;
			Constructor<?> ctr = clazz.getConstructor(constructorArgs);
			Object[] args = new Object[1];
			args[0] = adMogoLayout;
			adMogoAdapter = (AdAdapter) ctr.newInstance(args);

		} catch (ClassNotFoundException e) {
			return adMogoAdapter;
		} catch (SecurityException e) {
			return adMogoAdapter;
		} catch (NoSuchMethodException e) {
			return adMogoAdapter;
		} catch (InstantiationException e) {
			return adMogoAdapter;
		} catch (IllegalAccessException e) {
			return adMogoAdapter;
		} catch (InvocationTargetException e) {
			return adMogoAdapter;
		}

		return adMogoAdapter;
	}

	/**
	 * 未知
	 */
	private static AdAdapter unknownAdNetwork(AdByView adMogoLayout) {

		// Only logs and returns null, which the callers turn into an exception.
		Log.w("ada", "找不到适配器 ");
		return null;
	}

}
