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
    String sdkVersion = Build.VERSION.SDK;

    if (loader.callPolicy.hasLocation) {
      this.macAddress = ClientAddressProvider.getAddress(context);
    }
    
    String networkTypeTmp;
    if (loader.callPolicy.hasPhoneState) {
      TelephonyManager tm = (TelephonyManager)context.getSystemService("phone");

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
          case 1:
        	network=  "GPRS";
            break;
          case 2:
        	network = "EDGE";
            break;
          case 4:
        	network = "CDMA";
            break;
          case 8:
        	  network = "HSDPA";
            break;
          case 10:
        	  network = "HSPA";
            break;
          case 9:
        	  network = "HSUPA";
            break;
          case 3:
        	  network = "UMTS";
            break;
          case 5:
          case 6:
        	  network = "EVDO";
            break;
          case 7:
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

    if ((loader.callPolicy.hasWifiState) || (loader.callPolicy.hasNetworkState)) {
      ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService("connectivity");

      if (loader.callPolicy.hasNetworkState) {
        NetworkInfo gprsInfo = connMgr.getNetworkInfo(0);
        if (gprsInfo != null) {
          NetworkInfo.State gprsState = gprsInfo.getState();
          if ((NetworkInfo.State.CONNECTED == gprsState) || (gprsState == NetworkInfo.State.CONNECTING)) {
            this.networkType = networkTypeTmp;

          }
        }

      }

      if (loader.callPolicy.hasWifiState) {
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(1);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        if ((NetworkInfo.State.CONNECTED == wifiState) || (wifiState == NetworkInfo.State.CONNECTING)) {
        	this.networkType = "WIFI";
        }

      }

    }

    WindowManager wm = (WindowManager)context.getSystemService("window");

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
