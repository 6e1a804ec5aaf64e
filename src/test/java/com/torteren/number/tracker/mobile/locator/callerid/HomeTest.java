package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CountryData;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.ExitActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.ExitDialogActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.CountryActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void pickedCountryShowsOnHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.binding.textView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), next.getComponent().getClassName());

        CountryActivity country = Robolectric.buildActivity(CountryActivity.class, next).setup().get();
        country.binding.etCountry.setText("44");
        RecyclerView list = country.binding.rvCountry;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.getText().toString().equals("United Kingdom")) {
                row = i;
            }
        }
        list.getChildAt(row).performClick();
        assertTrue(country.isFinishing());
        idle();
        assertEquals("United Kingdom", main.binding.textView.getText().toString());
    }

    @Test
    public void backShowsExitPageThenDialogAndYesClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), first.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, first).setup().get();
        exit.binding.ivBack.performClick();
        assertTrue(exit.isFinishing());

        main.onBackPressed();
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitDialogActivity.class.getName(), second.getComponent().getClassName());
        ExitDialogActivity dialog = Robolectric.buildActivity(ExitDialogActivity.class, second).setup().get();
        dialog.binding.tvNo.performClick();
        assertTrue(dialog.isFinishing());
        assertFalse(main.isFinishing());

        ExitDialogActivity again = Robolectric.buildActivity(ExitDialogActivity.class, second).setup().get();
        again.binding.tvYes.performClick();
        assertTrue(again.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void emptySearchListsAllCountries() {
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class).setup().get();
        country.binding.etCountry.setText("xyz");
        assertEquals(0, country.adapter.getItemCount());
        country.binding.etCountry.setText("");
        assertEquals(new CountryData().allCountries.size(), country.adapter.getItemCount());
        assertTrue(country.adapter.getItemCount() > 200);
    }
}
