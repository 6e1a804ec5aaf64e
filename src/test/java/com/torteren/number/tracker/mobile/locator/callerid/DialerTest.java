/*
 * Exercises the photo dialer under Robolectric: the hub and its screens, the shortcut card, the
 * dialing settings, dialpad search and calling, and contact search. It also covers dialer themes
 * and button styles unlocked by rewarded ads, and a picked photo used as a theme. Tests wait for
 * app startup, open screens with Robolectric, click RecyclerView rows through click and poll async
 * work with waitFor, which fails the test on timeout. MobileAds.setTestFill decides whether a
 * rewarded ad loads, and noFill turns it off after each test.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.ThemeRepository;
import com.google.android.gms.ads.MobileAds;
import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ContactBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ImageBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.ButtonStyleActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.DialingSettingActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerMainActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ThemeFragment;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A tall screen, so the theme grid lays out its first rows (tiles are 9:16). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DialerTest {

    /** The device contacts: one phone row, "Anna" 555-0100 (contact 7). */
    public static class Contacts extends CallscreenMediaProvider {
        /**
         * Ignores the URI, selection and arguments, and answers every query with one row shaped to
         * the requested projection; any other column gets 0. For example, the projection
         * {contact_id, display_name, data1} gives {7, the name, "555 0100"}. Any filtering by
         * search text therefore has to happen in the app.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case ContactsContract.CommonDataKinds.Phone.CONTACT_ID: row[i] = 7; break;
                    case ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME: row[i] = "Anna"; break;
                    case ContactsContract.CommonDataKinds.Phone.NUMBER: row[i] = "555 0100"; break;
                    default: row[i] = 0;
                }
            }
            cursor.addRow(row);
            return cursor;
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs up to 500 rounds, each advancing the main looper's clock by 20 ms and sleeping 20 ms of
     * real time. A final idle flushes pending work, and the assertion fails the test if the
     * condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Scrolls the row into view and waits for its holder. An id of 0 clicks the whole row, and any
     * other id clicks the child view with that id. The idle afterwards runs whatever the click
     * posted.
     */
    private static void click(RecyclerView list, int position, int id) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes one started intent, so successive calls return the intents in start
     * order.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static PhotoDialerActivity openDialer(Intent intent) throws InterruptedException {
        PhotoDialerActivity activity = Robolectric.buildActivity(PhotoDialerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void watchAdInLockedDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the view's last Glide request loads. */
    private static String glideModel(View view) throws Exception {
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    /**
     * Turns ad fill off after every test, so a test that turns it on does not unlock items for the
     * next test.
     */
    @After
    public void noFill() {
        MobileAds.setTestFill(false);
    }

    /**
     * The home card starts the hub, and the hub's three entries start the dialer, the button-style
     * screen and the dialing settings.
     */
    @Test
    public void homeCardOpensHubAndItsScreens() throws Exception {
        StartTest.awaitStartup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.funcPhotoDialer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PhotoDialerMainActivity.class.getName(), next(main).getComponent().getClassName());

        PhotoDialerMainActivity hub = Robolectric.buildActivity(PhotoDialerMainActivity.class).setup().get();
        hub.binding.clPhotoDialer.performClick();
        assertEquals(PhotoDialerActivity.class.getName(), next(hub).getComponent().getClassName());
        hub.binding.clButtonStyle.performClick();
        assertEquals(ButtonStyleActivity.class.getName(), next(hub).getComponent().getClassName());
        hub.binding.ivDialingSettings.performClick();
        assertEquals(DialingSettingActivity.class.getName(), next(hub).getComponent().getClassName());
    }

    @Test
    public void shortcutIsPinnedAndItsCardHides() throws Exception {
        StartTest.awaitStartup();
        PhotoDialerMainActivity hub = Robolectric.buildActivity(PhotoDialerMainActivity.class).setup().get();
        assertEquals(View.VISIBLE, hub.binding.clCreateShortcut.getVisibility());
        hub.binding.btnCreateShortcut.performClick();
        // onResume is called directly to rerun the card's visibility check after the pin request.
        hub.onResume();
        assertEquals(View.GONE, hub.binding.clCreateShortcut.getVisibility());
    }

    /**
     * Reading with default true and getting false shows that false was stored. The dialing-tone
     * row turns sound off, the vibration switch turns vibration off, and the sound switch turns
     * sound back on. A new dialpad must then read sound on and vibration off.
     */
    @Test
    public void dialingSettingsAreSaved() throws Exception {
        StartTest.awaitStartup();
        DialingSettingActivity settings = Robolectric.buildActivity(DialingSettingActivity.class).setup().get();
        settings.settingsBinding.clDialingTone.performClick();
        settings.settingsBinding.ivSwitchVibration.performClick();
        assertFalse(AppUtils.getBooleanPref(app(), "save_keyboard_sound_state", true));
        assertFalse(AppUtils.getBooleanPref(app(), "save_keyboard_vibration_state", true));
        settings.settingsBinding.ivSwitchSound.performClick();
        assertTrue(AppUtils.getBooleanPref(app(), "save_keyboard_sound_state", false));
        DialpadFragment dialpad = openDialer(new Intent().putExtra("isShortcutJump", true)).dialpadFragment;
        waitFor(() -> dialpad.binding != null);
        assertTrue(dialpad.soundEnabled);
        assertFalse(dialpad.vibrationEnabled);
    }

    /**
     * Seeds two call-log entries and types 2 then 6 on the keypad. The entry whose number contains
     * "26" must come first and the provider's contact second, with view type 1, while 7770000 is
     * left out.
     */
    @Test
    public void typingMatchesCallLogAndContactsThenCalls() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        StartTest.onWorker(() -> {
            AppDatabase.getDatabase(app()).getCallLogDao().insertCallLogs(
                    new CallLogEntity("Bob", "2604411", CallLog.Calls.INCOMING_TYPE, "2026-12-16 10:00:00"),
                    new CallLogEntity("Carl", "7770000", CallLog.Calls.MISSED_TYPE, "2026-12-16 09:00:00"));
            return null;
        });
        PhotoDialerActivity activity = openDialer(new Intent().putExtra("isShortcutJump", true));
        DialpadFragment dialpad = activity.dialpadFragment;
        waitFor(() -> dialpad.callLogs != null && !dialpad.loading);
        RecyclerView keys = dialpad.binding.clKeyboard.recyclerView;
        // Keypad position 1 enters "2" and position 5 enters "6", as the text check below
        // confirms.
        click(keys, 1, R.id.iv_key);
        assertEquals(View.VISIBLE, dialpad.binding.clKeyboard.ivDeleteInput.getVisibility());
        assertEquals(View.GONE, dialpad.binding.clKeyboard.ivExitKeyboard.getVisibility());
        // After a second of animation, the keypad's bottom plus its translation must equal the
        // root height, within one pixel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View keypad = dialpad.binding.clKeyboardRoot;
        assertEquals(dialpad.binding.getRoot().getHeight(), keypad.getBottom() + keypad.getTranslationY(), 1);
        click(keys, 5, R.id.iv_key);
        assertEquals("26", dialpad.binding.clKeyboard.etInput.getText().toString());
        waitFor(() -> "26".equals(dialpad.callLogAdapter.keyword));
        List<CallLogBean> rows = dialpad.callLogAdapter.datas;
        assertEquals(2, rows.size());
        assertEquals("2604411", rows.get(0).getPhoneNumber());
        assertEquals("Anna", rows.get(1).getName());
        assertEquals(1, rows.get(1).getViewType());

        // The call button must dial exactly the typed text.
        dialpad.binding.clKeyboard.ivCallPhone.performClick();
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:26", call.getData().toString());

        // Position 0 of the result list must open the detail screen with a NumberInfo extra.
        click(dialpad.binding.recyclerView, 0, 0);
        Intent detail = next(activity);
        assertEquals(NumberDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getSerializableExtra("key_number_info"));

        // Delete removes the last character, turning "26" into "2".
        dialpad.binding.clKeyboard.ivDeleteInput.performClick();
        assertEquals("2", dialpad.binding.clKeyboard.etInput.getText().toString());
    }

    /**
     * Since the provider ignores the selection, "zz" emptying the list shows that the search
     * filters in the app. Clearing the search restores the one contact, and tapping it opens the
     * detail screen.
     */
    @Test
    public void contactsAreListedSearchedAndOpened() throws Exception {
        StartTest.awaitStartup();
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PhotoDialerActivity activity = openDialer(new Intent().putExtra("extra from locator", "from locator contact"));
        waitFor(() -> activity.contactsFragment.contacts != null);
        activity.contactsFragment.binding.etSearchContacts.setText("zz");
        waitFor(() -> activity.contactsFragment.adapter.getItemCount() == 0);
        activity.contactsFragment.binding.ivClearSearch.performClick();
        waitFor(() -> activity.contactsFragment.adapter.getItemCount() == 1);
        assertEquals("Anna", ((ContactBean) activity.contactsFragment.adapter.getData(0)).getName());
        click(activity.contactsFragment.binding.recyclerView, 0, 0);
        assertEquals(NumberDetailActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /**
     * Index 5 is stored first, and tapping adapter position 1 must store index 1. Position 3 is
     * the locked advanced theme at index 2; without ad fill, watching fails with the toast,
     * leaving the theme locked and the selection on 1.
     */
    @Test
    public void choosingThemeSavesItAndLockedOnesNeedTheReward() throws Exception {
        StartTest.awaitStartup();
        ThemeRepository.saveSelectedIndex(app(), 5);
        PhotoDialerActivity activity = openDialer(new Intent());
        // createFragment(0) yields the theme page, which lists 14 items; position 0 is the
        // photo-pick tile used in pickedPhotoBecomesThemeAndDeletingItFallsBack.
        ThemeFragment themes = (ThemeFragment) activity.pagerAdapter.createFragment(0);
        waitFor(() -> themes.adapter != null && themes.adapter.getItemCount() == 14);
        click(themes.binding.recyclerView, 1, 0);
        waitFor(() -> ThemeRepository.getSelectedIndex(app()) == 1);
        assertEquals("icon_photo_dailer_theme_1", ThemeRepository.getSelectedTheme(app()).getBigName());

        click(themes.binding.recyclerView, 3, 0);
        watchAdInLockedDialog();
        assertEquals(app().getString(R.string.load_fail_rewarded_ad_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(ThemeRepository.getAdvancedThemes(app()).get(2).isLocked());
        assertEquals(1, ThemeRepository.getSelectedIndex(app()));
    }

    /**
     * With fill on, the reward unlocks and selects the same locked tile at position 3. The open
     * dialpad's background must then load theme 3's big image.
     */
    @Test
    public void rewardUnlocksThemeAndOpenDialpadFollows() throws Exception {
        StartTest.awaitStartup();
        MobileAds.setTestFill(true);
        PhotoDialerActivity activity = openDialer(new Intent());
        ThemeFragment themes = (ThemeFragment) activity.pagerAdapter.createFragment(0);
        waitFor(() -> themes.rewardedAd != null && themes.adapter.getItemCount() == 14);
        click(themes.binding.recyclerView, 3, 0);
        watchAdInLockedDialog();
        waitFor(() -> ThemeRepository.getSelectedIndex(app()) == 3);
        assertFalse(ThemeRepository.getAdvancedThemes(app()).get(2).isLocked());
        assertEquals("icon_photo_dailer_theme_3", ThemeRepository.getSelectedTheme(app()).getBigName());
        View background = activity.dialpadFragment.binding.ivBackground;
        waitFor(() -> {
            try {
                return glideModel(background).endsWith("theme_big/icon_photo_dailer_theme_3.jpg");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Style position 2 is locked. Without fill, the stored index stays 0 (a result of -1 would
     * mean nothing was stored). With fill, a fresh screen's reward stores 2, after which the
     * dialpad's call button uses the style 3 drawable.
     */
    @Test
    public void buttonStyleUnlockedBySaveAndUsedByDialpad() throws Exception {
        StartTest.awaitStartup();
        ButtonStyleActivity styles = Robolectric.buildActivity(ButtonStyleActivity.class).setup().get();
        waitFor(() -> styles.adapter != null);
        click(styles.binding.recyclerView, 2, 0);
        watchAdInLockedDialog();
        assertEquals(app().getString(R.string.load_fail_rewarded_ad_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppUtils.getInt(app(), "save_btn_style_index", -1));

        MobileAds.setTestFill(true);
        ButtonStyleActivity rewarded = Robolectric.buildActivity(ButtonStyleActivity.class).setup().get();
        waitFor(() -> rewarded.adapter != null && rewarded.rewardedAd != null);
        click(rewarded.binding.recyclerView, 2, 0);
        watchAdInLockedDialog();
        waitFor(() -> AppUtils.getInt(app(), "save_btn_style_index", -1) == 2);
        DialpadFragment dialpad = openDialer(new Intent().putExtra("isShortcutJump", true)).dialpadFragment;
        waitFor(() -> dialpad.binding != null);
        assertEquals(R.mipmap.icon_btn_style_3_call,
                shadowOf(dialpad.binding.clKeyboard.ivCallPhone.getDrawable()).getCreatedFromResId());
    }

    /**
     * Adapter position 0 must open the picker with the photo-dialer flag set. Picking an image
     * adds a 15th item at position 1, selects it and makes it the dialpad background. Deleting it
     * brings the count back to 14, empties the simple themes and falls back to theme 1 at position
     * 1.
     */
    @Test
    public void pickedPhotoBecomesThemeAndDeletingItFallsBack() throws Exception {
        StartTest.awaitStartup();
        PhotoDialerActivity activity = openDialer(new Intent());
        ThemeFragment themes = (ThemeFragment) activity.pagerAdapter.createFragment(0);
        waitFor(() -> themes.adapter != null && themes.adapter.getItemCount() == 14);
        click(themes.binding.recyclerView, 0, 0);
        Intent pick = next(activity);
        assertEquals(PickFileActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isPhotoDialerJump", false));

        java.io.File photo = new java.io.File(app().getFilesDir(), "dialer_photo.jpg");
        PickFileActivity picker = Robolectric.buildActivity(PickFileActivity.class, pick).setup().get();
        // The image listener is called directly with a file path, and the file itself is not
        // created.
        picker.imageAdapter.listener.onItemClick(new ImageBean(photo.getPath(), Uri.fromFile(photo)), 0);
        waitFor(() -> picker.isFinishing() && themes.adapter.getItemCount() == 15);
        assertEquals(photo.getPath(), ThemeRepository.getSelectedTheme(app()).getPath());
        assertTrue(((PhotoDialerThemeBean) themes.adapter.getData(1)).isChecked());
        View background = activity.dialpadFragment.binding.ivBackground;
        waitFor(() -> {
            try {
                return glideModel(background).equals(photo.getPath());
            } catch (Exception e) {
                return false;
            }
        });

        click(themes.binding.recyclerView, 1, R.id.iv_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> themes.adapter.getItemCount() == 14);
        assertEquals(0, ThemeRepository.getSimpleThemes(app()).size());
        assertEquals("icon_photo_dailer_theme_1", ThemeRepository.getSelectedTheme(app()).getBigName());
        assertTrue(((PhotoDialerThemeBean) themes.adapter.getData(1)).isChecked());
    }
}
