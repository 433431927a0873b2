// Stand-in for the AirAD SDK's listener type (the SDK itself cannot be had here).
package com.mt.airad;

public interface AirADListener {
}
