/*
 * Checks the folder NativeGlue reports for screenshots after the activity has launched under
 * Robolectric. It must be Screenshots inside the shared Pictures directory, and asking for it must
 * not create that folder.
 */
package jp.ne.obbelor.akki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.ne.obbelor.googleplay_akkybird.AppActivity;

@RunWith(RobolectricTestRunner.class)
public class NativeGlueTest {
    @Test
    public void screenshotDirectoryIsScreenshotsUnderPublicPicturesAndNotCreated() {
        Robolectric.buildActivity(AppActivity.class).setup();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        String dir = NativeGlue.getScreenshotDirectory();

        assertEquals(new File(pictures, "Screenshots").getAbsolutePath(), dir);
        // The folder must still be absent afterwards, so the call is expected to return a path
        // without making the directory.
        assertFalse(new File(dir).exists());
    }
}
