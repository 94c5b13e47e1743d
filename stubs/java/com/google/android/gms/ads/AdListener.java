// Stand-in for play-services-ads (not served by any registry): ad event callbacks, named as the
// app calls them.
package com.google.android.gms.ads;

public abstract class AdListener {

    // the ad closed
    public void a() {
    }

    // the ad failed to load
    public void a(int errorCode) {
    }

    // the ad loaded
    public void d() {
    }
}
