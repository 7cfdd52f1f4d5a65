/*
 * Routes reward-ad and interstitial requests from the game script to FBAdManager, IronAdManager
 * and GoogleAdmobManager. Reward requests advance a shared rotation index, so successive calls
 * favour a different provider. When the chosen provider cannot play, the request retries with the
 * next index until three misses end in a failure callback. Provider work is posted to the
 * background MyThread or to the UI thread through AppActivity. Results go back to the script
 * through AppActivity.callCocos, which also clears the shared counter and flags.
 */
package org.cocos2dx.javascript.tools;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

import org.cocos2dx.javascript.AppActivity;

public class AdManager {
    private static final String TAG = "AdManager";
    
    static int nowAdId;
    static boolean isShow = false;
    static boolean isWating = false;
    static boolean isTest = false;

    private static boolean netType;
    public static boolean isWifi()
    {
        return netType;
    }
    //初始化所有广告
    public static void initAllAds(final Activity _activity) {

        //初始化所有广告
        AppActivity.runOnMyThread(new Runnable() {
            @Override
            public void run() {
                // The Audience Network SDK is initialized before the reward ads that depend on it,
                // on the same background thread.
                AudienceNetworkAds.initialize(_activity);
                //初始化FBReward广告
                FBAdManager.initFBRewardAds(_activity);
            }
        });

        AppActivity.runOnMyUiThread(new Runnable() {
            @Override
            public void run() {

                //初始化Google广告//////初始化要放在主线程,也就是UI线程
                GoogleAdmobManager.initGoogleAd(_activity);
            }
        });
    }



    public static void onDestroy() {
        //销毁FB激励视频广告
        AppActivity.runOnMyThread(new Runnable() {
            @Override
            public void run() {
                FBAdManager.destoryFBRewardAds();
            }
        });
    }

