package com.cyrevan.adsdk;

import com.cyrevan.sdk.AdSpace;

/**
 * Listener notified when an ad space has been drawn.
 */
public interface AdSpaceDrawnListener {
    
    /**
     * AdSpace drawn
     * 
     * @param adSpace
     */
    public void onAdSpaceDrawn(AdSpace adSpace);
}
