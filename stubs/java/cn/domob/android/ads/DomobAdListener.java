// Stand-in for the Domob SDK's listener type (the SDK itself cannot be had here).
package cn.domob.android.ads;

public interface DomobAdListener {
}
