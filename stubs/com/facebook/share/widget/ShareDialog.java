/* Stand-in for the Facebook SDK, a sign-in service not to be had here: only what the project calls. */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;

import java.util.ArrayList;

/** Sharing leaves the app: the photos go in EXTRA_PHOTOS, and the Facebook app's part is the host's. */
public class ShareDialog {
    public static final int REQUEST_CODE = 0xFB02;
    public static final String EXTRA_PHOTOS = "photos";
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        // This is true for photo content with no check that the Facebook app is installed, which
        // the SDK makes.
        return contentType == SharePhotoContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> new Sharer.Result());
    }

    public void show(SharePhotoContent content) {
        ArrayList<Bitmap> photos = new ArrayList<>();
        for (SharePhoto photo : content.getPhotos()) {
            photos.add(photo.getBitmap());
        }
        activity.startActivityForResult(new Intent("com.facebook.share.SHARE").putParcelableArrayListExtra(EXTRA_PHOTOS, photos), REQUEST_CODE);
    }
}
