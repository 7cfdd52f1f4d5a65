/*
 * Drives IronSource rewarded videos for the game's ad layer. setUsetId sets the user ID and the
 * shared listener, then starts the SDK, so it must run before any playback. playAds clears
 * isFinish and shows a video unless one is already showing or isUse is off. The listener sets
 * isFinish on reward and, on close, reports success or failure to AdManager according to it.
 */
package org.cocos2dx.javascript.tools;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.javascript.AppActivity;

class IronAdManager {

    private static final String TAG = "IronAdManager";
    public static boolean isUse = true;
    /**
     * Cleared before each show and set only by the reward callback, so a close without a reward
     * reports failure.
     */
    private static boolean isFinish;                   //广告播放是否播放完毕

    private static RewardedVideoListener adListener = new RewardedVideoListener() {
        @Override
        public void onRewardedVideoAdOpened() {
            Log.d(TAG, "Iron广告已开启");
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            Log.d(TAG, "用户获得奖励 " + placement.getRewardName() + ": " + placement.getRewardAmount());
            isFinish = true;
        }

        @Override
        public void onRewardedVideoAdClosed() {
            Log.d(TAG, "Iron广告已关闭");
            if (isFinish) {
                AdManager.onSuccess();
            } else {
                AdManager.onFailed();
            }
        }
    };

    //IronSource要在初始化之前设置用户ID
    static void setUsetId(String userId) {
        Log.d(TAG, "初始化Iron广告, userId: " + userId);
        IronSource.setUserId(userId);
        IronSource.setRewardedVideoListener(adListener);
        IronSource.init(AppActivity.ins, "YOUR_IRONSOURCE_APP_KEY");
    }

    /**
     * adId is ignored; readiness is the SDK's single rewarded-video availability.
     */
    static boolean checkIsReady(int adId) {
        return IronSource.isRewardedVideoAvailable();
    }

    static void playAds(int adId) {
        if (AdManager.isShow) {
            return;
        }
        if (!isUse) {
            return;
        }
        Log.d(TAG, "播放Iron广告: " + adId);
        //播放标记
        isFinish = false;
        IronSource.showRewardedVideo();
        // While this flag stays set, later playAds calls return at once.
        AdManager.isShow = true;
    }
}
