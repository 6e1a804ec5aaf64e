/*
 * Exercises the number locator screens: number detail actions, the hub tiles, area code filtering
 * with the country picker, number lookup in CallLocatorActivity, and the location permission flow.
 * Each test builds an activity with Robolectric, drives it through its binding's views, and reads
 * the outcome from views, started intents, dialogs, toasts or the database. This waitFor never
 * fails on its own when it times out, so the assertions that follow decide the result.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.CallerDialog;
import com.ConfirmDialogBuilder;
import com.LocationPermissionCallback;
import com.PermissionConstants;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallLocatorActivity;
import com.IsdCodeDialog;
import com.PhoneNumberInfo;
import com.PreferencesStore;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AreaCodeBean;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.AreaCodeActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallBlockerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberLocatorActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.NumberInfo;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {
    /** Idles the main looper until the condition holds (background Rx work posts back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds. It returns quietly on timeout, and the
        // final idle runs anything posted during the last sleep.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void numberDetailShowsPlaceAndActs() throws Exception {
        StartTest.awaitStartup();
        // Only the number is looked up here; there is no contact name, as the unknown name below
        // shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberDetailActivity.class)
                .putExtra("key_number_info", new NumberInfo("+442071234567", null, null, false, "", null));
        NumberDetailActivity activity = Robolectric.buildActivity(NumberDetailActivity.class, intent).setup().get();
        // Carrier and area are filled in asynchronously, so the test waits for both to be
        // non-empty.
        waitFor(() -> text(activity.binding.carrierView).length() > 0 && text(activity.binding.areaView).length() > 0);
        assertEquals(activity.getString(R.string.unknown), text(activity.binding.tvName));
        assertEquals("+442071234567", text(activity.binding.phoneNumberText));
        assertEquals("London", text(activity.binding.areaView));
        // The carrier line joins the area and the unknown-string placeholder with a hyphen.
        assertEquals("London-" + activity.getString(R.string.unknown), text(activity.binding.carrierView));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // isFastClick spacing
        activity.binding.btCall.performClick();
        // Call opens the dialer with a tel: URI, and SMS opens a smsto: URI, for the same number.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+442071234567", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // isFastClick spacing
        activity.binding.btSms.performClick();
        assertEquals("smsto:+442071234567", shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Block opens a CallerDialog prefilled with the number. Confirming saves the entry, and a
        // toast marks the end of the save.
        activity.binding.btBlock.performClick();
        CallerDialog dialog = (CallerDialog) ShadowDialog.getLatestDialog();
        assertEquals("+442071234567", dialog.binding.etNumber.getText().toString());
        dialog.binding.ivConfirm.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(StartTest.onWorker(() -> AppDatabase.getDatabase(activity).getBlockerDao()
                .findByPhoneNumber("+442071234567")));

        // With contacts permissions granted, the action text starts an ACTION_INSERT intent that
        // carries the number in the phone extra.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_CONTACTS",
                "android.permission.WRITE_CONTACTS");
        activity.binding.actionText.performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("+442071234567", insert.getStringExtra("phone"));
    }

    @Test
    public void hubTilesOpenTheirScreens() throws Exception {
        StartTest.awaitStartup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen's locator tile opens the hub, which is then built on its own to test its
        // tiles.
        main.binding.funcNumberLocator.performClick();
        assertEquals(NumberLocatorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        NumberLocatorActivity hub = Robolectric.buildActivity(NumberLocatorActivity.class).setup().get();
        hub.binding.bgAreaCode.performClick();
        assertEquals(AreaCodeActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.binding.bgCallBlocker.performClick();
        assertEquals(CallBlockerActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        hub.binding.funcContacts.performClick();
        Intent contacts = shadowOf(hub).getNextStartedActivity();
        assertEquals(PhotoDialerActivity.class.getName(), contacts.getComponent().getClassName());
        // The contacts tile reuses PhotoDialerActivity, marked by this extra as coming from the
        // locator.
        assertEquals("from locator contact", contacts.getStringExtra("extra from locator"));
        hub.binding.funcCallLogs.performClick();
        // The call logs tile asks for tab 1. The default of 0 makes a missing extra fail the
        // check.
        assertEquals(1, shadowOf(hub).getNextStartedActivity().getIntExtra("SELECTED_TAB_POSITION_KEY", 0));
    }

    static List<String> names(List<AreaCodeBean> rows) {
        List<String> names = new ArrayList<>();
        // A copy: the load may still be appending on its worker thread.
        for (AreaCodeBean row : rows.toArray(new AreaCodeBean[0])) {
            // Each row is formatted as name/code, and null entries are skipped.
            if (row != null) names.add(row.getAreaName() + "/" + row.getAreaCode());
        }
        return names;
    }

    @Test
    public void areaCodesOfThePickedCountryFilter() throws Exception {
        StartTest.awaitStartup();
        // The default country is stored before the activity is created, so the first load is the
        // +44 list of more than 800 rows.
        PreferencesStore.getInstance(RuntimeEnvironment.getApplication()).setDefaultCountryCode("+44");
        AreaCodeActivity activity = Robolectric.buildActivity(AreaCodeActivity.class).setup().get();
        waitFor(() -> activity.adapter.areaCodes != null && activity.adapter.areaCodes.size() > 800);
        assertTrue(names(activity.adapter.areaCodes).contains("London/20"));

        // Filtering by name narrows the list to under 100 rows, each of whose names contains the
        // text, ignoring case.
        activity.binding.etCountry.setText("sheff");
        waitFor(() -> activity.adapter.areaCodes.size() < 100);
        assertTrue(names(activity.adapter.areaCodes).contains("Sheffield/114709"));
        for (AreaCodeBean row : activity.adapter.areaCodes) {
            assertTrue(row.getAreaName().toLowerCase().contains("sheff"));
        }
        // Clearing the filter keeps it from hiding the Berlin row after the country is switched.
        activity.binding.etCountry.setText("");

        activity.binding.tvCountry.performClick();
        IsdCodeDialog dialog = (IsdCodeDialog) ShadowDialog.getLatestDialog();
        // The picker searches by digits, and the first match should be +44.
        dialog.searchInput.setText("44");
        waitFor(() -> dialog.isdCodes.size() > 0 && dialog.isdCodes.get(0).number.equals("+44"));
        List<String> found = new ArrayList<>();
        for (PhoneNumberInfo info : dialog.isdCodes) {
            found.add(info.label);
        }
        assertTrue(found.contains("United Kingdom"));

        dialog.searchInput.setText("germany");
        waitFor(() -> dialog.isdCodes.size() == 1);
        // Without a measure and layout pass the dialog's RecyclerView has no view holders, so
        // position 0 could not be clicked.
        dialog.recyclerView.measure(0, 0);
        dialog.recyclerView.layout(0, 0, 600, 800);
        dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a country sets countryCode, reloads the area codes for it and shows its name.
        assertEquals("+49", activity.countryCode);
        waitFor(() -> names(activity.adapter.areaCodes).contains("Berlin/30"));
        assertTrue(names(activity.adapter.areaCodes).contains("Berlin/30"));
        assertEquals("Germany", text(activity.binding.tvCountry));
    }

    static void lookUp(CallLocatorActivity activity, String number) throws InterruptedException {
        // Both output fields are cleared first so the wait sees only this lookup's result, whether
        // an address or an error status.
        activity.binding.statusText.setText("");
        activity.binding.addressText.setText("");
        activity.binding.searchInput.setText(number);
        activity.binding.searchButton.performClick();
        waitFor(() -> text(activity.binding.addressText).length() > 0 || text(activity.binding.statusText).length() > 0);
    }

    @Test
    public void callLocatorShowsTypeCarrierAndRegion() throws Exception {
        StartTest.awaitStartup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.funcCallLocator.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CallLocatorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        CallLocatorActivity activity = Robolectric.buildActivity(CallLocatorActivity.class).setup().get();
        // A fixed-line number resolves to its city and leaves the status empty.
        lookUp(activity, "+44 20 7123 4567");
        assertEquals("London", text(activity.binding.addressText));
        assertEquals(activity.getString(R.string.common_number_type_fixed_line), text(activity.binding.distanceText));
        assertEquals("", text(activity.binding.statusText));

        // A mobile number resolves only to its country, and the time text is filled in.
        lookUp(activity, "+44 7400 123456");
        assertEquals(activity.getString(R.string.common_number_type_mobile), text(activity.binding.distanceText));
        assertEquals("United Kingdom", text(activity.binding.addressText));
        assertTrue(text(activity.binding.timeText).length() > 0);

        lookUp(activity, "+1 212 555 0100");
        assertEquals("New York, NY", text(activity.binding.addressText));

        // A number too short to be valid shows the status message and no address.
        lookUp(activity, "+44 12");
        assertEquals("Validate Number", text(activity.binding.statusText));
        assertEquals("", text(activity.binding.addressText));
    }

    @Test
    public void myLocationGoesThroughThePermissionFlow() throws Exception {
        StartTest.awaitStartup();
        CallLocatorActivity activity = Robolectric.buildActivity(CallLocatorActivity.class).setup().get();
        // Calling onDeniedForever directly shows the settings prompt. Its positive button sets
        // isGoingToSettings and opens the app's details page in system settings.
        new LocationPermissionCallback(activity).onDeniedForever(PermissionConstants.LOCATION_PERMISSIONS);
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialogBuilder dialog = (ConfirmDialogBuilder) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_positive).performClick();
        assertTrue(activity.isGoingToSettings);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS",
                shadowOf(activity).getNextStartedActivity().getAction());

        // With permissions granted, GPS enabled and a last known fix in place, the button reads
        // that fix into activity.location during the click itself.
        shadowOf(activity.getApplication()).grantPermissions(PermissionConstants.LOCATION_PERMISSIONS);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        activity.binding.myLocationButton.performClick();
        assertEquals(51.5, activity.location.latitude, 1e-9);
        assertEquals(-0.12, activity.location.longitude, 1e-9);
    }
}
