/*
 * Gives Cocos2d-x native code access to device state through the activity returned by
 * Cocos2dxHelper: battery level, memory figures and the system clipboard. Battery monitoring keeps
 * one static receiver. Register and unregister toggle it, and repeated calls to either are
 * ignored. On each battery broadcast the receiver turns level and scale into a fraction and passes
 * it to the native onBatteryChangedNative.
 */
package jp.ne.obbelor.libs;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Debug;

import org.cocos2dx.lib.Cocos2dxHelper;

public class AmbDevice {

    /*************************************
     * property.
     *************************************/
    private static BroadcastReceiver m_batteryMonitoringReceiver = null;

    private AmbDevice() {
    }

    /**
     * Register battery monitoring receiver.
     */
    public static void registerBatteryMonitoring() {
        // The null check makes a second register call a no-op, so only one receiver is ever
        // registered at a time.
        if (m_batteryMonitoringReceiver == null) {
            m_batteryMonitoringReceiver = new BatteryMonitoringReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            Cocos2dxHelper.getActivity().registerReceiver(m_batteryMonitoringReceiver, filter);
        }
    }

    /**
     * Unregister battery monitoring receiver.
     */
    public static void unregisterBatteryMonitoring() {
        if (m_batteryMonitoringReceiver != null) {
            Cocos2dxHelper.getActivity().unregisterReceiver(m_batteryMonitoringReceiver);
            // Clearing the field lets a later registerBatteryMonitoring create and register a new
            // receiver. A second unregister call then does nothing.
            m_batteryMonitoringReceiver = null;
        }
    }

    /**
     * Return available memory.
     * @return available memory.
     */
    public static long getAvailableMemory() {
        final ActivityManager activityManager = (ActivityManager) Cocos2dxHelper.getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        final android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);

        // Both values are in bytes. For example, 500 MB of system availMem minus 40 MB of
        // allocated native heap gives 460 MB.
        return info.availMem - getUsedMemory();
    }

    /**
     * Return used memory.
     * @return used memory.
     */
    public static long getUsedMemory() {
        // This counts native heap allocations only, not the Java heap.
        return Debug.getNativeHeapAllocatedSize();
    }

    /**
     * Copy newly supplied string to system clip
     * To use in other applications
     */
    public static void copyToClipBoard(final String utf8string){       
       final Activity activity = Cocos2dxHelper.getActivity();
       // Posting to runOnUiThread sets the clipboard on the UI thread whichever thread calls this
       // method. The string is copied as plain text with the label "utf8string".
       activity.runOnUiThread(new Runnable(){
               public void run(){
                       ClipData clip = ClipData.newPlainText("utf8string", utf8string);
                       ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                       cm.setPrimaryClip(clip); 
               }
       });
    }



    /*************************************
     * native methods
     *************************************/
    private static native void onBatteryChangedNative(float percent);

    /*************************************
     * BatteryMonitoringReceiver
     *************************************/
    private static class BatteryMonitoringReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // Both extras default to 0 when absent. They are read as floats so the division
                // yields a fraction: level 45 on scale 100 passes 0.45 to native code.
                final float maxBattery = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                final float currentBattery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

                onBatteryChangedNative(currentBattery / maxBattery);
            }
        }
    }
}
