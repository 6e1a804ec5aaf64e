/*
 * Runs the dialer screen: a keypad that slides in and out, a list of call log entries, and a
 * background theme image. onCreate reads the key sound and vibration preferences, prepares the
 * sound pool and gets the call log DAO, which must exist before initView subscribes to it.
 * initView builds the keypad and the list and observes the DAO. Each key press appends to the
 * input and calls filterCallLogs, which either shows the full list or starts a cancellable search
 * on the IO scheduler. Every Rx subscription goes into disposables, and onDestroy releases them
 * together with the EventBus registration and the sound pool.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdCallback2;
import com.AdConfig;
import com.AdDisplayHelper;
import com.AdDisplayThrottle;
import com.AnalyticsHelper;
import com.AppUtils;
import com.CallEvent;
import com.CallLogDao;
import com.CallLogLoader;
import com.DecodeHelper;
import com.DialpadClickListener;
import com.DialpadContactsClickListener;
import com.DialpadListConsumer;
import com.DialpadLoadConsumer;
import com.ErrorConsumer;
import com.FloatingClickListener;
import com.PhotoDialerCallClickListener;
import com.bumptech.glide.Glide;
import com.RecentsClickListener;
import com.SearchSource;
import com.ThemeRepository;
import com.torteren.number.tracker.mobile.locator.callerid.MyApp;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseFragment;
import com.torteren.number.tracker.mobile.locator.callerid.bean.CallLogBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.NumberInfo;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.FragmentDialpadBinding;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.CallLogEntity;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.CallLogRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.KeyboardRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Also acts as the call log adapter's item click listener, so tapping a list row lands in
 * onItemClick.
 */
public class DialpadFragment extends BaseFragment implements AbsBaseRecyclerViewAdapter.OnItemClickListener {

    public FragmentDialpadBinding binding;
    /**
     * Created only when the key sound preference is on, so it stays null whenever soundEnabled is
     * false; released and nulled in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * Sample id returned by SoundPool.load; stays 0 when no sound was loaded.
     */
    public int soundId = 0;
    public Vibrator vibrator;
    public CallLogRecyclerViewAdapter callLogAdapter;
    public Typeface typeface;
    public CallLogDao callLogDao;
    /**
     * Latest list mapped from the DAO; null until the first emission, and handed to the adapter as
     * is when the search text is empty.
     */
    public List<CallLogBean> callLogs;

    /**
     * Only the most recent search subscription; filterCallLogs disposes it before starting
     * another, so results from older keystrokes are dropped.
     */
    public Disposable searchDisposable;
    /**
     * Holds every subscription this fragment starts, so onDestroy can dispose all of them in one
     * pass.
     */
    public List<Disposable> disposables = new ArrayList<>();
    /**
     * Stays true until the first DAO emission, which hides clLoading; it is never set back to
     * true.
     */
    public boolean loading = true;
    public boolean soundEnabled = true;
    public boolean vibrationEnabled = true;
    /**
     * Last text given to filterCallLogs; the DAO observer reuses it to rerun the search when the
     * stored call logs change.
     */
    public String searchText;

    /**
     * keyboardVisible records the direction of the last slide, so the scroll listener only slides
     * the keypad out when it is currently in.
     */
    public boolean pendingLayout = true, keyboardVisible = true;

    public static final int DEFAULT_VALUE = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = FragmentDialpadBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initView(View rootView) {
        Handler handler = new Handler();

        // Paired with the unregister call in onDestroy; while registered, CallEvent posts reach
        // getEvent on the main thread.
        EventBus.getDefault().register(this);

        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        loadPhotoDialerTheme();

        // Twenty empty beans fill the list as placeholder rows until the DAO observer replaces
        // them with real entries.
        List<CallLogBean> callLogBeanList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            callLogBeanList.add(new CallLogBean());
        }

        callLogAdapter = new CallLogRecyclerViewAdapter(getActivity());
        callLogAdapter.itemClickListener = this;
        (callLogAdapter.emptyView = binding.clEmpty).setVisibility(View.VISIBLE);
        binding.clEmpty.setVisibility(View.GONE);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(callLogAdapter);
        callLogAdapter.setDatas(callLogBeanList);

