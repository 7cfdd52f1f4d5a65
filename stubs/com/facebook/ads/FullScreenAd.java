/* Stand-in for Facebook Audience Network, an ad service not to be had here: only what the project calls. */
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * What both kinds of ad share: a load makes the ad ready, or fails with the network error (1000) while the device
 * is offline; show plays it through, after which it is no longer loaded.
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean destroyed;

    FullScreenAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onError(this, new AdError(1000, "Network Error"));
                return;
            }
            // Any placement ID loads here while online; the real network can also fail with no
            // fill.
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void show() {
        loaded = false;
        main.post(this::play);
    }

    /** The ad's callbacks, from its display to its close. */
    abstract void play();

    public void destroy() {
        loaded = false;
        destroyed = true;
    }
}
