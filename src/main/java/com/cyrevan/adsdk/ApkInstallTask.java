package com.cyrevan.adsdk;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.cyrevan.sdk.AdLoader;
import com.cyrevan.sdk.io.AppInstaller;

import java.io.File;

public final class ApkInstallTask implements Runnable {
	private AdLoader loader;
	private final String downloadUrl;
	private final int adId;
	private final int adSpaceId;
	private final String fileName;
	private final int installFlag;

	public ApkInstallTask(AdLoader loader, String url, int adId,int adSpaceId, String file, int flag) {
		this.loader = loader;
		this.downloadUrl = url;
		this.adId = adId;
		this.adSpaceId = adSpaceId;
		this.fileName = file;
		this.installFlag = flag;
	}

	public final void run() {
		String targetPath = ApkDownloader.download(this.loader.context, this.downloadUrl,
				adId, adSpaceId, this.fileName, AdLoader.getInstance().appConfig.codeStart);
		
		if (targetPath != null) {
			AppInstaller installer = loader.installer;
			File file = new File(targetPath);
			if (file.exists()) {
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				installer.context.startActivity(intent);
				// watch for the package being installed so the ad can be reported
				if (adId > 0) {
					installer.receiver = new AppInstaller.InstalledBroadcastReceiver(installer, adId, adSpaceId, installFlag);
					IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_INSTALL);
					filter.addAction(Intent.ACTION_PACKAGE_ADDED);
					filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
					filter.addDataScheme("package");
					installer.context.registerReceiver(installer.receiver, filter);
				}
			}
		}
	}
}
