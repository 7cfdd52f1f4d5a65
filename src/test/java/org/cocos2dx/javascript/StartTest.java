/*
 * Launches the app from its launcher intent and checks the whole life cycle: the application
 * class, the activity stored in ins, the Facebook share callback manager, and ads ready at both
 * ends of the id range. After destroy, no MyThread may remain.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.test.tinycash.TinyApp;

import org.cocos2dx.javascript.tools.AdManager;
import org.cocos2dx.javascript.tools.FBLoginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheAppWithFacebookAndAdsUntilItsEnd() throws Exception {
        ActivityController<? extends Activity> app = AppStart.launch();
        AppActivity activity = (AppActivity) app.get();
        // Lets the setup work queued on MyThread and on the main looper finish before anything is
        // checked.
        AppStart.settle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof TinyApp);
        assertSame(activity, AppActivity.ins);
        assertNotNull(FBLoginManager.shareCallbackManager);
        // Ids 0 and 9 are the lowest and highest ids that AdReadyTest expects to be ready.
        assertEquals("1", AdManager.checkIsReady(0));
        assertEquals("1", AdManager.checkIsReady(9));

        app.pause().stop().destroy();
        // After destroy, settle joins MyThread instead of idling its looper.
        AppStart.settle();
        // The thread is found by name; none left means the quit queued in onDestroy ended it.
        assertFalse(Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().equals("MyThread")));
    }
}
