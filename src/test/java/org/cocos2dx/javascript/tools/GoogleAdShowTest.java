/*
 * Plays a loaded ad through each Google manager and checks that isShow is set at once and the game
 * gets a success. It then makes each manager's stored callback report a failed show, which is
 * expected to send one failure callback per manager. The game's scripts are checked in that order.
 */
package org.cocos2dx.javascript.tools;

import static java.util.Arrays.asList;
import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Both Google managers: GoogleAdmobManager numbers its ads from 0, GoogleAdManager from 1. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAdShowTest {

    @Test
    public void loadAndPlayOfALoadedAdShowsItAndAFailedShowFailsTheView() throws Exception {
        Activity activity = launch().get();
        settle();
        // GoogleAdmobManager's ad 1 is the slot marked here.
        AdManager.nowAdId = 1;
        GoogleAdmobManager.loadAndPlayAd(1);
        // isShow is set during the call, before settle runs the show.
        assertTrue(AdManager.isShow);
        settle();

        // GoogleAdManager is initialised here, then its ad 1 is loaded before it is played.
        GoogleAdManager.initGoogleAd(activity);
        GoogleAdManager.reloadAdByADId(1, false);
        settle();
        GoogleAdManager.loadAndPlayAd(1);
        assertTrue(AdManager.isShow);
        settle();

        // Both failures come after the two shows, so they hold the callbacks those shows left.
        failToShow(GoogleAdmobManager.class);
        failToShow(GoogleAdManager.class);
        settle();

        // The two successes are from the shows, and the two failures from failToShow, in that
        // order.
        assertEquals(asList("onSuccess();", "onSuccess();", "onFiled();", "onFiled();"), game());
    }

    /** The SDK's part: it reports an ad that can't be shown to the manager's callback, and no close follows. */
    private static void failToShow(Class<?> manager) throws Exception {
        // The field is static, so it is read with get(null); it holds the callback of that
        // manager's last show.
        Field callback = manager.getDeclaredField("adCallback");
        // Makes the field readable whatever its declared access.
        callback.setAccessible(true);
        ((RewardedAdCallback) callback.get(null)).onRewardedAdFailedToShow(0);
    }
}
