/*
 * Pairs a city id string with its display name.
 */
package com.eldaza.futang.doctor.module.settle.entity;

/**
 * 城市编号转换
 */

public class CityTransBean {
    public String id;
    public String name;

}
