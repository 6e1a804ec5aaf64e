/*
 * Lets the user pick a default country from a list that filters as they type. onCreate wires
 * everything: the adapter starts on countryData.allCountries, each edit of etCountry rebuilds
 * countryData.filteredCountries and hands it to the adapter, and tapping a row writes the
 * country's name, code and abbreviation to PreferencesStore and closes the screen. The clear
 * button is shown only while the search box holds text.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage;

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

import com.ItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityCountryBinding;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter.CountryAdapter;
import com.PreferencesStore;
import com.CountryItem;
import com.CountryData;

import java.util.Locale;

public class CountryActivity extends BaseActivity {

    public ActivityCountryBinding binding;

    public CountryAdapter adapter;

    /**
     * Holds both the full list the adapter starts with and the filtered list that replaces it
     * after the first edit; the same filteredCountries object is cleared and refilled on every
     * change.
     */
    public CountryData countryData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCountryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //通知栏处理
        ImmersionBar.with(this).init();

        countryData = new CountryData();
        adapter = new CountryAdapter(countryData.allCountries);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        Drawable divider = ContextCompat.getDrawable(this, R.drawable.item_decoration_country);
        // If the drawable lookup returns null, the decoration keeps the divider it read from the
        // theme.
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider);
        }
        binding.rvCountry.addItemDecoration(dividerItemDecoration);

        adapter.listener = new ItemClickListener() {
            @Override
            public void onItemClick(Object object, int index) {
                CountryItem data = (CountryItem) object;
                // All three values come from the one tapped CountryItem and are stored before
                // finish closes the screen.
                PreferencesStore.getInstance(CountryActivity.this).setDefaultCountry(data.name);
                PreferencesStore.getInstance(CountryActivity.this).setDefaultCountryCode(data.code);
                PreferencesStore.getInstance(CountryActivity.this).setDefaultCountryAbbreviation(data.abbreviation);
                finish();
            }
        };
        binding.rvCountry.setAdapter(adapter);

        binding.etCountry.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

                InputMethodManager inputMethodManager =
                        (InputMethodManager) binding.etCountry.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    // Any editor action only hides the keyboard; returning true marks the action
                    // handled, so the default behaviour for that action does not run.
                    inputMethodManager.hideSoftInputFromWindow(
                            binding.etCountry.getWindowToken(), 0);
                }

                return true;
            }
        });
        binding.ivClearNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides this button and, since
                // every name contains the empty string, refills the list with all countries.
                binding.etCountry.setText("");
            }
        });

        binding.etCountry.addTextChangedListener(new TextWatcher() {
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

                // Match by name (case-insensitive) or by dialing code
                String keyword = s.toString();
                countryData.filteredCountries.clear();
                for (CountryItem item : countryData.allCountries) {
                    // Both sides are lowercased with the English locale, so typing "IND" matches
                    // "India"; the code check uses the keyword unchanged, so "44" matches any code
                    // containing 44.
                    if (item.name.toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase(Locale.ENGLISH))
                            || item.code.contains(keyword)) {
                        countryData.filteredCountries.add(item);
                    }
                }
                countryData.sortCountries(countryData.filteredCountries);
                // The adapter now holds the filtered list itself, not a copy, so the next edit's
                // clear() empties what it displays until the loop refills it and
                // notifyDataSetChanged runs.
                adapter.items = countryData.filteredCountries;
                adapter.notifyDataSetChanged();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
