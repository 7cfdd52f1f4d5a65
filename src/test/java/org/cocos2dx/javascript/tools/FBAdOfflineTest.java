/*
 * Takes the network away, plays Facebook's ad 0 so its reload after the close fails, then restores
 * the network and closes ad 1. The close of ad 1 is expected to reload every unloaded ad, ad 0
 * included.
 */
package org.cocos2dx.javascript.tools;

import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FBAdOfflineTest {

    /** Each close reloads the ads that are not loaded: one whose reload failed offline is tried again. */
    @Test
    public void adWhoseReloadFailedOfflineLoadsAtTheNextClose() throws Exception {
        launch();
        settle();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Kept so the same network can be restored later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        // With a null active network the app is treated as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FBAdManager.playFBRewardAd(0);
        settle();
        // Ad 0 was used by the play, and its reload failed.
        assertFalse(FBAdManager.checkIsReady(0));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Playing and closing ad 1 online triggers the reload of the ads that are not loaded.
        FBAdManager.playFBRewardAd(1);
        settle();
        assertTrue(FBAdManager.checkIsReady(0));
    }
}
