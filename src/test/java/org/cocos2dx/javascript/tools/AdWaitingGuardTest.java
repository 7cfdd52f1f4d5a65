/*
 * While isWating is set, playAd is expected to send the game nothing. onTimeOut is expected to
 * send the failure callback and let the next play succeed.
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

@RunWith(RobolectricTestRunner.class)
public class AdWaitingGuardTest {

    @Test
    public void nothingPlaysWhileWaitingUntilTheTimeOut() throws Exception {
        launch();
        settle();

        // The flag is set by hand, with no real wait behind it.
        AdManager.isWating = true;
        AdManager.playAd(0);
        settle();
        assertTrue(game().isEmpty());

        AdManager.onTimeOut();
        AdManager.playAd(0);
        settle();
        // The failure comes from the timeout, and the success from the play that follows it.
        assertEquals(asList("onFiled();", "onSuccess();"), game());
    }
}
