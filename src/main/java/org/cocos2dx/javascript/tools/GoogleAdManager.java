/*
 * Manages three rewarded video slots from the Google Mobile Ads SDK, each with its own ad object,
 * loading flag and loaded flag, and reports results through AdManager.onSuccess and onFailed.
 * initGoogleAd must run first to store the activity and create the ad objects; until then
 * checkIsReady and reloadAdByADId return early. loadAndPlayAd marks AdManager as waiting and
 * starts a load, and the load callback for slot 2 or 3 then plays the ad when AdManager.isWifi()
 * is false; playRewardedVideoAd instead shows an ad that is already loaded. The shared adCallback
 * records whether the reward was earned, and AdManager.isShow, isWating and nowAdId gate every
 * show.
 */
package org.cocos2dx.javascript.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;

/**
 * 谷歌广告管理
 */
class GoogleAdManager {
    private static final String TAG = "GoogleAdManager";
//    注册字段：谷歌广告🆔
    private static String Adid1 = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_1";
    private static String Adid2 = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_2";
    private static String Adid3 = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_3";

    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    private static boolean initFinish = false;
    /**
     * Public switch; when false, loadAndPlayAd, playAdByAdid, playRewardedVideoAd and
     * reloadAdByADId return without doing anything.
     */
    public static boolean isUse = true;

    /**
     * A single builder serves every load request.
     */
    private static PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
    private static RewardedAd GRewardedAd1;
    private static RewardedAd GRewardedAd2;
    private static RewardedAd GRewardedAd3;
//    加载状态
    private static boolean AdLoading1 = false;
    private static boolean AdLoading2 = false;
    private static boolean AdLoading3 = false;
//    缓存状态
    private static boolean AdLoaded1 = false;
    private static boolean AdLoaded2 = false;
    private static boolean AdLoaded3 = false;

    /**
     * Result of the current showing, cleared before each show; onRewardedAdClosed reads both flags
     * to choose between AdManager.onSuccess and onFailed.
     */
    private static boolean isFinish;
    private static boolean isFailed;
    // 谷歌播放状态改变回调
    private static RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {
            // Ad successfully opened.
            Log.d(TAG,"广告已开启");
        }

        @Override
        public void onRewardedAdClosed() {
            // Ad closed.
            Log.d(TAG,"广告已关闭");
            // Success requires onUserEarnedReward to have run before the close. Closing early
            // leaves both flags false, so nothing is reported here.
            if (isFinish) {
                AdManager.onSuccess();
            } else if (isFailed) {
                AdManager.onFailed();
            }
        }

