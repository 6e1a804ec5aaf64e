package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.CountryData;
import com.RatingDialog;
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

    private static RatingDialog showRating(MainActivity main) throws InterruptedException {
        RatingDialog dialog = new RatingDialog(main);
        dialog.show();
        idle();
        return dialog;
    }

    @Test
    public void fiveStarsOpensTheMarketAndRatingNeverShowsAgain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RatingDialog dialog = showRating(main);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_five_star).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getData().toString());

        AppUtils.getEditor(main).putLong("last show time", 0).commit();
        assertFalse(showRating(main).isShowing());
    }

    @Test
    public void ratingShowsTwiceAtMostAndOncePerDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RatingDialog first = showRating(main);
        first.findViewById(R.id.bt_no).performClick();
        assertFalse(first.isShowing());
        assertFalse(showRating(main).isShowing());

        AppUtils.getEditor(main).putLong("last show time", System.currentTimeMillis() - 86_401_000L).commit();
        assertTrue(showRating(main).isShowing());
        AppUtils.getEditor(main).putLong("last show time", 0).commit();
        assertFalse(showRating(main).isShowing());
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
