/*
 * Drives each Java entry point the native game calls, roughly in the order a session uses them,
 * against Robolectric's fake system services: memory figures, clipboard, screenshot path, battery
 * updates and the NoahPass ad calls, and then tears the activity down. Each job first sets the
 * fake state it reads, so the printed results can be compared with the inputs.
 */
package jp.ne.obbelor.googleplay_akkybird;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.ne.obbelor.akki.NativeGlue;
import jp.ne.obbelor.akki.NoahPass;
import jp.ne.obbelor.libs.AmbDevice;
import jp.ne.obbelor.libs.ShadowAmbDevice;

/**
 * The start example: launches the app as Android does, then plays the native game's part,
 * printing one line per job. Run with {@code mvn -q test -Dtest=Start}, inputs as -D values:
 * availMem, clip, guid, level, scale.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        // Defaults when no -D value is given: 2 GiB of free device memory and battery level 45 of
        // scale 100, which the native side should receive as 0.45.
        final long availMem = Long.getLong("availMem", 2147483648L);
        final String clip = System.getProperty("clip", "Hello from the game");
        final String guid = System.getProperty("guid", "player-0001");
        final int level = Integer.getInteger("level", 45);
        final int scale = Integer.getInteger("scale", 100);

        // setup() runs create, start and resume, so NoahPass.create and NoahPass.resume have both
        // run before any job below.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        System.out.println("start: " + activity.getClass().getName() + " launched and resumed");

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMem;
        // Robolectric's ActivityManager shadow now returns this MemoryInfo, so the available
        // figure printed next should be availMem less the native heap printed as used.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        System.out.println("memory: device free " + availMem + " bytes; used " + AmbDevice.getUsedMemory()
                + " bytes; available " + AmbDevice.getAvailableMemory() + " bytes");

        AmbDevice.copyToClipBoard(clip);
        // Idle the main looper first, so that any copy posted to it has run before the clipboard
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        System.out.println("clipboard: copied \"" + clip + "\"; clipboard holds \""
                + clipboard.getPrimaryClip().getItemAt(0).getText() + "\"");

        System.out.println("screenshot folder: " + NativeGlue.getScreenshotDirectory());

        AmbDevice.registerBatteryMonitoring();
        // Sent after registering, so the receiver gets it once the looper idles; with level 45 and
        // scale 100 the recorded fraction is 0.45.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("battery: level " + level + " of scale " + scale + "; native side received "
                + ShadowAmbDevice.getLastBatteryPercent());
        // Unregister here so no battery receiver outlives the activity destroyed below.
        AmbDevice.unregisterBatteryMonitoring();

        // The ad calls run while the activity is still resumed; the offer flag is read between
        // showing the banner and showing the offer, and it is only printed.
        NoahPass.setGUID(guid);
        NoahPass.showBanner();
        final boolean offer = NoahPass.getOfferFlag();
        NoahPass.showOffer(guid);
        NoahPass.closeBanner();
        System.out.println("ads: setGUID(\"" + guid + "\"), showBanner(), getOfferFlag() = " + offer
                + ", showOffer(\"" + guid + "\"), closeBanner()");

        // Walks the rest of the lifecycle, so NoahPass.pause and then NoahPass.destroy run.
        controller.pause().stop().destroy();
        System.out.println("start: activity paused, stopped and destroyed");
    }
}
