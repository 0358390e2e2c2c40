/*
 * Empty class with no fields or methods; an instance holds no data beyond its type.
 */
package com.eldaza.futang.doctor.module.settle.event;

public class ContentEvent {
}
