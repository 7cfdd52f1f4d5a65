/*
 * Stand-in for the Cocos2d-x engine's bridge to its JavaScript engine, which can't be had here.
 * There is no JS engine: evalString logs the script, so the game's side of each job can be read in the log.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
