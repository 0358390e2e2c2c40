/*
 * The two directions in which a view in this package can lay out its items.
 */
package com.eldaza.futang.doctor.common.weight.timeview;

/**
 * 设置控件是垂直摆放还是水平摆放
 */
public enum Orientation {
    VERTICAL,
    HORIZONTAL
}
