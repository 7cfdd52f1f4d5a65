/*
 * Checks checkIsReady's string answers by id while Facebook's ads exist, and after the activity's
 * end has destroyed them.
 */
package org.cocos2dx.javascript.tools;

import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdReadyTest {

    /** Facebook has ads 0 to 9, AdMob 0 to 8; the activity's end destroys Facebook's. */
    @Test
    public void checkIsReadyAnswersForFacebookOrAdMobUntilFacebookIsDestroyed() throws Exception {
        ActivityController<? extends Activity> app = launch();
        settle();
        assertEquals("1", AdManager.checkIsReady(9));
        // Id 10 is past both networks' ranges.
        assertEquals("0", AdManager.checkIsReady(10));

        app.pause().stop().destroy();
        settle();

        // Id 9 exists only at Facebook, so it goes unready once Facebook's ads are destroyed.
        assertEquals("0", AdManager.checkIsReady(9));
        // Id 0 is still answered by AdMob.
        assertEquals("1", AdManager.checkIsReady(0));
    }
}
