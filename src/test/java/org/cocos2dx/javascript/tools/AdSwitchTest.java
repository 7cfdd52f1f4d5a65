/*
 * With all three network switches off, three plays are expected to show nothing and send the game
 * nothing, not even a failure callback.
 */
package org.cocos2dx.javascript.tools;

import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {

    @Test
    public void networksTurnedOffDoNotPlayInTheirTurn() throws Exception {
        launch();
        settle();
        AdManager.setUserId("player-1");
        // The switches are set before the plays, with no settle needed between them.
        AdManager.setADBoolean(0, false);
        AdManager.setADBoolean(1, false);
        AdManager.setADBoolean(2, false);

        for (int i = 0; i < 3; i++) {
            AdManager.playAd(0);
            settle();
        }

        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.startsWith("用户获得奖励") || item.msg.equals("FB广告展示完成")));
        assertTrue(game().isEmpty());
    }
}
