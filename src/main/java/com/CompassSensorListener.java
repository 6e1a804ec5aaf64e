/*
 * Turns accelerometer and magnetometer readings into a compass heading for the compass screen.
 * Each accelerometer or magnetic event updates a low-pass filtered copy of that sensor's values.
 * When the two filtered vectors yield a rotation matrix, the code derives from it the heading in
 * degrees, a compass-point label and a turn of the dial image. Every 52nd event it also refreshes
 * isFlat from the pitch and roll of a remapped matrix. The host must be a CompassActivity, because
 * it is cast to one to set the direction text.
 */
package com;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.CompassActivity;

public class CompassSensorListener implements SensorEventListener {
    public SensorManager sensorManager = null;
    public Sensor accelerometer;
    public Sensor magnetometer;

    public Context context;

    /**
     * Dial image to rotate; while it is null the direction text still updates but no animation
     * runs.
     */
    public ImageView compassImage = null;

    public boolean isFlat = false;

    public float azimuth = 0f; // degree

    /**
     * Heading at which the previous animation ended; the next animation starts from it.
     */
    public float lastAzimuth = 0f;

    /**
     * Filtered vectors start at zero, so they approach real readings only gradually: with a 3%
     * weight per sample, about 23 samples pass before a vector reaches half of a steady reading.
     */
    public float[] magneticValues = new float[3];
    public float[] accelerometerValues = new float[3];


    /**
     * Counts sensor events of any type between flat checks.
     */
    public int updateCount = 0;

    public OnSensorUpdateListener listener;

    public ContractMarker host;

    public CompassSensorListener(Context context, OnSensorUpdateListener listener, ContractMarker host) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.listener = listener;
        this.host = host;
        this.context = context;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ORIENTATION )
        {
            Toast.makeText(context,"DKM tao day",Toast.LENGTH_SHORT).show();
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Low-pass filter in which each new reading counts for 3%; for example, a stored 0 and
            // a reading of 10 give 0.3.
            float alpha = 0.97f;
            accelerometerValues[0] = alpha * accelerometerValues[0] + (1 - alpha) * event.values[0];
            accelerometerValues[1] = alpha * accelerometerValues[1] + (1 - alpha) * event.values[1];
            accelerometerValues[2] = alpha * accelerometerValues[2] + (1 - alpha) * event.values[2];

        }

        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float alpha = 0.97f;
            magneticValues[0] = alpha * magneticValues[0] + (1 - alpha) * event.values[0];
            magneticValues[1] = alpha * magneticValues[1] + (1 - alpha) * event.values[1];
            magneticValues[2] = alpha * magneticValues[2] + (1 - alpha) * event.values[2];

            double x = event.values[0];
            double y = event.values[1];
            double z = event.values[2];
            double magneticFieldStrength = Math.sqrt(z * z + (y * y + x * x));

        }


        // When this returns false, the heading, text and animation keep their previous values for
        // this event.
        if (SensorManager.getRotationMatrix(rotationMatrix, tempMatrix, accelerometerValues, magneticValues)) {
            float values[] = new float[3];
            SensorManager.getOrientation(rotationMatrix, values);
            azimuth = (float) Math.toDegrees(values[0]);
            // The converted azimuth lies in -180..180; adding 360 and taking the remainder maps it
            // into 0..360, so -90 becomes 270.
            azimuth = (azimuth + 360) % 360;
            float finalAzimuth = azimuth;
            int azimuthNumber = Math.round(finalAzimuth);

            // The label is picked from the rounded whole degree, so no fractional value falls
            // between two bands; 359.6 rounds to 360 and still reads north.
            float value = azimuthNumber;
                CompassActivity activity = (CompassActivity) host;
                // Eight 45-degree bands, one around each compass point; for example, 270 falls in
                // 248..292 and reads west.
                String direction = value >= 0.0f && value < 23.0f || value <= 360.0f && value > 337.0f
                        ? activity.getString(R.string.north)
                        : value >= 293.0f && value <= 337.0f ? activity.getString(R.string.north_west)
                        : value >= 248.0f && value <= 292.0f ? activity.getString(R.string.west)
                        : value >= 203.0f && value <= 247.0f ? activity.getString(R.string.southwest)
                        : value >= 158.0f && value <= 202.0f ? activity.getString(R.string.south)
                        : value >= 113.0f && value <= 157.0f ? activity.getString(R.string.southeast)
                        : value >= 68.0f && value <= 112.0f ? activity.getString(R.string.east)
                        : value >= 23.0f && value <= 67.0f ? activity.getString(R.string.northeast) : null;
                // Builds the label, a space, then the whole degrees and a degree sign, e.g. the
                // west label followed by 270°.
                String text = StringUtils.appendAndBuild(StringUtils.newBuilder(direction, " "), (int) value,
                        "\u00b0");
                activity.binding.tvDirection.setText(text);



            if (compassImage != null) {
                // Rotates about the image centre from the previous heading to the new one, both
                // negated so the dial turns opposite to the device.
                RotateAnimation animation = new RotateAnimation(-lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                lastAzimuth = azimuth;

                animation.setDuration(500);
                animation.setRepeatCount(0);
                // fillAfter holds the final angle after the 500 ms run, so the dial stays where
                // lastAzimuth says it is instead of snapping back.
                animation.setFillAfter(true);
                compassImage.startAnimation(animation);
                if (isFlat) {
                    RotateAnimation animOk = new RotateAnimation(-lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    animOk.setDuration(200);
                    animOk.setRepeatCount(0);
                    animOk.setFillAfter(true);

                }
            }
        }


        // Remaps rotationMatrix in place; the result is used only for the pitch and roll of the
        // flat check below.
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z,
                rotationMatrix);
        SensorManager.remapCoordinateSystem(rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X,
                rotationMatrix);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);


          // Post-increment compares the old count, so the check runs when that count is 51, i.e.
          // on every 52nd event, and then restarts from 0.
          if (updateCount++ > 50) {
              updateCount = 0;

              // 57.2957795 converts radians to degrees. isFlat ends up true only when pitch is
              // strictly between -10 and 10 and roll is strictly between -105 and -70, e.g. pitch
              // 5 with roll -90.
              double pitchAngle = orientationAngles[1] * 57.2957795f * 1.0;
              double rollAngle = orientationAngles[2] * 57.2957795f * 1.0;

              // Check if the device is in a flat position
              if (pitchAngle >= 10.0 || pitchAngle <= -10.0 || rollAngle >= -70.0f || rollAngle <= -105.0f) {
                  isFlat = false;
              } else {
                  isFlat = true;
              }
          }

    }

    /**
     * Receives the inclination matrix from getRotationMatrix; nothing reads it afterwards.
     */
    public final float[] tempMatrix = new float[16];
    public final float[] orientationAngles = new float[3];

    /**
     * 4x4 layout, which getRotationMatrix, remapCoordinateSystem and getOrientation all accept.
     */
    public final float[] rotationMatrix = new float[16];
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
