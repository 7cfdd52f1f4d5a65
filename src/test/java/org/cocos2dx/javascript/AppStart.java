package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric as Android does, printing its log:
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Its helpers serve the tests, which start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** The package's launcher intent, resolved to its activity, driven through create, start and resume. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity is found by the launcher intent's class name, so tests follow the manifest.
        // A package with no launcher activity gives a null intent and throws here.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).create().start().resume();
    }

    /**
     * Runs what the app's threads have queued: the current MyThread's looper, then the main looper, a few rounds over.
     * Once the activity is destroyed, its MyThread ends after what was queued on it: that is waited for instead.
     */
    public static void settle() throws InterruptedException {
        // Each onCreate starts a new MyThread, and older ones may still be alive. The highest
        // thread id is the one started last.
        Thread newest = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("MyThread") && (newest == null || thread.getId() > newest.getId())) {
                newest = thread;
            }
        }
        Looper myLooper = null;
        // After destroy, MyThread ends once its queue is done, so it is joined for up to 10
        // seconds instead of idled.
        if (!AppActivity.ins.isDestroyed()) {
            myLooper = myLooper(newest);
        } else if (newest != null) {
            newest.join(10_000);
        }
        // Several rounds let work that one looper posts to the other run as well. A longer
        // back-and-forth chain stays queued.
        for (int round = 0; round < 4; round++) {
            if (myLooper != null) {
                shadowOf(myLooper).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The looper of the last MyThread started, once its run() has made it. */
    private static Looper myLooper(Thread newest) throws InterruptedException {
        // This waits up to 10,000 tries of 1 ms, about 10 seconds, for run() to create the looper.
        for (int wait = 0; wait < 10_000; wait++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread() == newest) {
                    return looper;
                }
            }
            Thread.sleep(1);
        }
        throw new IllegalStateException("MyThread has no looper");
    }

    /** The scripts that the game was handed through callCocos, in order. */
    public static List<String> game() {
        List<String> scripts = new ArrayList<>();
        // Every log item under the bridge's tag counts as one script.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<? extends Activity> app = launch();
        settle();
        app.pause().stop().destroy();
        // The second settle waits for MyThread to end after the destroy.
        settle();
    }
}
