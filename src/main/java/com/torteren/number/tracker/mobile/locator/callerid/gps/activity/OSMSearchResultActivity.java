/*
 * Lets the user search for an address by text and pick one to return to the calling screen. init
 * loads the saved history into the list adapter, and typing keeps searchText current. The keyboard
 * search action sends a Nominatim JSON query; its results come back through onSuccess or onError
 * and replace the list. Tapping a fresh result saves it in the background before a consumer
 * handles it, while tapping a history entry returns it at once via returnResult. History entries
 * can be deleted one by one, or all cleared after a confirmation dialog.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.AddressListToken;
import com.AddressRemoveTask;
import com.AddressResultConsumer;
import com.AddressSearchListener;
import com.DismissCallback;
import com.afollestad.materialdialogs.MaterialDialog;
import com.SaveAddressTask;
import com.AddressSearchCallback;
import com.AppUtils;
import com.ClearSearchClickListener;
import com.FinishOnClickListener;
import com.ForwardingCallback;
import com.HttpClient;
import com.ResponseCallback;
import com.gyf.immersionbar.ImmersionBar;
import com.google.gson.Gson;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityOsmSearchResultBinding;
import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.FindAddressResultRecycViewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Request;

public class OSMSearchResultActivity extends BaseOpenStreetMapActivity implements TextWatcher, TextView.OnEditorActionListener,
        AddressSearchCallback.Listener, FindAddressResultRecycViewAdapter.HistoryActionListener,
        FindAddressResultRecycViewAdapter.ItemActionListener {
    public ActivityOsmSearchResultBinding binding;
    public FindAddressResultRecycViewAdapter adapter;
    /**
     * Latest text of the search field, updated by afterTextChanged and read when the search action
     * fires.
     */
    public String searchText;
    public static final int defaultFlag = 0;
    /**
     * History list captured once in init, footer included; it is shown again whenever the field is
     * emptied.
     */
    public List<AddressResultBean> addressList;

    @Override
    public void onError(String msg) {
        dismissProgressDialog();
        Toast.makeText(OSMSearchResultActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Empty text hides the clear button and swaps the list back to history. Non-empty text only
     * shows the button; no search runs until the keyboard action.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        searchText = editable.toString();
        if (TextUtils.isEmpty(searchText)) {
            binding.ivClearSearch.setVisibility(View.GONE);
            adapter.setDatas(addressList);
        } else {
            binding.ivClearSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void init() {
        binding = ActivityOsmSearchResultBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        ImmersionBar helper = ImmersionBar.with(OSMSearchResultActivity.this);
        helper.statusBarDarkFont(false, 0.2F);
        helper.titleBar(binding.clTitle).init();

        binding.ivBack.setOnClickListener(new FinishOnClickListener(this));
        binding.ivClearSearch.setOnClickListener(new ClearSearchClickListener(this));
        binding.etSearchAddress.addTextChangedListener(this);
        binding.etSearchAddress.setOnEditorActionListener(this);

        addressList = loadSearchHistory();
        adapter = new FindAddressResultRecycViewAdapter(this);
        binding.rvSearchHint.setAdapter(adapter);
        binding.rvSearchHint.setLayoutManager(new LinearLayoutManager(this));
        adapter.historyListener = this;
        adapter.itemListener = this;
        adapter.setDatas(addressList);
    }

    /**
     * Only the IME search action is handled; returning false lets the field also run its default
     * action handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(searchText)) {
                Toast.makeText(OSMSearchResultActivity.this, R.string.address_empty, Toast.LENGTH_SHORT).show();
            } else if (AppUtils.isNetworkConnected(this)) {
                showProgressDialog();
                AddressSearchCallback listener = new AddressSearchCallback();
                listener.listener = OSMSearchResultActivity.this;
                String query = this.searchText;
                HttpClient httpClient = new HttpClient();
                httpClient.callback = new ForwardingCallback(listener);
                // The base URL comes from the nominatim_url setting, with the public server as
                // default. The query is URL-encoded, address details are requested and results are
                // capped at 20.
                String url = AppUtils.getString(this, "nominatim_url", "https://nominatim.openstreetmap.org/") + "search?format=json&q=" + Uri.encode(query)
                        + "&addressdetails=1&limit=20";
                Request request = new Request.Builder().url(url).build();
                // ResponseCallback wraps httpClient, whose callback forwards to the
                // AddressSearchCallback that has this activity as its listener.
                HttpClient.client.newCall(request).enqueue(new ResponseCallback(httpClient));
            } else {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
            }
        }
        return false;
    }

    /**
     * An empty result list keeps whatever the adapter already shows, so a query with no match
     * leaves the prior entries visible.
     */
    @Override
    public void onSuccess(Object o) {
        dismissProgressDialog();
        if (o == null) {
            return;
        }
        List<AddressResultBean> datas = (List<AddressResultBean>) o;
        if (datas.size() > 0) {
            adapter.setDatas(datas);
        }
    }

    /**
     * Reads the address_list JSON setting and reverses it so the last stored entry comes first. A
     * footer bean with view type 2 is appended only when history is non-empty; e.g. stored [A, B,
     * C] yields [C, B, A, footer].
     */
    public List<AddressResultBean> loadSearchHistory() {
        List<AddressResultBean> addressList;
        String json = AppUtils.getString(this, "address_list", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new AddressListToken(null).getType();
            addressList = gson.fromJson(json, type);
            List<AddressResultBean> newList = new ArrayList<>();
            for (int i = addressList.size() - 1; i >= 0; i--) {
                AddressResultBean histroy = addressList.get(i);
                newList.add(histroy);
            }
            addressList = newList;
        } else {
            addressList = new ArrayList<>();
        }
        if (addressList.size() > 0) {
            AddressResultBean addressFooter = new AddressResultBean();
            addressFooter.setViewType(2);
            addressList.add(addressFooter);
        }
        return addressList;
    }

    /**
     * Passes the address as the serializable "data" extra with result code 837, then closes the
     * screen.
     */
    public final void returnResult(AddressResultBean address) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", address);
        intent.putExtras(bundle);
        setResult(837, intent);
        finish();
    }

    @Override
    public void onPlaceClick(int position) {
        // Sets view type 1 on the tapped bean, saves it on the io scheduler, then hands the same
        // bean to AddressResultConsumer on the main thread.
        AddressResultBean bean = (AddressResultBean) adapter.getData(position);
        bean.setViewType(1);
        lifecycleDisposable.add(Observable.create(new SaveAddressTask(this, bean)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AddressResultConsumer(this, bean)));
    }

    @Override
    public void onHistoryClick(int position) {
        returnResult((AddressResultBean) adapter.getData(position));
    }

    @Override
    public void onHistoryDelete(int position) {
        // Removes the entry on an io thread and feeds the emitted list straight into the adapter;
        // adding the subscription to lifecycleDisposable ties it to the activity lifecycle.
        lifecycleDisposable.add(Observable.create(new AddressRemoveTask(this, (AddressResultBean) adapter.getData(position)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::setDatas));
    }

    @Override
    public void onClearHistory() {
        // Confirming runs AddressSearchListener, and declining runs DismissCallback.
        new MaterialDialog.Builder(this).title(R.string.clear_history_content).positiveText(R.string.ok)
                .onPositive(new AddressSearchListener(this)).onNegative(new DismissCallback(this)).build().show();
    }

}
