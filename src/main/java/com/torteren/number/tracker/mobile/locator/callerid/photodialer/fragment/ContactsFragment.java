/*
 * Shows the phone's contacts over a theme background and filters them as the user types. After the
 * view is set up, it checks the contacts permission, reads Phone rows on an IO thread and hands
 * the list to searchWithInput, which runs filterContacts; filtering also runs on an IO thread and
 * posts the matches to the adapter on the main thread. Every Rx subscription is kept in
 * disposables and cancelled in onDestroy, which also undoes the EventBus registration made in
 * initView. Tapping a contact logs analytics, may show an ad first, then opens the number detail
 * screen.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ContactsColumns;
import com.AdCallback2;
import com.AdDisplayHelper;
import com.DecodeHelper;
import com.AdConfig;
import com.CallEvent;
import com.ThemeRepository;
import com.ClearSearchClickListener;
import com.AddContactClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseFragment;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ContactBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.NumberInfo;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.FragmentContactsBinding;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.ContactsRecyclerViewAdapter;
import com.bumptech.glide.Glide;
import com.ContactsPermissionCallback2;
import com.AnalyticsHelper;
import com.AdPlacement;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 联系人页面
 */
public class ContactsFragment extends BaseFragment implements TextWatcher, AbsBaseRecyclerViewAdapter.OnItemClickListener {
    public static final int DEFAULT_INDEX = 0;

    public FragmentContactsBinding binding;
    public ContactsRecyclerViewAdapter adapter;

    /**
     * When true, a missing permission is not requested again and loading simply stops.
     */
    public boolean permissionRequested = false;

    public boolean searchTracked = false; // 确保“搜索号码”只统计一次
    /**
     * Null until the first load succeeds; searching does nothing while it is null or empty.
     */
    public List<ContactBean> contacts;

    /**
     * Holds each load and search subscription so onDestroy can cancel them.
     */
    public List<Disposable> disposables;
    /**
     * Only the newest search; an older one is disposed before a new one starts.
     */
    public Disposable searchTask;

    public boolean firstLoad = true; // 首次加载标记（控制初始Loading显示）
    public String searchKeyword = ""; // 存储搜索关键词


