/*
 * Static helpers of several kinds: precondition checks for arguments, state, nullness and threads
 * that throw IllegalArgumentException, IllegalStateException or NullPointerException; a global
 * RxJava error hook; a stream copier; rewarded and adaptive banner ad loading wrappers; a
 * scheduler supplier check; and ad SDK setup. setErrorHandler stores one consumer both here and in
 * RxJavaPlugins, and onError wraps an error and delivers it to that consumer, falling back to the
 * thread's uncaught exception handler. initializeAds must store the placement before LtAdManager
 * is initialized, since that init reads it back from AdSdkInitializer.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class RxPreconditions {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentMessage(boolean expression, @NonNull Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * String.format runs only on failure, so a passing check costs no formatting.
     */
    public static void checkArgumentFormat(boolean expression, @NonNull String message, @NonNull Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static void checkOnThread(@NonNull Handler handler) {
        // Compares the current thread's looper with the handler's; a thread without a looper gets
        // "null current looper" as its name, e.g. "Must be called on worker thread, but got null
        // current looper."
        if (Looper.myLooper() != handler.getLooper()) {
            Looper myLooper = Looper.myLooper();
            String name = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            throw new IllegalStateException(String.join("", "Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", name, "."));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(boolean message, @NonNull Object exception) {
        if (!message) {
            throw new IllegalStateException(String.valueOf(exception));
        }
    }

    public static void checkNotMainThread(@NonNull String message) {
        // Throws when the caller is on the main looper's thread.
        if ((Looper.getMainLooper() == Looper.myLooper()) != false) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(@NonNull String message) {
        // Throws when the caller is on any other thread, including one with no looper.
        if ((Looper.getMainLooper() == Looper.myLooper()) == false) {
            throw new IllegalStateException(message);
        }
    }

    @EnsuresNonNull("#1")
    @NonNull
    public static String requireNonEmpty(@Nullable String reference) {
        // TextUtils.isEmpty is true for both null and "", so each is rejected.
        if (TextUtils.isEmpty(reference)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return reference;
    }

    @EnsuresNonNull("#1")
    @NonNull
    public static String requireNonEmptyMessage(@Nullable String message, @NonNull Object exception) {
        if (TextUtils.isEmpty(message)) {
            throw new IllegalArgumentException(String.valueOf(exception));
        }
        return message;
    }

    @EnsuresNonNull("#1")
    @NonNull
    public static <T> T requireNonNullRef(@Nullable T reference) {
        Objects.requireNonNull(reference, "null reference");
        return reference;
    }

    @EnsuresNonNull("#1")
    @NonNull
    public static <T> T requireNonNullMessage(@NonNull T reference, @NonNull Object exception) {
        // The message is String.valueOf(exception), so a null message object gives the text
        // "null".
        if (reference == null) {
            throw new NullPointerException(String.valueOf(exception));
        }
        return reference;
    }

    @EnsuresNonNull("#1")
    public static void requireNotNull(@javax.annotation.Nullable Object obj) {
        // A null here raises IllegalArgumentException, not NullPointerException, unlike the two
        // checks above.
        if (obj == null) {
            throw new IllegalArgumentException("null reference");
        }
    }

    public static void onError(Throwable error) {
        // The volatile field is read once, so a concurrent setErrorHandler cannot change the
        // handler partway through.
        Consumer<? super Throwable> handler = errorHandler;
        if (error == null) {
            // Errors of the six listed types pass through unchanged; any other is wrapped, e.g. an
            // IOException becomes UndeliverableException(IOException) while an
            // IllegalStateException stays as it is.
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException) && !(error instanceof MissingBackpressureException) && !(error instanceof IllegalStateException) && !(error instanceof NullPointerException) && !(error instanceof IllegalArgumentException) && !(error instanceof CompositeException)) {
            error = new UndeliverableException(error);
        }
        if (handler != null) {
            try {
                // A handler that returns normally ends the call here.
                handler.accept(error);
                return;
            } catch (Throwable th) {
                // If the handler itself throws, that throwable goes to the uncaught handler first,
                // and then execution falls through so the original error is reported as well.
                th.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
            }
        }
        error.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, error);
    }

    /**
     * Null means no handler is set, and onError then goes straight to the uncaught exception
     * handler.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    public static void setErrorHandler(Consumer<? super Throwable> errorHandler) {
        RxPreconditions.errorHandler = errorHandler;
        // Installing the same consumer in RxJavaPlugins makes RxJava's own undelivered errors
        // reach it too.
        RxJavaPlugins.setErrorHandler(errorHandler);
    }

    @Deprecated
    public static long copyStream(@NonNull InputStream in, @NonNull OutputStream out, boolean closeStreams, int bufferSize) throws IOException {
        long totalBytesCopied = 0;
        boolean close = closeStreams;
        byte[] buf = new byte[bufferSize];
        try {
            while (true) {
                int count = in.read(buf, 0, buf.length);
                if (count == -1) {
                    break;
                }
                totalBytesCopied += count;
                out.write(buf, 0, count);
            }
        } finally {
            if (close) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return totalBytesCopied;
    }

    public static void loadInterstitial(Context context, AdPlacement adPlacement, RewardedAdLoadCallback2 loadCallback) {
        WeakReference weakContext = new WeakReference(context);
        // The caller still holds context, so get() is null only when context itself was null; the
        // callback then receives onAdFailed(null).
        if (weakContext.get() == null) {
            loadCallback.onAdFailed(null);
            return;
        }
        if (AdHelper.isTestMode) {
            // In test mode all three unit ids are overwritten with one fixed id before loading.
            adPlacement.secondUnitId = "ca-app-pub-3940256099942544/5224354917";
            adPlacement.thirdUnitId = "ca-app-pub-3940256099942544/5224354917";
            adPlacement.firstUnitId = "ca-app-pub-3940256099942544/5224354917";
        }
        String apid = adPlacement.getFirstUnitId();
        String wpid = adPlacement.getSecondUnitId();
        String vpid = adPlacement.getThirdUnitId();
        // The first id argument is AdHelper.firstNonEmpty over the three ids; all three are also
        // passed individually.
        AdHelper.loadRewardedAd(((Context) weakContext.get()).getApplicationContext(), AdHelper.firstNonEmpty(apid, wpid, vpid), apid, wpid, vpid, false, loadCallback);
    }

    public static void loadBanner(Activity activity, ViewGroup adViewContainer, AdPlacement adPlacement, AdLoadCallback listener) {
        WeakReference weakActivity = new WeakReference(activity);
        if (weakActivity.get() != null) {
            Activity currentActivity = (Activity) weakActivity.get();
            WeakReference weakFragmentActivity = new WeakReference(currentActivity);
            int adWidth = 0;
            if (weakFragmentActivity.get() != null) {
                Display display = ((Activity) weakFragmentActivity.get()).getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // Screen width in dp, truncated: e.g. 1080 px at density 2.625 gives 411.
                adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
            }
            // Anchored adaptive size for the current orientation at that width; if the activity
            // reference were empty, width 0 would be passed.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize((Context) weakActivity.get(), adWidth);
            AdHelper.loadBanner((Context) weakActivity.get(), adViewContainer, adPlacement, adSize, listener);
        }
    }

    public static Scheduler requireScheduler(Callable<Scheduler> scheduler) {
        try {
            // A null result becomes a NullPointerException with this message; it and any throwable
            // from call() go through ExceptionHelper.wrapOrThrow.
            return Objects.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void initializeAds(SdkApplication application, AdPlacement placement) {
        // The placement is stored before LtAdManager.init reads it back through
        // initializer.placement below.
        AdSdkInitializer.getInstance().placement = placement;
        MobileAds.initialize(application.getApplicationContext(), null);
        AdSdkInitializer initializer = AdSdkInitializer.getInstance();
        Objects.requireNonNull(initializer);
        LtAdManager.getInstance().init(application.getApplicationContext(), initializer.placement);
    }
}
