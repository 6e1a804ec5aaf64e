package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CallerDialog;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.BlockLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.CallBlockerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class IncallTest {

    /** Work goes through Rx io threads: wait for it, running the main looper meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static AppDatabase db() {
        return AppDatabase.getDatabase(RuntimeEnvironment.getApplication());
    }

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
        CallerDialog dialog = (CallerDialog) ShadowDialog.getLatestDialog();
        dialog.binding.nameInput.setText("Blocked Bob");
        dialog.binding.numberInput.setText("+12025550111");
        dialog.binding.confirmIcon.performClick();
        RecyclerView rv = activity.findViewById(R.id.rv);
        waitFor(() -> rowOf(rv, "Blocked Bob") >= 0);
        assertEquals("+12025550111", StartTest.onWorker(() -> db().getBlockerDao().findByPhoneNumber("+12025550111")).phoneNumber);

        rv.getChildAt(rowOf(rv, "Blocked Bob")).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rowOf(rv, "Blocked Bob") < 0);
        assertNull(StartTest.onWorker(() -> db().getBlockerDao().findByPhoneNumber("+12025550111")));
    }

    @Test
    public void blockLogListsBlockedCallsNewestFirst() throws Exception {
        StartTest.awaitStartup();
        StartTest.onWorker(() -> {
            db().getBlockLogDao().insertLog(new BlockLogEntity("", "+12025550121", "Washington D.C.", "2026-01-01", "09:00"));
            db().getBlockLogDao().insertLog(new BlockLogEntity("Later Lee", "+12025550122", "Washington D.C.", "2026-01-02", "10:30"));
            return null;
        });
        CallBlockerActivity activity = Robolectric.buildActivity(CallBlockerActivity.class).setup().get();
        activity.findViewById(R.id.tv_tab_log).performClick();
        RecyclerView rv = activity.blockLogFragment.binding.rvBlock;
        waitFor(() -> rv.getChildCount() >= 2);
        assertEquals(View.GONE, activity.blockLogFragment.binding.emptyBlockLog.getVisibility());
        assertEquals(0, rowOf(rv, "Later Lee"));
        assertEquals(1, rowOf(rv, "+12025550121"));
        assertEquals("10:30", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
    }
}
