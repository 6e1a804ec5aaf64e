/*
 * Shows the device's media in a grid picker grouped by folder, with a video page and an image
 * page, or only an image page when the "isPhotoDialerJump" extra is true. onCreate wires up the
 * pager, tabs and folder list, then asks for media read permission. loadMedia fills imageMap,
 * videoMap and folders on an IO thread. updateMediaViews then runs on the main thread: it pushes
 * the selected folder's lists into the adapters and rebuilds the pager adapter, so empty pages get
 * placeholder layouts. The maps and folder list are shared fields, written by the background task
 * and read on the main thread only after that task signals success.
 */
package com.torteren.number.tracker.mobile.locator.callerid.pickfile;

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
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.PhotoPermissionListener;
import com.PermissionCallbackHandler;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.FolderBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ImageBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.VideoBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityPickFileBinding;
import com.FolderToggleClickListener;
import com.FolderClickListener2;
import com.VideoItemListener;
import com.ImageItemListener;
import com.TabTitleStrategy;
import com.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PickFileActivity extends BaseActivity {
    public ActivityPickFileBinding binding;
    /**
     * In photo-dialer mode the pager has a single page, so index 0 is the image page there.
     */
    public static final int DEFAULT_TAB = 0; // 视频0，图片1
    /**
     * Keys are folder names, and updateMediaViews reads the entry for selectedFolder. An adapter's
     * list becomes null when no key matches that folder.
     */
    public HashMap<String, ArrayList<ImageBean>> imageMap = new HashMap<>();
    public HashMap<String, ArrayList<VideoBean>> videoMap = new HashMap<>();
    /**
     * Built in loadMedia from the union of both maps' keys and handed to folderAdapter in
     * updateMediaViews.
     */
    public List<FolderBean> folders = new ArrayList<>();
    /**
     * Looked up in both maps by updateMediaViews; changing this field alone does not refresh the
     * grids.
     */
    public String selectedFolder = "All";
    public MediaPreviewAdapter videoAdapter;
    public MediaPreviewAdapter imageAdapter;
    public FolderListAdapter folderAdapter;
    public ViewPagerAdapter pagerAdapter;
    /**
     * Read once from the launching Intent. When true, videos are never loaded, the pager has one
     * page, and the tabs and indicators are hidden.
     */
    public boolean photoDialerJump;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        photoDialerJump = getIntent().getBooleanExtra("isPhotoDialerJump", false);
        ImmersionBar.with(this).init();

        //媒体文件适配器
        videoAdapter = new MediaPreviewAdapter(new VideoItemListener(this));
        imageAdapter = new MediaPreviewAdapter(new ImageItemListener(this));
        // A page count of 1 makes ViewPagerAdapter bind only imageAdapter; a count of 2 puts
        // videos at page 0 and images at page 1.
        if (photoDialerJump) {
            pagerAdapter = new ViewPagerAdapter(videoAdapter, imageAdapter, 1);
        } else {
            pagerAdapter = new ViewPagerAdapter(videoAdapter, imageAdapter, 2);
        }
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps the neighbouring page built, so with two pages both grids stay
        // attached while swiping.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(DEFAULT_TAB);
        // Unregistering first keeps the same callback from being added twice to this pager.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                new TabTitleStrategy(this)).attach();

        binding.tvFolder.setOnClickListener(new FolderToggleClickListener(this));
        folderAdapter = new FolderListAdapter(new FolderClickListener2(this));
        binding.rvFolder.setAdapter(folderAdapter);

        //申请权限再加载媒体文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
            permissionHelper.request(permissions, true, new PhotoPermissionListener(this));
        } else {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
            permissionHelper.request(permissions, true, new PermissionCallbackHandler(this));
        }

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (photoDialerJump) {
            hideMediaViews();
        }
    }

    public ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Both maps stay empty until loadMedia completes, so page selections fired during
            // setup, such as setCurrentItem above, change nothing.
            if (videoMap.size() == 0 && imageMap.size() == 0) return;
            TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
            if (tab != null) {
                ViewGroup customView = (ViewGroup) tab.getCustomView();
                if (customView == null) return;
                // Marks each child of the selected tab's custom view as selected.
                for (int i = 0; i < customView.getChildCount(); i++) {
                    customView.getChildAt(i).setSelected(true);
                }
            }
            // The two indicator images only apply to the two-page layout; in photo-dialer mode
            // hideMediaViews has already set them GONE.
            if (!photoDialerJump) {
                if (position == 0) {
                    binding.ivIndicator.setVisibility(View.VISIBLE);
                    binding.ivIndicator2.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivIndicator.setVisibility(View.INVISIBLE);
                    binding.ivIndicator2.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * GONE rather than INVISIBLE, so the hidden views take no layout space.
     */
    public final void hideMediaViews() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.ivIndicator.setVisibility(View.GONE);
        binding.ivIndicator2.setVisibility(View.GONE);
    }

    /**
     * The scan runs on Schedulers.io and the result is delivered on the main thread. The
     * subscription is added to disposables, the activity's shared subscription container.
     */
    public final void loadMedia() {
        Disposable disposable = Maybe.create(
                        new MaybeOnSubscribe<Object>() {
                            @Override
                            public void subscribe(@NonNull MaybeEmitter<Object> observer) throws Throwable {
                                try {
                                    // These fields are assigned on the background thread; the main
                                    // thread reads them only after onSuccess reaches accept.
                                    imageMap = AppUtils.loadImageMap(PickFileActivity.this);
                                    //热拨号进来视频数据为空
                                    HashSet<String> folderSet = new HashSet<>();
                                    List<FolderBean> newFolders = new ArrayList<>();
                                    // In photo-dialer mode videoMap keeps its initial empty map,
                                    // so folderSet holds only image folders.
                                    if (!photoDialerJump) {
                                        videoMap = AppUtils.loadVideoMap(PickFileActivity.this);
                                        folderSet = new HashSet<>(videoMap.keySet());
                                    }
                                    folderSet.addAll(imageMap.keySet());
                                    // Example: 3 images and 2 videos in "Camera", and 1 image in
                                    // "Download". folderSet is {Camera, Download}. Camera gets
                                    // fileNumber 5 with its cover from the first video; Download
                                    // gets 1 with its cover from its first image.
                                    for (String folder : folderSet) {
                                        List<ImageBean> imageList = imageMap.get(folder);
                                        FolderBean folderBean = new FolderBean(folder);
                                        int imageSize = 0;
                                        int videoSize = 0;
                                        if (imageList != null && imageList.size() > 0) {
                                            imageSize = imageList.size();
                                            folderBean.coverUri = imageList.get(0).uri;
                                        }
                                        if (videoMap != null) {
                                            List<VideoBean> videoList = videoMap.get(folder);
                                            if (videoList != null && videoList.size() > 0) {
                                                videoSize = videoList.size();
                                                // When a folder has both kinds of media, the video
                                                // cover replaces the image cover set above.
                                                folderBean.coverUri = videoList.get(0).uri;
                                            }
                                        }
                                        folderBean.fileNumber = imageSize + videoSize;
                                        newFolders.add(folderBean);
                                    }
                                    // Folder order follows HashSet iteration, not any sort.
                                    folders = newFolders;
                                } catch (Exception e) {
                                }
                                // Reached whether or not loading threw, so the UI update runs with
                                // whichever fields were assigned before the exception.
                                observer.onSuccess(1);
                            }
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Throwable {
                        // Skips view updates if the activity is reported dead by the time the
                        // result arrives.
                        if (isActivityDead()) return;
                        //更新到界面
                        updateMediaViews(PickFileActivity.this);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        disposables.add(disposable);
    }

    /**
     * Static and given the activity explicitly; called from the main-thread consumer in loadMedia.
     */
    public static void updateMediaViews(PickFileActivity activity) {
        // HashMap.get returns null when selectedFolder is not a key, so mediaList may be null
        // here.
        activity.videoAdapter.mediaList = activity.videoMap.get(activity.selectedFolder);
        activity.videoAdapter.notifyDataSetChanged();
        activity.imageAdapter.mediaList = activity.imageMap.get(activity.selectedFolder);
        activity.imageAdapter.notifyDataSetChanged();

        // In photo-dialer mode this empty state is never shown; control falls through to
        // rebuilding the pager even when nothing was found.
        if (activity.videoMap.size() == 0 && activity.imageMap.size() == 0 && !activity.photoDialerJump) {
            activity.hideMediaViews();
            activity.binding.groupEmpty.setVisibility(View.VISIBLE);
            activity.binding.ivEmpty.setImageResource(R.mipmap.ic_all_empty);
            activity.binding.tvEmpty.setText(activity.getString(R.string.no_all));
        } else {
            // A new ViewPagerAdapter is built each time because page layouts are chosen from its
            // flags in onCreateViewHolder. Calling setAdapter drops the previously created pages
            // so the new flags take effect. The video check is skipped in photo-dialer mode
            // because videos are not loaded there.
            if (activity.videoAdapter.getItemCount() == 0 && !activity.photoDialerJump) {
                activity.pagerAdapter = new ViewPagerAdapter(activity.videoAdapter, activity.imageAdapter, 2);
                activity.pagerAdapter.videoEmpty = true;
                activity.pagerAdapter.notifyDataSetChanged();
                activity.binding.viewPager.setAdapter(activity.pagerAdapter);
            } else if (activity.imageAdapter.getItemCount() == 0) {
                activity.pagerAdapter = new ViewPagerAdapter(activity.videoAdapter, activity.imageAdapter,
                        activity.photoDialerJump ? 1 : 2);
                activity.pagerAdapter.imageEmpty = true;
                activity.pagerAdapter.notifyDataSetChanged();
                activity.binding.viewPager.setAdapter(activity.pagerAdapter);
            } else {
                activity.pagerAdapter = new ViewPagerAdapter(activity.videoAdapter, activity.imageAdapter,
                        activity.photoDialerJump ? 1 : 2);
                activity.binding.viewPager.setAdapter(activity.pagerAdapter);
            }
        }
        // Replaces the folder list with the one built by the latest load.
        activity.folderAdapter.folders = activity.folders;
        activity.folderAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the folder panel; the triangle image is visible exactly when the panel is
     * hidden.
     */
    public static void toggleFolderPanel(PickFileActivity activity) {
        if (activity.binding.groupFolder.getVisibility() == View.VISIBLE) {
            activity.binding.groupFolder.setVisibility(View.GONE);
            activity.binding.ivTriangleRb.setVisibility(View.VISIBLE);
        } else {
            activity.binding.groupFolder.setVisibility(View.VISIBLE);
            activity.binding.ivTriangleRb.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Loads media only for request code 99, and only when the first result is a grant.
        if (requestCode == 99 && grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadMedia();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 66, a null result Intent closes the picker.
        if (requestCode == 66) {
            if (data == null) {
                finish();
            }
        }
        // Request code 99 reloads media whatever the resultCode.
        if (requestCode == 99) {
            loadMedia();
        }
    }
}
