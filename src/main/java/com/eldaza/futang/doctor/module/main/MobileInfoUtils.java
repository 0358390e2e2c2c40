/*
 * Builds an explicit intent for a maker-specific auto-start screen, chosen by matching
 * Build.MANUFACTURER, and starts it only if the package manager can resolve it. Otherwise it opens
 * the app's details settings page. Unknown makers and components that cannot be resolved both end
 * at that details page, so a non-null activity always leads to one startActivity call.
 */
package com.eldaza.futang.doctor.module.main;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the phone maker's auto-start (self-launch) settings, so the user can let the app start by
 * itself and keep receiving messages. Falls back to the app's own settings page.
 */
public class MobileInfoUtils {

    public static void jumpStartInterface(Activity activity) {
        // A null activity is ignored, not treated as an error.
        if (activity == null) return;
        // Lower-cased and null-safe so the contains checks below ignore case. An empty string
        // matches none of them.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        ComponentName componentName = null;
        // The checks run in order and the first match wins. contains also matches longer
        // manufacturer strings that include a known name.
        if (maker.contains("xiaomi")) {
            componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } else if (maker.contains("huawei") || maker.contains("honor")) {
            componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } else if (maker.contains("oppo")) {
            componentName = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
        } else if (maker.contains("vivo")) {
            componentName = new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
        } else if (maker.contains("meizu")) {
            componentName = new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
        } else if (maker.contains("samsung")) {
            componentName = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
        }
        Intent intent = new Intent();
        // NEW_TASK lets the settings screen start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (componentName != null) {
            intent.setComponent(componentName);
            // resolveActivity returns null when no activity on this device matches the component.
            // In that case startActivity is skipped, because an unresolvable intent would throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return;
            }
        }
        // No known auto-start screen on this phone: the app's details page has the same switches.
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // The package-scheme Uri carries this app's package name, which tells the details settings
        // action which app to show.
        details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(details);
    }
}
