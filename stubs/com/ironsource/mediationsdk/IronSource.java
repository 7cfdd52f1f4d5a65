/* Stand-in for the IronSource mediation SDK, an ad service not to be had here: only what the project calls. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/** A rewarded video is available once started, and again after each one is shown. */
public class IronSource {
    private static String userId;
    private static RewardedVideoListener listener;
    private static boolean available;

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        IronSource.listener = listener;
    }

    public static void init(Activity activity, String appKey) {
        available = true;
    }

    public static boolean isRewardedVideoAvailable() {
        return available;
    }

    public static void showRewardedVideo() {
        available = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdRewarded(new Placement("reward", 1));
            listener.onRewardedVideoAdClosed();
            available = true;
        });
    }
}
