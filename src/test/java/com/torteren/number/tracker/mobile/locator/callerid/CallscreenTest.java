/*
 * Drives the call-screen theme and flash-alert screens under Robolectric. Each test first waits
 * for app startup, builds activities with Robolectric and clicks their views. Because the screens
 * load on Rx io threads, tests poll with waitFor while idling the main looper. Theme choices are
 * checked through the contact table, where the row keyed "default phone number" holds the theme
 * applied for all callers. The download tests point MyApp.baseScreenHtml at a local
 * ThemeFileServer, and the flash-alert tests check the stored switch, the sensor listener and the
 * torch state.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import android.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ContactDao;
import com.PreferencesStore;
import com.LockedThemeDialog;
import com.ThemeFiles;
import com.themeserver.ThemeFileServer;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.ContactSelectActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.flashalert.FlashAlertActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CallscreenTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the condition holds (work also runs on Rx io threads). */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds with a 20 ms real sleep each, roughly ten seconds in all. It
        // returns false rather than failing, so each caller asserts the result.
        for (int i = 0; i < 500; i++) {
            // Idling runs the main-thread callbacks that observeOn posted from io threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(20);
        }
        return false;
    }

    private static ContactDao contacts() {
        return AppDatabase.getDatabase(app()).getContactDao();
    }

    /**
     * Reads the all-callers row through StartTest.onWorker rather than on the test thread.
     */
    private static ContactEntity defaultRow() throws Exception {
        return StartTest.onWorker(() -> contacts().findByPhone("default phone number"));
    }

    /** Opens the preview on built-in theme index i (the home page's way of naming it). */
    private static CallScreenPreviewActivity previewBuiltIn(int i) throws InterruptedException {
        // Built-in themes are named by their list index in this extra. The preview adapter is set
        // asynchronously, hence the wait.
        Intent intent = new Intent(app(), CallScreenPreviewActivity.class).putExtra("theme position from main", i);
        CallScreenPreviewActivity preview = Robolectric.buildActivity(CallScreenPreviewActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> preview.previewAdapter != null));
        return preview;
    }

    /**
     * The home card starts the theme list, and a theme picked through MainActivity.ThemeSelector
     * starts the preview. The list itself must hold every built-in theme.
     */
    @Test
    public void homeCardOpensThemeList() throws Exception {
        StartTest.awaitStartup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.getRoot().findViewById(R.id.func_call_screen).performClick();
        assertEquals(CallScreenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        new MainActivity.ThemeSelector(main).onItemClick(ThemeFiles.themes.get(2), 3);
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(CallScreenPreviewActivity.class.getName(), preview.getComponent().getClassName());
        CallScreenActivity list = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertTrue(waitFor(() -> list.themeAdapter != null));
        assertTrue(list.themes.containsAll(ThemeFiles.themes));
    }

    /**
     * Starts with the all-callers row on theme 3 and applies theme 0 from its preview. The install
     * button must then turn disabled with the default-theme label, and the row must point at theme
     * 0.
     */
    @Test
    public void applyThemeZeroForAll() throws Exception {
        StartTest.awaitStartup();
        // Overlay drawing is reported as granted before the preview is used.
        ShadowSettings.setCanDrawOverlays(true);
        StartTest.onWorker(() -> {
            contacts().insert(new ContactEntity("default phone number", ThemeFiles.themes.get(3).path, ""));
            return null;
        });
        CallScreenPreviewActivity preview = previewBuiltIn(0);
        // Waiting first for enabled and then for disabled spans both the preview load and the
        // asynchronous apply.
        assertTrue(waitFor(() -> preview.binding.tvInstall.isEnabled()));
        preview.binding.tvInstall.performClick();
        assertTrue(waitFor(() -> !preview.binding.tvInstall.isEnabled()));
        assertEquals(app().getString(R.string.default_theme), preview.binding.tvInstall.getText().toString());
        assertEquals(ThemeFiles.themes.get(0).path, defaultRow().themePath);
    }

    /**
     * Built-in index 5 is a locked theme. With no rewarded ad available, watching fails with the
     * load-fail toast, and the all-callers row keeps its earlier theme.
     */
    @Test
    public void lockedThemeStaysLockedWithoutAd() throws Exception {
        StartTest.awaitStartup();
        ShadowSettings.setCanDrawOverlays(true);
        String before = defaultRow().themePath;
        CallScreenPreviewActivity preview = previewBuiltIn(5);
        int chosen = preview.binding.banner.getCurrentItem();
        // Ten seconds of looper time must not move the banner off the chosen page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(chosen, preview.binding.banner.getCurrentItem());
        preview.binding.tvInstall.performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof LockedThemeDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.load_fail_rewarded_ad_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, defaultRow().themePath);
    }

    /**
     * A contact row is added through the test provider registered at the contacts authority, and
     * the pending theme is set statically before the picker opens. Saving for that contact must
     * store theme 0 under the number with its space removed.
     */
    @Test
    public void setThemeZeroForPickedContact() throws Exception {
        StartTest.awaitStartup();
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupContentProvider(CallscreenMediaProvider.class, "com.android.contacts");
        CallscreenMediaProvider.phones.addRow(new Object[]{"7", "555 0170", "Test Contact"});
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        CallScreenPreviewActivity.pendingTheme = ThemeFiles.themes.get(0);
        ContactSelectActivity select = Robolectric.buildActivity(ContactSelectActivity.class).setup().get();
        assertTrue(waitFor(() -> select.adapter.getItemCount() > 0));
        // The list is measured and laid out by hand at 480 by 800 so that position 0 has a view
        // holder to click.
        select.binding.rvContacts.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        select.binding.rvContacts.layout(0, 0, 480, 800);
        select.binding.rvContacts.findViewHolderForAdapterPosition(0).itemView.performClick();
        select.binding.btSet.performClick();
        assertTrue(waitFor(select::isFinishing));
        // The provider gave "555 0170", but the stored row is found under "5550170".
        ContactEntity row = StartTest.onWorker(() -> contacts().findByPhone("5550170"));
        assertEquals(ThemeFiles.themes.get(0).path, row.themePath);
    }

    /**
     * A temporary .mp4 listed by the media provider is picked from the video grid. Afterwards the
     * theme list must show it at index 1 as a custom theme.
     */
    @Test
    public void pickedVideoBecomesTheme() throws Exception {
        StartTest.awaitStartup();
        Robolectric.setupContentProvider(CallscreenMediaProvider.class, "media");
        File video = File.createTempFile("clip", ".mp4");
        CallscreenMediaProvider.videos.addRow(new Object[]{"41", video.getAbsolutePath(), "Camera", "5000"});
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class).setup().get();
        assertTrue(waitFor(() -> pick.videoAdapter.getItemCount() == 1));
        // The view pager's first child is its inner RecyclerView, and that RecyclerView's first
        // page is itself the RecyclerView of videos.
        RecyclerView grid = (RecyclerView) ((RecyclerView) pick.binding.viewPager.getChildAt(0)).getLayoutManager().findViewByPosition(0);
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick is confirmed by the activity it starts for a result.
        assertTrue(waitFor(() -> shadowOf(pick).peekNextStartedActivityForResult() != null));
        CallScreenActivity list = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertTrue(waitFor(() -> list.themeAdapter != null));
        assertEquals(video.getAbsolutePath(), list.themes.get(1).path);
        assertTrue(list.themes.get(1).isCustom);
    }

    /**
     * A custom image theme applied to all callers is deleted from the list. The all-callers row
     * must then fall back to ThemeFiles.lastPath, with its uri cleared to an empty string.
     */
    @Test
    public void deletingAppliedCustomThemeFallsBackToDefault() throws Exception {
        StartTest.awaitStartup();
        File image = File.createTempFile("photo", ".jpg");
        StartTest.onWorker(() -> {
            AppDatabase.getDatabase(app()).getThemeDao().insert(new ThemeEntity(image.getAbsolutePath(), "", true));
            contacts().insert(new ContactEntity("default phone number", image.getAbsolutePath(), ""));
            return null;
        });
        CallScreenActivity list = Robolectric.buildActivity(CallScreenActivity.class).setup().get();
        assertTrue(waitFor(() -> list.themeAdapter != null));
        list.binding.rvTheme.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.binding.rvTheme.layout(0, 0, 480, 800);
        // Custom themes sit at adapter position 1, as in pickedVideoBecomesTheme. The delete icon
        // opens a confirm dialog, whose positive button is pressed next.
        list.binding.rvTheme.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> list.themes.stream().noneMatch(t -> t.path.equals(image.getAbsolutePath()))));
        assertEquals(ThemeFiles.lastPath, defaultRow().themePath);
        assertEquals("", defaultRow().uri);
    }

    /**
     * Theme 4's local video is removed so that the preview offers the download, and a 20000-byte
     * file is served under the theme folder's name. After the download, the apply controls must
     * show, the file must have that length and the progress group must be hidden.
     */
    @Test
    public void downloadFromServerWritesVideo() throws Exception {
        StartTest.awaitStartup();
        ThemeEntity theme = ThemeFiles.themes.get(4);
        String folder = new File(theme.path).getName();
        new File(theme.path, "video.mp4").delete();
        File root = Files.createTempDirectory("themes").toFile();
        new File(root, folder).mkdirs();
        // The server root mirrors the theme layout: root, then the theme folder name, then
        // video.mp4.
        Files.write(new File(root, folder + "/video.mp4").toPath(), new byte[20000]);
        ThemeFileServer server = new ThemeFileServer("127.0.0.1", root);
        try {
            // Downloads go to the local server for this test, and the finally block stops the
            // server even when an assertion fails.
            MyApp.baseScreenHtml = server.baseUrl();
            CallScreenPreviewActivity preview = previewBuiltIn(4);
            assertEquals(View.VISIBLE, preview.binding.tvWatch.getVisibility());
            preview.binding.tvWatch.performClick();
            assertTrue(waitFor(() -> preview.binding.clApplyAll.getVisibility() == View.VISIBLE));
            assertEquals(20000, new File(theme.path, "video.mp4").length());
            assertEquals(View.GONE, preview.binding.groupDownloading.getVisibility());
        } finally {
            server.stop();
        }
    }

    /**
     * The server root is empty, so the request for theme 6's video fails. The progress group shows
     * at once and then hides, leaving neither video.mp4 nor its .tmp file.
     */
    @Test
    public void failedDownloadLeavesNoVideo() throws Exception {
        StartTest.awaitStartup();
        ThemeEntity theme = ThemeFiles.themes.get(6);
        new File(theme.path, "video.mp4").delete();
        ThemeFileServer server = new ThemeFileServer("127.0.0.1", Files.createTempDirectory("empty").toFile());
        try {
            MyApp.baseScreenHtml = server.baseUrl();
            CallScreenPreviewActivity preview = previewBuiltIn(6);
            preview.binding.tvWatch.performClick();
            assertEquals(View.VISIBLE, preview.binding.groupDownloading.getVisibility());
            assertTrue(waitFor(() -> preview.binding.groupDownloading.getVisibility() == View.GONE));
            assertFalse(new File(theme.path, "video.mp4").exists());
            assertFalse(new File(theme.path, "video.mp4.tmp").exists());
        } finally {
            server.stop();
        }
    }

    /**
     * Half a second of looper time lets the screen show its stored state before the switch is
     * toggled. Both the view and the stored preference must then flip.
     */
    @Test
    public void flashAlertSwitchIsSaved() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<FlashAlertActivity> controller = Robolectric.buildActivity(FlashAlertActivity.class).setup();
        FlashAlertActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        boolean before = activity.binding.ivFlashSwitch.isSelected();
        activity.binding.ivFlashSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(!before, activity.binding.ivFlashSwitch.isSelected());
        assertEquals(!before, PreferencesStore.getInstance(app()).isFlashAlertOn().blockingFirst());
        controller.pause().stop().destroy();
    }

    /**
     * With the switch stored off, reopening must show it off. An accelerometer is added so the
     * shake listener can register, and destroying the activity must unregister that same listener.
     */
    @Test
    public void reopeningKeepsTheFlashAlertOffAndClosingReleasesTheShakeSensor() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        SensorManager sensors = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PreferencesStore.getInstance(app()).setFlashAlertSwitch(false);
        ActivityController<FlashAlertActivity> controller = Robolectric.buildActivity(FlashAlertActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.get().binding.ivFlashSwitch.isSelected());
        assertFalse(PreferencesStore.getInstance(app()).isFlashAlertOn().blockingFirst());
        SensorEventListener shake = controller.get().shakeController;
        assertTrue(shadowOf(sensors).hasListener(shake));
        controller.pause().stop().destroy();
        assertFalse(shadowOf(sensors).hasListener(shake));
    }

    /**
     * The test button turns the switch on and starts blinking. Up to 40 polls of 50 ms real time
     * wait for polling to start; three seconds of looper time must then stop it and leave the
     * torch of camera "0" off.
     */
    @Test
    public void testBlinkStopsAfterThreeSeconds() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameraManager = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        // Registering camera "0" gives the blink a torch to switch.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<FlashAlertActivity> controller = Robolectric.buildActivity(FlashAlertActivity.class).setup();
        FlashAlertActivity activity = controller.get();
        activity.binding.tvTest.performClick();
        assertTrue(activity.binding.ivFlashSwitch.isSelected());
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
