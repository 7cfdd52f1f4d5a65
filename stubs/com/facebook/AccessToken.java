/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Date;
import java.util.Set;

/** The current user's token; it carries the user's profile, which the Graph stand-in answers from. */
public final class AccessToken {
    private static AccessToken current;
    private final Set<String> permissions;
    private final Date expires;
    final JSONObject profile;

    public AccessToken(JSONObject profile, Set<String> permissions, Date expires) {
        this.profile = profile;
        this.permissions = permissions;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    /** Makes the token current; every tracker hears of a change. */
    public static void setCurrentAccessToken(final AccessToken token) {
        final AccessToken old = current;
        if (old == token) {
            return;
        }
        current = token;
        for (final AccessTokenTracker tracker : AccessTokenTracker.trackers) {
            new Handler(Looper.getMainLooper()).post(() -> tracker.onCurrentAccessTokenChanged(old, token));
        }
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    public Set<String> getPermissions() {
        return permissions;
    }
}
