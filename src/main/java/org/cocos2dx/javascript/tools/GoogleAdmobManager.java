/*
 * Manages nine rewarded-video ad slots and one interstitial ad on the Google Mobile Ads library,
 * and reports show results back to AdManager. initGoogleAd builds a RewardedAd for each slot, with
 * slot ids 0 to 8 mapped to fields 1 to 9, and then starts a load for every slot. Loads, show
 * calls and the close callback all go through reloadAdByADId, which either shows a ready ad or
 * starts a single load for that slot. AdManager's isWating, isShow and nowAdId flags gate every
 * show. The isFinish and isFailed flags are shared by all slots and decide whether a closed ad
 * counts as success or failure.
 */
package org.cocos2dx.javascript.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.javascript.AppActivity;

/**
 * Every member is static, so there is one ad state for the process, and initGoogleAd must run
 * before the load and show methods do anything.
 */
class GoogleAdmobManager {

    private static final String TAG = "GoogleAdmobManager";
    /**
     * Master switch: while false, initGoogleAd, loadAndPlayAd, playAdByAdid, playRewardedVideoAd
     * and reloadAdByADId all return at once, so no ad objects are built or loaded.
     */
    public static boolean isUse =true;
    /**
     * Rewarded loads in reloadAdByADId call build() on this builder, so each load gets a request
     * built from the same builder settings.
     */
    private static PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
    /**
     * Request builder used only for the interstitial, both on the first load and on each reload
     * after it closes or when showing finds it not ready.
     */
    private static AdRequest.Builder ibuilder = new AdRequest.Builder();
    /**
     * Set to true in fristLoadAd before any load is started. checkIsReady and reloadAdByADId do
     * nothing while it is false, which keeps them away from ad fields that are still null.
     */
    private static boolean initFinish = false;
    /**
     * Holds the Activity passed to initGoogleAd. It is the context for every RewardedAd and the
     * host for every rewarded show.
     */
    @SuppressLint("StaticFieldLeak")
    private static Activity activity;
    /**
     * Set only by onUserEarnedReward and cleared before each show. onRewardedAdClosed reads it to
     * report success.
     */
    private static boolean isFinish;
    /**
     * Set when a show fails. Checked only after isFinish on close, so an earned reward wins over a
     * failure.
     */
    private static boolean isFailed;
    /**
     * Slot objects for ids 0 to 8 in order: id n uses GRewardedAd(n+1), Adid(n+1), AdLoading(n+1)
     * and AdLoaded(n+1). For example, id 3 uses GRewardedAd4.
     */
    private static RewardedAd GRewardedAd1;
    private static RewardedAd GRewardedAd2;
    private static RewardedAd GRewardedAd3;
    private static RewardedAd GRewardedAd4;
    private static RewardedAd GRewardedAd5;
    private static RewardedAd GRewardedAd6;
    private static RewardedAd GRewardedAd7;
    private static RewardedAd GRewardedAd8;
    private static RewardedAd GRewardedAd9;


    /**
     * Placeholder unit ids, replaced in test mode by initGoogleAd before any ad is built.
     * createRewardedAd reads them each time it is called, so the swap also affects slots rebuilt
     * later.
     */
    private static String Adid1 = "YOUR_ADMOB_REWARDED_UNIT_ID_1";
    private static String Adid2 = "YOUR_ADMOB_REWARDED_UNIT_ID_2";
    private static String Adid3 = "YOUR_ADMOB_REWARDED_UNIT_ID_3";
    private static String Adid4 = "YOUR_ADMOB_REWARDED_UNIT_ID_4";
    private static String Adid5 = "YOUR_ADMOB_REWARDED_UNIT_ID_5";
    private static String Adid6 = "YOUR_ADMOB_REWARDED_UNIT_ID_6";
    private static String Adid7 = "YOUR_ADMOB_REWARDED_UNIT_ID_7";
    private static String Adid8 = "YOUR_ADMOB_REWARDED_UNIT_ID_8";
    private static String Adid9 = "YOUR_ADMOB_REWARDED_UNIT_ID_9";