        // When the dialer was opened with a caller number, the input starts filled with that
        // number and the cursor sits at its end; the font is loaded once and then cached in
        // typeface.
        if (PhotoDialerActivity.fromLocatorCall) {
            if (typeface == null) {
                typeface = ResourcesCompat.getFont(getActivity(), R.font.font_dial);
            }
            binding.clKeyboard.etInput.setTypeface(typeface);
            binding.clKeyboard.etInput.setTextSize(21);
            binding.clKeyboard.etInput.setText(PhotoDialerActivity.callerPhoneNumber);
            binding.clKeyboard.etInput.setSelection(PhotoDialerActivity.callerPhoneNumber.length());
        }

        // Waits for the first layout pass so the keypad has a real height for slideInKeyboard,
        // then removes itself so later layouts do not replay the animation.
        if (pendingLayout) {
            binding.clKeyboard.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    slideInKeyboard();
                    binding.clKeyboard.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        KeyboardRecyclerAdapter adapter = new KeyboardRecyclerAdapter(getActivity());

        adapter.listener = new KeyboardRecyclerAdapter.OnKeyboardItemListener() {
            @Override
            public void onItemClick(KeyboardBean.CharBean charBean) {
                // Copies the whole current text, so the new character is always appended at the
                // end, whatever the cursor position.
                StringBuilder number = new StringBuilder(binding.clKeyboard.etInput.getText().subSequence(0, binding.clKeyboard.etInput.length()));

                // On the first character the exit icon is swapped for the delete icon.
                if (number.length() == 0) {
                    binding.clKeyboard.ivExitKeyboard.setVisibility(View.GONE);
                    binding.clKeyboard.ivDeleteInput.setVisibility(View.VISIBLE);
                }

                number.append(charBean.getCharacter());

                binding.clKeyboard.etInput.setText(number.toString());
                binding.clKeyboard.etInput.setSelection(number.length());

                if (soundEnabled) {
                    // Both channels at full volume, priority 1, loop 0 (play once), normal rate.
                    // SoundPool loads asynchronously, so a key pressed before the load finishes
                    // may play nothing.
                    soundPool.play(soundId, 1f, 1f, 1, 0, 1.0f);
                }

                if (vibrationEnabled) {
                    // Fixed 100 ms pulse on each key press.
                    vibrator.vibrate(100);
                }

                String str = binding.clKeyboard.etInput.getText().toString();

                // The add-contact row is shown whenever the input is non-empty, before the list is
                // filtered.
                if (!TextUtils.isEmpty(str)) {
                    if (str.length() > 0) {
                        binding.clAddContact.setVisibility(View.VISIBLE);
                    } else {
                        binding.clAddContact.setVisibility(View.GONE);
                    }
                } else {
                    binding.clAddContact.setVisibility(View.GONE);
                }

                filterCallLogs(str);
            }

            @Override
            public void onItemLongClick(KeyboardBean.CharBean charBean) {
                // Only a long press on '0' does anything, appending '+'. Unlike a normal press, it
                // plays no sound, gives no vibration and leaves clAddContact alone.
                if ("0".equals(String.valueOf(charBean.getCharacter()))) {
                    StringBuilder number = new StringBuilder(binding.clKeyboard.etInput.getText().subSequence(0, binding.clKeyboard.etInput.length()));

                    if (number.length() == 0) {
                        binding.clKeyboard.ivExitKeyboard.setVisibility(View.GONE);
                        binding.clKeyboard.ivDeleteInput.setVisibility(View.VISIBLE);
                    }

                    number.append("+");

                    binding.clKeyboard.etInput.setText(number.toString());
                    binding.clKeyboard.etInput.setSelection(number.length());

                    filterCallLogs(binding.clKeyboard.etInput.getText().toString());
                }
            }
        };

        // Three columns turn the twelve keys into four rows: 1-3, 4-6, 7-9, then *, 0, #.
        binding.clKeyboard.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.clKeyboard.recyclerView.setAdapter(adapter);

        // The saved style index selects one entry from both itemBg and callBtnStyleList; each has
        // eight entries, so only 0 to 7 are valid indexes and any other saved value throws
        // ArrayIndexOutOfBoundsException below.
        int saveIndex = AppUtils.getInt(getActivity(), "save_btn_style_index", 0);

        int[] itemBg = new int[]{
                R.drawable.selector_btn_style_default_bg,
                R.drawable.selector_btn_style_2_bg,
                R.drawable.selector_btn_style_3_bg,
                R.drawable.selector_btn_style_4_bg,
                R.drawable.selector_btn_style_5_bg,
                R.drawable.selector_btn_style_6_bg,
                R.drawable.selector_btn_style_7_bg,
                R.drawable.selector_btn_style_8_bg
        };

        int[] callBtnStyleList = new int[]{
                R.mipmap.icon_btn_style_call_key_defualt,
                R.mipmap.icon_btn_style_2_call,
                R.mipmap.icon_btn_style_3_call,
                R.mipmap.icon_btn_style_4_call,
                R.mipmap.icon_btn_style_5_call,
                R.mipmap.icon_btn_style_6_call,
                R.mipmap.icon_btn_style_7_call,
                R.mipmap.icon_btn_style_8_call
        };

        // Parallel to keyValueList, index by index: position 9 pairs
        // "icon_btn_style_star_key_defualt" with '*', and position 11 pairs the pound title with
        // '#'.
        final String[] keyTitleList = new String[]{
                "icon_btn_style_1_key_defualt",
                "icon_btn_style_2_key_defualt",
                "icon_btn_style_3_key_defualt",
                "icon_btn_style_4_key_defualt",
                "icon_btn_style_5_key_defualt",
                "icon_btn_style_6_key_defualt",
                "icon_btn_style_7_key_defualt",
                "icon_btn_style_8_key_defualt",
                "icon_btn_style_9_key_defualt",
                "icon_btn_style_star_key_defualt",
                "icon_btn_style_0_key_defualt",
                "icon_btn_style_pound_key_defualt"
        };

        final char[] keyValueList = new char[]{
                '1',
                '2',
                '3',
                '4',
                '5',
                '6',
                '7',
                '8',
                '9',
                '*',
                '0',
                '#'
        };

        KeyboardBean keyboardBean = new KeyboardBean();
        keyboardBean.setBackground(R.mipmap.ic_launcher_round);
        List<KeyboardBean.CharBean> charBeanList = new ArrayList<>();

        for (int i = 0; i < keyTitleList.length; i++) {
            // Every key gets the same background, itemBg[saveIndex], and the fixed style tag
            // "style_1".
            charBeanList.add(new KeyboardBean.CharBean(keyValueList[i], keyTitleList[i], "style_1", itemBg[saveIndex]));
        }

        keyboardBean.setCallButtonResource(callBtnStyleList[saveIndex]);
        keyboardBean.setCharBeanList(charBeanList);

        // The call button image follows the same saved style index as the key backgrounds.
        binding.clKeyboard.ivCallPhone.setImageResource(keyboardBean.getCallButtonResource());

        adapter.setDatas(keyboardBean.getCharBeanList());

        // Any change of scroll state, including the start of a drag, slides the keypad out if it
        // is showing.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (keyboardVisible) {
                    slideOutKeyboard();
                }
            }
        });

        if (loading) {
            binding.clLoading.setVisibility(View.VISIBLE);
        }

        // Bound to this fragment's lifecycle, so the callback stops when the fragment is
        // destroyed. Each emission rebuilds the whole bean list; a null list gives an empty one,
        // and each long id is narrowed to int.
        callLogDao.observeAllCallLogs().observe(this, callLog -> {
            List<CallLogEntity> entityList = callLog;
            List<CallLogBean> callLogBeanList1 = new ArrayList<>();

            if (entityList != null) {
                for (CallLogEntity entity : entityList) {
                    CallLogBean callLogBean = new CallLogBean(
                            (int) entity.getId(),
                            entity.getName(),
                            entity.getNumber(),
                            null,
                            entity.getType().intValue(),
                            0,
                            null,
                            entity.getCreateTime()
                    );
                    callLogBeanList1.add(callLogBean);
                }
            }

            // Only the first emission hides the loading view; later emissions skip this step.
            if (loading) {
                loading = false;
                binding.clLoading.setVisibility(View.GONE);
            }

            callLogs = callLogBeanList1;

            String numberStr = binding.clKeyboard.etInput.getText().toString();

            // With text typed, the search is rerun against the fresh list so the shown matches
            // stay current; otherwise the full list replaces what is shown.
            if (!TextUtils.isEmpty(numberStr)) {
                if (numberStr.length() > 0) {
                    filterCallLogs(searchText);
                } else {
                    callLogAdapter.setDatas(callLogs);
                }
            } else {
                callLogAdapter.setDatas(callLogs);
            }
        });
    }

    @Override
    public void initListener() {
        // ivExitKeyboard and clDrag each get their own DialpadClickListener instance, so both are
        // handled by the same listener type.
        binding.ivShowKeyboard.setOnClickListener(new FloatingClickListener(this));

        binding.clKeyboard.clDrag.setOnClickListener(new DialpadClickListener(this));

        binding.clAddContact.setOnClickListener(new DialpadContactsClickListener(this));

        binding.clKeyboard.ivDeleteInput.setOnClickListener(new RecentsClickListener(this));

        binding.clKeyboard.ivCallPhone.setOnClickListener(new PhotoDialerCallClickListener(this));

        binding.clKeyboard.ivExitKeyboard.setOnClickListener(new DialpadClickListener(this));

        // Leaves the keypad container itself non-clickable; only its child views carry click
        // listeners.
        binding.clKeyboard.getRoot().setClickable(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CallEvent busEvent) {
        if (busEvent.type == 4097) {
            loadPhotoDialerTheme();
        } else if (busEvent.type == 4098) {
            // Skipped once the fragment is unavailable, because the step below touches binding
            // views.
            if (!isFragmentUnavailable()) {
                if (loading) {
                    binding.clLoading.setVisibility(View.VISIBLE);
                }

                disposables.add(Observable.create(new CallLogLoader(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialpadLoadConsumer(this), new ErrorConsumer(this), Functions.EMPTY_ACTION));
            }
        }
    }

    public final void loadPhotoDialerTheme() {
        disposables.add(Observable.create(new ObservableOnSubscribe<PhotoDialerThemeBean>() {
            @Override
            public void subscribe(ObservableEmitter<PhotoDialerThemeBean> emitter) throws Throwable {
                PhotoDialerThemeBean theme = ThemeRepository.getSelectedTheme(getActivity());

                if (theme != null) {
                    emitter.onNext(theme);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PhotoDialerThemeBean>() {
                    @Override
                    public void accept(PhotoDialerThemeBean theme) throws Throwable {
                        // The theme arrives asynchronously, so the fragment is checked again
                        // before Glide writes into binding.ivBackground.
                        if (!isFragmentUnavailable()) {
                            if (theme.getType() == 1) {
                                Glide.with(getActivity())
                                        .load(theme.getPath())
                                        .apply(DecodeHelper.OPTIONS)
                                        .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                                        .centerCrop()
                                        .into(binding.ivBackground);
                            } else {
                                Glide.with(getActivity())
                                        .load("file:///android_asset/photo_dialer_theme/theme_big/" + theme.getBigName() + ".jpg")
                                        .apply(DecodeHelper.OPTIONS)
                                        .placeholder(R.mipmap.icon_photo_dailer_theme_add_custom)
                                        .centerCrop()
                                        .into(binding.ivBackground);
                            }
                        }
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters first so no further CallEvent can start new subscriptions while the existing
        // ones are being disposed.
        EventBus.getDefault().unregister(this);

        for (Disposable disposable : disposables) {
            disposable.dispose();
        }

        // Clearing the list after disposing keeps the disposed handles from being held.
        disposables.clear();

        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onItemClick(int position) {
        AnalyticsHelper.logEvent("photo_dialer_dialer_page_click", "locate");

        // A null bean means there is nothing to open, so the click is ignored.
        CallLogBean bean = (CallLogBean) callLogAdapter.getData(position);

        if (bean == null) {
            return;
        }

        MyApp application = (MyApp) requireActivity().getApplication();

        // The application flag makes interstitials alternate between clicks. If it is false, it is
        // set true and the detail opens directly. If it is true and an ad may be shown, the flag
        // is cleared and the detail opens only after the ad finishes. If no ad may be shown, the
        // detail opens and the flag stays unchanged.
        if (application.splashReady) {
            if (AdDisplayHelper.canShowAd(requireActivity(), AdConfig.INTERSTITIAL)) {
                long settingAdTime = System.currentTimeMillis() - AdDisplayThrottle.lastShownMillis;

                // Within 10 s of the last shown ad, the detail opens directly and the flag is left
                // true. For example, a last ad 4 s ago gives 4000 < 10000.
                if (settingAdTime < 10 * 1000) {
                    openNumberDetail(bean);

                    return;
                }

                application.splashReady = false;

                AdDisplayHelper.showAdIfActive(requireActivity(), AdConfig.INTERSTITIAL, new AdCallback2() {
                    @Override
                    public void onAdFinished() {
                        super.onAdFinished();

                        openNumberDetail(bean);
                    }
                });
            } else {
                openNumberDetail(bean);
            }
        } else {
            application.splashReady = true;

            openNumberDetail(bean);
        }
    }

    /**
     * The height is read when the method runs, which is why initView waits for layout. With a
     * height of 600, translationY animates from 600 to -600 over 800 ms; the flag flips at the
     * start of the animation, not at its end.
     */
    public final void slideInKeyboard() {
        int height = binding.clKeyboard.getRoot().getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.clKeyboardRoot, "translationY", height, -height);

        animator.setDuration(800);

        animator.start();

        keyboardVisible = true;
    }

    /**
     * Mirror of slideInKeyboard: with a height of 600, translationY animates from -600 to 600, and
     * keyboardVisible becomes false immediately.
     */
    public final void slideOutKeyboard() {
        int height = binding.clKeyboard.getRoot().getHeight();

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.clKeyboardRoot, "translationY", -height, height);

        animator.setDuration(800);

        animator.start();

        keyboardVisible = false;
    }

    /**
     * Stores the text first so SearchSource, which is handed this fragment, and the DAO observer
     * both see the same value. The add-contact row is hidden on every call.
     */
    public final void filterCallLogs(String searchText) {
        DialpadFragment.this.searchText = searchText;

        binding.clAddContact.setVisibility(View.GONE);

        // 如果搜索文本为空，显示全部通话记录
        if (TextUtils.isEmpty(this.searchText)) {
            callLogAdapter.keyword = null;
            callLogAdapter.setDatas(callLogs);
        } else {
            // 如果当前正在搜索，则取消之前的搜索
            if (searchDisposable != null) {
                searchDisposable.dispose();
                // Removing the old handle keeps disposables from growing by one entry per
                // keystroke.
                disposables.remove(searchDisposable);
            }

            // 创建新的搜索任务
            SearchSource source = new SearchSource(DialpadFragment.this);

            searchDisposable = Observable.create(source)
                    .subscribeOn(Schedulers.io())  // 在IO线程中执行搜索
                    .observeOn(AndroidSchedulers.mainThread())  // 在主线程中处理结果
                    .subscribe(new DialpadListConsumer(this), new ErrorConsumer(this), Functions.EMPTY_ACTION);  // 执行搜索并处理结果

            // 将搜索任务添加到任务列表
            disposables.add(searchDisposable);
        }
    }

    public final void openNumberDetail(CallLogBean bean) {
        String name = bean.getName();
        // The flag after the number is true exactly when the call log entry has a non-empty name.
        NumberInfo numberInfo = new NumberInfo(bean.getPhoneNumber(), null, null, !TextUtils.isEmpty(name), name, null);

        Intent intent = new Intent(getActivity(), NumberDetailActivity.class);
        // The NumberInfo object travels as an intent extra under "key_number_info", so it must be
        // Parcelable or Serializable for putExtra to accept it.
        intent.putExtra("key_number_info", numberInfo);
        AnalyticsHelper.logEvent("number_details_page_display", "dialpad");
        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {
            // Both key preferences default to true when they have never been saved.
            soundEnabled = AppUtils.getBooleanPref(getActivity(), "save_keyboard_sound_state", true);

            if (soundEnabled) {
                // API 21 and later use SoundPool.Builder with media audio attributes; older
                // versions use the constructor on the music stream. Both allow three sounds to
                // play at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    soundPool = new SoundPool.Builder()
                            .setMaxStreams(3)
                            .setAudioAttributes(audioAttributes)
                            .build();
                } else {
                    soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
                }
                soundId = soundPool.load(getContext(), R.raw.keyboard_sound, 1);
            }

            vibrationEnabled = AppUtils.getBooleanPref(getActivity(), "save_keyboard_vibration_state", true);
        }

        // Built from the application context, so the DAO does not hold on to the activity;
        // initView needs it to exist before it observes the call logs.
        callLogDao = AppDatabase.getDatabase(getActivity().getApplicationContext()).getCallLogDao();
    }
}
