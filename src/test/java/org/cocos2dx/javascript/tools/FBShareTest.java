/*
 * Writes a 2x2 PNG to the cache directory and shares it through FBLoginManager.shareIMG. The test
 * then answers the share dialog as the Facebook app would, through the activity-result path. The
 * picture is expected to arrive flipped vertically, and the result to reach the game as a success,
 * cancel or error script. A path with no file behind it is expected to start no dialog.
 */
package org.cocos2dx.javascript.tools;

import static java.util.Arrays.asList;
import static org.cocos2dx.javascript.AppStart.game;
import static org.cocos2dx.javascript.AppStart.launch;
import static org.cocos2dx.javascript.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Real pixels: the picture is decoded and flipped. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class FBShareTest {
    private Activity activity;
    private String png;

    /** A 2x2 picture, red above and blue below. */
    @Before
    public void start() throws Exception {
        activity = launch().get();
        settle();
        // Traced: the whole bitmap is red, then both pixels of row 1 are set to blue, so red is
        // above and blue below.
        Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        picture.setPixel(0, 1, Color.BLUE);
        picture.setPixel(1, 1, Color.BLUE);
        png = new File(activity.getCacheDir(), "shot.png").getPath();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the exact colours survive for the comparisons.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Shares the picture and answers the dialog as the Facebook app would; gives what was shared. */
    private List<Bitmap> share(int resultCode, Intent answer) throws Exception {
        // The width and height passed match the 2x2 picture.
        FBLoginManager.shareIMG(png, 2, 2);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult dialog = shadow.getNextStartedActivityForResult();
        assertEquals(ShareDialog.REQUEST_CODE, dialog.requestCode);
        // The result goes through the activity's onActivityResult to shareCallbackManager.
        shadow.receiveResult(dialog.intent, resultCode, answer);
        settle();
        // The photos are read back from the intent the dialog was started with.
        return dialog.intent.getParcelableArrayListExtra(ShareDialog.EXTRA_PHOTOS);
    }

    @Test
    public void sharesThePictureUpsideDown() throws Exception {
        List<Bitmap> shared = share(Activity.RESULT_OK, new Intent());

        assertEquals(1, shared.size());
        // Flipped: the blue row 1 is now row 0, and the red row 0 is now row 1.
        assertEquals(Color.BLUE, shared.get(0).getPixel(0, 0));
        assertEquals(Color.RED, shared.get(0).getPixel(0, 1));
        assertEquals(asList("onFBShareSuccess()"), game());
    }

    @Test
    public void cancelAndErrorReachTheGame() throws Exception {
        // A cancel with no result intent is expected to reach the game as onFBShareCancel().
        share(Activity.RESULT_CANCELED, null);
        // The error text is expected to reach the game quoted inside onFBShareError.
        share(Activity.RESULT_OK, new Intent().putExtra(CallbackManager.EXTRA_ERROR, "no network"));

        assertEquals(asList("onFBShareCancel()", "onFBShareError(\"no network\")"), game());
    }

    @Test
    public void missingFileSharesNothing() throws Exception {
        FBLoginManager.shareIMG(new File(activity.getCacheDir(), "none.png").getPath(), 2, 2);

        // No started activity means no share dialog was opened for a missing file.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
