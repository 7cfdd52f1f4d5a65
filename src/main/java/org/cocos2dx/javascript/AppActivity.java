/*
 * Main activity that stores itself in the static field ins, starts a MyThread, then initialises
 * Facebook login and every ad network. Its static helpers let other code post work to that thread,
 * to the UI thread, or to the game's GL thread, where a string is evaluated as JavaScript.
 * Activity results go to the login manager, and to the share callback manager once one exists. On
 * destroy, ads are torn down first, then a quit is queued on MyThread so it ends after the work
 * already posted to it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.cocos2dx.javascript.thread.MyThread;
import org.cocos2dx.javascript.tools.AdManager;
import org.cocos2dx.javascript.tools.FBLoginManager;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity ins;
    private static MyThread myThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every static helper below reads ins or myThread, so they may only be called once
        // onCreate has run.
        ins = this;
        myThread = new MyThread();
        myThread.start();
        //初始化Facebook登陆和所有广告
        FBLoginManager.init(this);
        AdManager.initAllAds(this);
    }

    //在子线程MyThread里运行
    public static void runOnMyThread(Runnable r) {
        // Posted work runs in order on the one MyThread looper, off the UI thread.
        myThread.addPost(r);
    }

    //在UI线程里运行
    public static void runOnMyUiThread(Runnable r) {
        ins.runOnUiThread(r);
    }

    //调用游戏的js
    public static void callCocos(final String js) {
        // evalString is called on the GL thread, never on the caller's thread; js runs later, in
        // the order it was posted.
        ins.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FBLoginManager.onActivityResult(requestCode, resultCode, data);
        // shareCallbackManager stays null until the share path has set it, so results can arrive
        // before any share.
        if (FBLoginManager.shareCallbackManager != null) {
            FBLoginManager.shareCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Ad cleanup comes before the quit is queued, so work it posts to MyThread still runs.
        AdManager.onDestroy();
        //FB广告销毁之后结束子线程MyThread
        runOnMyThread(new Runnable() {
            @Override
            public void run() {
                // quitSafely first lets messages already due on this looper run, then ends the
                // loop and so the thread.
                Looper.myLooper().quitSafely();
            }
        });
        super.onDestroy();
    }
}
