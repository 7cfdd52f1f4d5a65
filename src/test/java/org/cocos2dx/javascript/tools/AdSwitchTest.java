package org.cocos2dx.javascript.tools;

import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {

    /** Ad 20 is IronSource's alone: Facebook's turn passes to it, and it is off. */
    @Test
    public void ironSourceTurnedOffDoesNotPlay() throws Exception {
        launch();
        settle();
        AdManager.setUserId("player-1");
        AdManager.setADBoolean(2, false);

        AdManager.playAd(20);
        settle();

        assertTrue(IronSource.isRewardedVideoAvailable());
        assertTrue(game().isEmpty());
    }
}
