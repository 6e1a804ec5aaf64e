/*
 * Lets the user pick a dialer button style from a two-column grid and remembers the pick as an
 * index under the preference key save_btn_style_index. init inflates and checks the layout, loads
 * the theme list from CallUtils on an I/O thread, then fills the adapter on the main thread and
 * restores the saved index through onItemClick. setupViews binds the small native ad, loads a
 * banner that replaces it once loaded, and preloads an interstitial. setupViews reads binding,
 * which only init assigns, so init has to run first. A locked theme opens a dialog whose button
 * shows rewardedAd when one is held.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdLoadCallback;
import com.AdLoadTask;
import com.NativeAdBinder;
import com.RxPreconditions;
import com.AdListener2;
import com.AdConfig;
import com.RewardUnlockListener;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import com.google.android.gms.ads.rewarded.RewardedAd;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.LockedThemeDialog;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityButtonStyleBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdSmallBinding;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.ButtonStyleRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.ButtonStyleThemeSpacesItemDecoration;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.gyf.immersionbar.ImmersionBar;
import com.CloseActivityListener2;
import io.reactivex.rxjava3.disposables.Disposable;
import com.CallUtils;
import com.AppUtils;

import java.util.List;

public class ButtonStyleActivity extends BaseActivity implements AbsBaseRecyclerViewAdapter.OnItemClickListener {


    public ActivityButtonStyleBinding binding;
    public NativeAdSmallBinding nativeAdBinding;
    /**
     * Shown from the locked-theme dialog; while it is null, the dialog button shows a load-failure
     * toast instead.
     */
    public RewardedAd rewardedAd;


    @Override
    public void setupViews() {
        nativeAdBinding = binding.nativeAd;
        // Fills the native ad layout's name, description, icon and download views; the fifth slot
        // is passed as null.
        NativeAdBinder.bind(this, nativeAdBinding.rootView,
                nativeAdBinding.tvName
                , nativeAdBinding.tvDescription, nativeAdBinding.ivIcon
                , null, nativeAdBinding.btDownload);
        // The task's run is called directly, so the banner request is issued on the calling thread
        // right away.
        new AdLoadTask() {
            @Override
            public void run() {
                RxPreconditions.loadBanner(selfActivity, binding.banner,
                        AdConfig.themeBanner, new AdLoadCallback() {
                            @Override
                            public void onAdLoaded() {
                                // Once the banner loads, the native ad becomes INVISIBLE, which
                                // keeps its layout space, and the banner becomes visible.
                                binding.nativeAd.rootView.setVisibility(View.INVISIBLE);
                                binding.banner.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }.run();
        // The interstitial for the theme placement is requested here, with AdListener2 receiving
        // this activity.
        RxPreconditions.loadInterstitial(this, AdConfig.themeInterstitial, new AdListener2(this));
    }


    @Override
    public void init() {
        View root = getLayoutInflater().inflate(R.layout.activity_button_style, null, false);
        int id;
        // Look up every view of the layout; a missing one ends in the exception below.
        missingId:
        {
            // Each ID is stored in id before its lookup, so the exception after the block can name
            // the missing resource.
            id = R.id.banner;
            FrameLayout banner = root.findViewById(id);
            if (banner == null) {
                break missingId;
            }
            id = R.id.cl_title;
            ConstraintLayout clTitle = root.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }
            id = R.id.iv_back;
            AppCompatImageView ivBack = root.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.native_ad_small;
            View nativeAdSmall = root.findViewById(id);
            if (nativeAdSmall == null) {
                break missingId;
            }
            // The included small native ad view is wrapped in its own binding, which goes into the
            // screen binding as nativeAd.
            NativeAdSmallBinding nativeAd = NativeAdSmallBinding.bind(nativeAdSmall);
            id = R.id.recyclerView;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.tv_default;
            TextView tvDefault = root.findViewById(id);
            if (tvDefault == null) {
                break missingId;
            }
            binding = new ActivityButtonStyleBinding((ConstraintLayout) root, banner, clTitle, ivBack, nativeAd,
                    recyclerView, tvDefault);
            setContentView(root);

            // statusBarDarkFont(false, 0.2f) requests light status bar text, and clTitle is
            // registered as the title bar before init applies the settings.
            ImmersionBar statusBar = ImmersionBar.with(this);
            statusBar.statusBarDarkFont(false, 0.2f);
            statusBar.titleBar(binding.clTitle).init();

            binding.ivBack.setOnClickListener(new CloseActivityListener2(this));

            // Emits the whole theme list as one item; it runs on the scheduler chosen below.
            ObservableOnSubscribe<List<ButtonStyleThemeBean>> single = new ObservableOnSubscribe<List<ButtonStyleThemeBean>>() {
                @Override
                public void subscribe(ObservableEmitter<List<ButtonStyleThemeBean>> emitter) throws Throwable {
                    List<ButtonStyleThemeBean> themeList = CallUtils.getButtonStyleThemes(selfActivity);
                    emitter.onNext(themeList);
                }
            };

            // The list is built on Schedulers.io(), and the consumer runs on the main thread,
            // where the RecyclerView may be touched. A loading error goes to
            // Functions.ON_ERROR_MISSING, which RxJava hands to RxJavaPlugins.onError.
            Disposable disposable = Observable.create(single).subscribeOn(
                            Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<ButtonStyleThemeBean>>() {
                        @Override
                        public void accept(List<ButtonStyleThemeBean> themeList) throws Throwable {
                            // The load can finish after the screen is gone, so a dead activity
                            // skips all view work.
                            if (isActivityDead()) {
                                return;
                            }
                            adapter = new ButtonStyleRecyclerViewAdapter(selfActivity);

                            // Two columns, with 13 dp of item spacing converted to pixels for the
                            // decoration.
                            binding.recyclerView.setLayoutManager(new GridLayoutManager(selfActivity, 2));
                            binding.recyclerView.setAdapter(adapter);
                            binding.recyclerView.addItemDecoration(new ButtonStyleThemeSpacesItemDecoration(AppUtils.dpToPx(selfActivity, 13f)));
                            adapter.setDatas(themeList);
                            // The listener is set after the data, so both the restore call below
                            // and later taps go through onItemClick.
                            adapter.itemClickListener = ButtonStyleActivity.this;

                            // With nothing saved, the index is 0, the first theme. Restoring runs
                            // the full tap path, so a locked theme at that index opens the dialog
                            // rather than being checked.
                            int savedIndex = AppUtils.getInt(selfActivity, "save_btn_style_index", 0);
                            onItemClick(savedIndex);
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            // Added to disposables, a collection held by BaseActivity.
            disposables.add(disposable);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Created only when the theme list arrives; onItemClick dereferences it, so it relies on that
     * load having finished.
     */
    public ButtonStyleRecyclerViewAdapter adapter;
    public boolean initialized = false;
    public int selectedIndex;

    @Override
    public void onItemClick(int position) {
        // Recorded before the lock check, so it holds the tapped position even when the theme
        // stays locked.
        selectedIndex = position;
        ButtonStyleThemeBean themeBean = (ButtonStyleThemeBean) adapter.getData(position);
        // A locked theme is neither checked nor saved; showing the dialog is the only effect.
        if (themeBean.isLocked()) {
            LockedThemeDialog dialog = new LockedThemeDialog(this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RewardUnlockListener adListener = new RewardUnlockListener(ButtonStyleActivity.this);
                            if (rewardedAd != null) {
                                rewardedAd.show(ButtonStyleActivity.this, adListener);
                            } else {
                                Toast.makeText(ButtonStyleActivity.this, R.string.load_fail_rewarded_ad_hint, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, getString(R.string.rewarded_des));
            dialog.show();
            return;
        }

        // Clearing every checked flag before setting one keeps at most one theme checked. Example:
        // with position 0 checked, tapping 3 clears 0, checks 3, redraws all rows and stores 3,
        // which the next init restores.
        List<ButtonStyleThemeBean> data = adapter.datas;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                data.get(i).setChecked(false);
            }
        }
        themeBean.setChecked(true);
        adapter.notifyDataSetChanged();
        SharedPreferences.Editor editor = AppUtils.getEditor(this);
        editor.putInt("save_btn_style_index", position);
        // commit writes the preference synchronously before returning.
        editor.commit();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
