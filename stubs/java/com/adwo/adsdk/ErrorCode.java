// Stand-in for the Adwo SDK's error code type (the SDK itself cannot be had here).
package com.adwo.adsdk;

public class ErrorCode {
}
