/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FacebookSdk {
    private static String applicationId;

    public interface InitializeCallback {
        void onInitialized();
    }

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    public static void sdkInitialize(Context context, final InitializeCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitialized);
    }
}
