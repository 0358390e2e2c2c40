// Stand-in for com.lidong.photopicker (lidong's PhotoPicker, not on Maven Central): how many photos may be picked.
package com.lidong.photopicker;

public enum SelectModel {
    MULTI
}
