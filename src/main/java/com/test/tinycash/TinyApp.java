package com.test.tinycash;

import android.app.Application;

import b.n.a_2;

public class TinyApp extends Application{
    @Override
    public void onCreate() {
        super.onCreate();
        // 应用启动时初始化
        a_2.a(this);
    }
}
