// Stand-in for the game's native side of AmbDevice (C++ built with the cocos2d-x engine, not part
// of this project): a Robolectric shadow that keeps the last battery fraction handed on.
package jp.ne.obbelor.libs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AmbDevice.class)
public class ShadowAmbDevice {
    private static Float lastBatteryPercent;

    @Implementation
    protected static void onBatteryChangedNative(float percent) {
        lastBatteryPercent = percent;
    }

    /** The last fraction the Java side handed on, or null when none has arrived. */
    public static Float getLastBatteryPercent() {
        return lastBatteryPercent;
    }

    /** Forgets the last fraction; Robolectric runs no resetter of a shadow named in shadows=. */
    public static void reset() {
        lastBatteryPercent = null;
    }
}
