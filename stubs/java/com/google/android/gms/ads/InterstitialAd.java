// Stand-in for the Google Mobile Ads interstitial: the ad service is not part of this project.
// A request loads at once with no network; show() puts up a plain dialog, once per load.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * No ad unit id is required here, unlike the real class, which throws when loadAd runs without
     * one.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Dialog ad = new Dialog(context);
        ad.setTitle("Ad");
        ad.show();
    }
}
