/*
 * Stand-in for the ad service's listener, which is not served here: the screens override
 * onAdClosed(), which the stand-in InterstitialAd calls when its ad closes.
 */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
