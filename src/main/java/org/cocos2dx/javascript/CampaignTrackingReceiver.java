/*
 * Receives a broadcast carrying a referrer extra, pulls a seven-character bind code out of it and
 * saves that code to app-private files. The URL-decoded referrer is searched for the utm_content
 * parameter. The seven characters after it are written to code.txt, and a matching note is written
 * to log.txt.
 */
package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.FileOutputStream;
import java.net.URLDecoder;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    static String TAG = "自定义消息接收器";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null != intent) {
            try {
                String referrer = intent.getStringExtra("referrer");
                String referrerDecode = URLDecoder.decode(referrer, "utf-8");
                Log.i(TAG, "收到referrer: " + referrerDecode);
                String subString = "&utm_content="; // 13个char
                int indexOf = referrerDecode.indexOf(subString);
                // The marker plus the next 7 characters are taken. For example,
                // "a=1&utm_content=ABC1234&b=2" gives "&utm_content=ABC1234", and the next line
                // strips the 13-character marker to leave "ABC1234". A missing marker, a null
                // referrer or fewer than 7 trailing characters throws, and the catch below absorbs
                // it.
                String cutOne = referrerDecode.substring(indexOf, indexOf + subString.length() + 7);
                String BindCode = cutOne.substring(subString.length());
                Log.i(TAG, "收到了BindCode: " + BindCode);

                // MODE_PRIVATE replaces any earlier file contents rather than appending, so only
                // the latest bind code is kept.
                FileOutputStream fout = context.openFileOutput("code.txt", Context.MODE_PRIVATE);
                fout.write(BindCode.getBytes("utf-8"));
                fout.flush();
                fout.close();

                // log.txt is also overwritten, so it holds only the last entry.
                FileOutputStream fout2 = context.openFileOutput("log.txt", Context.MODE_PRIVATE);
                fout2.write(("添加bindCode:" + BindCode).getBytes("utf-8"));
                fout2.flush();
                fout2.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "intent为空");
        }
    }
}
