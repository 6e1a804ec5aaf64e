/*
 * Robolectric tests for the home screen and the screens it opens: picking a country, the two-step
 * exit flow, the drawer entries, the overlay-permission guide, the rating dialog's show limits,
 * the theme rows, the more-apps page and the country search. Most tests build MainActivity, click
 * a bound view, and check the intent recorded by the activity's shadow, or drive the next activity
 * built from that intent. Tests that read the database or depend on startup work call
 * StartTest.awaitStartup first. The idle helper gives background threads time to post their
 * results to the main looper.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.CountryData;
import com.ThemeFiles;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.CallScreenPreviewActivity;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.RatingDialog;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.ExitActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MoreAppActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.PromptActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.ExitDialogActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.CountryActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static void idle() throws InterruptedException {
        // Over 30 rounds, this waits about 1.5 seconds of real time for background threads. It
        // advances the main looper clock 3 seconds in all, so delayed posts up to that long also
        // run.
        for (int i = 0; i < 30; i++) {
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
        // Typing "44" filters the list, which must then contain the United Kingdom row.
        country.binding.etCountry.setText("44");
        RecyclerView list = country.binding.rvCountry;
        // measure(0, 0) followed by a layout of 1000 by 3000 pixels makes the RecyclerView create
        // its visible rows as children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        int row = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name.getText().toString().equals("United Kingdom")) {
                row = i;
            }
        }
        // If no row matched, row stays -1, getChildAt returns null and the click fails the test.
        list.getChildAt(row).performClick();
        assertTrue(country.isFinishing());
        // The choice reaches the home screen through work that runs after the country screen
        // finishes, so the looper is given time before the label is read.
        idle();
        assertEquals("United Kingdom", main.binding.textView.getText().toString());
    }

    @Test
    public void backShowsExitPageThenDialogAndYesClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press opens the full exit page, and the second opens the small exit
        // dialog.
        main.onBackPressed();
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), first.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, first).setup().get();
        exit.binding.tvCancel.performClick();
        assertTrue(exit.isFinishing());

        main.onBackPressed();
        Intent second = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitDialogActivity.class.getName(), second.getComponent().getClassName());
        ExitDialogActivity dialog = Robolectric.buildActivity(ExitDialogActivity.class, second).setup().get();
        dialog.binding.tvNo.performClick();
        assertTrue(dialog.isFinishing());
        // Choosing No closes only the dialog. The home activity stays open.
        assertFalse(main.isFinishing());

        // A second dialog is built from the same intent so that Yes can be tried against the same
        // home activity.
        ExitDialogActivity again = Robolectric.buildActivity(ExitDialogActivity.class, second).setup().get();
        again.binding.tvYes.performClick();
        assertTrue(again.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerFeedbackWithoutMailAppShowsToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With checkActivities(true), starting an intent that no installed activity handles throws
        // ActivityNotFoundException. With no mail app, that leads to the toast.
        shadowOf(main.getApplication()).checkActivities(true);
        main.binding.ivMenu.performClick();
        main.binding.bgFeedback.performClick();
        assertEquals(main.getString(R.string.sdk_email_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerPopularAppsOpensStoreAndPrivacyPolicyShowsItsDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.bgPopularApps.performClick();
        assertEquals("market://details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getData().toString());

        main.binding.bgPrivacyPolicy.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The policy is a WebView placed as the first child of the dialog's custom view container.
        WebView page = (WebView) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void missingOverlayPermissionLeadsToSettingsWithTheGuide() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowSettings.setCanDrawOverlays(false);
        // isReady takes the activity through a WeakReference. With overlays disallowed, it returns
        // false and shows the hint dialog.
        assertFalse(MainActivity.isReady(new WeakReference<>(main)));
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.tv_positive).performClick();
        assertFalse(hint.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with request code 11.
        assertEquals(11, settings.requestCode);
        // The guide page is started 100 ms after settings, so the clock is advanced before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(PromptActivity.class.getName(), guide.getComponent().getClassName());
        Robolectric.buildActivity(PromptActivity.class, guide).setup();

        // Once the overlay permission is granted, the same check passes without showing a dialog.
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(MainActivity.isReady(new WeakReference<>(main)));
    }

    /**
     * This shows a new RatingDialog on the given activity and waits through idle. The dialog's own
     * show-time and count rules decide whether it is still showing afterwards.
     */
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

        // Moving the stored "last show time" back to 0 removes the once-a-day limit. The dialog
        // still stays hidden after a five-star rating.
        AppUtils.getEditor(main).putLong("last show time", 0).commit();
        assertFalse(showRating(main).isShowing());
    }

    @Test
    public void ratingShowsTwiceAtMostAndOncePerDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RatingDialog first = showRating(main);
        first.findViewById(R.id.bt_no).performClick();
        assertFalse(first.isShowing());
        // Showing it again at once is refused, because the first showing happened the same day.
        assertFalse(showRating(main).isShowing());

        // 86,401,000 ms is 86,400,000 ms (one day) plus 1,000 ms, so the last showing counts as
        // more than a day old and the second showing is allowed.
        AppUtils.getEditor(main).putLong("last show time", System.currentTimeMillis() - 86_401_000L).commit();
        assertTrue(showRating(main).isShowing());
        AppUtils.getEditor(main).putLong("last show time", 0).commit();
        // Even with the time limit removed, the two showings already made block a third.
        assertFalse(showRating(main).isShowing());
    }

    @Test
    public void homeThemeRowShowsAppliedThemeFirst() throws Exception {
        StartTest.awaitStartup();
        String applied = ThemeFiles.themes.get(3).path;
        // The database write goes through StartTest.onWorker. The contact under the default number
        // stores the path of theme 3 as the applied theme.
        StartTest.onWorker(() -> {
            AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).getContactDao()
                    .insert(new ContactEntity(ContactEntity.DEFAULT_PHONE_NUMBER, applied));
            return null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(ThemeFiles.themes.size(), main.themeAdapter.getItemCount());
        // The applied theme is moved to the front. Theme 0 follows it, and the total count is
        // unchanged.
        assertEquals(applied, main.themeAdapter.themes.get(0).path);
        assertEquals(ThemeFiles.themes.get(0).path, main.themeAdapter.themes.get(1).path);
        assertEquals(3, main.selectedThemeIndex);

        RecyclerView row = main.binding.rvThemePreview;
        row.measure(0, 0);
        row.layout(0, 0, 3000, 500);
        // Child 1 is theme 0 now that the applied theme sits first, so the preview receives
        // position 0.
        row.getChildAt(1).performClick();
        Intent preview = shadowOf(main).getNextStartedActivity();
        assertEquals(CallScreenPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("theme position from main", -1));
    }

    @Test
    public void exitPageThemeOpensItsOwnPreview() throws Exception {
        StartTest.awaitStartup();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        idle();
        RecyclerView row = exit.binding.rvTheme;
        row.measure(0, 0);
        row.layout(0, 0, 1000, 3000);
        assertEquals(6, row.getAdapter().getItemCount());
        // On the exit page, child 2 opens the preview with position 4.
        row.getChildAt(2).performClick();
        Intent preview = shadowOf(exit).getNextStartedActivity();
        assertEquals(CallScreenPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(4, preview.getIntExtra("theme position from main", -1));
    }

    private static View find(View view, int id) {
        // Searches depth first for the first visible view with the id. isShown skips copies of the
        // same layout that exist but are hidden, so the click goes to one a user could see.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void giftOpensMoreAppsWhoseInstallOpensTheStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.ivGift.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreAppActivity.class.getName(), next.getComponent().getClassName());
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, more.popularAdapter.getRealCount());
        // The install button clicked is the first visible one, and its store link is checked by
        // its prefix only.
        find(more.binding.getRoot(), R.id.bt_install).performClick();
        assertTrue(shadowOf(more).getNextStartedActivity().getData().toString()
                .startsWith("market://details?id=com."));
    }

    @Test
    public void emptySearchListsAllCountries() {
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class).setup().get();
        // "xyz" matches no country, so the adapter becomes empty.
        country.binding.etCountry.setText("xyz");
        assertEquals(0, country.adapter.getItemCount());
        country.binding.etCountry.setText("");
        // Clearing the text restores the full list, compared with a fresh CountryData's list of
        // every country.
        assertEquals(new CountryData().allCountries.size(), country.adapter.getItemCount());
        assertTrue(country.adapter.getItemCount() > 200);
    }
}
