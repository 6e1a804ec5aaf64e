/*
 * Drives the camera flash for alerts. Above Android M it uses CameraManager torch mode on camera
 * id 0 and tracks torch state through a registered callback; otherwise turning off releases a held
 * Camera. startBlinking reads the stored flash frequency once and schedules BlinkTask on a Timer
 * with that period. stopBlinking cancels the timer and turns the torch off. pollingStarted gates
 * both, so repeated starts schedule one timer.
 */
package com;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Timer;

public class TorchController {
    public Context context;
    public Camera camera;
    public CameraManager cameraManager;
    public boolean torchOn;
    public boolean pollingStarted;
    public Disposable subscription;
    public Timer timer;
    public CameraManager.TorchCallback torchCallback;

    public TorchController(Context context) {
        this.context = context;
        try {
            // The test is strictly greater, so API 23 itself takes the Camera path everywhere in
            // this class.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                torchCallback = new CameraManager.TorchCallback() {
                    @Override
                    public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
                        // torchOn ends false only when camera 0 turns off; any other event, such
                        // as camera "1" turning off, sets it true.
                        if (cameraId.equals("0") && !enabled)
                            torchOn = false;
                        else
                            torchOn = true;
                    }

                    @Override
                    public void onTorchModeUnavailable(@NonNull String cameraId) {
                        super.onTorchModeUnavailable(cameraId);
                    }
                };
                // A null handler makes the system deliver callbacks on the calling thread's
                // Looper.
                cameraManager.registerTorchCallback(torchCallback, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops a running blink: the timer is cancelled before turnOff, so no task scheduled on it
     * runs afterwards.
     */
    public final void stopBlinking() {
        // When no blink is running this does nothing and leaves the torch as it is.
        if (pollingStarted) {
            pollingStarted = false;
            if (timer != null)
                timer.cancel();
            turnOffTorch();
        }
    }

    public final void turnOffTorch() {
        // Cleared before the hardware call, so torchOn reads false even when setTorchMode throws.
        this.torchOn = false;
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                if (cameraManager != null)
                    cameraManager.setTorchMode("0", false);
            } else {
                if (camera != null) {
                    // The preview is stopped before release, and the field is nulled so a second
                    // call skips the Camera.
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startBlinking() {
        if (!pollingStarted) {
            // take(1) uses the frequency stored at start; later changes do not reschedule a
            // running blink.
            subscription = PreferencesStore.getInstance(context).getFlashAlertFrequency().take(1)
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Throwable {
                            if (subscription != null)
                                subscription.dispose();
                            // Checked again because two startBlinking calls made before either
                            // value arrived both subscribe; only the first callback to run here
                            // schedules.
                            if (!pollingStarted) {
                                pollingStarted = true;
                                // A cancelled Timer cannot schedule again, so a fresh Timer is
                                // created on each start.
                                if (timer != null)
                                    timer.cancel();
                                BlinkTask task = new BlinkTask(TorchController.this);
                                timer = new Timer();
                                // Delay 0 runs the first BlinkTask at once, then once per period;
                                // the default 500 gives runs at 0, 500 and 1000 ms. A stored value
                                // of 0 or less makes schedule throw IllegalArgumentException.
                                timer.schedule(task, 0, integer);
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        }
    }
}
