/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/** A read (GET): answers "/me" from the token user's profile, with the fields asked for; with no live token, an error and no JSON. */
public class GraphRequest {
    private final AccessToken accessToken;
    private final String graphPath;
    private Bundle parameters = new Bundle();
    private final Callback callback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer()));
    }

    /**
     * Unlike the SDK, which sends the request to Facebook's Graph API, this stub answers from the
     * token's stored profile and knows only "/me".
     */
    private GraphResponse answer() {
        if (accessToken == null || accessToken.isExpired()) {
            return new GraphResponse(null, new FacebookException("An active access token must be used"));
        }
        if (!"/me".equals(graphPath)) {
            return new GraphResponse(null, new FacebookException("Unknown path " + graphPath));
        }
        try {
            JSONObject json = new JSONObject().put("id", accessToken.profile.get("id"));
            for (String field : parameters.getString("fields", "").split(",")) {
                String name = field.split("\\.")[0]; // picture.width(120) → picture
                if (accessToken.profile.has(name)) {
                    json.put(name, accessToken.profile.get(name));
                }
            }
            return new GraphResponse(json, null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.getMessage()));
        }
    }
}
