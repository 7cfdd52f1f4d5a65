/*
 * Manages ten rewarded video ads and one interstitial ad from the com.facebook.ads SDK, all kept
 * in static fields. initFBRewardAds must run first: it creates every rewarded ad with one shared
 * listener, builds the interstitial, then asks each rewarded slot to load and sets initFinish,
 * which checkIsReady, playFBRewardAd and showInterstitialAd check. Rewarded playback works through
 * AdManager's shared isWating, isShow and nowAdId flags. loadAndPlayAd marks a wait and starts a
 * load, and the listener's onAdLoaded plays the matching slot when the device is off WiFi and the
 * wait is still on. When a rewarded ad closes, every slot is reloaded and AdManager is told of
 * success or failure, depending on whether the video reached its completion callback.
 */
package org.cocos2dx.javascript.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.javascript.AppActivity;

/**
 * Holds only static members, so every caller shares one set of ads and flags. Slot numbers 0 to 9
 * map to rewardedVideoAd1 through rewardedVideoAd10, and the same numbering is used by the
 * FBAdLoading flags and by AdManager.nowAdId.
 */
class FBAdManager {

    private static final String TAG = "FBAdManager";
    /**
     * Set by initFBRewardAds and read only when creating rewarded ads; the interstitial is built
     * from AppActivity.ins instead.
     */
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    /**
     * Switch checked by loadAndPlayAd, playAdByPlacementId, playFBRewardAd and reloadAdByADId,
     * which return without loading or showing when it is false. showInterstitialAd does not check
     * it.
     */
    public static boolean isUse = true;

    /**
     * 激励广告
     */
    //激励广告实例，整个类使用它们进行激励广告操作
    private static RewardedVideoAd rewardedVideoAd1, rewardedVideoAd2, rewardedVideoAd3,rewardedVideoAd4,rewardedVideoAd5,rewardedVideoAd6,rewardedVideoAd7,rewardedVideoAd8,rewardedVideoAd9,rewardedVideoAd10;
    /**
     * One flag per slot. reloadAdByADId sets it when it starts a load and uses it to skip a second
     * loadAd while one is pending. It is cleared when the slot is found loaded, when the slot is
     * shown, or by onError through updateLoadingStatus.
     */
    private static boolean FBAdLoading1,FBAdLoading2,FBAdLoading3,FBAdLoading4,FBAdLoading5,FBAdLoading6,FBAdLoading7,FBAdLoading8,FBAdLoading9,FBAdLoading10;                          //广告是否正在加载中
    /**
     * Reset to false just before a show attempt in playAdByPlacementId and playFBRewardAd, and set
     * true by onRewardedVideoCompleted. The close handler reads it to choose between
     * AdManager.onSuccess and AdManager.onFailed.
     */
    private static boolean isFinish;                   //广告播放是否播放完毕

    /**
     * 插屏广告
     */
    private static InterstitialAd interstitialAd;

    /**
     * 广告监听器
     */
    private static RewardedVideoAdListener adListener = new RewardedVideoAdListener() {
        // Shared by all ten rewarded ads, so each callback tells the slots apart by placement ID.
        // It plays right away only when the device is not on WiFi and AdManager is waiting. On
        // WiFi the loaded ad simply stays ready for a later play call.
        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG, ad.getPlacementId() + " 已准备就绪");
            /**
             *非WiFi下检查是否处于等待状态，没有处于等待状态，则暂不播放
             */
            if (!AdManager.isWifi()) {
                if (AdManager.isWating) {
                    playAdByPlacementId(ad.getPlacementId());
                }
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(TAG, ad.getPlacementId()+" 被点击");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
            Log.d(TAG, ad.getPlacementId()+" 的展示次数已记录！");
        }

        // Fires once the video has played through, so the close handler reports success.
        @Override
        public void onRewardedVideoCompleted() {
            Log.d(TAG, "FB广告展示完成");
            isFinish = true;
        }

