/*
 * With a user id set, three plays of ad 0 are expected to go round the networks in a fixed order:
 * Facebook, then IronSource, then AdMob. The order is read from the tags of their reward or
 * completion log lines. Each play is expected to give the game a success, and Facebook's ad 0 to
 * be ready again afterwards.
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdRoundTest {

    @Test
    public void playAdGoesRoundFacebookIronSourceAdMob() throws Exception {
        launch();
        settle();
        // Setting a user id is what brings IronSource in; AdManagerTest runs without one.
        AdManager.setUserId("player-1");
        settle();

        // A settle after each play lets it finish before the next turn.
        for (int i = 0; i < 3; i++) {
            AdManager.playAd(0);
            settle();
        }

        List<String> played = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Facebook logs its completion line, while IronSource and AdMob log a reward line.
            if (item.msg.startsWith("用户获得奖励") || item.msg.equals("FB广告展示完成")) {
                played.add(item.tag);
            }
        }
        assertEquals(asList("FBAdManager", "IronAdManager", "GoogleAdmobManager"), played);
        assertEquals(asList("onSuccess();", "onSuccess();", "onSuccess();"), game());
        // Facebook's ad 0 is expected to have been loaded again after it was shown.
        assertTrue(FBAdManager.checkIsReady(0));
    }
}
