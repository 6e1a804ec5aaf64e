/*
 * Base for the app's screens, built mainly in onCreate. Unless its class is excluded, onCreate
 * first runs the active ad network's setup and then registers the activity with AdController. When
 * getContentLayout returns a layout, it also sets the content, binds views with ButterKnife and
 * styles the status bar. It then creates permissionHelper and calls init, initData and setupViews
 * in that order. Permission results and returns from settings come back through
 * onRequestPermissionsResult and onActivityResult to the PermissionRequester's callback. onDestroy
 * disposes the tracked subscriptions and removes the activity from AdController.
 */
package com.torteren.number.tracker.mobile.locator.callerid.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.SingletonHolder;
import com.PermissionRequester;
import com.AdSdkInitializer2;
import com.AdSdkInitializer;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.photodialer.activity.PhotoDialerActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import com.WindowAttachListener;
import com.AdController;
import com.StatusBarHelper2;
import com.PermissionRequest;
import com.PermissionRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class BaseActivity extends AppCompatActivity {
  /**
   * disposeAll empties this list in onDestroy, but its loop stops at the first null entry, so
   * entries after a null are cleared without being disposed.
   */
  public List<Disposable> disposables = new ArrayList<>();
  public CompositeDisposable lifecycleDisposable = new CompositeDisposable();
  public CompositeDisposable viewDisposable = new CompositeDisposable();


  /**
   * Assigned in onCreate before the subclass hooks run, so it is non-null inside init, initData
   * and setupViews.
   */
  public BaseActivity selfActivity;

  public PermissionRequester permissionHelper;

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Only PhotoDialerActivity hides the keyboard when a tap lands outside the focused EditText.
    // Other screens return super's result.
    if (this instanceof PhotoDialerActivity) {
      // Only ACTION_DOWN decides whether to hide the keyboard; every other action goes to the
      // window further down.
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        View v = getCurrentFocus();
        boolean isShouldHideInput = false;
        // If nothing has focus, or the focused view is not an EditText, the flag stays false and
        // the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
          int[] leftTop = {0, 0};
          v.getLocationInWindow(leftTop);
          // Bounds are in window coordinates. For example, a field at (100, 300) sized 200x50
          // spans x 100..300 and y 300..350, and because the checks are strict, a tap exactly on
          // an edge counts as outside.
          int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
          if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
            // 点击的是输入框区域，保留点击EditText的事件
            isShouldHideInput = false;
          } else {
            isShouldHideInput = true;
          }
        }
        if (isShouldHideInput) {
          InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
          if (imm != null) {
            // v is non-null here, because the flag only becomes true inside the v != null branch.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
          }
          if (v instanceof EditText) {
            EditText editText = (EditText) v;
            editText.clearFocus();
          }
        }
        return super.dispatchTouchEvent(event);
      }
      // 必不可少，否则所有的组件都不会有TouchEvent了
      if (getWindow().superDispatchTouchEvent(event)) {
        return true;
      }
    } else {
      return super.dispatchTouchEvent(event);
    }
    // Reached only in PhotoDialerActivity, for non-DOWN events that the window did not consume.
    return onTouchEvent(event);
  }

  public boolean isActivityDead() {
    // Also true while the activity is being recreated for a configuration change, not just when it
    // is finishing or destroyed.
    return isDestroyed() || isFinishing() || isChangingConfigurations();
  }

  public void disposeAll() {
    for (Disposable disp : disposables) {
      if (disp == null) {
        // Stops the loop at the first null; the clear below still runs.
        break;
      }
      disp.dispose();
    }
    disposables.clear();
  }

  /**
   * Empty hooks for subclasses. onCreate calls init, initData and setupViews in that order, after
   * the layout and permissionHelper are set up.
   */
  public void init() {

  }

  public void initData(@Nullable Bundle savedInstanceState) {

  }

  public void setupViews() {

  }

  /**
   * Returning null makes onCreate skip setContentView, ButterKnife binding and all status bar
   * styling.
   */
  public ConstraintLayout getContentLayout() {
    return null;
  }

  public void requestPermissions(String[] perms, boolean isForceShow, PermissionRequester.PermissionCallback callback) {
    // permissionHelper is created in onCreate, so this must not be called before onCreate has run.
    permissionHelper.request(perms, isForceShow, callback);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    PermissionRequester permissionHelper = this.permissionHelper;
    // After a return with request code 200 while the helper is waiting for settings, the stored
    // request is re-run with the stored permissions and callback, and isForceShow set to true.
    if (requestCode == 200 && permissionHelper.waitingForSettings) {
      permissionHelper.request(permissionHelper.permissions, true, permissionHelper.callback);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called only for its side effect of creating the shared instance; the result is not kept.
    SingletonHolder.getInstance();
    final Class<? extends BaseActivity> cls = this.getClass();
    AdSdkInitializer adSdkInitializer = AdSdkInitializer.getInstance();
    // Classes in excludedActivities skip the whole ad-network step; a type string other than the
    // two cases does nothing.
    if (!adSdkInitializer.excludedActivities.contains(cls)) {
      String activeAdNetType = adSdkInitializer.getActiveAdNetType(getApplicationContext());
      switch (activeAdNetType) {
        case "lt": {
          PermissionRouter permissionRouter = PermissionRouter.getInstance();
          WeakReference<Activity> activityRef = new WeakReference<>(this);
          if (activityRef.get() != null) {
            List<PermissionRequest> requests = new ArrayList<>();
            Class<?> activityClass = activityRef.get().getClass();
            // Requests come from this class's entry plus those of its linked classes; if the class
            // has no entry, handle receives an empty list.
            if (permissionRouter.requestMap.containsKey(activityClass)) {
              requests.addAll(permissionRouter.requestMap.get(activityClass));
              for (Class<?> linkedClass : permissionRouter.linkedClasses.get(activityClass)) {
                if (permissionRouter.requestMap.containsKey(linkedClass)) {
                  requests.addAll(permissionRouter.requestMap.get(linkedClass));
                }
              }
            }
            for (PermissionRequest request : requests) {
              // Every active request has its status reset to -1 before the list is handled.
              if (request.isActive()) {
                request.setStatus(-1);
              }
            }
            permissionRouter.handle(activityRef.get(), requests);
          }
          break;
        }
        case "at":
          AdSdkInitializer2.ensureInstance();
          AdSdkInitializer2.instance.initSdk(getApplicationContext());
          break;
      }
    }
    selfActivity = this;
    // Paired with the removal in onDestroy, so the AdController list holds only activities that
    // have not been destroyed.
    AdController.instance.activities.add(this);
    if (null != getContentLayout()) {
      setContentView(getContentLayout());
      // Binding runs against the decor view, so it has to follow setContentView or the views would
      // not yet exist.
      ButterKnife.bind(this, getWindow().getDecorView());
      Window window = getWindow();
      int sdkInt = Build.VERSION.SDK_INT;
      boolean isEssential = StatusBarHelper2.deviceBrand.contains("essential");
      // Transparent status bar, skipped on Essential devices below Android O
      if (!(isEssential && sdkInt < Build.VERSION_CODES.O)) {
        if (sdkInt >= Build.VERSION_CODES.P) {
          View decorView = window.getDecorView();
          if (decorView != null) {
            // On Android P and later the cutout adaptation needs an attached decor view; if it is
            // not attached yet, WindowAttachListener runs the adaptation later.
            if (ViewCompat.isAttachedToWindow(decorView)) {
              StatusBarHelper2.adaptCutout(window, decorView);
            } else {
              decorView.addOnAttachStateChangeListener(new WindowAttachListener(window));
            }
          }
        }
        // Draws content under the status bar when the translucent flag is not needed and either no
        // ROM version is known or the device is M or later; otherwise FLAG_TRANSLUCENT_STATUS is
        // set instead.
        if (!StatusBarHelper2.needsTranslucentFlag() && (TextUtils.isEmpty(StatusBarHelper2.romVersion) || sdkInt >= Build.VERSION_CODES.M)) {
          if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            String model = Build.MODEL;
            // The tinted color is used below M and on the two listed models; every other device
            // gets a fully transparent status bar.
            boolean darkStatusBar = sdkInt < Build.VERSION_CODES.M
                || (model != null && model.toLowerCase().contains("zuk z1"))
                || (model != null && model.toLowerCase().contains("zte c2016"));
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(darkStatusBar ? 0x40000000 : Color.TRANSPARENT);
          }
        } else {
          window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
      }
      // Runs after the window flags are set, with whatever view the layout has for id cl_title.
      StatusBarHelper2.fitTitleBar(this, findViewById(R.id.cl_title));
    }
    // Created before the hooks so that init, initData and setupViews can already call
    // requestPermissions.
    permissionHelper = new PermissionRequester(this);
    init();
    initData(savedInstanceState);
    setupViews();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposeAll();
    AdController.instance.activities.remove(this);
    lifecycleDisposable.dispose();
    viewDisposable.dispose();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionRequester permissionHelper = this.permissionHelper;
    // Only request code 100 is handled, and each permission is checked again with
    // checkSelfPermission instead of reading grantResults.
    if (requestCode == 100 && permissions != null) {
      List<String> deniedPermissions = new ArrayList<>();
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(permissionHelper.activity, permission) != PackageManager.PERMISSION_GRANTED) {
          deniedPermissions.add(permission);
        }
      }
      List<String> neverAskPermissions = new ArrayList<>();
      List<String> rationalePermissions = new ArrayList<>();
      // Below M both lists stay empty, so a denial there calls onDeniedForever with an empty
      // array.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        for (String permission : deniedPermissions) {
          // A denied permission with no rationale to show goes to the never-ask list.
          if (!permissionHelper.activity.shouldShowRequestPermissionRationale(permission)) {
            neverAskPermissions.add(permission);
            continue;
          }
          rationalePermissions.add(permission);
        }
      }
      if (deniedPermissions.size() > 0) {
        if (permissionHelper.callback != null) {
          // Rationale denials take priority. For example, if CAMERA is denied with a rationale and
          // LOCATION without one, only onDenied(CAMERA) is called and LOCATION is not reported.
          if (rationalePermissions.size() > 0) {
            permissionHelper.callback.onDenied(rationalePermissions.toArray(new String[rationalePermissions.size()]));
          } else {
            permissionHelper.callback.onDeniedForever(neverAskPermissions.toArray(new String[neverAskPermissions.size()]));
          }
        }
      } else {
        PermissionRequester.PermissionCallback callback = permissionHelper.callback;
        if (callback != null) {
          callback.onGranted();
        }
      }
    }
  }
}
