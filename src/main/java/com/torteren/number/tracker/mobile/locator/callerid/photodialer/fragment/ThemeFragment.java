/*
 * Shows the photo-dialer themes in a two-column grid and reacts to taps on them. loadThemes builds
 * the list on an io thread: a create tile first, then the simple themes, then the advanced ones.
 * It marks the stored selected index as checked and hands the list to the adapter on the main
 * thread. onItemClick routes by item kind: the create tile opens the file picker, sometimes after
 * an ad; a locked theme offers a rewarded ad through a dialog; any other theme is saved as
 * selected and event 4097 is posted. initView registers with EventBus, onDestroy unregisters, and
 * event 4369 reloads the list.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ActivityLauncher;
import com.AdConfig;
import com.AdDisplayHelper;
import com.AdPlacement;
import com.AnalyticsHelper;
import com.AppUtils;
import com.CallEvent;
import com.InterstitialCounter;
import com.LockedThemeDialog;
import com.RxPreconditions;
import com.ThemeRepository;
import com.ThemeRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseFragment;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.FragmentThemeBinding;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.PhotoDialerThemeRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.SpacesItemDecoration;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeFragment extends BaseFragment implements AbsBaseRecyclerViewAdapter.OnItemClickListener, PhotoDialerThemeRecyclerViewAdapter.OnThemeItemListener {

    public static final int INITIAL_INDEX = 0;
    public FragmentThemeBinding binding;
    public PhotoDialerThemeRecyclerViewAdapter adapter;
    /**
     * Replaced by a whole new list on each load rather than changed in place.
     */
    public List<PhotoDialerThemeBean> themeList;
    /**
     * Last tapped position, an index into the combined list; loadThemes(true) replays the tap at
     * this index once the new list is in place.
     */
    public int selectedPosition;
    public boolean needsRefresh = false;
    /**
     * Not assigned in this class; while it is null, the unlock button in the locked-theme dialog
     * shows a load-failure toast instead of an ad.
     */
    public RewardedAd rewardedAd;
    /**
     * Holds only the most recent load, so starting a new one can cancel the old one before it
     * overwrites the adapter.
     */
    public Disposable loadDisposable;
    /**
     * Collects the theme-selection saves so their main-thread callbacks stop once the fragment is
     * destroyed.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if the fragment is destroyed before initView ever started a load.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        disposables.dispose();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a dead fragment.
        EventBus.getDefault()
                .unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        selectedPosition = position;
        PhotoDialerThemeBean item = (PhotoDialerThemeBean) adapter.getData(position);
        // A null item ends the tap with no action and no analytics event.
        if (item == null) {
            return;
        }

        // View type 1 marks the create tile that loadThemes puts at index 0.
        if (item.getViewType() == 1) {
            AnalyticsHelper.logEvent("photo_dialer_theme_page_click", "create");

            AdPlacement adPlacement = AdConfig.themePlacement;
            Intent intent = new Intent(getActivity(), PickFileActivity.class);
            intent.putExtra("isPhotoDialerJump", true);
            Activity activity = getActivity();
            // on odd counts an ad is shown first when available, the picker opens afterwards
            int launchCount = InterstitialCounter.count;
            // For example, count 3 is odd: if an ad can show, count becomes 4 and the launcher
            // runs after the ad; otherwise the picker opens and count stays 3, so the next tap
            // tries an ad again. Count 2 is even: it becomes 3 and the picker starts at once.
            if (launchCount % 2 == 1) {
                ActivityLauncher launcher = new ActivityLauncher(activity, intent, false);
                if (AdDisplayHelper.canShowAd(activity, adPlacement)) {
                    InterstitialCounter.count++;
                    AdDisplayHelper.showAdIfActive(activity, adPlacement, launcher);
                } else {
                    launcher.launch();
                }
            } else {
                InterstitialCounter.count = launchCount + 1;
                activity.startActivity(intent);
            }
        } else if (item.isLocked()) {
            // unlock advanced themes
            AnalyticsHelper.logEvent("photo_dialer_theme_page_click", "locked_theme");

            // The click handler runs when the dialog's unlock button is pressed; it reads
            // rewardedAd at that moment, not when the dialog is built.
            LockedThemeDialog dialog = new LockedThemeDialog(getActivity(), (View.OnClickListener) v -> {
                getActivity();
                ThemeRewardedAdCallback callback = new ThemeRewardedAdCallback(this);
                RewardedAd ad = rewardedAd;
                if (ad != null) {
                    ad.show(getActivity(), callback);
                } else {
                    Toast.makeText(getActivity(), R.string.load_fail_rewarded_ad_hint, Toast.LENGTH_SHORT).show();
                }

            }, getString(R.string.rewarded_des));
            dialog.show();
        } else {
            // select theme
            AnalyticsHelper.logEvent("photo_dialer_theme_page_click", "unlocked_theme");
            // The index is written on an io thread; the check marks change only after the write
            // has finished.
            Disposable disposable = Observable.create((emitter) -> {
                ThemeRepository.saveSelectedIndex(getActivity(), position);
                emitter.onNext(1);
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> {
                  if (isFragmentUnavailable()) {
                      return;
                  }

                  List<PhotoDialerThemeBean> themeBeans = adapter.datas;
                  // All check marks are cleared first, so the tapped item ends up as the only
                  // checked one.
                  for (int i = 0; i < themeBeans.size(); i++) {
                      if (themeBeans.get(i).isChecked()) {
                          themeBeans.get(i).setChecked(false);
                      }
                  }

                  item.setChecked(true);
                  adapter.notifyDataSetChanged();

                  EventBus.getDefault()
                          .post(new CallEvent<>(4097));

              }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            // Added to the composite so onDestroy can cancel a save that is still pending.
            disposables.add(disposable);
        }
    }

    /**
     * Delivered on the main thread. Event 4369 reloads the list without replaying a tap and then
     * posts 4097, as a normal selection does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(CallEvent event) {
        switch (event.type) {
            case 4369:
                loadThemes(false);
                EventBus.getDefault()
                        .post(new CallEvent<>(4097));
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault()
                .register(this);
        themeList = new ArrayList<>();
        // The adapter is created before loadThemes, so the load result finds a non-null adapter to
        // receive the list.
        adapter = new PhotoDialerThemeRecyclerViewAdapter(getActivity());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setAdapter(adapter);
        // Uses a 13 dp gap between grid cells, converted to pixels for this device.
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(AppUtils.dpToPx(getActivity(), 13.0F)));

        // The listeners below are set after the load starts; this works because the load result
        // arrives later on the main thread.
        loadThemes(false);
        adapter.listener = this;
        adapter.itemClickListener = this;

        getActivity();
        RxPreconditions.loadInterstitial(getActivity(),
                AdConfig.rewardedPlacement, new ThemeRewardedAdCallback(this));
    }


    /**
     * Rebuilds the list in the order create tile, simple themes, advanced themes. With 3 simple
     * and 4 advanced themes the list has 8 items: 0 is the create tile, 1–3 are simple and 4–7 are
     * advanced. The stored selected index and onItemClick positions both use this combined order.
     */
    public final void loadThemes(boolean selectAfterLoad) {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }

        // Filled on the io thread and read only in the main-thread callback, after onNext.
        List<PhotoDialerThemeBean> newList = new ArrayList<>();
        loadDisposable = Observable.create((emitter) -> {
            getActivity();
            PhotoDialerThemeBean createThemeBean = new PhotoDialerThemeBean("icon_photo_dailer_theme_1", "icon_photo_dailer_theme_thumb_1");
            createThemeBean.setViewType(1);
            List<PhotoDialerThemeBean> advancedThemeSource = ThemeRepository.getAdvancedThemes(getActivity());
            List<PhotoDialerThemeBean> simpleThemeSource = ThemeRepository.getSimpleThemes(getActivity());
            newList.add(createThemeBean);
            newList.addAll(simpleThemeSource);
            newList.addAll(advancedThemeSource);

            int selectIndex = ThemeRepository.getSelectedIndex(getActivity());
            for (int i = 0; i < newList.size(); i++) {
                // Stops early if a newer load or onDestroy has cancelled this one.
                if (emitter.isDisposed()) {
                    return;
                }
                if (newList.get(i).isChecked()) {
                    newList.get(i).setChecked(false);
                }
            }
            // Precondition: the stored index must be a valid position in the combined list.
            newList.get(selectIndex).setChecked(true);

            emitter.onNext(1);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result) -> {
                    // Skips the update if the fragment has gone while the load was running.
                    if (isFragmentUnavailable()) {
                        return;
                    }

                    themeList = newList;
                    if (adapter != null) {
                        adapter.setDatas(themeList);
                    }
                    if (selectAfterLoad) {
                        onItemClick(selectedPosition);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; the binding is then built by hand from the
        // found view.
        View rootView = inflater.inflate(R.layout.fragment_theme, container, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) {
            String missingId = rootView.getResources()
                    .getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root of fragment_theme must be a ConstraintLayout for this cast to succeed.
        this.binding = new FragmentThemeBinding((ConstraintLayout) rootView, recyclerView);
        return rootView;
    }
}
