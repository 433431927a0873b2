package com.cyrevan.adsdk;

import android.os.Environment;

import com.cyrevan.sdk.AdLoader;

import java.io.File;

public class StorageConfig {
	public int versionMajor;
	public int versionMinor;
	public boolean cacheReady;

	public String baseDir;

	public String cacheDir;
	public long[] timeouts;

	public StorageConfig() {

	}

	public StorageConfig(AdLoader loader, String id) {
		versionMajor = 0;
		versionMinor = 0;
		cacheReady = false;
		cacheDir = "/.adsdk";
		timeouts = AdConfig.timeouts;

		// the id decodes to one long holding both version numbers
		KeyedTransform rTransform = new KeyedTransform(loader, AdConfig.encodedKeys);
		byte[] encodedData = KeyedTransform.toBytes(id);
		byte[] configData = rTransform.transform(encodedData);
		long configValue = KeyedTransform.toLong(configData);

		versionMajor = (int) (configValue >> 32 & 0xFFFFFFFFFFFFFFFFL);
		versionMinor = (int) (configValue & 0xFFFFFFFFFFFFFFFFL);

		String tmpDir = System.getProperty("java.io.tmpdir") + "/";

		File cacheDir = Environment.getDownloadCacheDirectory();
		if (cacheDir.canWrite()) {
			baseDir = cacheDir.getAbsolutePath() + "/";
		} else {
			baseDir = tmpDir;
		}

		String targetPath = null;

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File sdCardDir = Environment.getExternalStorageDirectory();
			if ((sdCardDir.canWrite()) && (sdCardDir.canRead())) {
				targetPath = sdCardDir.getPath();
			}

		} else {
			File romDir = Environment.getDataDirectory();
			if (romDir.canWrite()) {
				targetPath = romDir.getPath();
			} else {
				targetPath = tmpDir;
			}
		}

		if (targetPath != null) {
			cacheReady = false;
			this.cacheDir = (targetPath + "/.adsdk");
			File cache = new File(this.cacheDir);
			if (!cache.exists()) {
				cache.mkdirs();
			}

			if (cache.isDirectory() && cache.canWrite() && cache.canRead()) {
				this.cacheReady = true;
			}

		}
	}
}