    /**
     * AdLoading marks a load request in flight so that reloadAdByADId starts no second one.
     * AdLoaded caches readiness for checkIsReady. The load callbacks, reloadAdByADId and the
     * UI-thread refresh in checkIsReady all set these flags.
     */
    private static boolean AdLoading1;
    private static boolean AdLoaded1;
    private static boolean AdLoading2;
    private static boolean AdLoaded2;
    private static boolean AdLoading3;
    private static boolean AdLoaded3;
    private static boolean AdLoading4;
    private static boolean AdLoaded4;
    private static boolean AdLoading5;
    private static boolean AdLoaded5;
    private static boolean AdLoading6;
    private static boolean AdLoaded6;
    private static boolean AdLoading7;
    private static boolean AdLoaded7;
    private static boolean AdLoading8;
    private static boolean AdLoaded8;
    private static boolean AdLoading9;
    private static boolean AdLoaded9;


    /**
     * Returns the cached AdLoaded flag for slot nowADId, for ids 0 to 8. Any other id, or a call
     * made before initialisation, returns false.
     */
    static boolean checkIsReady(final int nowADId) {
        // Guard needed because the runnable below dereferences all nine ad objects, which are null
        // before initGoogleAd.
        if (!initFinish) return false;

        // The loaded flags are refreshed asynchronously on the UI thread
        AppActivity.runOnMyUiThread(new Runnable() {
            @Override
            public void run() {
                AdLoaded1 = GRewardedAd1.isLoaded();
                AdLoaded2 = GRewardedAd2.isLoaded();
                AdLoaded3 = GRewardedAd3.isLoaded();
                AdLoaded4 = GRewardedAd4.isLoaded();
                AdLoaded5 = GRewardedAd5.isLoaded();
                AdLoaded6 = GRewardedAd6.isLoaded();
                AdLoaded7 = GRewardedAd7.isLoaded();
                AdLoaded8 = GRewardedAd8.isLoaded();
                AdLoaded9 = GRewardedAd9.isLoaded();
            }
        });

        // The switch reads the flags as they stand when this line runs. The refresh posted above
        // may not have run yet, so the answer can be the value from an earlier refresh or
        // callback.
        boolean isReady = false;
        switch (nowADId) {
            case 0:
                isReady = AdLoaded1;
                break;
            case 1:
                isReady = AdLoaded2;
                break;
            case 2:
                isReady = AdLoaded3;
                break;
            case 3:
                isReady = AdLoaded4;
                break;
            case 4:
                isReady = AdLoaded5;
                break;
            case 5:
                isReady = AdLoaded6;
                break;
            case 6:
                isReady = AdLoaded7;
                break;
            case 7:
                isReady = AdLoaded8;
                break;
            case 8:
                isReady = AdLoaded9;
                break;
            default:
                break;
        }
        return isReady;
    }

