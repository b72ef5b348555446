/*
 * Builds the path of a Screenshots folder inside the device's shared public Pictures directory.
 */
package jp.ne.obbelor.akki;

import android.os.Environment;

public class NativeGlue {
    private static final String SCREENSHOT_DIR_NAME = "/Screenshots";

    public static String getScreenshotDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + SCREENSHOT_DIR_NAME;
    }
}
