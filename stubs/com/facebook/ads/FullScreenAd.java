/* Stand-in for Facebook Audience Network, an ad service not to be had here: only what the project calls. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What both kinds of ad share: a load makes the ad ready; show plays it through, after which it is no longer loaded. */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    L listener;
    private boolean loaded;
    private boolean destroyed;

    FullScreenAd(String placementId) {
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
