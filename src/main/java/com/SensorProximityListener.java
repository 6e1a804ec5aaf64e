/*
 * Detects shakes from accelerometer readings: the constructor registers this listener with the
 * default accelerometer at UI rate, and each reading's magnitude is compared with gravity before
 * shakeCallback is told. Without a sensor service or accelerometer nothing is registered and no
 * shake is ever reported.
 */
package com;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer from construction on and reports a shake to shakeCallback.
 */
public class SensorProximityListener implements SensorEventListener {
    public interface ShakeCallback {
        void onShake();
    }

    /**
     * May be set after construction; readings that arrive while it is null are dropped.
     */
    public ShakeCallback shakeCallback;

    public SensorProximityListener(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null)
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Example: x=20, y=15, z=0 gives a magnitude of 25 m/s², about 2.55 times gravity, which
        // passes 2.5 and counts as a shake; a phone at rest reads about 1.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // A shake is an acceleration well above gravity.
        if (Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH > 2.5 && shakeCallback != null)
            shakeCallback.onShake();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
