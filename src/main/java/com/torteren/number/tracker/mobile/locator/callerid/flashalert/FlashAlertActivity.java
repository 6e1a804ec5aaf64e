/*
 * Settings screen for torch-flash alerts, with an alert switch, a shake-to-stop switch, a seek bar
 * for the blink interval and a test button. Stored values come from PreferencesStore streams when
 * the screen is created and resumed, and taps write new values back. Each switch or test tap first
 * requests CAMERA permission through permissionHelper. If that permission is denied forever, a
 * dialog offers the app's settings page. Blinking runs through a TorchController created on first
 * use. It is started by the test button and stopped after three seconds, by a shake when that
 * switch is on, or when the screen is destroyed.
 */
package com.torteren.number.tracker.mobile.locator.callerid.flashalert;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.NativeAdBinder;
import com.PermissionRequester;
import com.PermissionDialog;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityFlashAlertBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdBigBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.FlashAlertAdLoader;
import com.PreferencesStore;
import com.TorchController;
import com.SetFlashOnTask;
import com.SetFrequencyTask;
import com.SensorProximityListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.Timer;

public class FlashAlertActivity extends BaseActivity {
  public ActivityFlashAlertBinding binding;
  public PreferencesStore flashManager;

  public Handler handler;
  /**
   * Posted three seconds after a test tap to turn the torch off. setFlashEnabled(false) also
   * removes every pending post of it, so an earlier stop cancels the timer.
   */
  public Runnable stopFlashTask = new Runnable() {
    @Override
    public void run() {
      setFlashEnabled(false);
    }
  };

  /**
   * Its callback only stops the flash while the shake switch is selected. onDestroy unregisters it
   * from SensorManager.
   */
  public SensorProximityListener shakeController;
  public TorchController flashBlinker;
  public NativeAdBigBinding nativeAdBinding;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityFlashAlertBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    ImmersionBar.with(this).init();
    // new Handler() binds to the current thread's looper, which is the main thread in onCreate, so
    // stopFlashTask runs on the UI thread.
    handler = new Handler();

    nativeAdBinding = binding.nativeAd;
    NativeAdBinder.bind(this, nativeAdBinding.rootView, nativeAdBinding.tvName, nativeAdBinding.tvDescription, nativeAdBinding.ivIcon, nativeAdBinding.ivFeature, nativeAdBinding.btDownload);

    new FlashAlertAdLoader(this).loadAd();

    binding.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    flashManager = PreferencesStore.getInstance(this);

