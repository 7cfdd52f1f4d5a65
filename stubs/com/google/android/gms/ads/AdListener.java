/* Stand-in for the Google Mobile Ads SDK, an ad service not to be had here: only what the project calls. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
