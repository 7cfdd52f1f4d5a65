package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.test.tinycash.TinyApp;

import org.cocos2dx.javascript.tools.AdManager;
import org.cocos2dx.javascript.tools.FBLoginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheAppWithFacebookAndAds() throws Exception {
        AppActivity activity = (AppActivity) AppStart.launch().get();
        AppStart.settle();

        assertTrue(RuntimeEnvironment.getApplication() instanceof TinyApp);
        assertSame(activity, AppActivity.ins);
        assertNotNull(FBLoginManager.shareCallbackManager);
        assertEquals("1", AdManager.checkIsReady(0));
        assertEquals("1", AdManager.checkIsReady(9));
    }
}