        @Override
        public void onUserEarnedReward(RewardItem reward) {
            // User earned reward.
            Log.d(TAG,"用户获得奖励 " + reward.getType() + ": " +  reward.getAmount());
            isFinish = true;
        }

        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
            // Ad failed to display
            Log.d(TAG,"广告无法显示 ErrorCode: " + errorCode);
            // A failure to show is reported at once rather than on close.
            isFailed = true;
            AdManager.onFailed();
        }
    };
    private static RewardedAdLoadCallback adLoadCallback1 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            // Ad successfully loaded.
            Log.d(TAG,"广告1已成功加载");
            AdLoading1 = false;
            AdLoaded1 = true;
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            // Ad failed to load.
            String error;
            // Maps the SDK error code to a name used only in the log; unknown codes log an empty
            // name. Clearing both flags lets a later reloadAdByADId start a fresh load.
            switch(errorCode){
                case 3:
                    error = "ERROR_CODE_NO_FILL";
                    break;
                case 2:
                    error = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 1:
                    error = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 0:
                    error = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                default:
                    error = "";
                    break;
            }

            Log.d(TAG,"广告1无法加载 ErrorCode: " + error);
            AdLoading1 = false;
            AdLoaded1 = false;
        }
    };
    private static RewardedAdLoadCallback adLoadCallback2 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            // Ad successfully loaded.
            Log.d(TAG,"广告2已成功加载");
            AdLoading2 = false;
            AdLoaded2 = true;
            // Autoplays when AdManager.isWifi() is false. playAdByAdid still requires AdManager to
            // be waiting for this exact slot, so a plain preload does not start playing.
            if (!AdManager.isWifi()){
                playAdByAdid(2);
            }
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            // Ad failed to load.
            String error;
            switch(errorCode){
                case 3:
                    error = "ERROR_CODE_NO_FILL";
                    break;
                case 2:
                    error = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 1:
                    error = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 0:
                    error = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                default:
                    error = "";
                    break;
            }
            Log.d(TAG,"广告2无法加载 ErrorCode: " + error);
            AdLoading2 = false;
            AdLoaded2 = false;
        }
    };
    private static RewardedAdLoadCallback adLoadCallback3 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            // Ad successfully loaded.
            Log.d(TAG,"广告3已成功加载");
            AdLoading3 = false;
            AdLoaded3 = true;
            // Same autoplay rule as slot 2; the slot 1 callback has no autoplay.
            if (!AdManager.isWifi()){
                playAdByAdid(3);
            }
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            // Ad failed to load.
            String error;
            switch(errorCode){
                case 3:
                    error = "ERROR_CODE_NO_FILL";
                    break;
                case 2:
                    error = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 1:
                    error = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 0:
                    error = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                default:
                    error = "";
                    break;
            }
            Log.d(TAG,"广告3无法加载 ErrorCode: " + error);
            AdLoading3 = false;
            AdLoaded3 = false;
        }
    };


    /**
     *
     * 检查广告是否准备就绪
     * @param adId: int型，广告编号
     * */
    static boolean checkIsReady(int adId){
        // The isLoaded refresh goes through AppActivity.runOnMyUiThread, while the switch below
        // reads the flags straight away, so it sees refreshed values only if that runnable has
        // already run. Ids other than 1 to 3 return false.
        if (!initFinish) {
            return false;
        }
//        主线程运行
        AppActivity.runOnMyUiThread(new Runnable() {
            @Override
            public void run() {
                //        更新广告加载状态
                AdLoaded1 = GRewardedAd1.isLoaded();
                AdLoaded2 = GRewardedAd2.isLoaded();
                AdLoaded3 = GRewardedAd3.isLoaded();
            }
        });
        boolean isReady = false;
        switch (adId){
            case 1:
                isReady = AdLoaded1;
                break;
            case 2:
                isReady = AdLoaded2;
                break;
            case 3:
                isReady = AdLoaded3;
                break;
        }
        return isReady;
    }

    /**
     * 根据广告🆔创造广告
     *
     * @param adId: int型，广告编号
     * */
    private static RewardedAd createRewardedAd(int adId) {
        // Builds a new RewardedAd for the slot's unit id, or for an empty id when the slot is
        // unknown; reloadAdByADId calls it to replace a slot's object before each load.
        Log.d(TAG,"创建Google广告：" + adId);
        String adid;
        switch (adId){
            case 1:
                adid = Adid1;
                break;
            case 2:
                adid = Adid2;
                break;
            case 3:
                adid = Adid3;
                break;
            default:
                adid = "";
                break;
        }

        return new RewardedAd(activity,adid);
    }

    /**
     * 标记初始化完成
     *
     * */
    private static void fristLoadAd(){
        // checkIsReady and reloadAdByADId return early until this flag is set.
        initFinish = true;
        Log.d(TAG,"Google广告初始化完毕");
    }

    /**
     * 初始化广告
     *
     * @param activity: 启动界面activity
     * */
    static void initGoogleAd(Activity activity){
        GoogleAdManager.activity = activity;
        // In test mode all three slots share one unit id. This has to happen before the ad objects
        // below are created, because they read Adid1 to Adid3.
        if (AdManager.isTest){
            Adid1 = "/6499/example/rewarded-video";
            Adid2 = "/6499/example/rewarded-video";
            Adid3 = "/6499/example/rewarded-video";
        }
        // The objects are created here but not loaded; loading starts only through reloadAdByADId.
        GRewardedAd1 = createRewardedAd(1);
        GRewardedAd2 = createRewardedAd(2);
        GRewardedAd3 = createRewardedAd(3);
        if (!initFinish){
            fristLoadAd();
        }
    }
    /**
     * 同时拉取并播放广告
     *
     * @param adId: int型，广告编号
     * */
    static void loadAndPlayAd(int adId){
        // Ignored while another request is waiting or an ad is on screen. Setting isWating before
        // the load lets the slot's load callback play the ad through playAdByAdid once it arrives.
        if (AdManager.isWating) {
            return;
        }
        if (AdManager.isShow){
            return;
        }
        if (!isUse){
            return;
        }
        AdManager.isWating = true;
        reloadAdByADId(adId,true);
    }

    /**
     * 播放广告,根据广告id,自动触发广告成功与失败的回调
     *
     * @param adId: int型，广告编号
     * */
    private static void playAdByAdid(int adId) {
        // Called from load callbacks. It shows an ad only if AdManager is waiting, nothing is on
        // screen and the slot matches AdManager.nowAdId; for example, a slot 3 load finishing
        // while nowAdId is 2 is ignored.
        if (AdManager.isShow) {
            return;
        }
        if (!AdManager.isWating){
            return;
        }
        if (AdManager.nowAdId != adId){
            return;
        }
        if (!isUse){
            return;
        }
        // Cleared before showing so that flags left from an earlier showing cannot be reported for
        // this one.
        isFinish = false;
        isFailed = false;
        switch (adId){
            case 1:
                GRewardedAd1.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 2:
                GRewardedAd2.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 3:
                GRewardedAd3.show(activity, adCallback);
                AdManager.isShow = true;
                break;
        }
    }

    /**
     * 播放广告，根据广告id
     *
     * 入口函数
     * @param adId: int型，广告编号
     * */
    static void playRewardedVideoAd(int adId) {
        // Shows only an ad that is already loaded. It refuses while a load-and-play request is
        // waiting, while an ad is showing, or when adId differs from AdManager.nowAdId. An
        // unloaded slot does nothing, and id 0 is passed to AdManager.cantWatch.
        if (AdManager.isWating) {
            return;
        }
        if (AdManager.isShow) {
            return;
        }
        if (AdManager.nowAdId != adId){
            return;
        }
        if (!isUse){
            return;
        }
        isFinish = false;
        isFailed = false;
        switch (adId) {
            case 1:
                if (GRewardedAd1.isLoaded()) {
                    GRewardedAd1.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 2:
                if (GRewardedAd2.isLoaded()) {
                    GRewardedAd2.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 3:
                if (GRewardedAd3.isLoaded()) {
                    GRewardedAd3.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 0:
                AdManager.cantWatch(0);
                break;
        }
    }

    /**
     * 加载某一个广告，可选加载完毕直接播放
     *
     * @param adId: int型，广告编号
     * @param playWhenLoaded: boolean
     * */
    public static void reloadAdByADId(int adId,boolean playWhenLoaded){
        // For a slot without a loaded ad, it replaces the ad object and starts a load, unless a
        // load is already running. A loaded slot is shown at once when playWhenLoaded is true. Id
        // 0 goes to AdManager.cantWatch, and other unknown ids do nothing.
        if (!initFinish){
            return;
        }
        if (!isUse){
            return;
        }
        Log.d(TAG,"根据Google广告ID检测重新加载广告");
        if (playWhenLoaded) {
            isFinish = false;
            isFailed = false;
        }

        switch (adId) {
            case 1:
                if (!GRewardedAd1.isLoaded()) {
                    AdLoaded1 = false;
                    // AdLoading1 stops repeated calls from starting overlapping loads; the load
                    // callback clears it.
                    if (!AdLoading1) {
                        AdLoading1 = true;
                        GRewardedAd1 = createRewardedAd(1);
                        GRewardedAd1.loadAd(builder.build(), adLoadCallback1);
                        Log.d(TAG,"Google广告1开始加载");
                    }
                } else {
                    AdLoading1 = false;
                    Log.d(TAG,"Google广告1加载完毕");
                    if (playWhenLoaded) {
                        // Shows immediately, without the nowAdId check that playAdByAdid performs.
                        GRewardedAd1.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                }
                break;
            case 2:
                if (!GRewardedAd2.isLoaded()) {
                    AdLoaded2 = false;
                    if (!AdLoading2) {
                        AdLoading2 = true;
                        GRewardedAd2 = createRewardedAd(2);
                        GRewardedAd2.loadAd(builder.build(), adLoadCallback2);
                        Log.d(TAG,"Google广告2开始加载");
                    }
                } else {
                    AdLoading2 = false;
                    Log.d(TAG,"Google广告2加载完毕");
                    if (playWhenLoaded) {
                        GRewardedAd2.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                }
                break;
            case 3:
                if (!GRewardedAd3.isLoaded()) {
                    AdLoaded3 = false;
                    if (!AdLoading3) {
                        AdLoading3 = true;
                        GRewardedAd3 = createRewardedAd(3);
                        GRewardedAd3.loadAd(builder.build(), adLoadCallback3);
                        Log.d(TAG,"Google广告3开始加载");
                    }
                } else {
                    AdLoading3 = false;
                    Log.d(TAG,"Google广告3加载完毕");
                    if (playWhenLoaded) {
                        GRewardedAd3.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                }
                break;
            case 0:
                AdManager.cantWatch(0);
                break;
        }

    }
}
