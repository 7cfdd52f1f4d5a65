/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
