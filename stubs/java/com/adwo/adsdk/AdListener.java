// Stand-in for the Adwo SDK's listener type (the SDK itself cannot be had here).
package com.adwo.adsdk;

public interface AdListener {
}
