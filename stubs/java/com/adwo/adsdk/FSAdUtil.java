// Stand-in for the Adwo SDK's full-screen ad helper type (the SDK itself cannot be had here).
package com.adwo.adsdk;

public class FSAdUtil {
}
