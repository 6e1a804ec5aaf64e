/*
 * Application that, when a network is available at startup, fetches remote configuration and
 * tracks activity lifecycles. Counts of created, started and resumed activities become app-wide
 * events: launch, start and stop, foreground, idle 700 ms after the last pause, and exit. Each
 * fetch completion informs the registered callbacks. It then loads configuration JSON, taken from
 * the remote value or a bundled asset. A background thread stores that JSON in shared preferences
 * and parses it into a PromoteConfig for AppUtils.
 */
package com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SdkApplication extends Application {

  /**
   * On failure it gets onFailure. On success it gets onSuccess only when configLoaded is true.
   */
  public ConfigCallback configCallback = null;
  /**
   * When false, a successful fetch starts the manager's second fetch chain instead of calling
   * configCallback.
   */
  public boolean configLoaded = false;
  /**
   * Each entry hears onSuccess or onFailure on every fetch completion.
   */
  public ArrayList<ConfigCallback> activityCallbacks = new ArrayList<>();
  /**
   * Each count rises in its created, started or resumed callback and falls in the matching
   * destroyed, stopped or paused one. Events fire only when a count reaches 1 or 0.
   */
  public int createdActivityCount = 0; // Número de atividades criadas
  public int startedActivityCount = 0; // Número de atividades iniciadas
  public int resumedActivityCount = 0; // Número de atividades retomadas
  /**
   * Cleared on the first resume and never set again here, so later resumes from zero only cancel a
   * pending idle notice.
   */
  public boolean firstResume = true;
  /**
   * Reset to true when the started count reaches 0. Exit handling checks it to know that no
   * activity is started.
   */
  public boolean firstStart = true;
  public boolean firstCreate = true;

  public Handler handler = new Handler(Looper.getMainLooper());

  @SuppressLint("StaticFieldLeak")
  public static Context appContext;

  @Override
  public void onCreate() {
    super.onCreate();
    if (appContext == null) {
      appContext = getApplicationContext();
    }

    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    // getActiveNetworkInfo may return null. With no usable network at creation, neither the fetch
    // nor lifecycle tracking is set up.
    if (activeNetwork != null && activeNetwork.isAvailable()) {
      fetchRemoteConfig();
      registerLifecycleCallbacks(this);
    }
  }

  /**
   * Runs after each destroy. With two activities, the first destroy leaves the count at 1 and does
   * nothing. The last destroy brings it to 0 and, if no activity is started, cancels the idle
   * notice, re-arms firstCreate and signals exit.
   */
  public final void handleNoActivities() {
    if (createdActivityCount == 0) {
      // Todas as atividades foram destruídas
      if(firstStart){
        handler.removeCallbacks(stopRunnable); // Remover o Runnable pendente
        firstCreate = true;
        notifyAppExited();
      }

    }
  }

  public final void registerLifecycleCallbacks(Application application) {
    application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        createdActivityCount++;
        // Launch fires only on the 0-to-1 change while firstCreate is set, and the exit path sets
        // it again.
        if(createdActivityCount == 1) {
          // A primeira atividade foi criada
          if (firstCreate) {
            firstCreate = false;
            notifyAppLaunched();
          }
        }
      }

      @Override
      public void onActivityStarted(@NonNull Activity activity) {
        startedActivityCount++;
        if (startedActivityCount == 1 && firstStart) {
          firstStart = false;
          // A primeira atividade foi iniciada
          notifyAppStarted();
        }
      }

      @Override
      public void onActivityResumed(@NonNull Activity activity) {
        resumedActivityCount++;
        // Pausing screen A drops the count to 0 and posts the idle notice for 700 ms. Resuming
        // screen B 200 ms later brings the count to 1 and removes that notice.
        if (resumedActivityCount == 1) {
          // A primeira atividade foi retomada
          if(firstResume) {
            firstResume = false;
            notifyAppForeground();
          }else {
            handler.removeCallbacks(stopRunnable); // Remover o Runnable pendente
          }
        }
      }

      @Override
      public void onActivityPaused(@NonNull Activity activity) {
        resumedActivityCount--;
        if (resumedActivityCount == 0) {
          // Delayed so that switching screens, which pauses one before resuming the next, does not
          // look idle.
          handler.postDelayed(stopRunnable, 700L);
        }
      }

      @Override
      public void onActivityStopped(@NonNull Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
          firstStart = true;
          // A última atividade foi parada
          notifyAppStopped();
        }
      }

      @Override
      public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // Não há necessidade de implementação aqui
      }

      @Override
      public void onActivityDestroyed(@NonNull Activity activity) {
        // The ad views of a closed screen hold it, so its entry would never leave the weak map.
        NativeAdBinder.views.remove(activity);
        createdActivityCount--;
        handleNoActivities();
      }
    });
  }

  public final void fetchRemoteConfig() {
    // 发起获取配置请求
    RemoteConfigManager.getInstance().fetch(0).addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
          if (configLoaded){
            if (configCallback != null) {
              configCallback.onSuccess();
            }
          }else{
            RemoteConfigManager manager = RemoteConfigManager.getInstance();
            FetchHandler fetchHandler = manager.fetchHandler;
            // Uses the stored minimum_fetch_interval_in_seconds, or FetchHandler's default, then
            // chains FetchContinuation through ImmediateExecutor and ConfigContinuation on the
            // manager's executor.
            fetchHandler.fetch(fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds", FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL))
                .onSuccessTask(ImmediateExecutor.INSTANCE, FetchContinuation.INSTANCE)
                .onSuccessTask(manager.executor, new ConfigContinuation(manager));
          }
        }else {
          // 请求失败
          if (configCallback != null) {
            configCallback.onFailure();
          }
        }
        // 通知所有回调
        for (ConfigCallback callback : activityCallbacks) {
          if (task.isSuccessful()) {
            callback.onSuccess();
          } else {
            callback.onFailure();
          }
        }

        loadOnlineConfig();

      }
    });
  }

  /**
   * Uses the remote string for a null key. It falls back to the bundled asset when that string is
   * null or empty.
   */
  public final void loadOnlineConfig(){

    String tmpOnlineJson = null;
    if (RemoteConfigManager.getInstance() != null) {
      tmpOnlineJson = RemoteConfigManager.getInstance().getString(null);
    }
    if (tmpOnlineJson == null || "".equals(tmpOnlineJson)) {
      // Fall back to the configuration bundled in the assets
      Context context = getApplicationContext();
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
      InputStream inputStream = null;
      byte[] buffer = new byte[1024];
      String assetContent;
      try {
        inputStream = context.getAssets().open("");
        int read;
        // Copies in 1024-byte chunks until read returns -1, then decodes the collected bytes as
        // UTF-8.
        while ((read = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, read);
        }
        assetContent = outputStream.toString("UTF-8");
      } catch (FileNotFoundException e) {
        // A missing asset and any other read error both leave empty content. Only the other errors
        // are logged.
        assetContent = "";
      } catch (IOException e) {
        e.printStackTrace();
        assetContent = "";
      } finally {
        try {
          outputStream.close();
          if (inputStream != null) {
            inputStream.close();
          }
        } catch (IOException e) {
          e.printStackTrace();
        }
      }

      String decoded = null;
      // Empty asset content leaves decoded null, and that null is the JSON passed on.
      if (assetContent != null && !"".equals(assetContent)) {
        try {
          MessageDigest.getInstance("MD5");
          // This path never yields a decoded value
          throw new NullPointerException();
        } catch (NoSuchAlgorithmException e) {
          // XOR the content with the repeating key
          char[] chars = assetContent.toCharArray();
          char[] key = "".toCharArray();
          int keyIndex = 0;
          for (int index = 0; index < chars.length; index++) {
            chars[index] ^= key[keyIndex];
            keyIndex++;
            if (keyIndex == key.length) {
              keyIndex = 0;
            }
          }
          decoded = String.valueOf(chars);
        }
      }
      tmpOnlineJson = decoded;
    }
    String finalTmpOnlineJson = tmpOnlineJson;
    new Thread(){
      @Override
      public void run() {
        super.run();
        // A JVM-wide property: HTTP connections opened later in this process do not use
        // keep-alive.
        System.setProperty("http.keepAlive", "false");
        try {
          SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("sdk_preference_", Context.MODE_PRIVATE).edit();
          editor.putString("WHOLE_ONLINE", finalTmpOnlineJson);
          // commit blocks until the write finishes, and here that wait stays off the main thread.
          editor.commit();

          Gson gson = new Gson();
          PromoteConfig promoteConfig = gson.fromJson(finalTmpOnlineJson, PromoteConfig.class);
          // Priority is raised only around applyConfig and lowered again before prepareConfig.
          setPriority(Thread.MAX_PRIORITY);
          AppUtils.applyConfig(getApplicationContext(), promoteConfig);
          setPriority(Thread.NORM_PRIORITY);
          AppUtils.prepareConfig(getApplicationContext(), promoteConfig);
        } catch (Exception e) {
          // Any failure in saving, parsing or applying is printed and swallowed, so it never ends
          // the thread with an uncaught exception.
          e.printStackTrace();
        }

      }
    }.start();

  }

  public ArrayList<AppLifecycleListener> listeners = new ArrayList<>();

  /**
   * Posted 700 ms after the last pause. A later resume from zero after the first one, or exit
   * handling, removes it.
   */
  public Runnable stopRunnable = new Runnable() {
    @Override
    public void run() {
      notifyAppIdle();
    }
  };

  public final void notifyAppLaunched() {
    for (AppLifecycleListener listener : listeners) {
    }
  }

  public final void notifyAppExited() {
    for (AppLifecycleListener listener : listeners) {
    }
  }

  public final void notifyAppIdle() {
    for (AppLifecycleListener listener : listeners) {
    }
  }

  public final void notifyAppForeground() {
    for (AppLifecycleListener listener : listeners) {
    }
  }
  public final void notifyAppStarted() {
    for (AppLifecycleListener listener : listeners) {
    }
  }
  public final void notifyAppStopped() {
    for (AppLifecycleListener listener : listeners) {
    }
  }

  /**
   * Subclasses must supply onSuccess. onFailure does nothing unless overridden.
   */
  public static abstract class ConfigCallback {
    public abstract void onSuccess();

    public void onFailure() {
    }
  }
}
