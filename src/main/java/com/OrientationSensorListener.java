/*
 * Sensor listener that records each orientation reading's first value and pushes it as the bearing
 * of the attached consumer, then refreshes that consumer. The system sensor service is fetched at
 * construction, and consumer stays null until a caller sets it.
 */
package com;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Receives orientation sensor events and passes the azimuth to the attached
 * {@link MarkerInterface}, which is expected to be a {@link CompassOverlay}.
 */
public class OrientationSensorListener implements SensorEventListener {

	public MarkerInterface consumer;
	public float lastValue;
	public SensorManager sensorManager;

	public OrientationSensorListener(Context context) {
		super();
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			float[] values = event.values;
			if (values != null) {
				// For the orientation sensor, values[0] is the azimuth in degrees.
				float value = values[0];
				// The reading is kept even when no consumer is attached.
				lastValue = value;
				MarkerInterface listener = this.consumer;
				if (listener != null) {
					// Any consumer that is not a CompassOverlay throws a ClassCastException here.
					CompassOverlay overlay = (CompassOverlay) listener;
					// An absolute difference is never negative, so this passes on every reading
					// except a NaN reading while the bearing is already set.
					if (Float.isNaN(overlay.bearing) || Math.abs(overlay.bearing - value) >= 0.0F) {
						overlay.bearing = value;
						overlay.updateRegion();
					}
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