    // Camera permission is requested as soon as the screen opens, and the result decides the
    // starting state of the alert switch.
    permissionHelper.request(new String[]{Manifest.permission.CAMERA}, true, new PermissionRequester.PermissionCallback() {
      @Override
      public void onDeniedForever(String[] permissions) {
        new PermissionDialog(selfActivity, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + selfActivity.getPackageName()));
            startActivity(intent);
          }
        }, selfActivity.getString(R.string.permission_camera)).show();
      }

      @Override
      public void onGranted() {
        // Opening the screen keeps the stored choice; only a tap on the switch turns it over.
        boolean sel = flashManager.isFlashAlertOn().blockingFirst();
        // blockingFirst waits on the main thread for the first stored value. Writing the same
        // value back keeps the switch and the store in step.
        binding.ivFlashSwitch.setSelected(sel);
        flashManager.setFlashAlertSwitch(sel);
      }

      @Override
      public void onDenied(String[] permissions) {
        binding.ivFlashAlert.setSelected(false);
      }
    });

    // The store holds the interval in milliseconds, and the bar works in steps of 50 from 200. For
    // example, 500 ms gives a progress of (500 - 200) / 50 = 6. Integer division drops remainders,
    // so 525 also shows as 6.
    flashManager.getFlashAlertFrequency().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
      @Override
      public void accept(Integer frequency) throws Throwable {
        // Skips view updates when isActivityDead reports that the activity is gone, because
        // emissions can arrive after teardown.
        if (!isActivityDead()) {
          binding.seekBar.setProgress((frequency - 200) / 50);
          binding.tvFrequencyValue.setText(frequency + "ms");
        }
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

    binding.ivFlashSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        permissionHelper.request(new String[]{Manifest.permission.CAMERA}, true, new PermissionRequester.PermissionCallback() {
          @Override
          public void onDeniedForever(String[] permissions) {
            new PermissionDialog(selfActivity, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + selfActivity.getPackageName()));
                startActivity(intent);
              }
            }, selfActivity.getString(R.string.permission_camera)).show();
          }

          @Override
          public void onGranted() {
            // Flips the current switch state and persists the new value. This runs only after the
            // permission is granted.
            boolean sel = !binding.ivFlashSwitch.isSelected();
            binding.ivFlashSwitch.setSelected(sel);
            flashManager.setFlashAlertSwitch(sel);
          }

          @Override
          public void onDenied(String[] permissions) {
            binding.ivFlashAlert.setSelected(false);
          }
        });
      }
    });

    binding.ivShakeSwitch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        permissionHelper.request(new String[]{Manifest.permission.CAMERA}, true, new PermissionRequester.PermissionCallback() {
          @Override
          public void onDeniedForever(String[] permissions) {
            new PermissionDialog(selfActivity, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + selfActivity.getPackageName()));
                startActivity(intent);
              }
            }, selfActivity.getString(R.string.permission_camera)).show();
          }

          @Override
          public void onGranted() {
            boolean sel = !binding.ivShakeSwitch.isSelected();
            binding.ivShakeSwitch.setSelected(sel);
            // The shake setting is written through an asynchronous data-store update task, not a
            // direct setter like the alert switch.
            flashManager.dataStore.updateDataAsync(new SetFlashOnTask(flashManager, sel));
          }

          @Override
          public void onDenied(String[] permissions) {
            // Without the permission, shake-to-stop is forced off in the UI.
            binding.ivShakeSwitch.setSelected(false);
          }
        });
      }
    });

    binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every change, including the programmatic setProgress above. Progress 0 shows
        // 200ms and progress 4 shows 400ms.
        binding.tvFrequencyValue.setText((progress * 50 + 200) + "ms");
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // The value is saved only when the thumb is released, so a drag writes once. Progress 6
        // saves 6 * 50 + 200 = 500.
        flashManager.dataStore.updateDataAsync(new SetFrequencyTask(flashManager, seekBar.getProgress() * 50 + 200));
      }
    });

    binding.tvTest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        permissionHelper.request(new String[]{Manifest.permission.CAMERA}, true, new PermissionRequester.PermissionCallback() {
          @Override
          public void onDeniedForever(String[] permissions) {
            new PermissionDialog(selfActivity, new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + selfActivity.getPackageName()));
                startActivity(intent);
              }
            }, selfActivity.getString(R.string.permission_camera)).show();
          }

          @Override
          public void onGranted() {
            // A test also turns the alert switch on and persists it if it was off.
            if (!binding.ivFlashSwitch.isSelected()) {
              binding.ivFlashSwitch.setSelected(true);
              flashManager.setFlashAlertSwitch(true);
            }
            // The auto-stop is posted before blinking starts. When the test is tapped twice, the
            // first post to fire removes every pending copy through removeCallbacks.
            handler.postDelayed(stopFlashTask, 3000L);
            setFlashEnabled(true);
          }

          @Override
          public void onDenied(String[] permissions) {

          }
        });

      }
    });

    // Built with the activity as its context. The shake callback is assigned right after
    // construction.
    shakeController = new SensorProximityListener(selfActivity);
    shakeController.shakeCallback = new SensorProximityListener.ShakeCallback() {
      @Override
      public void onShake() {
        if (binding.ivShakeSwitch.isSelected()) {
          setFlashEnabled(false);
        }
      }
    };
  }

  /**
   * Creates the TorchController on first use. Turning the torch off also cancels any pending
   * three-second auto-stop.
   */
  public void setFlashEnabled(boolean on) {
    if (flashBlinker == null) flashBlinker = new TorchController(this);
    if (on) flashBlinker.startBlinking();
    else {
      flashBlinker.stopBlinking();
      handler.removeCallbacks(stopFlashTask);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Stops blinking so the torch does not keep flashing after the screen closes.
    setFlashEnabled(false);
    ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(shakeController);
  }

  @Override
  public void onResume() {
    super.onResume();
    // On each resume, both switches are refreshed from the store. They are shown as off while
    // CAMERA permission is missing, for example after it was revoked in settings, and the stored
    // value is not changed.
    flashManager.isFlashAlertOn().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean on) throws Throwable {
        if (!isActivityDead()) {
          if (ContextCompat.checkSelfPermission(selfActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.ivFlashSwitch.setSelected(on);
          } else {
            binding.ivFlashSwitch.setSelected(false);
          }
        }
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);

    // Same permission check as the alert switch, applied to the shake-to-stop preference.
    flashManager.isShakeToStopFlash().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean shake) throws Throwable {
        if (!isActivityDead()) {
          if (ContextCompat.checkSelfPermission(selfActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.ivShakeSwitch.setSelected(shake);
          } else {
            binding.ivShakeSwitch.setSelected(false);
          }
        }
      }
    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
  }

  public static final int requestCode = 0;
}
