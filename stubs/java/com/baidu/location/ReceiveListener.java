// Stand-in for Baidu's location client listener type (the location service cannot be had here).
package com.baidu.location;

public interface ReceiveListener {
	void onReceive(String strData);
}
