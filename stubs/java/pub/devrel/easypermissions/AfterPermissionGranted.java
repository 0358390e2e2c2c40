// Stand-in for easypermissions 0.x (pub.devrel:easypermissions; the only served version, 3.0.0, lacks
// AppSettingsDialog.Builder.setNegativeButton(String, OnClickListener)): marks the method to run again once
// every permission of this request code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