    public static void playAd(final int Type) {
        // type cycles 0→1→2→0 on each call (0 Google, 1 FB, 2 Iron). Starting from 0, the first
        // call tries FB.
        type ++;
        if (type > 2){
            type = 0;
        }
        Log.d(TAG, "广告类型: " + type);
        Log.d(TAG, "广告ID: " + Type);
        nowAdId = Type;
        // An id of -1 plays nothing and sets type to 2, so the next call wraps the rotation back
        // to Google.
        if (nowAdId == -1) {
            Log.d(TAG, "打开积分墙");
            type = 2;
            return;
        } else {
            boolean isFBAdReady = FBAdManager.checkIsReady(nowAdId);
            boolean isIronReady = IronAdManager.checkIsReady(nowAdId);
            boolean isGoogleReady = GoogleAdmobManager.checkIsReady(nowAdId);
            Log.d(TAG, "FB广告是否可以播放：" + isFBAdReady + " Iron广告是否可以播放：" + isIronReady + " 谷歌广告是否可以播放" + isGoogleReady);

            //顺序是FB-->IRON->AdMob
            ///调用FB激励广告
            if (isFBAdReady && type == 1) {
                FBAdManager.playFBRewardAd(nowAdId);
                return;
            } else if (isIronReady && type == 2) {
                IronAdManager.playAds(nowAdId);
                return;
            } else if (isGoogleReady && type == 0) {
                GoogleAdmobManager.playRewardedVideoAd(nowAdId);
                return;
            }
            Log.d(TAG, "playAd: " + "三家都没有 " + Type + " 广告");
        }
        Log.d(TAG, "最终播放广告类型:" + type);
        //当前类型的广告不可播放时，再检查一次，仍不行就换下一个
        switch (type) {
            case 0: {
                if (!GoogleAdmobManager.isUse) {
                    cantWatch(nowAdId);
                    return;
                }
                if (!GoogleAdmobManager.checkIsReady(nowAdId)) {
                    cantWatch(nowAdId);
                    return;
                }
                AppActivity.runOnMyUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GoogleAdmobManager.loadAndPlayAd(nowAdId);
                    }
                });
                break;
            }
            case 1: {
                if (!FBAdManager.isUse) {
                    cantWatch(nowAdId);
                    return;
                }
                if (!FBAdManager.checkIsReady(nowAdId)) {
                    cantWatch(nowAdId);
                    return;
                }
                AppActivity.runOnMyThread(new Runnable() {
                    @Override
                    public void run() {
                        FBAdManager.loadAndPlayAd(nowAdId);
                    }
                });
                break;
            }
            case 2: {
                if (!IronAdManager.isUse) {
                    cantWatch(nowAdId);
                    return;
                }
                if (!IronAdManager.checkIsReady(nowAdId)) {
                    cantWatch(nowAdId);
                    return;
                }
                AppActivity.runOnMyUiThread(new Runnable() {
                    @Override
                    public void run() {
                        IronAdManager.playAds(nowAdId);
                    }
                });
                break;
            }
        }

    }

    private static int type = 0;

    //轮询
    static void cantWatch(int Type) {
        Log.d(TAG, "广告" + Type + "没得看,换下一个");
        // count persists across recursive playAd calls. With no provider ready, the calls go type
        // 1, 2, 0 while count goes 1, 2, 3, and the third miss calls onFailed, which resets it.
        count++;
        if (count == 3) {
            onFailed();
            count = 0;
        } else {
            playAd(Type);
        }
    }

    /**
     * adType uses the rotation numbering: 0 Google, 1 FB, 2 Iron. Other values are ignored.
     */
    public static void setADBoolean(int adType, boolean _isShow) {
        switch (adType) {
            case 0: {
                GoogleAdmobManager.isUse = _isShow;
                break;
            }
            case 1: {
                FBAdManager.isUse = _isShow;
                break;
            }
            case 2: {
                IronAdManager.isUse = _isShow;
                break;
            }
        }
    }

    //callCocos
    static void onCloseI() {

        Log.d(TAG, "插屏广告被关闭了");
        AppActivity.callCocos("onCloseI();");

        // Every terminal callback clears count and the flags so the next request starts a fresh
        // rotation.
        count = 0;
        isWating = false;
        isShow = false;

    }

    static void onFailed() {
        Log.d(TAG, "没看完广告，进入OnFailed");
        AppActivity.callCocos("onFiled();");

        count = 0;
        isWating = false;
        isShow = false;

    }

    public static void onTimeOut() {
        // Ends a pending request with the same failure callback and reset as onFailed.
        isWating = false;
        onFailed();
    }

    static void onSuccess() {
        Log.d(TAG, "看完广告了，进入OnSuccess");
        AppActivity.callCocos("onSuccess();");
        count = 0;
        isWating = false;
        isShow = false;
    }


    private static int count = 0;


    /**
     * Answers "1" or "0" for the script bridge. Only FB and Google readiness are consulted.
     */
    public static String checkIsReady(int _type) {

        boolean isFBAdReady = FBAdManager.checkIsReady(_type);
        boolean isGoogleReady = GoogleAdmobManager.checkIsReady(_type);
        Log.d(TAG, "广告 " + _type + " 是否加载完毕" + isFBAdReady + ":false");
        return isFBAdReady||isGoogleReady ? "1" : "0";
    }


    private static int itype;


    public static void showInterstitialAd() {

        Log.d(TAG, "广告类型: " + itype);
        // itype is overwritten with 1 on every call, so only the FB branch runs, gated by
        // FBAdManager.isUse. The log above shows the previous value.
        itype = 1;
        Log.d(TAG, "最终播放广告类型:" + itype);

        //调用FB广告
        switch (itype) {
            case 0: {
                if (!GoogleAdmobManager.isUse)
                    return;
                AppActivity.runOnMyUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GoogleAdmobManager.showInterstitialAd();
                    }
                });
                break;
            }
            case 1: {
                if (!FBAdManager.isUse)
                    return;
                AppActivity.runOnMyThread(new Runnable() {
                    @Override
                    public void run() {
                        FBAdManager.showInterstitialAd();
                    }
                });
                break;
            }
        }
    }

    public static void setUserId(String UserID){

        // The user id is forwarded only to IronAdManager.
        IronAdManager.setUsetId(UserID);

    }
}
