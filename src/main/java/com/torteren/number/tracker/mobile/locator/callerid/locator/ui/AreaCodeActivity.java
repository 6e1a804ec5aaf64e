/*
 * Lets the user pick a country and then browse and search that country's area codes. loadAreaCodes
 * copies entries from a PhoneLocator's DataTable into the shared areaCodes list under lock and
 * posts a refresh to the UI thread now and then. Each edit of the search box cancels the previous
 * filter, scans areaCodes on an io thread and hands a new list of matches to the adapter on the
 * main thread. Picking a country in the dialog saves its code, abbreviation and name in
 * PreferencesStore and then calls reloadAreaCodes, which sets loadCancelled, empties the list and
 * subscribes a new AreaCodeSubscriber.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.AdapterRefresher;
import com.AreaCodeSubscriber;
import com.CountryListUpdater;
import com.DataTable;
import com.DefaultAbbreviationConsumer;
import com.DefaultCountryConsumer;
import com.IsdCodeDialog;
import com.PhoneLocator;
import com.PhoneNumberInfo;
import com.PreferencesStore;
import com.gyf.immersionbar.ImmersionBar;
import com.ViewBinder;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AreaCodeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityCountryBinding;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.CountryAdapter;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AreaCodeActivity extends BaseActivity {
    
    public CountryAdapter adapter;
    /**
     * Dialling code taken from the picked entry's number; its digits are removed from each index
     * value in loadAreaCodes.
     */
    public String         countryCode;
    public String         countryIso;
    /**
     * Filled by loadAreaCodes and scanned by the search filter; both of these synchronize on lock.
     */
    public ArrayList<AreaCodeBean> areaCodes = new ArrayList<>();
    public ActivityCountryBinding binding;
    public static final int    INITIAL_VALUE = 0;
    public final        Object lock          = new Object();
    /**
     * Volatile so a flag set on one thread is seen by the loading loop on another without locking;
     * the loop checks it once per entry.
     */
    public volatile boolean loadCancelled = false;

    /**
     * Turns each table entry into an AreaCodeBean of the table's string for that entry and its
     * index value with the country code removed. Returns at once if the locator or its table is
     * null, and stops before the next entry once loadCancelled is set, leaving what was already
     * added in the list.
     */
    public static void loadAreaCodes(AreaCodeActivity activity, PhoneLocator phoneLocator) {
        if (phoneLocator == null) {
            return;
        }
        DataTable dataIndex = phoneLocator.index;
        if (dataIndex == null) {
            return;
        }
        int size = dataIndex.entryCount;
        for (int i = 0; i < size; i++) {
            if (activity.loadCancelled)
                return;
            // Example: with countryCode "+44" and an index value of 44121, the '+' is dropped, the
            // first "44" is removed, and the area code is "121".
            String areaCode = String.valueOf(dataIndex.getIndex(i))
                    .replaceFirst(activity.countryCode.replace("+", ""), "");
            AreaCodeBean areaCodeBean = new AreaCodeBean(
                    dataIndex.getString(i),
                    areaCode);
            // The lock is held only for one add, so a filter pass can run between two entries
            // instead of waiting for the whole load.
            synchronized (activity.lock) {
                activity.areaCodes.add(areaCodeBean);
            }

            // refresh the list now and then while loading
            if (i % 1000 == 1) {
                activity.runOnUiThread(new AdapterRefresher(activity));
            }
        }

    }
    
    /**
     * Sets loadCancelled so a loop still running for the previous country exits, clears the list
     * and notifies the adapter, then subscribes AreaCodeSubscriber on the io scheduler with
     * CountryListUpdater receiving on the main thread. The caller owns the returned Disposable;
     * the dialog callback adds it to disposables.
     */
    public static Disposable reloadAreaCodes(AreaCodeActivity activity) {
        activity.loadCancelled=true;
        activity.areaCodes.clear();
        activity.adapter.notifyDataSetChanged();

        ObservableOnSubscribe<Object> singleSource = new AreaCodeSubscriber(activity);

        return Observable.create(singleSource).subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread())
                .subscribe(new CountryListUpdater(activity), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.tvDefault.setText(getString(R.string.area_code));
        binding.tvCountry.setVisibility(View.VISIBLE);
        binding.ivArrow.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).init();
        adapter = new CountryAdapter(false);
        
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                                                                                DividerItemDecoration.HORIZONTAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.item_decoration_country);
        // The default divider is kept when the drawable resource does not resolve.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        binding.rvCountry.addItemDecoration(dividerItemDecoration);
        binding.rvCountry.setAdapter(adapter);
        binding.etCountry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the editor action; it only hides the keyboard, since
                // filtering already runs on every text change.
                InputMethodManager imm = (InputMethodManager) binding.etCountry.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.etCountry.getWindowToken(), 0);
                }
                return true;
            }
        });
        binding.ivClearNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etCountry.setText("");
            }
        });
        binding.etCountry.addTextChangedListener(new TextWatcher() {
            // The filter started by the previous edit; disposing it before starting a new one
            // keeps a slower, older result from replacing a newer one.
            private Disposable lastFilter;
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    binding.ivClearNumber.setVisibility(View.GONE);
                } else {
                    binding.ivClearNumber.setVisibility(View.VISIBLE);
                }
                if (lastFilter != null) {
                    lastFilter.dispose();
                }
                // Matches are case-insensitive on area name or area code: the keyword "lon" keeps
                // an area named "London". An empty keyword keeps every entry, because contains("")
                // is always true.
                Disposable disposable = Observable.create(new ObservableOnSubscribe<ArrayList<AreaCodeBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<ArrayList<AreaCodeBean>> emitter) throws Throwable {
                        ArrayList<AreaCodeBean> filterResult = new ArrayList<>();
                        // The lock is held for the whole scan so the loader cannot add while the
                        // list is iterated, which would make the ArrayList iterator throw
                        // ConcurrentModificationException.
                        synchronized (lock) {
                            String inputKeyword = s.toString().toLowerCase();
                            for (AreaCodeBean areaCode : areaCodes) {
                                if (areaCode.getAreaName().toLowerCase().contains(inputKeyword) ||
                                    (areaCode.getAreaCode()).toLowerCase().contains(inputKeyword)) {
                                    filterResult.add(areaCode);
                                }
                            }
                        }
                        // Emits one new list and never completes, so the adapter gets its own list
                        // rather than areaCodes itself.
                        emitter.onNext(filterResult);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ArrayList<AreaCodeBean>>() {
                            @Override
                            public void accept(ArrayList<AreaCodeBean> areaCodes) throws Throwable {
                                if (isActivityDead())
                                    return;
                                // The parameter areaCodes here is the filtered result and hides
                                // the activity field of the same name.
                                adapter.areaCodes = areaCodes;
                                adapter.notifyDataSetChanged();
                            }
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                lastFilter = disposable;
                disposables.add(disposable);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.tvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IsdCodeDialog(AreaCodeActivity.this, new ViewBinder() {
                    @Override
                    public void onViewBound(View view, PhoneNumberInfo data) {
                        // The fields and preferences are updated before reloadAreaCodes so the new
                        // load strips the newly chosen code.
                        countryCode = data.number;
                        // isd number as code
                        PreferencesStore.getInstance(AreaCodeActivity.this)
                                .setDefaultCountryCode(
                                        countryCode);
                        countryIso = data.regionName;
                        // country code as abbreviation
                        PreferencesStore.getInstance(AreaCodeActivity.this)
                                .setDefaultCountryAbbreviation(
                                        countryIso);
                        // country name
                        PreferencesStore.getInstance(AreaCodeActivity.this)
                                .setDefaultCountry(
                                        data.label);
                        disposables.add(reloadAreaCodes(AreaCodeActivity.this));
                        
                    }
                }, 4).show();
            }
        });
        
        // The country name is observed on the main thread; the abbreviation subscription has no
        // observeOn, so its consumer runs on whatever thread that source emits on.
        disposables.add(PreferencesStore.getInstance(this).getDefaultCountry().observeOn(
                                AndroidSchedulers.mainThread())
                                .subscribe(new DefaultCountryConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        disposables.add(PreferencesStore.getInstance(this).getDefaultCountryAbbreviation().subscribe(
                                new DefaultAbbreviationConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
        
    }
    
}
