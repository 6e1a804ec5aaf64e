/*
 * Shows a compass dial that a CompassSensorListener turns. init builds the listener and hands it
 * the dial image. The listener gets accelerometer and magnetometer updates only between onResume
 * and onPause, so no readings arrive while the screen is hidden.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.hardware.SensorManager;

import com.BackClickListener;
import com.CompassSensorListener;
import com.ContractMarker;
import com.OnSensorUpdateListener;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityCompassBinding;

/**
 * Compass: the heading from the accelerometer and magnetometer, as a direction with degrees and a
 * turning dial.
 */
public class CompassActivity extends BaseActivity implements ContractMarker, OnSensorUpdateListener {
    public ActivityCompassBinding binding;
    public CompassSensorListener sensorListener;

    @Override
    public void init() {
        binding = ActivityCompassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Light status-bar text (0.2f is the bar alpha the library applies alongside it), with the
        // title bar kept clear of the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(binding.clTitle).init();
        binding.ivBack.setOnClickListener(new BackClickListener(this));
        // The activity fills all three of the listener's constructor arguments.
        sensorListener = new CompassSensorListener(this, this, this);
        sensorListener.compassImage = binding.ivCompass;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both sensors use SENSOR_DELAY_GAME, faster than the default rate, so the dial follows
        // the phone closely.
        sensorListener.sensorManager.registerListener(sensorListener, sensorListener.accelerometer, SensorManager.SENSOR_DELAY_GAME);
        sensorListener.sensorManager.registerListener(sensorListener, sensorListener.magnetometer, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        // One call without a sensor argument removes the listener from both sensors.
        sensorListener.sensorManager.unregisterListener(sensorListener);
    }
}
