/*
 * Callbacks that a ViewMeasurer makes after its size changes and on every draw.
 */
package com.brivorix.AndroidTemplatePortrait;

/**
 * Receives a ViewMeasurer's size and draw callbacks.
 */
public interface ViewMeasurerDelegate {
	public void viewMeasurerSizeChangeHandler();
	public void viewMeasurerOnDrawHandler();
}
