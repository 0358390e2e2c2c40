/*
 * A PopupWindow subclass that declares no members of its own.
 */
package com.eldaza.futang.doctor.common.weight;

import android.widget.PopupWindow;

public class DateTimeBottomView extends PopupWindow {
}
