// Stand-in for the cocos2d-x engine's Cocos2dxHelper: the engine is not part of this project.
// It keeps only what the Java glue calls: the activity that the engine's activity hands in.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity;

    public static void init(final Activity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }
}
