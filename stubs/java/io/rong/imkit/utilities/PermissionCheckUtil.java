// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.utilities.PermissionCheckUtil): permission checks for
// plugins.
package io.rong.imkit.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import androidx.core.content.ContextCompat;

public class PermissionCheckUtil {

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The names of the permissions that were refused, for a notice to the user. */
    public static String getNotGrantedPermissionMsg(Context context, String[] permissions, int[] grantResults) {
        StringBuilder names = new StringBuilder();
        PackageManager pm = context.getPackageManager();
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            CharSequence label = permissions[i];
            try {
                PermissionInfo info = pm.getPermissionInfo(permissions[i], 0);
                label = info.loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                // keep the permission's own name
            }
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(label);
        }
        return "需要以下权限才能使用此功能：" + names;
    }
}