        // Reloads every slot before reporting, so the ad that was just shown starts loading again.
        // reloadAdByADId skips slots that are already loaded or still loading, which makes this
        // cheap for the others.
        @Override
        public void onRewardedVideoClosed() {
            Log.d(TAG, "FB广告已关闭");
            reloadAllAd();

            // Example: a user who closes the video before it completes leaves isFinish false from
            // the show call, so AdManager.onFailed runs.
            if (isFinish) {
                AdManager.onSuccess();
            } else {
                AdManager.onFailed();
            }
        }

        // Clears the loading flag of the failing slot so that a later reloadAdByADId can call
        // loadAd again. Without this the slot would stay marked as loading, and reloadAdByADId
        // would never start another load for it.
        @Override
        public void onError(Ad ad, AdError adError) {
            Log.d(TAG, "onError: " + adError.getErrorCode());
            Log.e(TAG, ad.getPlacementId() + " 加载失败: " + adError.getErrorMessage());
            updateLoadingStatus(ad.getPlacementId(), false);
        }
    };

    /**
     * Maps slot 0 to 9 to its ad and returns whether it holds a loaded ad. It returns false before
     * initialization and for any other number; for example, checkIsReady(10) is false.
     */
    static boolean checkIsReady(int adId) {
        if (!initFinish) {
            return false;
        }
        boolean rlt;
        switch (adId) {
            case 0:
                rlt = rewardedVideoAd1.isAdLoaded();
                break;
            case 1:
                rlt = rewardedVideoAd2.isAdLoaded();
                break;
            case 2:
                rlt = rewardedVideoAd3.isAdLoaded();
                break;
            case 3:
                rlt = rewardedVideoAd4.isAdLoaded();
                break;
            case 4:
                rlt = rewardedVideoAd5.isAdLoaded();
                break;
            case 5:
                rlt = rewardedVideoAd6.isAdLoaded();
                break;
            case 6:
                rlt = rewardedVideoAd7.isAdLoaded();
                break;
            case 7:
                rlt = rewardedVideoAd8.isAdLoaded();
                break;
            case 8:
                rlt = rewardedVideoAd9.isAdLoaded();
                break;
            case 9:
                rlt = rewardedVideoAd10.isAdLoaded();
                break;
            default:
                rlt = false;
                break;
        }
        return rlt;
    }

    /**
     * Binds a new rewarded ad to the stored activity, so activity must be set first, as
     * initFBRewardAds does. Only the listener is registered here; nothing is loaded.
     */
    private static RewardedVideoAd createFBRewardAd(String placementID, RewardedVideoAdListener adListener) {

        RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, placementID);
        //注册监听器
        rewardedVideoAd.setAdListener(adListener);
        return rewardedVideoAd;
    }

    /**
     * Releases every rewarded ad and the interstitial, skipping fields that are still null, so it
     * can also be called before initialization.
     */
    static void destoryFBRewardAds() {
        if (rewardedVideoAd1 != null) {
            rewardedVideoAd1.destroy();
        }
        if (rewardedVideoAd2 != null) {
            rewardedVideoAd2.destroy();
        }
        if (rewardedVideoAd3 != null) {
            rewardedVideoAd3.destroy();
        }
        if (rewardedVideoAd4 != null) {
            rewardedVideoAd4.destroy();
        }
        if (rewardedVideoAd5 != null) {
            rewardedVideoAd5.destroy();
        }
        if (rewardedVideoAd6 != null) {
            rewardedVideoAd6.destroy();
        }
        if (rewardedVideoAd7 != null) {
            rewardedVideoAd7.destroy();
        }
        if (rewardedVideoAd8!= null) {
            rewardedVideoAd8.destroy();
        }
        if (rewardedVideoAd9!= null) {
            rewardedVideoAd9.destroy();
        }
        if (rewardedVideoAd10!= null) {
            rewardedVideoAd10.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * 首次加载广告
     */
    private static boolean initFinish = false;
    /**
     * Requests a load on every slot without showing, then sets initFinish. The flag means the
     * loads were requested, not that any ad is ready; checkIsReady still checks each slot.
     */
    private static void fristLoadAd() {
        Log.d(TAG, "FB广告首次加载");
        for (int i = 0; i < 10; i++) {
            reloadAdByADId(i, false);
        }
        initFinish = true;
    }


    /**
     * Must run before any play call. It stores the activity first because createFBRewardAd reads
     * it, then creates the ten rewarded ads in slot order and sets up the interstitial. Calling it
     * again replaces every ad object and starts fresh loads.
     */
    static void initFBRewardAds(Activity activity) {

        FBAdManager.activity = activity;

        Log.d(TAG, "初始化FB广告");
        Log.d(TAG, "初始化FB广告");
        /**
         * 创建激励广告 和 注册激励广告监听器
         */
        rewardedVideoAd1 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_1", adListener);
        rewardedVideoAd2 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_2", adListener);
        rewardedVideoAd3 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_3", adListener);
        rewardedVideoAd4 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_4", adListener);
        rewardedVideoAd5 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_5", adListener);
        rewardedVideoAd6 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_6", adListener);
        rewardedVideoAd7 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_7", adListener);
        rewardedVideoAd8 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_8", adListener);
        rewardedVideoAd9 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_9", adListener);
        rewardedVideoAd10 = createFBRewardAd("YOUR_REWARDED_PLACEMENT_ID_10", adListener);

        /**
         * 插屏初始化
         */
        interstitialAd = new InterstitialAd(AppActivity.ins, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d(TAG, "FB插屏广告开始显示");
            }

            // Starts loading the next interstitial as soon as this one is dismissed, so a later
            // showInterstitialAd can find one ready, and then notifies AdManager through onCloseI.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
                Log.d(TAG, "FB插屏广告关闭");
                AdManager.onCloseI();
            }

            // Errors are only logged. A new load happens when showInterstitialAd next finds no
            // usable ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "FB插屏广告出现错误:[ErrorCode:  " + adError.getErrorCode() + " | " + adError.getErrorMessage() + "]");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "FB插屏广告加载完毕");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "FB插屏广告被点击");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "FB插屏广告展示次数已记录");
            }
        });

        // Runs last, after every slot object exists, because reloadAdByADId calls methods on each
        // of them.
        fristLoadAd();
    }

    /**
     *判断状态，并尝试加载后播放广告
     */
    static void loadAndPlayAd(int adId) {
        /**
         *正在准备中
         */
        if (AdManager.isWating) {
            // The two early returns stop a second request from starting while one is waiting or an
            // ad is on screen.
            return;
        }
        /**
         *广告播放中
         */
        if (AdManager.isShow) {
            return;
        }

        if (!isUse) {
            return;
        }
        // isWating must be set before the reload. If the slot is already loaded, reloadAdByADId
        // shows it at once. If not, the load starts, and onAdLoaded sees isWating and plays the ad
        // when the device is off WiFi.
        AdManager.isWating = true;
        reloadAdByADId(adId, true);
    }

    /**
     * Called from onAdLoaded with the placement that just finished loading. It compares that
     * placement with each slot and shows the ad only if it belongs to the slot in
     * AdManager.nowAdId. For slots 1 to 9 a mismatch returns at once; for example, slot 3
     * finishing while nowAdId is 5 shows nothing. Slot 0 also needs its loading flag to still be
     * set.
     */
    private static void playAdByPlacementId(String placmentId) {

        if (AdManager.isShow) {
            return;
        }
        if (!isUse) {
            return;
        }
        Log.i(TAG, "根据广告ID播放广告：" + placmentId);

        //播放标记
        isFinish = false;

        if (placmentId.equals(rewardedVideoAd1.getPlacementId())) {

            // The loading flag is still true here when the load was started by reloadAdByADId and
            // completed without an error.
            if (FBAdLoading1 && AdManager.nowAdId == 0) {
                rewardedVideoAd1.show();
                FBAdLoading1 = false;
                AdManager.isShow = true;

            }
        }
        if (placmentId.equals(rewardedVideoAd2.getPlacementId())) {
            if (AdManager.nowAdId !=1)
            {
                return;
            }
                rewardedVideoAd2.show();
                FBAdLoading2 = false;
                AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd3.getPlacementId())) {
            if (AdManager.nowAdId !=2)
            {
                return;
            }
            rewardedVideoAd3.show();
            FBAdLoading3 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd4.getPlacementId())) {
            if (AdManager.nowAdId !=3)
            {
                return;
            }

            rewardedVideoAd4.show();
            FBAdLoading4 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd5.getPlacementId())) {
            if (AdManager.nowAdId !=4)
            {
                return;
            }

            rewardedVideoAd5.show();
            FBAdLoading5 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd6.getPlacementId())) {
            if (AdManager.nowAdId !=5)
            {
                return;
            }

            rewardedVideoAd6.show();
            FBAdLoading6 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd7.getPlacementId())) {
            if (AdManager.nowAdId !=6)
            {
                return;
            }

            rewardedVideoAd7.show();
            FBAdLoading7 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd8.getPlacementId())) {
            if (AdManager.nowAdId !=7)
            {
                return;
            }

            rewardedVideoAd8.show();
            FBAdLoading8 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd9.getPlacementId())) {
            if (AdManager.nowAdId !=8)
            {
                return;
            }

            rewardedVideoAd9.show();
            FBAdLoading9 = false;
            AdManager.isShow = true;
        }
        if (placmentId.equals(rewardedVideoAd10.getPlacementId())) {
            if (AdManager.nowAdId !=9)
            {
                return;
            }

            rewardedVideoAd10.show();
            FBAdLoading10 = false;
            AdManager.isShow = true;
        }
    }



    /**
     * Shows a slot at once if it is loaded, and otherwise does nothing. Unlike loadAndPlayAd, it
     * starts no load and sets no wait. Before initialization it runs initFBRewardAds with
     * AppActivity.ins and returns without playing, so the first call only prepares the ads.
     */
    static void playFBRewardAd(int adId) {


        if (AdManager.isWating) {
            return;
        }
        if (!isUse) {
            return;
        }
        //防止未初始化调用播放
        if (!initFinish) {
            initFBRewardAds(AppActivity.ins);
            return;
        }

        Log.d(TAG, "播放FB广告: " + adId);
        //播放标记
        isFinish = false;
        // Slot numbers outside 0 to 9 match no case, so nothing is shown and AdManager.isShow
        // stays unchanged.
        switch (adId) {
            case 0:
                if (rewardedVideoAd1.isAdLoaded() == true) {
                    rewardedVideoAd1.show();
                    FBAdLoading1 = false;
                    AdManager.isShow = true;
                }
                break;
            case 1:
                if (rewardedVideoAd2.isAdLoaded() == true) {
                    rewardedVideoAd2.show();
                    FBAdLoading2 = false;
                    AdManager.isShow = true;
                }
                break;
            case 2:
                if (rewardedVideoAd3.isAdLoaded() == true) {
                    rewardedVideoAd3.show();
                    FBAdLoading3 = false;
                    AdManager.isShow = true;
                }
                break;
            case 3:
                if (rewardedVideoAd4.isAdLoaded() == true) {
                    rewardedVideoAd4.show();
                    FBAdLoading4 = false;
                    AdManager.isShow = true;
                }
                break;
            case 4:
                if (rewardedVideoAd5.isAdLoaded() == true) {
                    rewardedVideoAd5.show();
                    FBAdLoading5 = false;
                    AdManager.isShow = true;
                }
                break;
            case 5:
                if (rewardedVideoAd6.isAdLoaded() == true) {
                    rewardedVideoAd6.show();
                    FBAdLoading6 = false;
                    AdManager.isShow = true;
                }
                break;
            case 6:
                if (rewardedVideoAd7.isAdLoaded() == true) {
                    rewardedVideoAd7.show();
                    FBAdLoading7 = false;
                    AdManager.isShow = true;
                }
                break;
            case 7:
                if (rewardedVideoAd8.isAdLoaded() == true) {
                    rewardedVideoAd8.show();
                    FBAdLoading8 = false;
                    AdManager.isShow = true;
                }
                break;
            case 8:
                if (rewardedVideoAd9.isAdLoaded() == true) {
                    rewardedVideoAd9.show();
                    FBAdLoading9 = false;
                    AdManager.isShow = true;
                }
                break;
            case 9:
                if (rewardedVideoAd10.isAdLoaded() == true) {
                    rewardedVideoAd10.show();
                    FBAdLoading10 = false;
                    AdManager.isShow = true;
                }
                break;
        }
    }

    /**
     * Handles one slot. If the ad is not loaded and no load is pending, it calls loadAd and marks
     * the slot as loading. If the ad is loaded, it clears the flag and, when isShowAfterLoad is
     * true, shows the ad and sets AdManager.isShow. A slot that is already loading is left alone,
     * so repeated calls, such as reloadAllAd after every close, do not stack loads.
     */
    private static void reloadAdByADId(int adId, boolean isShowAfterLoad) {
        if (!isUse) {
            return;
        }
        Log.d(TAG, "根据FB广告ID检测重新加载广告  isWating: " + AdManager.isWating + " | adId: " + adId);
        // Example: reloadAdByADId(4, true) on a loaded slot shows rewardedVideoAd5 immediately; on
        // an unloaded, idle slot it only starts the load and sets FBAdLoading5.
        switch (adId) {
            case 0:
                if (rewardedVideoAd1.isAdLoaded() == false) {
                    if (FBAdLoading1 == false) {
                        rewardedVideoAd1.loadAd();
                        FBAdLoading1 = true;
                        Log.d(TAG, "FB广告1开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告1已加载完毕 ");
                    FBAdLoading1 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd1.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 1:
                if (rewardedVideoAd2.isAdLoaded() == false) {
                    if (FBAdLoading2 == false) {
                        rewardedVideoAd2.loadAd();
                        FBAdLoading2 = true;
                        Log.d(TAG, "FB广告2开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告2已加载完毕 ");
                    FBAdLoading2 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd2.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 2:
                if (rewardedVideoAd3.isAdLoaded() == false) {
                    if (FBAdLoading3 == false) {
                        rewardedVideoAd3.loadAd();
                        FBAdLoading3 = true;
                        Log.d(TAG, "FB广告3开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告3已加载完毕 ");
                    FBAdLoading3 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd3.show();
                        AdManager.isShow = true;
                    }
                }
                break;

            case 3:
                if (rewardedVideoAd4.isAdLoaded() == false) {
                    if (FBAdLoading4 == false) {
                        rewardedVideoAd4.loadAd();
                        FBAdLoading4 = true;
                        Log.d(TAG, "FB广告4开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告4已加载完毕 ");
                    FBAdLoading4 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd4.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 4:
                if (rewardedVideoAd5.isAdLoaded() == false) {
                    if (FBAdLoading5 == false) {
                        rewardedVideoAd5.loadAd();
                        FBAdLoading5 = true;
                        Log.d(TAG, "FB广告5开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告5已加载完毕 ");
                    FBAdLoading5 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd5.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 5:
                if (rewardedVideoAd6.isAdLoaded() == false) {
                    if (FBAdLoading6 == false) {
                        rewardedVideoAd6.loadAd();
                        FBAdLoading6 = true;
                        Log.d(TAG, "FB广告6开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告6已加载完毕 ");
                    FBAdLoading6 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd6.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 6:
                if (rewardedVideoAd7.isAdLoaded() == false) {
                    if (FBAdLoading7 == false) {
                        rewardedVideoAd7.loadAd();
                        FBAdLoading7 = true;
                        Log.d(TAG, "FB广告7开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告7已加载完毕 ");
                    FBAdLoading7 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd7.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 7:
                if (rewardedVideoAd8.isAdLoaded() == false) {
                    if (FBAdLoading8 == false) {
                        rewardedVideoAd8.loadAd();
                        FBAdLoading8 = true;
                        Log.d(TAG, "FB广告8开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告8已加载完毕 ");
                    FBAdLoading8 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd8.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 8:
                if (rewardedVideoAd9.isAdLoaded() == false) {
                    if (FBAdLoading9 == false) {
                        rewardedVideoAd9.loadAd();
                        FBAdLoading9 = true;
                        Log.d(TAG, "FB广告9开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告9已加载完毕 ");
                    FBAdLoading9 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd9.show();
                        AdManager.isShow = true;
                    }
                }
                break;
            case 9:
                if (rewardedVideoAd10.isAdLoaded() == false) {
                    if (FBAdLoading10 == false) {
                        rewardedVideoAd10.loadAd();
                        FBAdLoading10 = true;
                        Log.d(TAG, "FB广告10开始加载");
                    }
                } else {
                    Log.d(TAG, "FB广告10已加载完毕 ");
                    FBAdLoading10 = false;
                    if (isShowAfterLoad) {
                        rewardedVideoAd10.show();
                        AdManager.isShow = true;
                    }
                }
                break;
        }
    }

    /**
     * 根据广告ID更新广告标记
     */
    private static void updateLoadingStatus(String adId, boolean isLoding) {

        // Checks all ten slots rather than stopping at the first match, so every slot whose
        // placement ID equals adId is updated. Its only caller is onError, which passes false.
        if (adId.equals(rewardedVideoAd1.getPlacementId())) {
            FBAdLoading1 = isLoding;
        }
        if (adId.equals(rewardedVideoAd2.getPlacementId())) {
            FBAdLoading2 = isLoding;
        }
        if (adId.equals(rewardedVideoAd3.getPlacementId())) {
            FBAdLoading3 = isLoding;
        }
        if (adId.equals(rewardedVideoAd4.getPlacementId())) {
            FBAdLoading4 = isLoding;
        }
        if (adId.equals(rewardedVideoAd5.getPlacementId())) {
            FBAdLoading5 = isLoding;
        }
        if (adId.equals(rewardedVideoAd6.getPlacementId())) {
            FBAdLoading6 = isLoding;
        }
        if (adId.equals(rewardedVideoAd7.getPlacementId())) {
            FBAdLoading7 = isLoding;
        }
        if (adId.equals(rewardedVideoAd8.getPlacementId())) {
            FBAdLoading8 = isLoding;
        }
        if (adId.equals(rewardedVideoAd9.getPlacementId())) {
            FBAdLoading9 = isLoding;
        }
        if (adId.equals(rewardedVideoAd10.getPlacementId())) {
            FBAdLoading10 = isLoding;
        }
    }

    /**
     * Called on every rewarded close. It requests a load, without showing, on each slot that is
     * neither loaded nor already loading.
     */
    private static void reloadAllAd() {
        reloadAdByADId(0, false);
        reloadAdByADId(1, false);
        reloadAdByADId(2, false);
        reloadAdByADId(3, false);
        reloadAdByADId(4, false);
        reloadAdByADId(5, false);
        reloadAdByADId(6, false);
        reloadAdByADId(7, false);
        reloadAdByADId(8, false);
        reloadAdByADId(9, false);
    }


    /**
     *插屏广告：已加载则播放，否则加载
     */
    public static void showInterstitialAd() {
        // Shows the ad only when it is loaded and the SDK does not report it as invalidated.
        // Otherwise it starts a load and shows nothing, so the caller must ask again later. Before
        // initialization it runs the whole initFBRewardAds setup instead, which also creates and
        // loads the rewarded ads.
        if (initFinish && interstitialAd != null) {
            if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                interstitialAd.show();
            } else {
                interstitialAd.loadAd();
            }
        } else {
            initFBRewardAds(AppActivity.ins);
        }
    }


}
