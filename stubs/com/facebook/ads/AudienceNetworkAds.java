/* Stand-in for Facebook Audience Network, an ad service not to be had here: only what the project calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** There is no ad network to reach here: the ads load by themselves. */
    public static void initialize(Context context) {
    }
}
