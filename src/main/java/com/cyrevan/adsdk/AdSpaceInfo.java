/*
 * A plain holder of one ad space's public fields, with no behaviour.
 */
package com.cyrevan.adsdk;

public final class AdSpaceInfo {
    public int spaceId;
    public String title;
    public String description;
    public String imageUrl;
    public String linkUrl;
    public String name;
    public int sortOrder;
}
