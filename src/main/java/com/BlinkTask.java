/*
 * Timer task that flips the torch once per run, and the controller's torchOn records the new
 * state. On API levels above M it uses the camera manager on camera id "0". Otherwise it sets the
 * flash mode on the legacy Camera. The flipped state is stored unless an exception is thrown, even
 * when no camera manager is present.
 */
package com;

import android.hardware.Camera;
import android.os.Build;

import java.util.TimerTask;

/**
 * One tick of the blinking torch: switches the torch to the opposite of its current state.
 */
public class BlinkTask extends TimerTask {
    public final TorchController controller;

    public BlinkTask(TorchController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        TorchController c = controller;
        boolean on = !c.torchOn;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (c.cameraManager != null)
                    c.cameraManager.setTorchMode("0", on);
            } else {
                // The legacy camera is opened and previewed only once, then kept on the controller
                // for later ticks.
                if (c.camera == null) {
                    c.camera = Camera.open();
                    c.camera.startPreview();
                }
                Camera.Parameters parameters = c.camera.getParameters();
                parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                c.camera.setParameters(parameters);
            }
            c.torchOn = on;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
