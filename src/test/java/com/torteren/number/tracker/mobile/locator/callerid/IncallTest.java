/*
 * Drives the call blocker screens and the in-call service under Robolectric, and checks both the
 * UI and the database rows that each action leaves behind. The blocker tests add, remove and list
 * entries through CallBlockerActivity and read them back through the Room DAOs on a worker thread
 * with StartTest.onWorker. The call tests bind InCallService as the platform's Telecom stack would
 * and feed it ParcelableCall snapshots through the binder interface. A proxy adapter records every
 * request the service sends back into the telecom list. Results arrive from background threads, so
 * most checks go through waitFor, which polls while it runs the main looper.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.DisconnectCause;
import android.telecom.ParcelableCall;

import com.CallUtils;
import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;
import com.CallerDialog;
import com.PreferencesStore;
import com.ThemeFiles;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockerEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.DialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.InCallService;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.MissedCallService;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.OnCallService;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallBlockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;


import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * JUnit makes a new instance for each test method, so the telecom list, service and telecomSide
 * start empty in each test. Static state such as InCallService.missedCallCounts is not reset this
 * way, which is why the missed-call tests clear it themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class IncallTest {

    /** Work goes through Rx io threads: wait for it, running the main looper meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about 10 seconds in all. The sleep gives the
        // io threads time to progress, and the idle then runs whatever they posted back to the
        // main thread, such as list updates.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails the test here, so callers need no assertion of their own after waiting.
        assertTrue(done.getAsBoolean());
    }

    static AppDatabase db() {
        // This is the same singleton database the activities and services open, so rows inserted
        // by a test are visible to the code under test, and the reverse.
        return AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Scans only the child views the RecyclerView currently has laid out, so a row that is
     * scrolled off screen reports -1 just as a missing row does. The index returned is the
     * on-screen order, which the log test uses as list order and the other tests use to click the
     * row.
     */
    static int rowOf(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title.equals(tv.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void blockerAddsANumberAndRemovesItAfterConfirming() throws Exception {
        StartTest.awaitStartup();
        CallBlockerActivity activity = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        activity.findViewById(R.id.iv_add).performClick();
        // The add button opens a CallerDialog. The test fills the dialog's bound fields directly,
        // then confirms, and the entry is saved asynchronously.
        CallerDialog dialog = (CallerDialog) ShadowDialog.getLatestDialog();
        dialog.binding.etName.setText("Blocked Bob");
        dialog.binding.etNumber.setText("+12025550111");
        dialog.binding.ivConfirm.performClick();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The row appears only after the insert has gone through the database and the list's
        // observer, hence the wait rather than an immediate check.
        waitFor(() -> rowOf(rv, "Blocked Bob") >= 0);
        // The stored phone number is the full string that was typed in, with the leading plus
        // kept.
        assertEquals("+12025550111", StartTest.onWorker(() -> db().getBlockerDao().findByPhoneNumber("+12025550111")).phoneNumber);
        // A number that only stands inside the blocked one is not blocked.
        assertNull(StartTest.onWorker(() -> db().getBlockerDao().findByPhoneNumber("5550111")));

        // Clicking a row does not delete it at once. It opens an AlertDialog, and only its
        // positive button removes the entry.
        rv.getChildAt(rowOf(rv, "Blocked Bob")).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rowOf(rv, "Blocked Bob") < 0);
        assertNull(StartTest.onWorker(() -> db().getBlockerDao().findByPhoneNumber("+12025550111")));
    }

    @Test
    public void quickRemovalsTakeTheirOwnRowsAndRotationKeepsOneListPair() throws Exception {
        StartTest.awaitStartup();
        // Both entries are in the database before the activity exists, so the first list load
        // already shows both rows.
        StartTest.onWorker(() -> {
            db().getBlockerDao().insert(new BlockerEntity("First Fay", "+12025550131"));
            db().getBlockerDao().insert(new BlockerEntity("Second Sid", "+12025550132"));
            return null;
        });
        ActivityController<CallBlockerActivity> controller = Robolectric.buildActivity(CallBlockerActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.rv);
        waitFor(() -> rowOf(rv, "Second Sid") >= 0);
        // The second row is confirmed before the first removal has reached the list.
        for (String name : new String[]{"First Fay", "Second Sid"}) {
            // rowOf is looked up again on each pass. Because the list has not yet changed when the
            // second click happens, each click must still reach its own entry.
            rv.getChildAt(rowOf(rv, name)).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        waitFor(() -> rowOf(rv, "First Fay") < 0 && rowOf(rv, "Second Sid") < 0);

        // recreate() runs the activity through a configuration-change style teardown and rebuild.
        // Exactly two fragments in fl_container shows that the restored fragments were reused and
        // not stacked under a new pair.
        assertEquals(2, controller.recreate().get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fl_container).count());
    }

    @Test
    public void blockLogListsBlockedCallsNewestFirst() throws Exception {
        StartTest.awaitStartup();
        StartTest.onWorker(() -> {
            // This entry has an empty name, and the second one is dated a day later, so it is the
            // newer of the two.
            db().getBlockLogDao().insertLog(new BlockLogEntity("", "+12025550121", "Washington D.C.", "2026-01-01", "09:00"));
            db().getBlockLogDao().insertLog(new BlockLogEntity("Later Lee", "+12025550122", "Washington D.C.", "2026-01-02", "10:30"));
            return null;
        });
        CallBlockerActivity activity = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_log).performClick();
        // The tab click shows the log fragment, and the test reads its RecyclerView through the
        // fragment's binding.
        RecyclerView rv = activity.blockLogFragment.binding.rvBlock;
        waitFor(() -> rv.getChildCount() >= 2);
        assertEquals(View.GONE, activity.blockLogFragment.binding.emptyBlockLog.getVisibility());
        // The newer entry comes first. The unnamed entry is titled by its number, as the next line
        // shows.
        assertEquals(0, rowOf(rv, "Later Lee"));
        assertEquals(1, rowOf(rv, "+12025550121"));
        assertEquals("10:30", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }

    /** The in-call service as Telecom binds it; what it asks Telecom to do lands in telecom. */
    final List<String> telecom = new ArrayList<>();

    /**
     * Both fields are set by bindInCallService. telecomSide is the binder face of the service,
     * through which the test plays Telecom for addCall and updateCall.
     */
    InCallService service;
    IInCallService telecomSide;

    /** Binds the in-call service the way Telecom does; what it asks Telecom lands in telecom. */
    InCallService bindInCallService() throws Exception {
        StartTest.awaitStartup();
        // onBind with the platform InCallService action returns the service's binder, and
        // asInterface wraps it so the test can call it as the system would.
        service = Robolectric.setupService(InCallService.class);
        telecomSide = IInCallService.Stub.asInterface(service.onBind(new Intent(android.telecom.InCallService.SERVICE_INTERFACE)));
        // The dynamic proxy answers every IInCallAdapter method. It logs the method name, and when
        // there is an argument it also logs name:firstArgument, so a test can check either that a
        // disconnect happened or which call id it targeted, for example disconnectCall:busy-2.
        telecomSide.setInCallAdapter((IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    telecom.add(method.getName());
                    if (args != null && args.length > 0) {
                        telecom.add(method.getName() + ":" + args[0]);
                    }
                    return null;
                }));
        // The adapter arrives through the binder and is handled on the main thread, so idling here
        // makes sure it is in place before any call is sent.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    static ParcelableCall call(String id, String number, int state, int cause) {
        // Builds a call snapshot with a tel: handle and the given state and disconnect cause.
        // Sending a later snapshot with the same id through updateCall changes that same call,
        // which is how the tests move a call from ringing to active or disconnected.
        return new ParcelableCall.ParcelableCallBuilder().setId(id).setState(state)
                .setHandle(Uri.fromParts("tel", number, null)).setDisconnectCause(new DisconnectCause(cause))
                .setCannedSmsResponses(Collections.emptyList()).setChildCallIds(Collections.emptyList())
                .setConferenceableCallIds(Collections.emptyList()).createParcelableCall();
    }

    void telecomSends(InCallService service, ParcelableCall call) throws Exception {
        // addCall is handled on the main thread, so the idle that follows lets the service process
        // the call before the test looks at the results.
        telecomSide.addCall(call);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void ringingCallFromABlockedNumberIsDisconnectedAndLogged() throws Exception {
        StartTest.onWorker(() -> {
            db().getBlockerDao().insert(new BlockerEntity("Spam Sam", "+12025550147"));
            return null;
        });
        InCallService service = bindInCallService();
        // The number matches the blocker entry inserted above, so the service is expected to
        // refuse the ringing call rather than show it.
        telecomSends(service, call("blocked-1", "+12025550147", Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        waitFor(() -> telecom.contains("disconnectCall"));
        // The refusal also writes a call log row for the number with type 6. This happens on a
        // background thread, so the test polls the DAO.
        waitFor(() -> {
            try {
                return StartTest.onWorker(() -> db().getCallLogDao().getAllCallLogs()).stream()
                        .anyMatch(c -> "+12025550147".equals(c.getNumber()) && c.getType() == 6);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<BlockLogEntity> logs = StartTest.onWorker(() -> db().getBlockLogDao().getAllLogs());
        // Exactly one block log row for the number, with a location derived from the number.
        assertEquals(1, logs.stream().filter(l -> "+12025550147".equals(l.phoneNumber)).count());
        assertEquals("Washington D.C.", logs.get(0).location);
        // No activity was started, so a blocked call never opens the in-call screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Runs the started services of one class as the system would; returns the last one. */
    static <T extends Service> T runStarted(Class<T> cls) {
        // Drains the whole started-service queue, so intents for other classes are dropped as
        // well. For each matching intent it builds, creates and starts a fresh service with start
        // id 1. It returns the last one built, or null if none matched.
        T last = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                last = Robolectric.buildService(cls, i).create().startCommand(0, 1).get();
            }
        }
        return last;
    }

    static Notification awaitForeground(Service service, int id) throws InterruptedException {
        // Waits until the service's latest foreground notification carries the expected id, then
        // returns that notification.
        waitFor(() -> shadowOf(service).getLastForegroundNotificationId() == id);
        return shadowOf(service).getLastForegroundNotification();
    }

    static String text(Notification notification, int id) {
        // Inflates the notification's RemoteViews into a real view tree so the text of one of its
        // views can be read.
        return ((TextView) notification.contentView.apply(app(), null).findViewById(id)).getText().toString();
    }

    @Test
    public void ringingCallOpensTheInCallScreenWithNumberLocationAndTheme() throws Exception {
        StartTest.awaitStartup();
        StartTest.onWorker(() -> {
            // Gives the caller an image theme, which the in-call screen later draws as its
            // background.
            db().getContactDao().insert(new ContactEntity("+16502530000", ThemeFiles.themes.get(11).path));
            return null;
        });
        InCallService service = bindInCallService();
        telecomSends(service, call("ring-1", "+16502530000", Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        // The screen is started asynchronously after the call is screened, hence the wait.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent screen = shadowOf(app()).getNextStartedActivity();
        assertEquals(DialerActivity.class.getName(), screen.getComponent().getClassName());
        // peek leaves the service intent in the queue. The ON call extra tells OnCallService which
        // notification to show.
        Intent notify = shadowOf(app()).peekNextStartedService();
        assertEquals(OnCallService.class.getName(), notify.getComponent().getClassName());
        assertEquals("incoming call", notify.getStringExtra("ON call extra"));

        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, screen).setup().get();
        // There is no contact name for this number, so the name view shows the number itself.
        assertEquals("+16502530000", dialer.callerNameView.getText().toString());
        waitFor(() -> "Mountain View, CA".contentEquals(dialer.locationView.getText()));
        // The background becomes a BitmapDrawable only once the theme image has loaded.
        waitFor(() -> dialer.binding.rootView.getBackground() instanceof BitmapDrawable);
        dialer.findViewById(R.id.iv_speaker).performClick();
        assertTrue(dialer.findViewById(R.id.iv_speaker).isSelected());
        dialer.findViewById(R.id.iv_answer).performClick();
        // Answering goes straight to the adapter, so the request is recorded without any wait.
        assertTrue(telecom.contains("answerCall"));

        dialer.findViewById(R.id.iv_keypad).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView keypad = dialer.findViewById(R.id.rv_keypad);
        // Pressing a keypad key both starts and stops a DTMF tone through the adapter.
        keypad.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_char).performClick();
        assertTrue(telecom.contains("playDtmfTone") && telecom.contains("stopDtmfTone"));
    }

    @Test
    public void outgoingCallOpensTheScreenAndTheDialingNotification() throws Exception {
        InCallService service = bindInCallService();
        telecomSends(service, call("out-1", "+442079460000", Call.STATE_CONNECTING, DisconnectCause.UNKNOWN));
        // The activity start happened during telecomSends' idle, so no wait is needed before
        // reading it.
        Intent screen = shadowOf(app()).getNextStartedActivity();
        assertTrue(screen.getBooleanExtra("call_in", false));
        assertEquals("dialing", shadowOf(app()).peekNextStartedService().getStringExtra("ON call extra"));
        // The permission is granted before the service is run, so the notification is built with
        // contacts access available.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // 6544 is the foreground id this test expects for the dialing notification, on the CALL
        // DIAL channel.
        Notification dialing = awaitForeground(runStarted(OnCallService.class), 6544);
        assertEquals("CALL DIAL", dialing.getChannelId());
        assertEquals("+442079460000", text(dialing, R.id.tv_phone_number));

        DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, screen).setup().get();
        // Placing the call writes a call log row with type 2 for the dialed number.
        waitFor(() -> {
            try {
                return StartTest.onWorker(() -> db().getCallLogDao().getAllCallLogs()).stream()
                        .anyMatch(c -> "+442079460000".equals(c.getNumber()) && c.getType() == 2);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        dialer.findViewById(R.id.iv_hang_up).performClick();
        assertTrue(telecom.contains("disconnectCall"));
    }

    /** A call rings (the incoming notification shows) and stops ringing unanswered. */
    Notification missCall(InCallService service, String id, String number) throws Exception {
        // Discards the intents left over from earlier calls, so the peek and runStarted below only
        // see this call's services.
        while (shadowOf(app()).getNextStartedService() != null) {
            // services started for earlier calls
        }
        telecomSends(service, call(id, number, Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        // The ringing notification must be in the foreground with id 6542 before the call is
        // marked missed.
        Notification incoming = awaitForeground(runStarted(OnCallService.class), 6542);
        // Moving the same call id to DISCONNECTED with the MISSED cause is what turns the ring
        // into a missed call.
        telecomSide.updateCall(call(id, number, Call.STATE_DISCONNECTED, DisconnectCause.MISSED));
        shadowOf(Looper.getMainLooper()).idle();
        return incoming;
    }

    @Test
    public void missedCallPostsTheOneCallerNotification() throws Exception {
        // missedCallCounts is static and survives from test to test in the same runtime, so it is
        // cleared first to make the count start at one.
        InCallService.missedCallCounts.clear();
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        StartTest.awaitStartup();
        // An image theme: Robolectric can't take a frame from a theme video.
        StartTest.onWorker(() -> {
            db().getContactDao().insert(new ContactEntity("+12125550199", ThemeFiles.themes.get(11).path));
            return null;
        });
        InCallService service = bindInCallService();
        Notification incoming = missCall(service, "miss-1", "+12125550199");
        assertEquals("CALL ADDED", incoming.getChannelId());
        assertEquals("+12125550199", text(incoming, R.id.tv_phone_number));

        // 6543 is the foreground id expected for the missed-call notification. Its type line
        // counts this caller's misses, here one.
        Notification missed = awaitForeground(runStarted(MissedCallService.class), 6543);
        assertEquals("CALL REMOVED", missed.getChannelId());
        assertEquals("+12125550199", text(missed, R.id.tv_phone_number));
        assertEquals("Missed call(1)", text(missed, R.id.tv_type));
    }

    @Test
    public void missedCallsFromSeveralCallersAreCountedPerCaller() throws Exception {
        InCallService.missedCallCounts.clear();
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        StartTest.awaitStartup();
        // Image themes: Robolectric can't take a frame from a theme video.
        StartTest.onWorker(() -> {
            db().getContactDao().insert(new ContactEntity("+13125550101", ThemeFiles.themes.get(11).path));
            db().getContactDao().insert(new ContactEntity("+14155550102", ThemeFiles.themes.get(11).path));
            return null;
        });
        InCallService service = bindInCallService();
        // Two misses from the first caller and one from the second: the notification should total
        // three and list each caller with their own count.
        missCall(service, "many-1", "+13125550101");
        missCall(service, "many-2", "+13125550101");
        missCall(service, "many-3", "+14155550102");
        // runStarted keeps only the last MissedCallService built, which was started after all
        // three misses.
        Notification missed = awaitForeground(runStarted(MissedCallService.class), 6543);
        assertEquals("3 Missed call", text(missed, R.id.tv_number));
        String perCaller = text(missed, R.id.tv_all_missed);
        assertTrue(perCaller, perCaller.contains("+13125550101(2)") && perCaller.contains("+14155550102(1)"));
    }

    @Test
    public void callArrivingDuringAnActiveCallIsDisconnected() throws Exception {
        InCallService service = bindInCallService();
        telecomSends(service, call("busy-1", "+16502530001", Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        // Its screening ends here (the ringing notification starts), not in the next test.
        waitFor(() -> shadowOf(app()).peekNextStartedService() != null);
        // The first call becomes active before the second one rings. The second is then refused by
        // its id while the first stays connected.
        telecomSide.updateCall(call("busy-1", "+16502530001", Call.STATE_ACTIVE, DisconnectCause.UNKNOWN));
        telecomSends(service, call("busy-2", "+16502530002", Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        assertTrue(telecom.contains("disconnectCall:busy-2"));
        assertFalse(telecom.contains("disconnectCall:busy-1"));
        // CallUtils still reports the active call's number, not the refused one's.
        assertEquals("+16502530001", CallUtils.getCallerNumber());
        // Ends the active call so no live call is left behind after this test.
        telecomSide.updateCall(call("busy-1", "+16502530001", Call.STATE_DISCONNECTED, DisconnectCause.LOCAL));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flashAlertBlinksTheTorchWhileACallRingsIfSwitchedOn() throws Exception {
        StartTest.awaitStartup();
        CameraManager cameras = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        // A camera with id 0 gives the torch something to switch. The torch starts off, so turning
        // it on can only come from the flash alert.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        cameras.setTorchMode("0", false);
        // blockingGet makes sure the switch is stored before the call rings.
        PreferencesStore.getInstance(app()).setFlashAlertSwitch(true).blockingGet();
        InCallService service = bindInCallService();
        telecomSends(service, call("flash-1", "+16502530003", Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        // Blinking turns the torch on at some point while the call rings.
        waitFor(() -> shadowOf(cameras).getTorchMode("0"));
        telecomSide.updateCall(call("flash-1", "+16502530003", Call.STATE_ACTIVE, DisconnectCause.UNKNOWN));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the call is active the torch must be left off.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        telecomSide.updateCall(call("flash-1", "+16502530003", Call.STATE_DISCONNECTED, DisconnectCause.LOCAL));

        PreferencesStore.getInstance(app()).setFlashAlertSwitch(false).blockingGet();
        // Drains the first call's screen so the wait below fires only for the second call's
        // screen.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the first call's screen
        }
        telecomSends(service, call("flash-2", "+16502530004", Call.STATE_RINGING, DisconnectCause.UNKNOWN));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // Leaves time for any blinking to start, so a torch that is still off means the switch was
        // respected.
        Thread.sleep(300);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        telecomSide.updateCall(call("flash-2", "+16502530004", Call.STATE_DISCONNECTED, DisconnectCause.LOCAL));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
