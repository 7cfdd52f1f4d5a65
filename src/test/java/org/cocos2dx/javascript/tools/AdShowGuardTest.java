/*
 * Checks that playAd sets isShow at once, during the call, and that a call made while an ad is
 * showing adds no play. Three calls are expected to give two successes and no IronSource reward.
 */
package org.cocos2dx.javascript.tools;

import static java.util.Arrays.asList;
import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdShowGuardTest {

    @Test
    public void noSecondAdWhileOneIsShowing() throws Exception {
        launch();
        settle();
        AdManager.setUserId("player-1");
        settle();

        AdManager.playAd(0);
        // isShow is set during playAd itself, before any queued work runs.
        assertTrue(AdManager.isShow);
        // This call comes while the first ad is still showing.
        AdManager.playAd(0);
        settle();
        AdManager.playAd(0);
        // After the settle, the third call starts a new show.
        assertTrue(AdManager.isShow);
        settle();

        assertTrue(ShadowLog.getLogsForTag("IronAdManager").stream().noneMatch(item -> item.msg.startsWith("用户获得奖励")));
        assertEquals(asList("onSuccess();", "onSuccess();"), game());
    }
}
