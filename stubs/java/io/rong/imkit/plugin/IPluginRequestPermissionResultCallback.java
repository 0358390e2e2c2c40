// Stands for the RongCloud IMKit 4.x SDK (io.rong.imkit.plugin.IPluginRequestPermissionResultCallback): the
// answer to RongExtension.requestPermissionForPluginResult.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginRequestPermissionResultCallback {

    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                      String[] permissions, int[] grantResults);
}
