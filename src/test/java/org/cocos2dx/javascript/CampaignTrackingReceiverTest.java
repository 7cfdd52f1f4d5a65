/*
 * Tests the install-referrer broadcast sent to the app's own package. The referrer is URL-encoded,
 * then the main looper is drained so the receiver runs before the files are read from the app's
 * files directory. A referrer with utm_content is expected to write that value to code.txt and a
 * line with it to log.txt. Without utm_content, no file at all is expected.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CampaignTrackingReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void sendReferrer(String referrer) throws Exception {
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName())
                .putExtra("referrer", URLEncoder.encode(referrer, "utf-8")));
        // The broadcast is delivered on the main looper; idle runs it before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String read(String name) throws Exception {
        // Files.readAllBytes throws if the file is absent, which fails the test.
        return new String(Files.readAllBytes(new File(context.getFilesDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void referrerWithContentWritesBindCode() throws Exception {
        sendReferrer("utm_source=google-play&utm_content=ABC1234&utm_medium=organic");

        assertEquals("ABC1234", read("code.txt"));
        assertEquals("添加bindCode:ABC1234", read("log.txt"));
    }

    @Test
    public void referrerWithoutContentWritesNothing() throws Exception {
        sendReferrer("utm_source=google-play&utm_medium=organic");

        // An empty file list shows that neither code.txt nor log.txt was created.
        assertArrayEquals(new String[0], context.fileList());
    }
}
