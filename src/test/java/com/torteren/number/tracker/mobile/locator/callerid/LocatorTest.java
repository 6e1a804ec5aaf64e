package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.CallerDialog;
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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {
    /** Idles the main looper until the condition holds (background Rx work posts back to it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NumberDetailActivity.class)
                .putExtra("key_number_info", new NumberInfo("+442071234567", null, null, false, "", null));
        NumberDetailActivity activity = Robolectric.buildActivity(NumberDetailActivity.class, intent).setup().get();
        waitFor(() -> text(activity.binding.carrierView).length() > 0 && text(activity.binding.areaView).length() > 0);
        assertEquals(activity.getString(R.string.unknown), text(activity.binding.tvName));
        assertEquals("+442071234567", text(activity.binding.phoneNumberText));
        assertEquals("London", text(activity.binding.areaView));
        assertEquals("London-" + activity.getString(R.string.unknown), text(activity.binding.carrierView));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // isFastClick spacing
        activity.binding.btCall.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+442071234567", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // isFastClick spacing
        activity.binding.btSms.performClick();
        assertEquals("smsto:+442071234567", shadowOf(activity).getNextStartedActivity().getDataString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.binding.btBlock.performClick();
        CallerDialog dialog = (CallerDialog) ShadowDialog.getLatestDialog();
        assertEquals("+442071234567", dialog.binding.numberInput.getText().toString());
        dialog.binding.confirmIcon.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(StartTest.onWorker(() -> AppDatabase.getDatabase(activity).getBlockerDao()
                .findByPhoneNumber("+442071234567")));
    }
}
