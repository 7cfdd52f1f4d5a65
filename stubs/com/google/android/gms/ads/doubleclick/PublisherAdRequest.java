/* Stand-in for the Google Mobile Ads SDK, an ad service not to be had here: only what the project calls. */
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
