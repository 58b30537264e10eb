/*
 * Yes-or-no checks for SD card availability and for a requested amount of space.
 */
package com.alnevia.pigbaby.utils.imageinterface;

public interface ISDCard {

	boolean isSdcardAvaliable();

	boolean isAvaiableSpace(long space);
}
