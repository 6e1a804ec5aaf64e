/*
 * Shows one number's details from the NumberInfo passed in the intent. It fills the name, number
 * and contact-action label, wires the call, SMS, block and contact buttons, and loads a native ad
 * into the page. Two kinds of background work follow, each subscribed on an io thread, observed on
 * the main thread and added to the inherited disposables. The contact photo loads at once. The
 * location and carrier lookups in lookUpNumber start only after the default country's dial code
 * has been read and countryCode and regionCode are set.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.AdHelper;
import com.BlockNumberClickListener;
import com.CallClickListener;
import com.CallerNameEmitter;
import com.ContactPhotoSource;
import com.IsdCodeDatabase;
import com.NumberDetailBitmapConsumer;
import com.NativeAdCallback;
import com.NumberDetailHelper;
import com.NumberDetailPermissionCallback;
import com.NumberDetailUpdater;
import com.PhoneLocationTask;
import com.PreferencesStore;
import com.SmsButtonClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.NumberInfo;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityNumberDetailBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * A number's details (extra "key_number_info", a NumberInfo): name, number, location, carrier and
 * contact photo, with call, SMS, block and add-or-edit-contact buttons.
 */
public class NumberDetailActivity extends BaseActivity {
    /**
     * Public like the other fields, and null until onCreate inflates it.
     */
    public ActivityNumberDetailBinding binding;
    public Context context;
    /**
     * Null when the launching intent carried no "key_number_info" extra; every read of it in
     * onCreate checks for that.
     */
    public NumberInfo numberInfo;
    /**
     * An empty string, not null, when no NumberInfo was passed; it is both shown on screen and
     * given to the photo and lookup tasks.
     */
    public String phoneNumber;
    /** Request code of the contact editor. */
    public int contactId;
    /** ISO region and dial code ("+44") of the default country. */
    public String regionCode;
    /**
     * Both fields stay null until the stored default country emits, and that happens before
     * lookUpNumber is called.
     */
    public String countryCode;
    public IsdCodeDatabase dbHelper;
    public LatLng locationInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and its root set as the content view first, because every
        // binding access below relies on this order.
        binding = ActivityNumberDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).init();
        context = this;
        dbHelper = IsdCodeDatabase.getInstance(this);
        // getSerializableExtra returns null when the extra is absent, and the null checks on the
        // next lines cover that case.
        numberInfo = (NumberInfo) getIntent().getSerializableExtra("key_number_info");
        phoneNumber = numberInfo == null ? "" : numberInfo.getNumber();
        String name = numberInfo == null ? null : numberInfo.getName();
        // A null or empty name shows the unknown string instead; for example, a NumberInfo with
        // name "" shows R.string.unknown.
        binding.tvName.setText(TextUtils.isEmpty(name) ? getString(R.string.unknown) : name);
        binding.phoneNumberText.setText(phoneNumber);
        binding.numberInput.setText(phoneNumber);
        // Existing contacts get the edit label and anything else gets the add label, including a
        // null NumberInfo; the same view then starts the permission request.
        binding.actionText.setText(numberInfo != null && numberInfo.isContact() ? R.string.edit : R.string.add);

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.btCall.setOnClickListener(new CallClickListener(this));
        binding.btSms.setOnClickListener(new SmsButtonClickListener(this));
        binding.btBlock.setOnClickListener(new BlockNumberClickListener(this));
        // The add or edit action first asks for both contact permissions, and
        // NumberDetailPermissionCallback receives the result.
        binding.actionText.setOnClickListener(v -> permissionHelper.request(new String[]{
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, true,
                new NumberDetailPermissionCallback(this)));

        // The helper gets its activity, through its NativeAdCallback type, and the ad view binding
        // before it is passed to loadNativeAd, so any later callback from the loader already has
        // both.
        NumberDetailHelper adCallback = new NumberDetailHelper(this);
        ((NativeAdCallback) adCallback).activity = this;
        adCallback.nativeAdBinding = binding.nativeAd;
        AdHelper.loadNativeAd(this, "ca-app-pub-3940256099942544/2247696110", "", "", "",
                null, 1, adCallback);

        // The photo is read on an io thread and handed to NumberDetailBitmapConsumer on the main
        // thread, where it can touch views. ON_ERROR_MISSING sends any error to RxJava's global
        // error handler instead of handling it here.
        disposables.add(Observable.create(new ContactPhotoSource(this, phoneNumber))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NumberDetailBitmapConsumer(this), Functions.ON_ERROR_MISSING));
        // The default country's dial code completes national numbers and gives the parse region.
        disposables.add(PreferencesStore.getInstance(this).getDefaultCountryAbbreviation().take(1)
                .subscribe(code -> {
                    // Because of take(1), this body runs at most once, so later changes to the
                    // stored country do not repeat the lookups.
                    countryCode = code;
                    // The dial code is stripped of its plus sign and parsed; for example, "+44"
                    // gives 44, which libphonenumber maps to "GB". An unknown code yields "ZZ",
                    // and text that is not a number throws inside this consumer, which sends the
                    // error to the error handler.
                    regionCode = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(
                            Integer.parseInt(code.replace("+", "")));
                    // This is called only after both fields are assigned, so tasks built with this
                    // activity see them set.
                    lookUpNumber();
                }, Functions.ON_ERROR_MISSING));
    }

    /** Location in areaView, "location-carrier" in carrierView. */
    public void lookUpNumber() {
        // Two independent lookups run on io threads, and neither waits for the other, so their
        // results reach the screen in whichever order they finish.
        disposables.add(Observable.create(new PhoneLocationTask(this, phoneNumber))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NumberDetailUpdater(this), Functions.ON_ERROR_MISSING));
        // Each emitted text replaces carrierView's content when it arrives.
        disposables.add(Observable.create(new CallerNameEmitter(this, phoneNumber))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // A result can arrive after the screen is gone, so the update is skipped once
                    // isActivityDead reports true.
                    if (!isActivityDead()) {
                        binding.carrierView.setText(text);
                    }
                }, Functions.ON_ERROR_MISSING));
    }
}
