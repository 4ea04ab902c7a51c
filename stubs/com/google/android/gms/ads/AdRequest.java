/*
 * Stand-in for the ad service's request, which is not served here: it carries nothing, as the
 * stand-in InterstitialAd fetches no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /** No ad is fetched, so a test device changes nothing. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
