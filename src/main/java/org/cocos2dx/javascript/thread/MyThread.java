/*
 * Background thread with its own Looper that runs posted Runnables one at a time. Work submitted
 * before the thread has created its Handler is buffered in a list. That list is drained onto the
 * Handler as soon as run() sets it up. Both paths lock on the thread object so no Runnable is
 * dropped between creating the Handler and draining the buffer.
 */
package org.cocos2dx.javascript.thread;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MyThread extends Thread {
    private static final String TAG = "MyThread";
    public MyThread() {
        super("MyThread");
    }

    private List<Runnable> _rList = new ArrayList<>();
    /**
     * Safe to call from any thread, before or after start(). Until run() has created myHandler,
     * calls only buffer the Runnable.
     */
    public synchronized void addPost(Runnable r) {
        if (myHandler != null) {
            myHandler.post(r);
            if (_rList.size() > 0) {
                for(int i=0; i < _rList.size(); ++i) {
                    myHandler.post(_rList.get(i));
                }
                _rList.clear();
            }
        } else {
            _rList.add(r);
        }
    }

    private Handler myHandler;

    @Override
    public void run() {
        super.run();
        Looper.prepare();

        // Taking the same lock as addPost makes handler creation and draining atomic. A concurrent
        // addPost either lands in the list before it is drained or sees the new handler.
        synchronized (this) {
            myHandler = new Handler();  // 在 myThread 子线程里创建 handler
            for (Runnable r : _rList) {
                myHandler.post(r);
            }
            _rList.clear();
        }

        Log.d(TAG, "run: " + myHandler.getLooper().getThread().getName());

        // Blocks here processing posted Runnables for the life of the thread.
        Looper.loop();
    }
}
