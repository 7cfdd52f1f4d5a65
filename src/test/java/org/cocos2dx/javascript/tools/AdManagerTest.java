/*
 * Checks two AdManager paths after a normal launch. The first is a rewarded ad for an id that no
 * network has, which is expected to be tried three times and then reported to the game as a
 * failure. The second is an interstitial, whose first call only loads and whose second call shows
 * it, so the game hears of its close.
 */
package org.cocos2dx.javascript.tools;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** IronSource is not started here: no user id is set. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void noNetworkWithTheAdFailsAfterThreeTries() throws Exception {
        launch();
        settle();

        // Id 20 lies beyond every network's range, which per AdReadyTest ends at 9.
        AdManager.playAd(20);
        settle();

        // Each failed try logs one line with that ending, so three lines means three tries.
        assertEquals(3, ShadowLog.getLogsForTag("AdManager").stream().filter(item -> item.msg.endsWith("没得看,换下一个")).count());
        // After the last try, the game gets exactly one failure callback.
        assertEquals(singletonList("onFiled();"), game());
    }

    @Test
    public void interstitialLoadsThenShowsThenTellsItsClose() throws Exception {
        launch();
        settle();

        AdManager.showInterstitialAd();
        settle();
        // Nothing reaches the game from a call that only loads.
        assertTrue(game().isEmpty());

        AdManager.showInterstitialAd();
        settle();
        assertEquals(singletonList("onCloseI();"), game());
    }
}
