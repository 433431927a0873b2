// Stand-in for Baidu's location client listener type (the location service cannot be had here).
package com.baidu.location;

public interface LocationChangedListener {
	void onLocationChanged();
}
