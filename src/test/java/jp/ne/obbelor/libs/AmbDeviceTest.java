/*
 * Tests AmbDevice's memory, clipboard and battery calls, each on a freshly launched AppActivity.
 * ShadowAmbDevice replaces the native battery callback and records the last fraction, so the tests
 * read what the native side would get. It is reset before each test, and battery monitoring is
 * stopped after each test, so no receiver or value carries over.
 */
package jp.ne.obbelor.libs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import jp.ne.obbelor.googleplay_akkybird.AppActivity;

@RunWith(RobolectricTestRunner.class)
public class AmbDeviceTest {
    /**
     * MB is a long, so products such as 800 * MB are computed as long.
     */
    private static final long MB = 1024 * 1024;

    /** Holds the native heap still, so that used and available can be checked exactly. */
    @Implements(Debug.class)
    public static class FixedNativeHeap {
        @Implementation
        protected static long getNativeHeapAllocatedSize() {
            return 120 * MB;
        }
    }

    private AppActivity activity;

    @Before
    public void launch() {
        // Reset before launching; otherwise the shadow's static value would survive from an
        // earlier test.
        ShadowAmbDevice.reset();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void stopBatteryMonitoring() {
        AmbDevice.unregisterBatteryMonitoring();
    }

    @Test
    @Config(shadows = FixedNativeHeap.class)
    public void availableMemoryIsDeviceFreeMemoryLessNativeHeap() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = 800 * MB;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);

        assertEquals(120 * MB, AmbDevice.getUsedMemory());
        // 800 MB free less the fixed 120 MB native heap gives 680 MB; used memory is the heap size
        // itself.
        assertEquals(680 * MB, AmbDevice.getAvailableMemory());
    }

    @Test
    public void copyToClipBoardPutsTheTextOnTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The empty string is included to check that it is copied like any other text, replacing
        // the previous clip.
        for (String text : new String[] {"hiscore 1234", ""}) {
            AmbDevice.copyToClipBoard(text);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void batteryMonitoringHandsLevelOverScaleToNativeSideWhileRegistered() {
        // Sent as sticky before registering, so registering alone is expected to deliver the
        // current 45/100 as 0.45.
        activity.sendStickyBroadcast(battery(45, 100));
        AmbDevice.registerBatteryMonitoring();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.45f, ShadowAmbDevice.getLastBatteryPercent(), 1e-6f);

        // A plain broadcast while registered replaces it: 30/50 gives 0.6, showing that the level
        // is divided by the scale rather than by a fixed 100.
        activity.sendBroadcast(battery(30, 50));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.6f, ShadowAmbDevice.getLastBatteryPercent(), 1e-6f);

        // A second register call must not add a second receiver.
        AmbDevice.registerBatteryMonitoring();
        assertEquals(1, batteryReceivers());

        AmbDevice.unregisterBatteryMonitoring();
        assertEquals(0, batteryReceivers());
        // After unregistering, a 10/100 update must not arrive, so the recorded value stays 0.6.
        activity.sendBroadcast(battery(10, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.6f, ShadowAmbDevice.getLastBatteryPercent(), 1e-6f);

        // Unregistering twice must not throw and must still leave zero receivers.
        AmbDevice.unregisterBatteryMonitoring();
        assertEquals(0, batteryReceivers());
    }

    private static Intent battery(int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    /**
     * Counts the receivers Robolectric's application shadow lists for battery-change intents; this
     * is how the tests observe registration.
     */
    private static int batteryReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size();
    }
}
