/*
 * Drives the app's start-up under Robolectric: the splash screen with and without a tap on its
 * start view, the path where the ad timeout fires, and the worker-thread start-up block that fills
 * the theme list and the default contact. Tests share state that lives in the process (the
 * application, a static database, the AdManager singleton, the theme list), so the helpers wait
 * for start-up and tests reset what they change. Main-looper time moves only through idle calls.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.AdLoadMode;
import com.AdManager;
import com.AppUtils;
import com.ContactDao;
import com.DelayedTask;
import com.ThemeFiles;
import com.TimeoutCallback;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** MyApp's start-up block runs on a worker thread; it ends by writing the button-style default. */
    static void awaitStartup() throws InterruptedException {
        // Polls at most 200 times at 50 ms, about 10 s in all; if the value stays empty it returns
        // without error and the asserts that follow fail instead.
        for (int i = 0; i < 200 && AppUtils.getString(RuntimeEnvironment.getApplication(),
                "save_button_style_theme", "").isEmpty(); i++) {
            Thread.sleep(50);
        }
    }

    /** Room refuses queries on the main thread. */
    static <T> T onWorker(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor and blocks on get(), so an exception thrown
        // by work comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Returns the first activity the splash asked to start within 7 s of looper time, or null if
     * it asked for none; with tapStart it first checks that the start view is visible and then
     * clicks it.
     */
    private static Intent runSplash(boolean tapStart) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        if (tapStart) {
            assertEquals(View.VISIBLE, splash.binding.tvStart.getVisibility());
            splash.binding.tvStart.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Main opens once, also when the timeout ends the start animation early.
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.pause().stop().destroy();
        return next;
    }

    @Test
    public void firstLaunchGoesOnAtStartAndLaterLaunchesByThemselves() {
        Intent first = runSplash(true);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());

        // A second splash in the same test sees what the first launch stored, so its start view is
        // gone and it moves on by itself within 1 s of looper time.
        ActivityController<SplashActivity> second = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(View.GONE, second.get().binding.tvStart.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(second.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.binding.drawerLayout.isShown());
    }

    @Test
    public void firstLaunchOpensMainOnceWhenTheLateAdTimeoutCutsTheStartAnimationShort() {
        // In the A/B group without a stored value the timeout comes 3 s after start, inside the 4 s animation.
        AdManager.getInstance().loadMode = AdLoadMode.AB_TEST;
        // The finally block puts back NORMAL because AdManager is a singleton, and a mode left
        // over would change the tests that run later.
        try {
            assertEquals(MainActivity.class.getName(), runSplash(true).getComponent().getClassName());
        } finally {
            AdManager.getInstance().loadMode = AdLoadMode.NORMAL;
        }
    }

    @Test
    public void firstLaunchWaitsForStart() {
        assertNull(runSplash(false));
    }

    @Test
    public void delayedTaskEndsInTimeoutWhenNoAdLoads() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        boolean[] ended = {false};
        new DelayedTask(AdManager.getInstance(), splash, new TimeoutCallback() {
            @Override
            public void onTimeout() {
                ended[0] = true;
            }
        }).run();
        // idle() runs the tasks already due without moving the clock, so the timeout is reported
        // at once when no ad loads.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ended[0]);
    }

    @Test
    public void startupFillsThemesFromTheAssetAndKeepsTheDefaultContact() throws Exception {
        MyApp app = (MyApp) RuntimeEnvironment.getApplication();
        awaitStartup();
        assertEquals(12, ThemeFiles.themes.size());
        assertTrue(ThemeFiles.themes.get(0).path.endsWith("/neon_light"));
        assertTrue(new java.io.File(ThemeFiles.themes.get(0).path, "video.mp4").exists());
        assertTrue(new java.io.File(ThemeFiles.themes.get(11).path, "image.jpg").exists());
        assertFalse(new java.io.File(ThemeFiles.themes.get(11).path, "video.mp4").exists());

        ContactDao contacts = AppDatabase.getDatabase(app).getContactDao();
        // The database outlives a test (a static singleton), so paths are compared by theme folder.
        assertTrue(onWorker(() -> contacts.findByPhone("default phone number")).themePath.endsWith("/neon_light"));
        onWorker(() -> {
            // Points the default contact at theme 3; the check below still finds /forest after the
            // second start-up, so start-up leaves an existing default contact as it is.
            contacts.insert(new ContactEntity("default phone number", ThemeFiles.themes.get(3).path));
            return null;
        });

        // Emptying the key that start-up writes last lets awaitStartup wait for the second run,
        // which onCreate starts here by hand.
        AppUtils.getEditor(app).putString("save_button_style_theme", "").commit();
        app.onCreate();
        awaitStartup();
        // Still 12 after the rerun, so running start-up again does not add duplicate themes.
        assertEquals(12, ThemeFiles.themes.size());
        assertTrue(onWorker(() -> contacts.findByPhone("default phone number")).themePath.endsWith("/forest"));
    }
}