    public ContactsFragment() {
        // Created here so the list exists before any load or search adds to it.
        this.disposables = new ArrayList<>();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Every edit re-filters; clearing the box takes the empty-keyword path.
        filterContacts(editable.toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentContactsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView(View view) {
        new Handler(Looper.getMainLooper());
        // 注册EventBus（监听主题切换）
        EventBus.getDefault().register(this);
        refreshTheme();

        // 初始化RecyclerView
        adapter = new ContactsRecyclerViewAdapter(getActivity());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // 初始化空列表布局
        binding.clEmpty.setVisibility(View.VISIBLE);
        binding.clEmpty.setVisibility(View.GONE);
        adapter.emptyView = binding.clEmpty;
        // Row taps come back to onItemClick.
        adapter.itemClickListener = this;

        // 设置搜索框 TextWatcher
        binding.etSearchContacts.addTextChangedListener(this);
        checkPermissionAndLoad();

    }

    @Override
    public void initListener() {
        binding.ivAddContacts.setOnClickListener(new AddContactClickListener(this));
        binding.ivClearSearch.setOnClickListener(new ClearSearchClickListener(this));
    }

    /**
     * 权限校验与加载逻辑
     */
    public void checkPermissionAndLoad() {
        if (isFragmentUnavailable()) return;

        // 1. 权限未授予：请求权限
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // The cast requires the host activity to be PhotoDialerActivity.
            if (!permissionRequested) {
                // 请求读取联系人权限
                ((PhotoDialerActivity) getActivity()).permissionHelper.request(
                        new String[]{Manifest.permission.READ_CONTACTS},
                        true,
                        new ContactsPermissionCallback2(this)
                );
            }
            // Nothing loads without the permission; this method must run again for the list to
            // fill.
            return;
        }

        // 2. 权限已授予：直接加载数据
        loadContacts(); // 加载联系人
    }

    /**
     * 主题设置变更（事件类型 4097）时刷新联系人页背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CallEvent event) {
        // Any other event type is ignored.
        if (event.type == 4097) {
            refreshTheme();
        }
    }


    /**
     * 在后台线程读取通讯录，完成后在主线程刷新列表
     */
    public final void loadContacts() {
        // Only the first load shows the overlay, so later reloads keep the current list visible.
        if (firstLoad) {
            binding.clLoading.setVisibility(View.VISIBLE);
        }

        // Added to disposables so onDestroy cancels a load that is still running.
        disposables.add(Maybe.<List<ContactBean>>create(
                emitter -> {
                    Context context = getActivity();
                    List<ContactBean> contacts = null;
                    // The activity and the permission are checked again on the IO thread, because
                    // the fragment may detach or the permission may be revoked in the meantime.
                    if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            List<ContactBean> items = new ArrayList<>();
                            // Columns are read by index 0 to 3 as id, name, number and time, so
                            // ContactsColumns.columns must list them in that order.
                            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, ContactsColumns.columns, null, null, null);
                            if (cursor == null) {
                                // A null cursor yields an empty list, while a missing activity or
                                // permission leaves contacts null.
                                contacts = Collections.emptyList();
                            } else {
                                while (cursor.moveToNext()) {
                                    int id = cursor.getInt(0);
                                    String name = cursor.getString(1);
                                    String phoneNumber = cursor.getString(2);
                                    long time = cursor.getLong(3);

                                    // Spaces are stripped from names, e.g. "Ann Lee" is stored as
                                    // "AnnLee".
                                    if (!TextUtils.isEmpty(name))
                                        name = name.replaceAll(" ", "");
                                    items.add(new ContactBean(phoneNumber, name, id));
                                }
                                contacts = items;
                                cursor.close();
                            }
                        }
                    }
                    // RxJava 3 turns a null success value into an error, which the empty error
                    // handler drops, leaving the list and any loading overlay as they were.
                    emitter.onSuccess(contacts);
                })
                .subscribeOn(Schedulers.io()) // 后台线程执行耗时操作
                .observeOn(AndroidSchedulers.mainThread()) // 切回主线程更新UI
                .subscribe(
                        value -> {
                            // 首次加载完成后隐藏Loading
                            if (firstLoad) {
                                firstLoad = false;
                                binding.clLoading.setVisibility(View.GONE);
                            }
                            // 更新联系人数据并应用当前搜索状态
                            this.contacts = value;
                            // Re-applies the search box text; e.g. if "an" was typed during
                            // loading, only matching contacts are shown once the list arrives.
                            searchWithInput(this); // 按当前搜索框内容刷新列表
                        },
                        throwable -> {
                        },
                        Functions.EMPTY_ACTION));
    }


    /**
     * 列表项点击：统计点击后视情况先展示广告，再跳转号码详情页
     */
    @Override
    public void onItemClick(int position) {
        AnalyticsHelper.logEvent("photo_dialer_contacts_page_click", "locate");

        // 获取点击的联系人数据（确保数据非空）
        ContactBean contactBean = (ContactBean) adapter.getData(position);
        // A missing row item ends the click after the analytics event has been logged.
        if (contactBean == null) {
            return;
        }


        // 广告与直接跳转交替进行
        MyApp mApplication = (MyApp) requireActivity().getApplication();
        // The app-wide splashReady flag alternates ads with direct opens: when false, the click
        // sets it true and opens directly; when true and an ad can show, it is cleared and the
        // detail opens after the ad; if no ad can show, it stays true and the next click checks
        // again.
        if (mApplication.splashReady) {
            FragmentActivity activity = requireActivity();
            AdPlacement placement = AdConfig.AD_PHOTO_DIALER;
            if (AdDisplayHelper.canShowAd(activity, placement)) {
                // 显示广告，广告关闭后跳转
                mApplication.splashReady = false;
                AdDisplayHelper.showAdIfActive(requireActivity(),
                        placement,
                        new AdCallback2() {
                            @Override
                            public void onAdFinished() {
                                super.onAdFinished();
                                // 跳转号码详情页
                                openNumberDetail(contactBean);
                            }
                        });
            } else {
                openNumberDetail(contactBean);
            }
        } else {
            mApplication.splashReady = true;
            openNumberDetail(contactBean);
        }
    }

    /**
     * Static helper that filters by whatever the search box currently holds.
     */
    public static void searchWithInput(ContactsFragment fragment) {
        fragment.filterContacts(fragment.binding.etSearchContacts.getText().toString());
    }

    /**
     * 按关键词过滤联系人（名字或号码包含关键词），在后台线程筛选后刷新列表
     */
    public final void filterContacts(String number) {
        // Saved before branching; the background filter and the result handler both read this
        // field.
        this.searchKeyword = number;
        if (TextUtils.isEmpty(number)) {
            // Clearing cancels any search still running so its stale matches cannot overwrite the
            // full list, which is shown with no adapter keyword.
            if (searchTask != null) {
                searchTask.dispose();
                disposables.remove(this.searchTask);
                searchTask = null;
            }
            binding.ivClearSearch.setVisibility(View.GONE);
            adapter.keyword = null;
            adapter.setDatas(contacts);
        } else {
            if (!this.searchTracked) {
                this.searchTracked = true;
                AnalyticsHelper.logEvent("photo_dialer_contacts_page_click", "search_number");
            }
            binding.ivClearSearch.setVisibility(View.VISIBLE);
            // Without loaded contacts no search runs, and the list keeps its current content.
            if (contacts != null && contacts.size() > 0) {
                // Cancels the previous search so only the latest keyword's result reaches the
                // adapter.
                if (searchTask != null) {
                    searchTask.dispose();
                    disposables.remove(this.searchTask);
                }
                searchTask = Maybe.<List<ContactBean>>create(emitter -> {
                    List<ContactBean> result = new ArrayList<>();
                    int i = 0;
                    while (i < contacts.size()) {
                        // A superseded search stops at the next item without emitting anything.
                        if (emitter.isDisposed())
                            return;
                        // Case-insensitive substring match on name or number; && binds tighter
                        // than ||, so each side checks its own field. E.g. "an" matches "Ann" and
                        // "Dan", and "138" matches "13812345678".
                        if (!TextUtils.isEmpty(contacts.get(i).getName()) && contacts.get(i).getName().toLowerCase().contains(this.searchKeyword.toLowerCase())
                                || !TextUtils.isEmpty(contacts.get(i).getPhoneNumber()) && contacts.get(i).getPhoneNumber().toLowerCase().contains(this.searchKeyword.toLowerCase())) {
                            result.add(contacts.get(i));
                        }
                        ++i;
                    }
                    emitter
                            .onSuccess(result);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> {
                            // Results that arrive after the fragment becomes unavailable are
                            // dropped.
                            if (!isFragmentUnavailable()) {
                                this.adapter.keyword = this.searchKeyword;
                                this.adapter.setDatas(value);

                            }
                        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
                // Replaced tasks are removed above, so the list keeps at most one search
                // subscription.
                disposables.add(searchTask);
            }
        }
    }

    /**
     * 按当前主题加载联系人页背景
     */
    public final void refreshTheme() {
        // The selected theme is read again on each call, so an event-triggered refresh picks up a
        // new choice.
        PhotoDialerThemeBean bean = ThemeRepository.getSelectedTheme(getActivity());
        // 类型 1 为自定义主题（本地图片路径），其余使用内置大图
        if (bean.getType() != 1) {
            Glide
                    .with(getActivity())
                    .load("file:///android_asset/photo_dialer_theme/theme_big/" + bean.getBigName() + ".jpg")
                    .apply(DecodeHelper.OPTIONS)
                    .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                    .centerCrop()
                    .into(binding.ivBackground);
        } else {
            Glide
                    .with(getActivity())
                    .load(bean.getPath())
                    .apply(DecodeHelper.OPTIONS)
                    .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                    .centerCrop()
                    .into(binding.ivBackground);
        }
    }

    /**
     * 打开号码详情页
     */
    public final void openNumberDetail(ContactBean contactBean) {
        FragmentActivity activity = getActivity();
        // Returns quietly when the fragment is detached, e.g. if an ad finishes after the user has
        // left.
        if (activity == null) return;
        // Only the contact's number and name are filled in from the bean.
        NumberInfo numberInfo = new NumberInfo(
                contactBean.getPhoneNumber(),
                null,
                null,
                true,
                contactBean.getName(), // 联系人名字
                null
        );
        Intent intent = new Intent(activity, NumberDetailActivity.class);
        // The detail screen receives the info under this key.
        intent.putExtra("key_number_info", numberInfo);
        AnalyticsHelper.logEvent("number_details_page_display", "contacts");
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // 取消所有Disposable
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }


    /**
     * Only afterTextChanged is used; TextWatcher requires these two callbacks.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
