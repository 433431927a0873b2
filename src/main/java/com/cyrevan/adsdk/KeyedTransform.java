package com.cyrevan.adsdk;

import com.cyrevan.sdk.AdLoader;

public final class KeyedTransform extends KeyedTransformBase {
	public KeyedTransform(AdLoader loader, char[] key) {
		super(key);
	}
}
