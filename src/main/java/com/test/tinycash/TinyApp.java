/*
 * Application subclass that installs MultiDex support as the process starts.
 */
package com.test.tinycash;

import android.app.Application;

import androidx.multidex.MultiDex;

public class TinyApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // 应用启动时初始化
        MultiDex.install(this);
    }
}
