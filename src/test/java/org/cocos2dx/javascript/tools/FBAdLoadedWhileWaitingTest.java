/*
 * Turns AdMob off and marks Facebook's slot 1 as waited for, all before the first settle, so
 * Facebook's initial loads finish while the wait is on. Only the waited-for slot is expected to be
 * shown, seen as a single impression log line, and the game gets one success.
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

import java.util.List;
import java.util.stream.Collectors;

/** Off wifi, an ad that finishes loading while the player waits for its slot plays; the others don't. AdMob is off. */
@RunWith(RobolectricTestRunner.class)
public class FBAdLoadedWhileWaitingTest {

    @Test
    public void facebookPlaysTheSlotWaitedFor() throws Exception {
        launch();
        AdManager.setADBoolean(0, false);
        AdManager.nowAdId = 1;
        // All three settings come before settle, so they are in place when the loads complete.
        AdManager.isWating = true;
        settle();

        List<String> shown = ShadowLog.getLogsForTag("FBAdManager").stream()
                .map(item -> item.msg).filter(msg -> msg.endsWith("的展示次数已记录！")).collect(Collectors.toList());
        // Slot 1 is expected to map to this placement id; no other placement logs an impression.
        assertEquals(singletonList("YOUR_REWARDED_PLACEMENT_ID_2 的展示次数已记录！"), shown);
        assertEquals(singletonList("onSuccess();"), game());
    }
}
