/*
 * Application subclass that sets up ad and analytics helpers at process start and hooks the
 * main-thread message handler. It then copies bundled call-screen theme assets into internal
 * storage on an io thread and seeds the database and preferences with defaults. The static fields
 * filesPath and baseScreenHtml are read elsewhere. filesPath is set synchronously in onCreate
 * before the background work, which builds every theme folder path from it. baseScreenHtml is only
 * filled once the background Single reaches that step, so it is null until then. A lifecycle
 * callback counts started activities to log when the app goes to the background, and a
 * HandlerThread is started last.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.AdConfig;
import com.AdDisplayThrottle;
import com.AdPreloader;
import com.AnalyticsHelper;
import com.AppBootstrap;
import com.AppUtils;
import com.ContactDao;
import com.HandlerCallback;
import com.NativeAdBinder;
import com.PreferencesStore;
import com.RxPreconditions;
import com.SdkApplication;
import com.ThemeFiles;
import com.ThemeSeeder;
import com.google.gson.Gson;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PhotoDialerThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.db.AppDatabase;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ContactEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.RewardEntity;
import com.torteren.number.tracker.mobile.locator.callerid.db.entity.ThemeEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MyApp extends SdkApplication {
    /**
     * Created and started at the end of onCreate, so it is non-null and running once onCreate
     * returns.
     */
    public static HandlerThread playerThread;
    /**
     * Absolute path of the app's internal files directory as a string. It is assigned before the
     * background seeding task is subscribed, because that task builds each theme path from it.
     */
    public static String filesPath;


    /**
     * Set from the background task: the stored string under call_screen_base_url, falling back to
     * the asset call_screen/base. It stays null until that step runs.
     */
    public static String baseScreenHtml;

    /**
     * SplashActivity.onCreate sets this to true again; it also starts out true.
     */
    public boolean splashReady = true;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        // Ad setup, bootstrap, lifecycle registration and the throttle interval all happen before
        // super.onCreate is called.
        RxPreconditions.initializeAds(this, AdConfig.DEFAULT);

        AppBootstrap.init();
        AppBootstrap.instance.registerLifecycleCallbacks(this);
        // Ten seconds, expressed in milliseconds.
        AdDisplayThrottle.setMinIntervalMs(10000L);
        super.onCreate();
        // Install a callback on ActivityThread's main handler via reflection
        ObservableOnSubscribe<Object> observableCreate = new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Reads the hidden ActivityThread singleton and its mH Handler, then replaces that
                // Handler's mCallback field. Handler.dispatchMessage consults mCallback before
                // handleMessage, so HandlerCallback sees each message sent to mH first. Any
                // reflection failure is swallowed by the catch below, leaving mH untouched.
                try {
                    Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                    Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
                    Object activityThread = currentActivityThreadMethod.invoke(null);
                    Field mHField = activityThreadClass.getDeclaredField("mH");
                    mHField.setAccessible(true);
                    Handler mH = (Handler) mHField.get(activityThread);
                    Field mCallbackField = Handler.class.getDeclaredField("mCallback");
                    mCallbackField.setAccessible(true);
                    mCallbackField.set(mH, new HandlerCallback());
                } catch (Exception e) {
                }
            }
        };
        // Subscribed on Schedulers.io(), so the field swap happens off the main thread and may
        // finish after onCreate returns.
        Observable.create(observableCreate).subscribeOn(Schedulers.io()).subscribe();
        // Concatenating with an empty string turns the File into its path string.
        filesPath = getFilesDir() + "";
        // The default ThemeFiles.lastPath is the neon_light folder under filesPath.
        ThemeFiles.lastPath = filesPath + "/neon_light";
        RxPreconditions.setErrorHandler(s -> {});
        // Errors that RxJava routes to its global handler are passed to a lambda that ignores
        // them. This includes errors from the subscribe() calls here that pass no onError
        // consumer.
        RxJavaPlugins.setErrorHandler(s -> {});

        AnalyticsHelper.initAnalytics(this, "YOUR_APP_KEY", "GP", 1, "");
        // Steps run in order on an io thread. The first fills ThemeFiles.themes, and the later
        // contact, reward and path steps read from that list.
        SingleOnSubscribe<Object> singleSource = new SingleOnSubscribe<Object>() {
            @Override
            public void subscribe(SingleEmitter<Object> emitter) throws Throwable {
                PreferencesStore.getInstance(MyApp.this);
                Context context = MyApp.this;
                List<ThemeEntity> list = ThemeFiles.themes;
                // The shared list is cleared, then refilled while holding its monitor.
                list.clear();
                try {
                    // Reads the asset call_screen/main as JSON; each entry of the parsed
                    // ThemeBean's lists names a theme folder.
                    String json = AppUtils.readAsset(context, "call_screen/main");
                    ThemeBean info = ThemeBean.fromJson(json);
                    synchronized (list) {
                        if (info != null) {
                            // Each non-null entry adds a ThemeEntity for filesPath/<folder>, in
                            // index order, with false as its second argument.
                            for (int i = 0; i < info.lists.size(); i++) {
                                if (info.lists.get(i) != null) {
                                    String path = filesPath + "/" + info.lists.get(i).folder;
                                    ThemeEntity themeEntity = new ThemeEntity(path, false);
                                    list.add(themeEntity);
                                }
                            }
                            // For each theme folder, the directory is created if needed and
                            // image.jpg is copied from assets only when the file is absent, so
                            // later starts keep existing copies.
                            for (int i = 0; i < list.size(); i++) {
                                File file = new File(list.get(i).path);
                                if(!file.exists()) {
                                    file.mkdirs();
                                }
                                File file1 = new File(file, "/image.jpg");
                                if(!file1.exists()) {
                                    // The empty file is created first and deleted if the copy
                                    // throws, so a failed copy leaves no partial image that the
                                    // exists check would accept on a later start.
                                    file1.createNewFile();
                                    try {
                                        InputStream infileInputStream = context.getAssets().open("call_screen/" +  info.lists.get(i).folder  + "/image.jpg");
                                        AppUtils.copyAssetToFile(infileInputStream, file1);
                                    } catch (Exception e) {
                                        file1.delete();
                                        // The exception is rethrown. An IOException lands in the
                                        // outer catch, which stops copying for all remaining
                                        // themes.
                                        throw e;
                                    }
                                }
                                // Only the first theme also gets video.mp4, using the same
                                // create-then-delete-on-failure pattern.
                                if(i == 0) { // default theme
                                    File file2 = new File(file, "/video.mp4");
                                    if(!file2.exists()) {
                                        file2.createNewFile();
                                        try {
                                            InputStream infileInputStream = context.getAssets().open("call_screen/" +  info.lists.get(i).folder  + "/video.mp4");
                                            AppUtils.copyAssetToFile(infileInputStream, file2);
                                        } catch (Exception e) {
                                            file2.delete();
                                            throw e;
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                }

                // Ensures one ContactEntity keyed by the literal "default phone number" exists and
                // points at the first theme's path. The step is skipped when the row already
                // exists or no theme was loaded.
                ContactDao contactDao = AppDatabase.getDatabase(MyApp.this).getContactDao();
                ContactEntity entity = contactDao.findByPhone("default phone number");
                if (entity == null) {
                    List<ThemeEntity> list2 = ThemeFiles.themes;
                    if(list2.size() > 0) {
                        ContactEntity newEntity = new ContactEntity("default phone number", list2.get(0).path);
                        contactDao.insert(newEntity);
                    }
                }

                // A saved call_screen_base_url value wins. The asset is still read on every start
                // because it is evaluated as the fallback argument.
                MyApp.baseScreenHtml = AppUtils.getString(MyApp.this, "call_screen_base_url", AppUtils.readAsset(MyApp.this, "call_screen/base"));


                // A RewardEntity for the first theme's path is inserted on every process start,
                // with no lookup first.
                RewardEntity entity2 = new RewardEntity(ThemeFiles.themes.get(0).path);
                AppDatabase.getDatabase(MyApp.this).getRewardDao().insert(entity2);

                AdPreloader.preload(MyApp.this);

                boolean newUser;

                Context context2 = MyApp.this;
                try {
                    // A user counts as new when the package was first installed less than 24 hours
                    // ago. For example, an install 23 hours earlier gives a delta of 82,800,000
                    // ms, under 86,400,000, so new_user is logged.
                    long installTime = context2.getPackageManager()
                            .getPackageInfo(context2.getPackageName(), 0).firstInstallTime;
                    long oneDay = 24L * 60 * 60 * 1000;
                    long delta = System.currentTimeMillis() - installTime;
                    newUser = delta < oneDay;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    newUser = true;
                }

                if (newUser) {
                    AnalyticsHelper.logEvent("app_start", "new_user");
                } else {
                    AnalyticsHelper.logEvent("app_start", "old_user");
                }

                ThemeSeeder.seed(MyApp.this);

                // Default photo dialer themes are stored as Gson JSON only when the preference is
                // empty. The first entry has flags true,false and the other twelve false,true;
                // what the flags mean is defined by PhotoDialerThemeBean.
                if(TextUtils.isEmpty(AppUtils.getString(MyApp.this, "save_default_photo_dialer_theme", ""))) {
                    List<PhotoDialerThemeBean> list5 = new ArrayList<>();
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_1", "icon_photo_dailer_theme_thumb_1", true, false));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_2", "icon_photo_dailer_theme_thumb_2", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_3", "icon_photo_dailer_theme_thumb_3", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_4", "icon_photo_dailer_theme_thumb_4", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_5", "icon_photo_dailer_theme_thumb_5", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_6", "icon_photo_dailer_theme_thumb_6", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_7", "icon_photo_dailer_theme_thumb_7", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_8", "icon_photo_dailer_theme_thumb_8", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_9", "icon_photo_dailer_theme_thumb_9", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_10", "icon_photo_dailer_theme_thumb_10", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_11", "icon_photo_dailer_theme_thumb_11", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_12", "icon_photo_dailer_theme_thumb_12", false, true));
                    list5.add(new PhotoDialerThemeBean("icon_photo_dailer_theme_13", "icon_photo_dailer_theme_thumb_13", false, true));

                    String json = new Gson().toJson(list5);
                    SharedPreferences.Editor editor = AppUtils.getEditor(MyApp.this);
                    editor.putString("save_default_photo_dialer_theme", json);
                    // commit writes synchronously, which blocks only this io thread.
                    editor.commit();
                }
                // Button styles are seeded the same guarded way: eight entries, with the default
                // background first and carrying the opposite flags to the rest.
                if(TextUtils.isEmpty(AppUtils.getString(MyApp.this, "save_button_style_theme", ""))) {
                    List<ButtonStyleThemeBean> bttonStyleList = new ArrayList<>();
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_default_bg", true, false));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_1_bg", false, true));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_2_bg", false, true));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_3_bg", false, true));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_4_bg", false, true));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_5_bg", false, true));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_6_bg", false, true));
                    bttonStyleList.add(new ButtonStyleThemeBean("icon_btn_style_theme_7_bg", false, true));
                    String json = new Gson().toJson(bttonStyleList);
                    SharedPreferences.Editor editor = AppUtils.getEditor(MyApp.this);
                    editor.putString("save_button_style_theme", json);
                    editor.commit();

                }
            }
        };
        // The Single never emits success, so it runs only for its side effects. An exception
        // thrown inside reaches the no-op global handler.
        Single.create(singleSource).subscribeOn(Schedulers.io()).subscribe();
        NativeAdBinder.Listener listener2 = NativeAdBinder.instance;
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop across the app. Reaching 0 in
            // onActivityStopped means the last visible activity left, and its class name is
            // logged.
            private int startedCount = 0;
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedCount++;
            }
            @Override
            public void onActivityResumed(@NonNull Activity activity) {}
            @Override
            public void onActivityPaused(@NonNull Activity activity) {}
            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedCount--;
                if(startedCount == 0) {
                    AnalyticsHelper.logEvent("back_to_background_page_count", activity.getLocalClassName());
                }
            }
            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {}
        });
        // Created after all other setup; the name is only a thread label.
        playerThread = new HandlerThread("player thread");
        playerThread.start();
    }

}
