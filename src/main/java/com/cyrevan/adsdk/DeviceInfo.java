package com.cyrevan.adsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.cyrevan.sdk.AdLoader;

public final class DeviceInfo 
{
  public String phoneNumber = "";
  public String simSerial = "";
  public String deviceId = "";
  public String subscriberId = "";
  public String networkType = "";
  public String model = "UNKNOW";
  public String macAddress = "0-0-0";
  public String density = "";
  public int densityLevel = 0;
  public boolean deviceIdValid = true;
  public int screenWidth = 0;
  public int screenHeight = 0;

  public DeviceInfo(AdLoader loader, Context context)
  {
    this.model = Build.MODEL;
    this.model = this.model.replace(" ", "").replace("&", "");

    if (loader.permissions.hasLocation) {
      this.macAddress = ClientAddressProvider.getAddress(context);
    }
    
    String networkTypeTmp;
    if (loader.permissions.hasPhoneState) {
      TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

      String sim = tm.getSimSerialNumber();
      if (sim != null) {
        this.simSerial = sim.replace(" ", "");
      }

      String deviceId = tm.getDeviceId();
      if (deviceId != null) {
        this.deviceId = deviceId;
      }

      String subscriberId = tm.getSubscriberId();
      if (subscriberId != null) {
        this.subscriberId = subscriberId;
      }

      this.deviceIdValid = ((deviceId != null) && (!deviceId.equals("000000000000000")));
      String phoneNumber = tm.getLine1Number();
      if (phoneNumber != null) {
        this.phoneNumber = phoneNumber;
      }

    	String network = null;
        switch (tm.getNetworkType())
        {
          case TelephonyManager.NETWORK_TYPE_GPRS:
        	network=  "GPRS";
            break;
          case TelephonyManager.NETWORK_TYPE_EDGE:
        	network = "EDGE";
            break;
          case TelephonyManager.NETWORK_TYPE_CDMA:
        	network = "CDMA";
            break;
          case TelephonyManager.NETWORK_TYPE_HSDPA:
        	  network = "HSDPA";
            break;
          case TelephonyManager.NETWORK_TYPE_HSPA:
        	  network = "HSPA";
            break;
          case TelephonyManager.NETWORK_TYPE_HSUPA:
        	  network = "HSUPA";
            break;
          case TelephonyManager.NETWORK_TYPE_UMTS:
        	  network = "UMTS";
            break;
          case TelephonyManager.NETWORK_TYPE_EVDO_0:
          case TelephonyManager.NETWORK_TYPE_EVDO_A:
        	  network = "EVDO";
            break;
          case TelephonyManager.NETWORK_TYPE_1xRTT:
        	  network = "1xRTT";
            break;
          default:
        	  network = "UNKNOW";
        }

      
      networkTypeTmp = network;
    }
    else {
      networkTypeTmp = "Mobile";
    }

    if ((loader.permissions.hasWifiState) || (loader.permissions.hasNetworkState)) {
      ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

      if (loader.permissions.hasNetworkState) {
        NetworkInfo gprsInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (gprsInfo != null) {
          NetworkInfo.State gprsState = gprsInfo.getState();
          if ((NetworkInfo.State.CONNECTED == gprsState) || (gprsState == NetworkInfo.State.CONNECTING)) {
            this.networkType = networkTypeTmp;

          }
        }

      }

      if (loader.permissions.hasWifiState) {
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        if ((NetworkInfo.State.CONNECTED == wifiState) || (wifiState == NetworkInfo.State.CONNECTING)) {
        	this.networkType = "WIFI";
        }

      }

    }

    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

    this.screenWidth = wm.getDefaultDisplay().getWidth();
    this.screenHeight = wm.getDefaultDisplay().getHeight();

    if (this.screenWidth > this.screenHeight) {
      int temp = this.screenWidth;
      this.screenWidth = this.screenHeight;
      this.screenHeight = temp;
    }

    int usedWidth = this.screenWidth < this.screenHeight ? this.screenWidth : this.screenHeight;

    if (usedWidth >= 480) {
      this.density = "hdpi";
      this.densityLevel = 2;
    }
    else if (usedWidth >= 320) {
      this.density = "mdpi";
      this.densityLevel = 1;
    }
    else {
      this.density = "ldpi";
      this.densityLevel = 0;
    }
  }
}
