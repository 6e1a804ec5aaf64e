/*
 * Hosts a three-page photo dialer (theme, dialpad, contacts) in a ViewPager2 that is kept in step
 * with a TabLayout and three indicator images. init inflates and checks the views, then reads
 * intent extras to choose the first tab. When opened from the call log, it also starts
 * MissedCallService to close a notification. It then builds the fragments and the adapter and
 * links the pager and the tabs in both directions. setupViews binds a small native ad and requests
 * a banner; when the banner loads, it replaces the ad and the pager's bottom edge is anchored to
 * it. The static fromLocatorCall and callerPhoneNumber are written from the intent and outlive any
 * single instance of the activity.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.AdConfig;
import com.AdLoadCallback;
import com.AdLoadTask;
import com.AdPlacement;
import com.AnalyticsHelper;
import com.DialerClickListener;
import com.NativeAdBinder;
import com.RxPreconditions;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityPhotoDialerBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdSmallBinding;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.MissedCallService;
import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter.PhotoDialerViewPagerAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ContactsFragment;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.ThemeFragment;
import com.torteren.number.tracker.mobile.locator.callerid.pickfile.PickFileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoDialerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {


    public static List<Class> activityClasses = Arrays.asList(PickFileActivity.class, NumberDetailActivity.class);

    /**
     * Fixed list of the splash and exit ad placements from AdConfig.
     */
    public static List<AdPlacement> adSlots = Arrays.asList(
            AdConfig.photoDialerSplash,
            AdConfig.photoDialerExit);

    /**
     * Static, so it keeps its value across activity instances. init sets it false on the
     * locator-contact path and recomputes it on the final else path. On the
     * SELECTED_TAB_POSITION_KEY == 1 path it keeps whatever an earlier run left.
     */
    public static boolean fromLocatorCall = false;
    /**
     * Overwritten only when fromLocatorCall is true. Otherwise it keeps its previous value, and
     * getStringExtra can store null here if the extra is absent.
     */
    public static String callerPhoneNumber = "";
    public ActivityPhotoDialerBinding binding;
    public PhotoDialerViewPagerAdapter pagerAdapter;
    // Tab titles
    public String[] tabTitles;
    public NativeAdSmallBinding adBinding;
    /**
     * Page to open first: 0 is Theme, 1 is Dialpad, 2 is Contacts. It stays 0 unless one of the
     * intent rules in init sets it.
     */
    public int initialTab;
    public boolean openedFromShortcut;
    public DialpadFragment dialpadFragment;
    public ContactsFragment contactsFragment;
    /**
     * Kept up to date by onTabSelected. onBackPressed reads it to tell whether the dialpad page is
     * current.
     */
    public int currentTab = 0;
    /**
     * Copied from the SELECTED_TAB_POSITION_KEY extra, and -1 when that extra is absent. A value
     * of 1 both picks the Dialpad tab and changes two flags on the new DialpadFragment.
     */
    public int selectedTabPosition = -1;

    @Override
    public void setupViews() {
        adBinding = binding.nativeAdBinding;
        NativeAdBinder.bind(this,
                adBinding.rootView,
                adBinding.tvName,
                adBinding.tvDescription,
                adBinding.ivIcon,
                null,
                adBinding.btDownload);
        new AdLoadTask() {

            public void load() {
                RxPreconditions.loadBanner(selfActivity, binding.banner,
                        AdConfig.photoDialerBanner, new AdLoadCallback() {

                            @Override
                            public void onAdLoaded() {
                                // Once the banner loads, the native ad is hidden and the banner
                                // shown. The pager's bottom constraint is then pointed at the
                                // banner's top so the pages end above the banner instead of
                                // running under it.
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewPager.getLayoutParams();
                                binding.nativeAdBinding.rootView.setVisibility(View.GONE);
                                binding.banner.setVisibility(View.VISIBLE);
                                layoutParams.bottomToTop = binding.banner.getId();
                                binding.viewPager.setLayoutParams(layoutParams);
                            }
                        });
            }
        }.load();

    }

    /**
     * Initializes the photo dialer screen, managing tabs and lifecycle.
     */
    @Override
    public void init() {

        // Same inflate-and-check pattern as the settings screen. A missing view throws a
        // NullPointerException naming its resource.
        View rootView = getLayoutInflater().inflate(R.layout.activity_photo_dialer, null, false);
        FrameLayout banner = (FrameLayout) rootView.findViewById(R.id.banner);
        if (banner == null) {
            throw missingViewException(rootView, R.id.banner);
        }
        ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_title);
        if (titleLayout == null) {
            throw missingViewException(rootView, R.id.cl_title);
        }
        View indicatorSpace1 = rootView.findViewById(R.id.indicator_space1);
        if (indicatorSpace1 == null) {
            throw missingViewException(rootView, R.id.indicator_space1);
        }
        View indicatorSpace2 = rootView.findViewById(R.id.indicator_space2);
        if (indicatorSpace2 == null) {
            throw missingViewException(rootView, R.id.indicator_space2);
        }
        View indicatorSpace3 = rootView.findViewById(R.id.indicator_space3);
        if (indicatorSpace3 == null) {
            throw missingViewException(rootView, R.id.indicator_space3);
        }
        AppCompatImageView backButton = (AppCompatImageView) rootView.findViewById(R.id.iv_back);
        if (backButton == null) {
            throw missingViewException(rootView, R.id.iv_back);
        }
        ImageView indicator1 = (ImageView) rootView.findViewById(R.id.iv_indicator);
        if (indicator1 == null) {
            throw missingViewException(rootView, R.id.iv_indicator);
        }
        ImageView indicator2 = (ImageView) rootView.findViewById(R.id.iv_indicator2);
        if (indicator2 == null) {
            throw missingViewException(rootView, R.id.iv_indicator2);
        }
        ImageView indicator3 = (ImageView) rootView.findViewById(R.id.iv_indicator3);
        if (indicator3 == null) {
            throw missingViewException(rootView, R.id.iv_indicator3);
        }
        View nativeAdView = rootView.findViewById(R.id.native_ad_small);
        if (nativeAdView == null) {
            throw missingViewException(rootView, R.id.native_ad_small);
        }
        NativeAdSmallBinding smallAdBinding = NativeAdSmallBinding.bind(nativeAdView);
        TabLayout tabLayoutView = (TabLayout) rootView.findViewById(R.id.tabLayout);
        if (tabLayoutView == null) {
            throw missingViewException(rootView, R.id.tabLayout);
        }
        TextView defaultText = (TextView) rootView.findViewById(R.id.tv_default);
        if (defaultText == null) {
            throw missingViewException(rootView, R.id.tv_default);
        }
        ViewPager2 viewPager = (ViewPager2) rootView.findViewById(R.id.viewPager);
        if (viewPager == null) {
            throw missingViewException(rootView, R.id.viewPager);
        }
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        binding = new ActivityPhotoDialerBinding(rootLayout, banner, titleLayout,
                indicatorSpace1, indicatorSpace2, indicatorSpace3, backButton, indicator1, indicator2, indicator3,
                smallAdBinding, tabLayoutView, defaultText, viewPager);
        setContentView(rootLayout);

        //Set up the status bar
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(false, 0.2f);
        // Light status-bar content, with clTitle offset below the status bar.
        statusBar.titleBar(binding.clTitle).init();

        // Initialize tab titles
        tabTitles = new String[]{
                getResources().getString(R.string.theme),
                getResources().getString(R.string.dialpad),
                getResources().getString(R.string.contacts)
        };

        // Check if opened from shortcut
        openedFromShortcut = getIntent().getBooleanExtra("isShortcutJump", false);
        if (openedFromShortcut) {
            AnalyticsHelper.logEvent("click_shortcut_enter_dialer_page");
        }

        // Check if opened from the call log tab
        boolean openedFromCallLog = false;
        // The call-log extra is only read on Android M and above. The missed-call service is
        // started under the same version condition.
        boolean isAndroidMOrAbove = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (getIntent() != null && isAndroidMOrAbove) {
            openedFromCallLog = "show call log".equals(getIntent().getStringExtra(
                    "phone call extra"));
        }

        // Check if opened from the locator feature
        boolean openedFromLocateNumber = false;
        if (getIntent() != null) {
            String fromLocatorPage = getIntent().getStringExtra(
                    "extra from locator");
            // The tab position is read before the branches, because the middle branch depends on
            // it.
            selectedTabPosition = getIntent().getIntExtra("SELECTED_TAB_POSITION_KEY", -1);

            // Checked in priority order: locator contact, then a requested tab position of 1, then
            // locator call. For example, an intent with "from locator call" and
            // SELECTED_TAB_POSITION_KEY = 1 takes the second branch. initialTab becomes 1, and
            // neither fromLocatorCall nor callerPhoneNumber is touched.
            if ("from locator contact".equals(fromLocatorPage)) {
                fromLocatorCall = false;
                openedFromLocateNumber = true;
            } else if (selectedTabPosition == 1) {
                initialTab = 1; // Open Dialpad when that tab position is requested
            } else {
                fromLocatorCall = "from locator call".equals(fromLocatorPage);
                if (fromLocatorCall) {
                    callerPhoneNumber = getIntent().getStringExtra("phone number from caller locator");
                }
            }
        }

        TabLayout tabLayout = binding.tabLayout;

        // These fixed English labels are hidden on screen. The loop below gives each tab a custom
        // TextView showing the localized tabTitles entry.
        tabLayout.addTab(tabLayout.newTab().setText("Theme"));
        tabLayout.addTab(tabLayout.newTab().setText("Dialpad"));
        tabLayout.addTab(tabLayout.newTab().setText("Contacts"));

        // Shortcut, call log or locator call selects Dialpad (1). Otherwise the locator-number
        // path selects Contacts (2). If neither applies, initialTab keeps 1 from the tab-position
        // branch or its default 0.
        if (openedFromShortcut || openedFromCallLog || fromLocatorCall) {
            initialTab = 1;
            // Clear missed call notification when opened from the call log
            if (openedFromCallLog && isAndroidMOrAbove) {
                Intent serviceIntent = new Intent(this, MissedCallService.class);
                serviceIntent.putExtra("extra close notification", "close notification");
                startService(serviceIntent);
            }

        } else if (openedFromLocateNumber) {
            initialTab = 2; // Open Contacts tab when opened from the number locator
        }


        // tabTitles and the three tabs added above have the same length, so getTabAt(i) is
        // non-null for i = 0..2. The selection handlers are called directly here to set the
        // initial colors, the indicators and currentTab, because the listener is only registered
        // afterwards.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            TextView tabTextView = new TextView(this);
            tabTextView.setText(tabTitles[i]);
            tabTextView.setGravity(Gravity.CENTER);
            tabTextView.setTextSize(15);
            tabTextView.setTextColor(Color.WHITE);
            tab.setCustomView(tabTextView);

            if (i == initialTab) {
                this.onTabSelected(tab);
            } else {
                this.onTabUnselected(tab);
            }
        }

        // Initialize Fragments (keeping them alive)
        ArrayList<Fragment> fragments = new ArrayList<>();
        dialpadFragment = new DialpadFragment();
        // The two DialpadFragment flags are changed only when the Dialpad tab was requested
        // through SELECTED_TAB_POSITION_KEY, and before the fragment is handed to the adapter.
        if (selectedTabPosition == 1) {
            dialpadFragment.pendingLayout = false;
            dialpadFragment.keyboardVisible = false;
        }
        contactsFragment = new ContactsFragment();

        // List order must match the tab order. Both onTabSelected and onPageSelected use the same
        // index for a tab and its page.
        fragments.add(new ThemeFragment());  // Index 0
        fragments.add(dialpadFragment);   // Index 1
        fragments.add(contactsFragment);     // Index 2

        FragmentManager fm = getSupportFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        pagerAdapter = new PhotoDialerViewPagerAdapter(fm, lifecycle, fragments);

        // With three pages and a limit of 1, the middle Dialpad page keeps both of its neighbours
        // alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setAdapter(pagerAdapter);

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // A swipe selects the matching tab. Once the listener is registered, that runs
                // onTabSelected, which sets the pager to the page that is already showing.
                binding.tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        });

        // Registered only after the initial tab styling, so the direct calls above are the only
        // handling of the initial selection.
        binding.tabLayout.addOnTabSelectedListener(this);

        // Set the initial tab
        binding.viewPager.setCurrentItem(initialTab);

        // Back button click
        binding.ivBack.setOnClickListener(new DialerClickListener(this));
    }

    /**
     * Builds the exception thrown when a required view is absent from an inflated layout.
     */
    private static NullPointerException missingViewException(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onBackPressed() {
        // When the Dialpad page is current and its keyboard is flagged visible and shown, back
        // only slides the keyboard out. In every other case the activity finishes, without calling
        // super.onBackPressed.
        if (currentTab == 1 && dialpadFragment.keyboardVisible && dialpadFragment.isVisible()) {
            dialpadFragment.slideOutKeyboard();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks the contacts fragment to check its permission and load every time the activity
        // resumes, including the first resume after init.
        if (contactsFragment != null) {
            contactsFragment.checkPermissionAndLoad();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        currentTab = position;
        // Assumes each tab has a TextView custom view. The loop in init gives every tab one.
        TextView textView = (TextView) tab.getCustomView();
        ViewGroup.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        // Selected text is fully opaque white. Unselected tabs use #99FFFFFF, which is white at
        // alpha 0x99, 153 of 255 or about 60%.
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        binding.viewPager.setCurrentItem(position);


        // Only one indicator image is visible at a time. Any position other than 0 or 1 shows the
        // third indicator.
        if (position == 0) {
            binding.ivIndicator.setVisibility(View.VISIBLE);
            binding.ivIndicator2.setVisibility(View.INVISIBLE);
            binding.ivIndicator3.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            binding.ivIndicator.setVisibility(View.INVISIBLE);
            binding.ivIndicator2.setVisibility(View.VISIBLE);
            binding.ivIndicator3.setVisibility(View.INVISIBLE);
        } else {
            binding.ivIndicator.setVisibility(View.INVISIBLE);
            binding.ivIndicator2.setVisibility(View.INVISIBLE);
            binding.ivIndicator3.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        ViewGroup.LayoutParams textViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewParams);
        // Dims the label to 60% white. Unlike onTabSelected, it leaves the indicators and
        // currentTab unchanged.
        textView.setTextColor(Color.parseColor("#99FFFFFF"));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
