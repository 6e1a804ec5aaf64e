package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.PreferencesStore;
import com.torteren.number.tracker.mobile.locator.callerid.flashalert.FlashAlertActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallscreenTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void flashAlertSwitchIsSaved() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<FlashAlertActivity> controller = Robolectric.buildActivity(FlashAlertActivity.class).setup();
        FlashAlertActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        boolean before = activity.binding.flashIcon.isSelected();
        activity.binding.flashIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!before, activity.binding.flashIcon.isSelected());
        assertEquals(!before, PreferencesStore.getInstance(app()).isFlashAlertOn().blockingFirst());
        controller.pause().stop().destroy();
    }

    @Test
    public void testBlinkStopsAfterThreeSeconds() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameraManager = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<FlashAlertActivity> controller = Robolectric.buildActivity(FlashAlertActivity.class).setup();
        FlashAlertActivity activity = controller.get();
        activity.binding.descriptionText.performClick();
        assertTrue(activity.binding.flashIcon.isSelected());
        for (int i = 0; i < 40 && !activity.flashBlinker.pollingStarted; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.flashBlinker.pollingStarted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.flashBlinker.pollingStarted);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        controller.pause().stop().destroy();
    }
}
