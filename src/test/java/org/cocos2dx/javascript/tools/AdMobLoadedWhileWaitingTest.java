/*
 * Turns Facebook off and marks AdMob's slot 1 as the one waited for before loading it, so the load
 * that finishes during settle is expected to play it once and report a success to the game.
 */
package org.cocos2dx.javascript.tools;

import static java.util.Collections.singletonList;
import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Off wifi, an ad that finishes loading while the player waits for its slot plays. Facebook is off. */
@RunWith(RobolectricTestRunner.class)
public class AdMobLoadedWhileWaitingTest {

    @Test
    public void adMobPlaysTheSlotWaitedFor() throws Exception {
        launch();
        // These settings come before settle, so they are already in place when the load completes.
        AdManager.setADBoolean(1, false);
        AdManager.nowAdId = 1;
        GoogleAdmobManager.loadAndPlayAd(1);
        settle();

        // Exactly one reward line means the slot played once and no more.
        assertEquals(1, ShadowLog.getLogsForTag("GoogleAdmobManager").stream().filter(item -> item.msg.startsWith("用户获得奖励")).count());
        assertEquals(singletonList("onSuccess();"), game());
    }
}
