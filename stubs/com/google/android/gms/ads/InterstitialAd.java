// Stand-in for the ad service's interstitial (the ads SDK is not served here). No ad ever loads,
// so isLoaded() answers false and callers take their no-ad branch.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void setAdListener(AdListener listener) {
    }

    /** With no ad loaded there is nothing to show. */
    public void show() {
    }
}
