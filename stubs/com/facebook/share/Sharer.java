/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook.share;

public interface Sharer {
    /**
     * This Result carries no post ID, unlike the SDK's, which has getPostId.
     */
    class Result {
    }
}
