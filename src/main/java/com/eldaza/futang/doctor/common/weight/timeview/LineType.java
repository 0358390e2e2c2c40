package com.eldaza.futang.doctor.common.weight.timeview;

/**
 * 线的类型
 */
public class LineType {

    /**
     * 普通线条
     * |--
     * |--
     * |--
     */
    public static final int NORMAL = 0;
    /**
     * 时间轴的开始
     *  --
     * |--
     * |--
     */
    public static final int BEGIN = 1;
    
    /**
     * 时间轴的结束
     * |--
     * |--
     *  --
     */
    public static final int END = 2;

    /**
     * 只有一个时间点
     *  --
     * |--
     *  --
     */
    public static final int ONLYONE = 3;
}
