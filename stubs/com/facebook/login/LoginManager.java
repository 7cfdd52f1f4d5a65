/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Login leaves the app: the Facebook app's part is the host's, which answers REQUEST_CODE with the user's
 * profile (JSON, with its "id") in EXTRA_PROFILE. That user's token, with the permissions asked, becomes current.
 */
public class LoginManager {
    public static final int REQUEST_CODE = 0xFB01;
    public static final String EXTRA_PROFILE = "profile";
    private static final long TOKEN_LIFE = 60L * 24 * 60 * 60 * 1000;
    private static final LoginManager instance = new LoginManager();
    private Set<String> permissions = new HashSet<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        this.permissions = new HashSet<>(permissions);
        activity.startActivityForResult(new Intent("com.facebook.login.LOGIN"), REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            AccessToken token = new AccessToken(new JSONObject(data.getStringExtra(EXTRA_PROFILE)), permissions,
                    new Date(System.currentTimeMillis() + TOKEN_LIFE));
            AccessToken.setCurrentAccessToken(token);
            return new LoginResult(token);
        });
    }
}
