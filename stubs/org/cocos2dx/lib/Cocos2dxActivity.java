/*
 * Stand-in for the Cocos2d-x engine's activity, which can't be had here: an Activity with runOnGLThread.
 * There is no GL thread here, so the task goes to the UI thread's queue.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
