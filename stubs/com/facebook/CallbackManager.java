/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each activity result to the callback registered for its request code, on the main thread:
 * an "error" in the result → onError, OK → onSuccess, cancelled → onCancel.
 */
public class CallbackManager {
    public static final String EXTRA_ERROR = "error";
    private final Map<Integer, Answer> answers = new HashMap<>();

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** Reads the success's result from the activity's result data. */
    public interface Result<RESULT> {
        RESULT read(Intent data) throws JSONException;
    }

    private interface Answer {
        void answer(int resultCode, Intent data);
    }

    public <RESULT> void register(int requestCode, final FacebookCallback<RESULT> callback, final Result<RESULT> result) {
        answers.put(requestCode, (resultCode, data) -> {
            if (data != null && data.hasExtra(EXTRA_ERROR)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else if (resultCode == Activity.RESULT_OK) {
                try {
                    callback.onSuccess(result.read(data));
                } catch (JSONException e) {
                    callback.onError(new FacebookException(e.getMessage()));
                }
            } else {
                callback.onCancel();
            }
        });
    }

    public boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final Answer answer = answers.get(requestCode);
        if (answer == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> answer.answer(resultCode, data));
        return true;
    }
}
