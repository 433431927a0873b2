package com.cyrevan.adsdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.cyrevan.sdk.AdLoader;

public final class PermissionChecker 
{
  private boolean hasInternet = false;
  public boolean hasPhoneState = false;
  public boolean hasNetworkState = false;
  public boolean hasWifiState = false;
  private boolean hasStorage = false;
  public boolean hasLocation = false;
  public boolean hasCallPhone = false;

  public PermissionChecker(AdLoader loader, Context context)
  {
    this.hasInternet = (context.checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_DENIED);
    this.hasPhoneState = (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_DENIED);
    this.hasNetworkState = (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_DENIED);
    this.hasWifiState = (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_DENIED);
    this.hasStorage = (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED);
    this.hasCallPhone = (context.checkCallingOrSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_DENIED);
    this.hasLocation = (context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_DENIED);

    StringBuilder sb = new StringBuilder();
    if (!this.hasInternet)
      sb.append("INTERNET ");
    if (!this.hasPhoneState)
      sb.append("READ_PHONE_STATE ");
    if (!this.hasWifiState)
      sb.append("ACCESS_WIFI_STATE ");
    if (!this.hasNetworkState)
      sb.append("ACCESS_NETWORK_STATE ");
    if (!this.hasStorage)
      sb.append(",WRITE_EXTERNAL_STORAGE ");

    if (sb.length() > 0)
      Toast.makeText(context, "you must add permission :\n" + sb.toString(), Toast.LENGTH_SHORT).show();
  }
}
