/*
 * Lets the user choose which phone contacts get the call screen theme held in
 * CallScreenPreviewActivity.pendingTheme. Once READ_CONTACTS is granted, phone rows are read on an
 * io thread, and each row is marked selected when the local contact table already maps its number
 * to the pending theme's path and uri. The full list and a parallel list of starting flags are
 * then published together on the main thread. Item clicks enable the save button only while some
 * flag differs from its start, and back press asks before leaving with such changes. Search swaps
 * only the adapter's list, so the full contacts list and its flags stay aligned for saving and
 * change detection.
 */
package com.torteren.number.tracker.mobile.locator.callerid.callscreen;

import com.gyf.immersionbar.ImmersionBar;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.SaveThemeConsumer;
import com.ThemeRewardSubscriber;
import com.ContactDao;
import com.RewardedAdLoadCallback2;
import com.RxPreconditions;
import com.AdConfig;
import com.AnalyticsHelper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.PermissionRequester;
import com.ItemClickListener;
import com.PermissionDialog;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ContactSelectBean;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.ContactAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityContactBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactSelectActivity extends BaseActivity {

    public ActivityContactBinding binding;
    public ContactAdapter adapter;
    /**
     * Full contact list as loaded; search filtering never replaces it, so saving and change
     * detection always see every row.
     */
    public List<ContactSelectBean> contacts = new ArrayList<>();
    /**
     * Selection flag of each contact at load time, matched to contacts by index; hasUnsavedChanges
     * relies on both lists having the same order.
     */
    public List<Boolean> initialSelections = new ArrayList<>();
    public static final int DEFAULT_FLAG = 0;

    public Drawable disabledButtonBackground;
    public Drawable adButtonBackground;
    public RewardedAd rewardedAd;

    /**
     * Does nothing when no theme is pending. A custom theme is written straight away and the
     * screen closes after the toast. Any other theme is handed with the activity to
     * ThemeRewardSubscriber, and its result goes to SaveThemeConsumer on the main thread.
     */
    public static void saveSelection(ContactSelectActivity activity) {
        ThemeEntity pendingTheme = CallScreenPreviewActivity.pendingTheme;
        if (pendingTheme != null) {
            if (pendingTheme.isCustom) {
                activity.saveContacts(true);
            } else {

                ThemeRewardSubscriber themeSubscriber = new ThemeRewardSubscriber(activity, pendingTheme);
                // The disposable is kept in the activity's set so the work is tied to this screen.
                Disposable disposable = Maybe.create(themeSubscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveThemeConsumer(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                activity.disposables.add(disposable);

            }
        }
    }


    /**
     * Logs the click event before the readiness check, so the event is recorded even when saving
     * is skipped.
     */
    public final void saveContacts(boolean isFinish) {
        AnalyticsHelper.logEvent("call_screen_preview_click", "unlocked_contacts_set");

        // Returns without saving when MainActivity.isReady reports false for this activity, held
        // through a weak reference.
        if (!MainActivity.isReady(new WeakReference<Activity>(this))) {
            return;
        }
        MaybeOnSubscribe<Object> singleSource = new MaybeOnSubscribe<Object>() {
            @Override
            public void subscribe(MaybeEmitter<Object> emitter) throws Throwable {
                ArrayList<ContactEntity> contactEntities = new ArrayList<>();
                List<ContactSelectBean> selectedContacts = new ArrayList<>();
                // Reads isSelect from the full list, not the adapter's filtered list, so contacts
                // hidden by the current search are still saved.
                for (ContactSelectBean contact : contacts) {
                    if (contact.isSelect) {
                        selectedContacts.add(contact);
                    }
                }
                for (ContactSelectBean contact : selectedContacts) {
                    // Skips selected contacts with an empty or null number, because a number is
                    // the key of each stored row.
                    if (!TextUtils.isEmpty(contact.phoneNumber)) {
                        // Spaces are stripped so the stored number matches the stripped form used
                        // by findByPhone at load time, for example "555 0101" is stored as
                        // "5550101".
                        ContactEntity item = new ContactEntity(contact.phoneNumber.replaceAll(" ", ""), CallScreenPreviewActivity.pendingTheme.path, CallScreenPreviewActivity.pendingTheme.uri);
                        contactEntities.add(item);
                    }
                }
                ContactDao contactDao = AppDatabase.getDatabase(getApplicationContext()).getContactDao();
                ThemeEntity pendingTheme = CallScreenPreviewActivity.pendingTheme;
                // The theme is recorded before the contact rows are inserted, and both calls run
                // on the io thread.
                contactDao.saveTheme(pendingTheme.path, pendingTheme.uri, "default phone number");
                contactDao.insertContacts(contactEntities);
                // The emitted value only signals completion; the consumer ignores it.
                emitter.onSuccess(1);
            }
        };
        Disposable disposable = Maybe.create(singleSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                // Skips the toast and finish when isActivityDead reports true, since the save may
                // end after the screen has gone.
                if (isActivityDead()) {
                    return;
                }
                Toast.makeText(selfActivity, getString(R.string.set_theme_successfully), Toast.LENGTH_SHORT).show();
                if (isFinish) {
                    finish();
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        disposables.add(disposable);
    }

    /**
     * The loaded ad is kept in rewardedAd; a failed load leaves the field unchanged.
     */
    public final void loadRewardedAd() {
        RxPreconditions.loadInterstitial(ContactSelectActivity.this, AdConfig.REWARDED_AD_UNIT, new RewardedAdLoadCallback2() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;

            }

            @Override
            public void onAdFailed(@Nullable LoadAdError loadAdError) {
            }
        });
    }

    /**
     * Check if there are any unsaved changes.
     *
     * @return True if changes exist, false otherwise.
     */
    public final boolean hasUnsavedChanges() {
        // Walks initialSelections by index and stops at the first difference. Example: starting
        // flags [false, true] against current flags [false, false] differ at index 1, so the
        // result is true. Before contacts load both lists are empty and the result is false.
        boolean hasChanges = false;
        for (int i = 0; i < initialSelections.size(); i++) {
            if (initialSelections.get(i) != contacts.get(i).isSelect) {
                hasChanges = true;
                break;
            }
        }
        return hasChanges;
    }

    @Override
    public void onBackPressed() {
        // With changes, the dialog's first action saves and the second just closes; without
        // changes back behaves as usual.
        if (hasUnsavedChanges()) {
            PermissionDialog permissionDialog = new PermissionDialog(selfActivity, (view) -> {
                saveSelection(this);
            }, (view) -> {
                finish();
            }, getString(R.string.save_settings));

            permissionDialog.titleText = getString(R.string.save_settings);
            permissionDialog.messageText = getString(R.string.save_settings_des);
            permissionDialog.negativeText = getString(R.string.no);
            permissionDialog.positiveText = getString(R.string.save);

            permissionDialog.show();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any view in it is used below.
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).init();

        loadRewardedAd();
        disabledButtonBackground = ContextCompat.getDrawable(this, R.drawable.bg_btn_disabled);
        adButtonBackground = ContextCompat.getDrawable(this, R.drawable.bg_ad_btn);

        // Runs after each item click, which is expected to have toggled isSelect, and switches the
        // save button between the ad style when a change exists and the disabled style when all
        // flags are back at their start.
        ItemClickListener<Object> itemClickListener = new ItemClickListener<Object>() {
            @Override
            public void onItemClick(Object o, int position) {
                if (hasUnsavedChanges()) {
                    binding.btSet.setClickable(true);
                    binding.btSet.setBackground(adButtonBackground);
                } else {
                    binding.btSet.setClickable(false);
                    binding.btSet.setBackground(disabledButtonBackground);
                }
            }
        };

        adapter = new ContactAdapter(itemClickListener);
        // The cast and call are wrapped so that an animator that is null or not a
        // SimpleItemAnimator leaves the default change animation in place.
        try {
            ((SimpleItemAnimator) binding.rvContacts.getItemAnimator()).setSupportsChangeAnimations(false);
        } catch (Exception e) {
        }
        binding.rvContacts.setAdapter(adapter);

        // Request permission to read contacts
        String contactsPermission = Manifest.permission.READ_CONTACTS;
        PermissionRequester.PermissionCallback permissionCallback = new PermissionRequester.PermissionCallback() {
            @Override
            public void onDenied(String[] permissions) {
            }

            @Override
            public void onGranted() {
                Disposable disposable;
                // Filled on the io thread and read later on the main thread when the result
                // arrives.
                final List<ContactSelectBean> loadedContacts = new ArrayList<>();
                final List<Boolean> loadedSelections = new ArrayList<>();
                MaybeOnSubscribe<List<ContactSelectBean>> singleSource = new MaybeOnSubscribe<List<ContactSelectBean>>() {
                    @Override
                    public void subscribe(MaybeEmitter<List<ContactSelectBean>> emitter) throws Throwable {
                        ContactSelectActivity activity = ContactSelectActivity.this;
                        List<ContactSelectBean> result = null;
                        if (activity != null) {
                            ContentResolver contentResolver = activity.getContentResolver();
                            if (contentResolver != null) {
                                // Both lists are filled here and published together on the main
                                // thread, so their index pairing holds.
                                loadedContacts.clear();
                                loadedSelections.clear();
                                String[] projection = new String[]{
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                                };
                                // The phone data table returns one row per phone number, so a
                                // contact with two numbers shows up as two entries.
                                Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
                                if (cursor == null) {
                                    result = Collections.emptyList();
                                } else {
                                    ContactDao contactDao = AppDatabase.getDatabase(activity.getApplicationContext()).getContactDao();

                                    while (cursor.moveToNext()) {
                                        long id = cursor.getLong(0);
                                        String number = cursor.getString(1);
                                        String nickName = cursor.getString(2);
                                        // The contact id from the first column builds the
                                        // contact's content uri, which serves as the photo uri.
                                        Uri photoUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
                                        ContactSelectBean contactSelectBean = new ContactSelectBean(photoUri, nickName, number);
                                        boolean selected = false;
                                        // Rows with a null number are never looked up, so they
                                        // start unselected.
                                        ContactEntity contactEntity = number == null ? null : contactDao.findByPhone(number.replaceAll(" ", ""));
                                        // Only a stored row whose theme path and uri both equal
                                        // the pending theme counts as selected; a number saved
                                        // with some other theme starts unselected.
                                        if (contactEntity != null && contactEntity.themePath.equals(CallScreenPreviewActivity.pendingTheme.path) && contactEntity.uri.equals(CallScreenPreviewActivity.pendingTheme.uri)) {
                                            selected = true;
                                        }
                                        contactSelectBean.isSelect = selected;
                                        // Flag and contact are appended together so that index i
                                        // refers to the same row in both lists.
                                        loadedSelections.add(selected);
                                        loadedContacts.add(contactSelectBean);
                                    }
                                    // The cursor is closed once every row has been read.
                                    cursor.close();
                                    result = loadedContacts;
                                }
                            }
                        }
                        emitter.onSuccess(result);
                    }
                };
                disposable = Maybe.create(singleSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ContactSelectBean>>() {
                    @Override
                    public void accept(List<ContactSelectBean> contacts) throws Throwable {
                        if (!isActivityDead()) {
                            // An empty result shows the empty-state group; the lists are still
                            // assigned so later checks see zero rows.
                            if (contacts.size() == 0) {
                                binding.groupEmpty.setVisibility(View.VISIBLE);
                            }
                            // Both lists are replaced in the same main-thread callback, so
                            // hasUnsavedChanges never sees a new flag list next to an old contact
                            // list.
                            initialSelections = loadedSelections;
                            ContactSelectActivity.this.contacts = contacts;
                            adapter.contacts = contacts;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                    }
                }, Functions.EMPTY_ACTION);
                disposables.add(disposable);
            }

            @Override
            public void onDeniedForever(String[] permission) {
                // Opens the system details page for this package, built from the "package:" scheme
                // plus the package name, so the user can grant the permission there.
                new PermissionDialog(selfActivity, (view) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + selfActivity.getPackageName()));
                    startActivity(intent);
                }, selfActivity.getString(R.string.select_contact_permission_des)).show();
            }
        };
        permissionHelper.request(new String[]{contactsPermission}, false, permissionCallback);


        // OnClick listener for save button
        binding.btSet.setOnClickListener((view) -> {
            // The button starts unclickable and is enabled only by the item click listener once a
            // change exists.
            saveSelection(this);
        });
        binding.btSet.setClickable(false);

        // TextChanged listener for search input
        binding.etCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text hides the clear icon and uses the plain search background; any text
                // shows the icon and the highlighted background.
                if (TextUtils.isEmpty(editable.toString())){
                    binding.ivClear.setVisibility(View.GONE);
                    binding.bgSearch.setBackground(ContextCompat.getDrawable(selfActivity, R.drawable.bg_edit_text));
                }else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.bgSearch.setBackground(ContextCompat.getDrawable(selfActivity, R.drawable.bg_edit_text_highlight));
                }
                final String query = editable.toString();

                MaybeOnSubscribe<List<ContactSelectBean>> singleSource = new MaybeOnSubscribe<List<ContactSelectBean>>() {
                    @Override
                    public void subscribe(MaybeEmitter<List<ContactSelectBean>> emitter) throws Throwable {
                        // Only the query is lowercased for names, and numbers are compared with
                        // spaces removed. Example: query "55 5" becomes "55 5", which cannot match
                        // a stripped number, while "555" matches "555 0101" as "5550101".
                        String search = query.toLowerCase();
                        ArrayList<ContactSelectBean> filtered = new ArrayList<>();
                        // Filters the full contacts list, so an empty query returns every contact
                        // that has a number, and contacts without a number never appear in search
                        // results.
                        for (ContactSelectBean contact : contacts) {
                            if (!TextUtils.isEmpty(contact.phoneNumber) && (contact.phoneNumber.replaceAll(" ", "").contains(search) || contact.name.toLowerCase().contains(search))) {
                                filtered.add(contact);
                            }
                        }
                        emitter.onSuccess(filtered);
                    }
                };
                Disposable disposable = Maybe.create(singleSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<ContactSelectBean>>() {
                    @Override
                    public void accept(List<ContactSelectBean> contacts) throws Throwable {
                        // Each keystroke starts its own filter task; only the result for the
                        // current text replaces the adapter list.
                        if (!isActivityDead() && query.equals(binding.etCountry.getText().toString())) {
                            // Only the adapter's list changes, leaving the full contacts list and
                            // its starting flags intact.
                            adapter.contacts = contacts;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                disposables.add(disposable);
            }
        });

        // OnClick listeners for clear search and back buttons
        binding.ivClear.setOnClickListener((view) -> {
            // Clearing the text fires afterTextChanged with an empty query, which restores the
            // full list of contacts with numbers and hides the icon.
            binding.etCountry.setText("");
        });
        binding.ivBack.setOnClickListener((view) -> {
            // Goes through onBackPressed so the unsaved-changes prompt also applies to the
            // on-screen back button.
            onBackPressed();
        });
    }
}