    /**
     * Load callback for slot 0. Unlike slots 1 to 8, its success only updates flags and never
     * triggers an automatic show.
     */
    private static RewardedAdLoadCallback adLoadCallback1 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告1已成功加载");
            AdLoading1 = false;
            AdLoaded1 = true;
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            // Turns the numeric load error into a readable name for the log only. Codes other than
            // 0 to 3 log an empty name.
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告1无法加载 ErrorCode: " + err);
            // Clearing AdLoading lets the next reloadAdByADId call for this slot start a fresh
            // load after a failure.
            AdLoading1 = false;
            AdLoaded1 = false;

        }
    };

    /**
     * For slots 1 to 8 the load callback also calls playAdByAdid when AdManager.isWifi() is false.
     * That call still shows nothing unless a request is waiting for this exact slot and no ad is
     * on screen.
     */
    private static RewardedAdLoadCallback adLoadCallback2 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告2已成功加载");
            AdLoading2 = false;
            AdLoaded2 = true;
            // Example: loadAndPlayAd(1) finds slot 1 not loaded, starts a load, and leaves
            // isWating true. When this callback fires off wifi, playAdByAdid(1) passes its checks
            // and shows the ad.
            if (!AdManager.isWifi())
                playAdByAdid(1);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告2无法加载 ErrorCode: " + err);
            AdLoading2 = false;
            AdLoaded2 = false;
        }
    };

    private static RewardedAdLoadCallback adLoadCallback3 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告3已成功加载");
            AdLoading3 = false;
            AdLoaded3 = true;
            if (!AdManager.isWifi())
                playAdByAdid(2);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告3无法加载 ErrorCode: " + err);
            AdLoading3 = false;
            AdLoaded3 = false;
        }
    };

    private static RewardedAdLoadCallback adLoadCallback4 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告4已成功加载");
            AdLoading4 = false;
            AdLoaded4 = true;
            if (!AdManager.isWifi())
                playAdByAdid(3);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告4无法加载 ErrorCode: " + err);
            AdLoading4 = false;
            AdLoaded4 = false;
        }
    };

    private static RewardedAdLoadCallback adLoadCallback5 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告5已成功加载");
            AdLoading5 = false;
            AdLoaded5 = true;
            if (!AdManager.isWifi())
                playAdByAdid(4);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告5无法加载 ErrorCode: " + err);
            AdLoading5 = false;
            AdLoaded5 = false;
        }

    };


    private static RewardedAdLoadCallback adLoadCallback6 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告6已成功加载");
            AdLoading6 = false;
            AdLoaded6 = true;
            if (!AdManager.isWifi())
                playAdByAdid(5);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告6无法加载 ErrorCode: " + err);
            AdLoading6 = false;
            AdLoaded6 = false;
        }

    };


    private static RewardedAdLoadCallback adLoadCallback7 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告7已成功加载");
            AdLoading7 = false;
            AdLoaded7 = true;
            if (!AdManager.isWifi())
                playAdByAdid(6);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告7无法加载 ErrorCode: " + err);
            AdLoading7 = false;
            AdLoaded7 = false;
        }

    };


    private static RewardedAdLoadCallback adLoadCallback8 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告8已成功加载");
            AdLoading8 = false;
            AdLoaded8 = true;
            if (!AdManager.isWifi())
                playAdByAdid(7);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告8无法加载 ErrorCode: " + err);
            AdLoading8 = false;
            AdLoaded8 = false;
        }

    };

    private static RewardedAdLoadCallback adLoadCallback9 = new RewardedAdLoadCallback() {
        @Override
        public void onRewardedAdLoaded() {
            Log.d(TAG, "广告9已成功加载");
            AdLoading9 = false;
            AdLoaded9 = true;
            if (!AdManager.isWifi())
                playAdByAdid(8);
        }

        @Override
        public void onRewardedAdFailedToLoad(int errorCode) {
            String err = "";
            switch (errorCode) {
                case 0:
                    err = "ERROR_CODE_INTERNAL_ERROR";
                    break;
                case 1:
                    err = "ERROR_CODE_INVALID_REQUEST";
                    break;
                case 2:
                    err = "ERROR_CODE_NETWORK_ERROR";
                    break;
                case 3:
                    err = "ERROR_CODE_NO_FILL";
                    break;
                default:
                    break;
            }
            Log.d(TAG, "广告9无法加载 ErrorCode: " + err);
            AdLoading9 = false;
            AdLoaded9 = false;
        }

    };

    /**
     * Shared show callback for all nine rewarded slots. It has no slot id, so it relies on
     * isFinish and isFailed, which are reset before each show.
     */
    private static RewardedAdCallback adCallback = new RewardedAdCallback() {
        @Override
        public void onRewardedAdOpened() {

            Log.d(TAG, "广告已开启");
        }

        @Override
        public void onRewardedAdClosed() {
            Log.d(TAG, "广告已关闭");
            // Reloads every slot, not just the one that closed. Slots already loaded or loading
            // are left alone, so in effect only the slot just used starts a new load.
            reloadRewardedVideoAd();
            // Success if a reward was earned. Otherwise failure only if showing failed. If the ad
            // closed with neither, AdManager hears nothing from this method.
            if (isFinish)
                AdManager.onSuccess();
            else if (isFailed)
                AdManager.onFailed();
        }

        @Override
        public void onUserEarnedReward(RewardItem reward) {
            Log.d(TAG, "用户获得奖励 " + reward.getType() + ": " + reward.getAmount());
            // Only records the reward here. AdManager is told on close, so the game is credited
            // after the ad is dismissed.
            isFinish = true;
        }

        @Override
        public void onRewardedAdFailedToShow(int errorCode) {
            Log.d(TAG, "广告无法显示 ErrorCode: " + errorCode);
            // AdManager.onFailed runs here right away and, because isFailed is now set, runs again
            // if a close event follows for the same show.
            isFailed = true;
            AdManager.onFailed();
        }
    };


    /**
     * Builds a new, unloaded RewardedAd for slot nowADId from the current Adid field, bound to the
     * stored activity. For example, id 8 uses Adid9.
     */
    private static RewardedAd createRewardedAd(int nowADId) {
        Log.d(TAG, "创建Google广告：" + nowADId);
        String realAdId = "";
        switch (nowADId) {
            case 0:
                realAdId = Adid1;
                break;
            case 1:
                realAdId = Adid2;
                break;
            case 2:
                realAdId = Adid3;
                break;
            case 3:
                realAdId = Adid4;
                break;
            case 4:
                realAdId = Adid5;
                break;
            case 5:
                realAdId = Adid6;
                break;
            case 6:
                realAdId = Adid7;
                break;
            case 7:
                realAdId = Adid8;
                break;
            case 8:
                realAdId = Adid9;
                break;
            default:
                break;
        }
        // Uses the static activity, so initGoogleAd must have set it before this runs.
        return new RewardedAd(activity, realAdId);
    }


    /**
     * Single interstitial ad. Unlike the rewarded slots, it is built once in initGoogleAd and
     * reloaded in place rather than rebuilt.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Interstitial unit id, replaced in test mode before the ad object is created.
     */
    private static String IADID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    /**
     * Stores the activity, switches unit ids when AdManager.isTest is set, builds all ten ad
     * objects, and starts the first loads on the first call only.
     */
    static void initGoogleAd(Activity context) {
        // Returning here leaves initFinish false, so every other entry point that checks it or
        // isUse stays inert.
        if(!isUse)return;
        activity = context;
        // The unit ids must be swapped before createRewardedAd and setAdUnitId run below, because
        // both read the fields at that moment.
        if (AdManager.isTest) {
            Adid1 = "ca-app-pub-3940256099942544/5224354917";
            Adid2 = "ca-app-pub-3940256099942544/5224354917";
            Adid3 = "ca-app-pub-3940256099942544/5224354917";
            Adid4 = "ca-app-pub-3940256099942544/5224354917";
            Adid5 = "ca-app-pub-3940256099942544/5224354917";
            Adid6 = "ca-app-pub-3940256099942544/5224354917";
            Adid7 = "ca-app-pub-3940256099942544/5224354917";
            Adid8 = "ca-app-pub-3940256099942544/5224354917";
            Adid9 = "ca-app-pub-3940256099942544/5224354917";
            IADID = "ca-app-pub-3940256099942544/1033173712";
        }
        // Slot objects are created here but not loaded. Loading is done by fristLoadAd, or later
        // by reloadAdByADId, which builds a fresh object before each load.
        GRewardedAd1 = createRewardedAd(0);
        GRewardedAd2 = createRewardedAd(1);
        GRewardedAd3 = createRewardedAd(2);
        GRewardedAd4 = createRewardedAd(3);
        GRewardedAd5 = createRewardedAd(4);
        GRewardedAd6 = createRewardedAd(5);
        GRewardedAd7 = createRewardedAd(6);
        GRewardedAd8 = createRewardedAd(7);
        GRewardedAd9 = createRewardedAd(8);
        // The interstitial uses AppActivity.ins as its context, not the activity passed in.
        mInterstitialAd = new InterstitialAd(AppActivity.ins);
        mInterstitialAd.setAdUnitId(IADID);


        // On a repeat call the objects above are rebuilt but no load is started here. Slots then
        // load only when reloadAdByADId is next called for them.
        if (!initFinish) fristLoadAd();
    }

    /**
     * Starts the first load for every rewarded slot and for the interstitial, and attaches the
     * interstitial close listener.
     */
    private static void fristLoadAd() {
        // Must come before the loop, because reloadAdByADId returns early while initFinish is
        // false and no load would start.
        initFinish = true;
        // Runs ids 0 through 8 inclusive, one call per slot, with isPlay false so nothing is
        // shown.
        for (int i=0;i<=8;i++) {
            reloadAdByADId(i, false);
        }
        // The listener is attached after this load is requested. It only reacts to onAdClosed,
        // which cannot happen before the ad is shown.
        mInterstitialAd.loadAd(ibuilder.build());
        mInterstitialAd.setAdListener(iListener);
        Log.d(TAG, "Google广告初始化完毕");

    }

    /**
     * Shows the interstitial if it is ready. Otherwise it starts a load and shows nothing, so the
     * caller must call again later.
     */
    public static void showInterstitialAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{
            mInterstitialAd.loadAd(ibuilder.build());
        }
    }

    /**
     * After the interstitial closes, it queues the next load so a later showInterstitialAd can
     * succeed, then tells AdManager through onCloseI.
     */
    private static AdListener iListener = new AdListener() {
        @Override
        public void onAdClosed() {
            Log.d(TAG, "Google插屏广告被关闭");
            mInterstitialAd.loadAd(ibuilder.build());
            AdManager.onCloseI();
        }
    };

    /**
     * Entry point for a rewarded ad that may not be loaded yet. It marks a request as waiting,
     * then shows at once if the slot is ready or starts a load whose callback may show it later.
     */
    static void loadAndPlayAd(int nowADId) {
        if (AdManager.isWating) return;
        if (AdManager.isShow) return;
        if(!isUse)return;

        // Set before the reload, so that playAdByAdid, called from a load callback, sees a pending
        // request. While it stays true, further loadAndPlayAd and playRewardedVideoAd calls return
        // early.
        AdManager.isWating = true;
        reloadAdByADId(nowADId, true);
    }

    /**
     * Deferred show used by the load callbacks. It shows slot nowADId only when a request is
     * waiting for that slot and nothing is on screen, and it does not check isLoaded itself.
     */
    private static void playAdByAdid(int nowADId) {
        if (AdManager.isShow) return;
        if (!AdManager.isWating) return;
        // Keeps a load finishing for one slot from showing while a different slot was requested.
        // For example, nowAdId 2 and a callback for slot 4 means nothing is shown.
        if (AdManager.nowAdId != nowADId) return;
        if(!isUse)return;
        // Reset before showing so that a previous ad's outcome cannot leak into the shared
        // adCallback decision on close.
        isFinish = false;
        isFailed = false;

        // Marks AdManager.isShow right after each show call, which blocks other shows until
        // AdManager clears it.
        switch (nowADId) {
            case 0:
                GRewardedAd1.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 1:
                GRewardedAd2.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 2:
                GRewardedAd3.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 3:
                GRewardedAd4.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 4:
                GRewardedAd5.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 5:
                GRewardedAd6.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 6:
                GRewardedAd7.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 7:
                GRewardedAd8.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            case 8:
                GRewardedAd9.show(activity, adCallback);
                AdManager.isShow = true;
                break;
            default:
                break;
        }

    }

    /**
     * Immediate show path with no waiting request. It shows only if the slot for nowADId is
     * already loaded and matches AdManager.nowAdId; otherwise it does nothing and reports nothing.
     */
    static void playRewardedVideoAd(int nowADId) {
        if (AdManager.isWating) return;
        if (AdManager.isShow) return;
        // The id must match the one AdManager selected, so a stale or mismatched call is ignored
        // instead of showing a different slot.
        if (AdManager.nowAdId != nowADId) return;
        if(!isUse)return;
        isFinish = false;
        isFailed = false;

        // Each case calls the live isLoaded on the ad object rather than the cached AdLoaded flag,
        // so the check does not depend on checkIsReady having refreshed it.
        switch (nowADId) {
            case 0:
                if (GRewardedAd1.isLoaded()) {
                    GRewardedAd1.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 1:
                if (GRewardedAd2.isLoaded()) {
                    GRewardedAd2.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 2:
                if (GRewardedAd3.isLoaded()) {
                    GRewardedAd3.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 3:
                if (GRewardedAd4.isLoaded()) {
                    GRewardedAd4.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 4:
                if (GRewardedAd5.isLoaded()) {
                    GRewardedAd5.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 5:
                if (GRewardedAd6.isLoaded()) {
                    GRewardedAd6.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 6:
                if (GRewardedAd7.isLoaded()) {
                    GRewardedAd7.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 7:
                if (GRewardedAd8.isLoaded()) {
                    GRewardedAd8.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            case 8:
                if (GRewardedAd9.isLoaded()) {
                    GRewardedAd9.show(activity, adCallback);
                    AdManager.isShow = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * For slot adid: if loaded, it marks the slot not loading and, when isPlay is set, shows it.
     * If not loaded, it clears the ready flag and starts a new load unless one is already in
     * flight. Ids outside 0 to 8 do nothing.
     */
    public static void reloadAdByADId(int adid, boolean isPlay) {
        // Returns before touching the ad objects, which are null until initGoogleAd has run.
        if (!initFinish) return;
        if(!isUse)return;

        Log.d(TAG, "根据Google广告ID检测重新加载广告:" + adid);
        // Only a play request resets the shared outcome flags. Background reloads from fristLoadAd
        // or onRewardedAdClosed must not wipe the outcome of the ad being shown or just closed.
        if (isPlay) {
            isFinish = false;
            isFailed = false;
        }

        // All nine cases follow the pattern of case 0, each on its own slot fields and its own
        // load callback.
        switch (adid) {
            case 0:
                // A loaded ad is a finished load, so AdLoading is cleared here too, in case the
                // load callback has not cleared it.
                if (GRewardedAd1.isLoaded()) {
                    AdLoading1 = false;
                    Log.d(TAG, "Google广告1加载完毕");
                    if (isPlay) {
                        GRewardedAd1.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    // Clearing the cache here means checkIsReady reports false from now until a
                    // load callback sets it again.
                    AdLoaded1 = false;
                    // The in-flight check keeps repeated calls, for example one per slot from
                    // onRewardedAdClosed, from starting overlapping loads on the same slot.
                    if (!AdLoading1) {
                        AdLoading1 = true;
                        // A fresh RewardedAd replaces the old reference before loading, and the
                        // load result is reported through this slot's own callback,
                        // adLoadCallback1.
                        GRewardedAd1 = createRewardedAd(0);
                        GRewardedAd1.loadAd(builder.build(), adLoadCallback1);
                        Log.d(TAG, "Google广告1开始加载");
                    }
                }
                break;
            // Slot 1 follows the same steps as slot 0, but its load callback can also call
            // playAdByAdid(1) off wifi once the load finishes.
            case 1:
                if (GRewardedAd2.isLoaded())
                {
                    AdLoading2 = false;
                    Log.d(TAG, "Google广告2加载完毕");
                    if (isPlay) {
                        GRewardedAd2.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                }else{
                    AdLoaded2 = false;
                    if (!AdLoading2) {
                        AdLoading2 = true;
                        GRewardedAd2 = createRewardedAd(1);
                        GRewardedAd2.loadAd(builder.build(), adLoadCallback2);
                        Log.d(TAG, "Google广告2开始加载");
                    }
                }
                break;
            case 2:
                if (GRewardedAd3.isLoaded()) {
                    AdLoading3 = false;
                    Log.d(TAG, "Google广告3加载完毕");
                    if (isPlay) {
                        GRewardedAd3.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    AdLoaded3 = false;
                    if (!AdLoading3) {
                        AdLoading3 = true;
                        GRewardedAd3 = createRewardedAd(2);
                        GRewardedAd3.loadAd(builder.build(), adLoadCallback3);
                        Log.d(TAG, "Google广告3开始加载");
                    }
                }
                break;
            case 3:
                if (GRewardedAd4.isLoaded()) {
                    AdLoading4 = false;
                    Log.d(TAG, "Google广告4加载完毕");
                    if (isPlay) {
                        GRewardedAd4.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {

                    AdLoaded4 = false;
                    if (!AdLoading4) {
                        AdLoading4 = true;
                        GRewardedAd4 = createRewardedAd(3);
                        GRewardedAd4.loadAd(builder.build(), adLoadCallback4);
                        Log.d(TAG, "Google广告4开始加载");
                    }
                }
                break;
            case 4:
                if (GRewardedAd5.isLoaded()) {
                    AdLoading5 = false;
                    Log.d(TAG, "Google广告5加载完毕");
                    if (isPlay) {
                        GRewardedAd5.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    AdLoaded5 = false;
                    if (!AdLoading5) {
                        AdLoading5 = true;
                        GRewardedAd5 = createRewardedAd(4);
                        GRewardedAd5.loadAd(builder.build(), adLoadCallback5);
                        Log.d(TAG, "Google广告5开始加载");
                    }
                }
                break;
            case 5:
                if (GRewardedAd6.isLoaded()) {
                    AdLoading6 = false;
                    Log.d(TAG, "Google广告6加载完毕");
                    if (isPlay) {
                        GRewardedAd6.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    AdLoaded6 = false;
                    if (!AdLoading6) {
                        AdLoading6 = true;
                        GRewardedAd6 = createRewardedAd(5);
                        GRewardedAd6.loadAd(builder.build(), adLoadCallback6);
                        Log.d(TAG, "Google广告6开始加载");
                    }
                }
                break;
            case 6:
                if (GRewardedAd7.isLoaded()) {
                    AdLoading7 = false;
                    Log.d(TAG, "Google广告7加载完毕");
                    if (isPlay) {
                        GRewardedAd7.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    AdLoaded7 = false;
                    if (!AdLoading7) {
                        AdLoading7 = true;
                        GRewardedAd7 = createRewardedAd(6);
                        GRewardedAd7.loadAd(builder.build(), adLoadCallback7);
                        Log.d(TAG, "Google广告7开始加载");
                    }
                }
                break;
            case 7:
                if (GRewardedAd8.isLoaded()) {
                    AdLoading8 = false;
                    Log.d(TAG, "Google广告8加载完毕");
                    if (isPlay) {
                        GRewardedAd8.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    AdLoaded8 = false;
                    if (!AdLoading8) {
                        AdLoading8 = true;
                        GRewardedAd8 = createRewardedAd(7);
                        GRewardedAd8.loadAd(builder.build(), adLoadCallback8);
                        Log.d(TAG, "Google广告8开始加载");
                    }
                }
                break;
            case 8:
                if (GRewardedAd9.isLoaded()) {
                    AdLoading9 = false;
                    Log.d(TAG, "Google广告9加载完毕");
                    if (isPlay) {
                        GRewardedAd9.show(activity, adCallback);
                        AdManager.isShow = true;
                    }
                } else {
                    AdLoaded9 = false;
                    if (!AdLoading9) {
                        AdLoading9 = true;
                        GRewardedAd9 = createRewardedAd(8);
                        GRewardedAd9.loadAd(builder.build(), adLoadCallback9);
                        Log.d(TAG, "Google广告9开始加载");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs reloadAdByADId for ids 0 to 8 with isPlay false: slots that are not loaded and not
     * already loading start a load, and loaded slots are left as they are.
     */
    private static void reloadRewardedVideoAd() {

        // isPlay is false, so these calls never reset isFinish or isFailed, which
        // onRewardedAdClosed reads right after this method returns.
        reloadAdByADId(0, false);
        reloadAdByADId(1, false);
        reloadAdByADId(2, false);
        reloadAdByADId(3, false);
        reloadAdByADId(4, false);
        reloadAdByADId(5, false);
        reloadAdByADId(6, false);
        reloadAdByADId(7, false);
        reloadAdByADId(8, false);

    }

}
