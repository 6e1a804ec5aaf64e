/*
 * Keeps a cache of interstitial ads and picks which ad unit to request next. The constructor takes
 * exactly 125 unit configs. An index list into them, from applyConfig or a preset, becomes the
 * request sequence, and sequenceOffset counts back from its end to the current unit. startLoad and
 * fillCache store a placeholder for that unit and call loadAd, which marks it loading and starts
 * an AdMob request. showAd displays any loaded cached ad, or reports failure and refills.
 * advanceSequence moves the offset according to the current entry's status.
 */
package com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class InterstitialAdManager {

    /**
     * Static, so every manager instance synchronizes on the same object when it touches its cache.
     */
    public static final Object LOCK = new Object();
    public final String TAG = InterstitialAdManager.class.getSimpleName();
    public boolean testMode = false;
    public String adType = "inters";
    public long cacheTimeout = 0L;

    /**
     * Keyed by buildCacheKey and sorted in reversed string order, so cache scans visit entries
     * from the highest unit id down.
     */
    public Map<String, CachedAd> adCache = new TreeMap<>(new ReverseOrderComparator());
    public CachedAd currentAd = null;
    public long lastRequestTime;
    @Nullable
    public AdCallback2 callback = null;
    public String adPlacement = "AD0";
    public int sequenceIndex = 0;
    /**
     * Distance back from the last sequence entry to the current one; see getCurrentIndex.
     */
    public int sequenceOffset = 0;
    /**
     * Offset seen by the previous fillCache call. A mismatch makes fillCache store and load a new
     * placeholder.
     */
    public int lastIndex = -1;
    public WeakReference<Context> contextRef = null;
    public long firstLoadTime = 0;

    public boolean autoLoad = false;
    public final ArrayList<AdUnitConfig> allAds = new ArrayList<>();
    /**
     * While true, advanceSequence returns without moving. getSequenceIndices and a newly accepted
     * index list clear it.
     */
    public boolean sequenceExhausted = false;
    public ArrayList<AdUnitConfig> sequence = new ArrayList<>();
    public int[] defaultSequence = AdSequencePreset.DEFAULT.indices;
    // 序列指数
    public int[] sequenceIndices = null;
    public AdListener adListener = null;
    public AdLoadCallback2 loadCallback = null;
    public boolean initialized = false;

    public InterstitialAdManager(Context context, String adType, @NonNull ArrayList<AdUnitConfig> adUnits, @Nullable AdSequencePreset adSequence, @Nullable String sequenceIndices) {
        // Stored before applyConfig runs, because that method only loads while this weakly held
        // context is still reachable.
        contextRef = new WeakReference<>(context);
        this.adType = adType;
        if (adSequence != null) {
            this.defaultSequence = adSequence.indices;
        }
        int adOptionSize = adUnits.size();
        // Any other size, an empty list included, fails with a bare IllegalArgumentException
        // before anything is copied.
        if (adOptionSize != 125) {
            throw new IllegalArgumentException();
        }
        allAds.clear();
        allAds.addAll(adUnits);
        applyConfig(sequenceIndices);
    }

    public void showAd(Activity activity, boolean autoLoadWhenUsed, String adPlacement, boolean immersiveModeEnabled, AdCallback2 callback) {
        boolean shown = false;
        this.autoLoad = autoLoadWhenUsed;
        this.adPlacement = adPlacement;
        this.callback = callback;
        currentAd = getReadyAd();
        // 试图展示广告
        if (currentAd != null && currentAd.ad != null) {
            currentAd.ad.setImmersiveMode(immersiveModeEnabled);
            currentAd.ad.show(activity);
            shown = true;
        } else {
            // 广告缓存池已经用完，重新填充
            if (isCacheExhausted()) {
                if (callback != null) {
                    callback.onAdFailed();
                    callback.onAdFinished();
                }
                // Nothing is loaded or loading, so the index resets and a forced refill starts a
                // new request at once.
                sequenceIndex = 0;
                fillCache(activity.getApplicationContext(), true);
            } else {
                // Here isCacheExhausted found an entry that is loaded or at status 0, so no new
                // request starts.
                if (callback != null) {
                    callback.onAdFailed();
                    callback.onAdFinished();
                }
            }
        }
        if (!shown && contextRef.get() != null) {
            Context context = contextRef.get();
            AdUnitConfig request = getCurrentRequest();
            if(currentAd!=null && currentAd.ad!=null && currentAd.ad.getResponseInfo()!=null){
                ResponseInfo responseInfo = currentAd.ad.getResponseInfo();
                String adapter = responseInfo.getMediationAdapterClassName();
            }
        }
    }

    /**
     * 加载广告
     */
    public final void loadAd(Context context, AdUnitConfig adUnitConfig) {
        // Reports onAdFailed(null) and stops when the context, the config or its unit id is
        // missing. Otherwise it reuses or creates the unit's cache entry, marks it loading, and
        // starts an AdMob load whose result goes to an AdLoadListener tied to this manager.
        WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        context = contextWeakReference.get();
        if (null == context || null == adUnitConfig || TextUtils.isEmpty(adUnitConfig.adUnitId)) {
            if (loadCallback != null) {
                loadCallback.onAdFailed(null);
            }
            return;
        }
        String cacheKey = buildCacheKey(adUnitConfig);
        CachedAd cachedAd = adCache.get(cacheKey);
        if (cachedAd == null) {
            cachedAd = new CachedAd(adUnitConfig);
        }
        // Status 0 counts as pending in isCacheExhausted, which keeps showAd from starting a
        // second request meanwhile.
        cachedAd.status = 0;
        synchronized (LOCK) {
            adCache.put(cacheKey, cachedAd);
        }
        AdLoadListener listener = new AdLoadListener(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, adUnitConfig.adUnitId, adRequest, listener);
    }

    /**
     * 填充广告
     */
    @SuppressLint("MissingPermission")
    public final void fillCache(Context context, boolean refresh) {
        // Runs under LOCK. A unit is chosen only when no ad is ready, the cache is exhausted, the
        // offset moved or refresh is set. Otherwise the call only records the offset.
        synchronized (LOCK) {
            WeakReference<Context> contextRef = new WeakReference<>(context);
            // 如果没有新请求，根据currentIndex找到新的配置
            AdUnitConfig adUnitConfig = null;
            boolean isReadyAd = true;
            CachedAd currentCachedAd = getReadyAd();
            // 如果缓存池为空或者用完、序列偏移有变化或者强制刷新
            if (currentCachedAd == null || isCacheExhausted() || lastIndex != sequenceOffset || refresh) {
                // An empty sequence is rebuilt first. Its last entry is the fallback when the
                // current index is out of range.
                if (sequence.isEmpty()) {
                    rebuildSequence(getSequenceIndices());
                }
                adUnitConfig = sequence.get(sequence.size() - 1);
                // Example: five entries at offset 0 give index 4, the same as the fallback. Offset
                // 6 gives -2, so the last entry is kept.
                if (getCurrentIndex() >= 0 && getCurrentIndex() < sequence.size()) {
                    adUnitConfig = getCurrentRequest();
                }
                String cacheKey = buildCacheKey(adUnitConfig);
                CachedAd cachedAd = new CachedAd(adUnitConfig);
                // Status -1 is not the loading value 0, so the placeholder alone is not pending;
                // loadAd finds the same key and sets it to 0. Any older entry for the unit is
                // replaced.
                cachedAd.status = -1;
                adCache.put(cacheKey, cachedAd);
            }
            if (adUnitConfig == null) {
                isReadyAd = false;
            } else {
                currentCachedAd = getReadyAd();
                if (currentCachedAd != null && currentCachedAd.isLoaded()) {
                    Objects.requireNonNull(currentCachedAd.extra);
                }
                String cacheKey = buildCacheKey(adUnitConfig);
                if (adCache.containsKey(cacheKey)) {
                    // Whenever a unit was chosen, its key was just stored above, so this reads the
                    // placeholder's own staleness.
                    isReadyAd = adCache.get(cacheKey).isStale();
                }
            }
            if (isReadyAd || refresh) {
                loadAd(contextRef.get(), adUnitConfig);
            }
            lastIndex = sequenceOffset;
        }


    }

    /**
     * 应用当前配置
     * @return 当前实例
     */
    public InterstitialAdManager applyConfig(@Nullable String input) {
        // With no input the active list stays. The sequence is marked exhausted unless a custom
        // list that differs from the default is active.
        if (input == null || input.isEmpty()) {
            if(sequenceIndices == null || Arrays.equals(sequenceIndices, defaultSequence)){
                sequenceExhausted = true;
            }
        } else {
            String[] split = null;
            try {
                // The full-width comma is tested first, so mixed input splits only on it. Spaces
                // are removed first, so "3, 7, 12" gives three entries. Input without a comma
                // leaves split null and changes nothing.
                if(input.contains("，")){
                    input = input.replace(" ", "");
                    split = input.split("，");
                } else if (input.contains(",")) {
                    input = input.replace(" ", "");
                    split = input.split(",");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 无法分隔或长度与默认序列不符时保持原序列
            if (split != null && split.length == defaultSequence.length) {
                synchronized (LOCK) {
                    int[] tempIndices = new int[defaultSequence.length];
                    try {
                        for (int i = 0; i < split.length; i++) {
                            // A non-numeric entry keeps the current list.
                            tempIndices[i] = Integer.parseInt(split[i]);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        tempIndices = null;
                    }
                    if (tempIndices != null && sequenceIndices == null) {
                        sequenceIndices = new int[defaultSequence.length];
                    }

                    // An identical list changes nothing. A different one replaces the indices and
                    // clears sequenceExhausted.
                    if (tempIndices != null && !Arrays.equals(sequenceIndices, tempIndices)) {
                        sequenceIndices = tempIndices;
                        sequenceExhausted = false;
                    }
                }
            }
        }

        if (sequenceIndices != null && sequenceIndices.length != 0 && !sequenceExhausted && contextRef.get() != null) {
            boolean outdated = false;
            if (getReadyAd() != null) {
                outdated = true;
            }
            if ((!initialized && outdated) || (adCache.size() > 0 && isCacheExhausted())) {
                // Advancing first lets fillCache see sequenceOffset differ from lastIndex and load
                // the unit that is now current.
                advanceSequence();
                fillCache(contextRef.get(), false);
            }
        }
        return this;
    }

    /**
     * With offset 0 it only rebuilds. Otherwise it takes the allAds position of the entry after
     * the current one, and marks the sequence exhausted when that position is at or below
     * lastRequestIndex. Else it scans the list from the end for the last value in
     * [currentRequestIndex, that position). The match i becomes offset length-1-i, so position 1
     * of four gives offset 2.
     */
    public final void stepBackIndex(int currentRequestIndex, int lastRequestIndex) {
        if (sequenceOffset == 0) {
            rebuildSequence(getSequenceIndices());
        } else {
            AdUnitConfig currentConfig = sequence.get(getCurrentIndex() + 1);
            int nextIndex = allAds.indexOf(currentConfig);
            if (nextIndex <= lastRequestIndex) {
                sequenceExhausted = true;
            } else {
                int priority = -1;
                // cant find a better queue after offsetting
                if (sequence != null) {
                    for (int i = sequenceIndices.length - 1; i >= 0; i--) {
                        if (sequenceIndices[i] < nextIndex && sequenceIndices[i] >= currentRequestIndex) {
                            priority = i;
                            break;
                        }
                    }
                }
                if (priority == -1) {
                    sequenceExhausted = true;
                } else {
                    sequenceOffset = sequenceIndices.length - 1 - priority;
                    sequenceIndex = sequenceOffset;
                    rebuildSequence(getSequenceIndices());
                }
            }
        }
    }

    /**
     * Same as stepBackIndex, except the next entry's position is never compared with
     * lastRequestIndex, so only a failed scan marks exhaustion.
     */
    public final void stepBackIndexRange(int currentRequestIndex, int lastRequestIndex, int maxRequestIndex) {
        if (sequenceOffset == 0) {
            rebuildSequence(getSequenceIndices());
        } else {
            AdUnitConfig currentConfig = sequence.get(getCurrentIndex() + 1);
            int nextIndex = allAds.indexOf(currentConfig);
            int priority = -1;
            if (sequence != null) {
                for (int i = sequenceIndices.length - 1; i >= 0; i--) {
                    if (sequenceIndices[i] < nextIndex && sequenceIndices[i] >= currentRequestIndex) {
                        priority = i;
                        break;
                    }
                }
            }
            if (priority == -1) {
                sequenceExhausted = true;
            } else {
                sequenceOffset = sequenceIndices.length - 1 - priority;
                sequenceIndex = sequenceOffset;
                rebuildSequence(getSequenceIndices());
            }
        }
    }

    /**
     * True for an empty cache. Otherwise true only when no entry is loaded and none has the
     * loading status 0.
     */
    public final boolean isCacheExhausted() {
        boolean isExhausted = true;
        synchronized (LOCK) {
            if (adCache.size() > 0) {
                for (Map.Entry<String, CachedAd> entry : adCache.entrySet()) {
                    if (entry.getValue().isLoaded() || entry.getValue().status == 0) {
                        isExhausted = false;
                        break;
                    }
                }
            }
        }
        return isExhausted;
    }

    /**
     * 根据规则更新
     */
    public final synchronized void advanceSequence() {
        // 如果没有请求，则重建请求序列
        if (sequence.size() == 0) {
            rebuildSequence(getSequenceIndices());
            return;
        }
        // 如果没有可用的序列指数或者序列已用尽，则直接返回
        if (sequenceIndices == null || sequenceIndices.length == 0 || sequenceExhausted) {
            return;
        }
        // An offset that puts the index outside the sequence throws inside get, and the method
        // returns unchanged.
        int lastRequestIndex = 0;
        try {
            lastRequestIndex = allAds.indexOf(sequence.get(getCurrentIndex()));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int maxIndex = sequenceIndices[sequenceIndices.length - 1];
        int minIndex = sequenceIndices[0];
        AdUnitConfig currentConfig = getCurrentRequest();
        String cacheKey = buildCacheKey(currentConfig);
        CachedAd cachedAd = adCache.get(cacheKey);
        // A unit with no cache entry counts as -1 and only rebuilds, in the default branch.
        int currentState = cachedAd == null ? -1 : cachedAd.status;
        switch (currentState) {
            case 0:
                // 正在加载，不调整序列
                break;
            case 1:
                // Status 1: at or past the last list value the sequence is exhausted. Between the
                // bounds the ranged step-back runs, and at or below the first value the plain one
                // runs.
                if (lastRequestIndex >= maxIndex) {
                    sequenceExhausted = true;
                } else if (lastRequestIndex > minIndex && lastRequestIndex < maxIndex) {
                    stepBackIndexRange(lastRequestIndex, minIndex, maxIndex);
                } else if (lastRequestIndex <= minIndex) {
                    stepBackIndex(lastRequestIndex, minIndex);
                } else {
                    sequenceExhausted = true;
                }
                break;
            case 2:
                if (lastRequestIndex >= maxIndex) {
                    sequenceIndex = 0;
                    sequenceOffset = 0;
                    rebuildSequence(getSequenceIndices());
                } else if (lastRequestIndex > minIndex && lastRequestIndex < maxIndex) {
                    sequenceIndex = 0;
                    rebuildSequence(getSequenceIndices());
                    // move sequenceIndex to the next index of right-bound
                    if (sequenceIndices != null) {
                        // Counts trailing list values at or above lastRequestIndex and makes the
                        // count the offset. For 10, 20, 30, 40 and 25 it counts 40 and 30 and
                        // stops at 20, and offset 2 selects the entry for 20.
                        for (int i = sequenceIndices.length - 1; i >= 0; i--) {
                            if (sequenceIndices[i] >= lastRequestIndex) {
                                sequenceIndex++;
                            } else {
                                break;
                            }
                        }
                    }
                    sequenceOffset = sequenceIndex;
                } else if (lastRequestIndex <= minIndex) {
                    sequenceIndex = 0;
                    sequenceOffset = 0;
                    rebuildSequence(getSequenceIndices());
                }
                break;
            default:
                rebuildSequence(getSequenceIndices());
                break;
        }
    }

    /**
     * Test mode writes a fixed test unit id into the passed config itself, so the change persists.
     * The prefix is constant, so configs with the same id share one cache entry.
     */
    public final String buildCacheKey(AdUnitConfig adUnitConfig) {
        if (testMode) adUnitConfig.adUnitId = "ca-app-pub-3940256099942544/1033173712";
        Objects.requireNonNull(adUnitConfig);
        return 0.0F + "_" + adUnitConfig.adUnitId;
    }


    @SuppressLint("MissingPermission")
    public InterstitialAdManager startLoad(@NonNull Context context) {
        if(getReadyAd() != null){
            return this;
        }
        if (sequence.size() == 0 || sequence.size() == sequenceIndex) {
            advanceSequence();
        }
        lastRequestTime = System.currentTimeMillis();
        sequenceIndex = 0;
        // The early return left no ready ad, so refresh is false unless a load finished in
        // between.
        fillCache(context, isAdReady());

        if (firstLoadTime == 0) {
            firstLoadTime = System.currentTimeMillis();
        }
        return this;
    }

    /**
     * A null list keeps the current sequence. Each index goes straight to allAds.get, so values
     * outside 0 to 124 throw, and repeats add the same config again.
     */
    public final void rebuildSequence(int[] indices) {
        if (indices != null) {
            ArrayList<AdUnitConfig> tempIDs = new ArrayList<>();
            for (int i : indices) {
                tempIDs.add(allAds.get(i));
            }
            sequence = tempIDs;
        }
        if (testMode) {
            StringBuilder sb = new StringBuilder();
            for (AdUnitConfig entry : sequence) {
                Objects.requireNonNull(entry);
                sb.append(0.0F).append(", ");
            }
        }
    }

    /**
     * Produces evenly spaced values from start. Start 0, end 10 and count 4 step by 2.5 and give
     * 0, 3, 5, 8, since Math.round rounds 2.5 and 7.5 up. A range shorter than count yields only
     * start.
     */
    public final int[] spreadIndices(int start, int end, int count) {
        int distance = end - start;
        if (count == 0)
            return new int[0];
        if (distance >= count) {
            int[] indices = new int[count];
            for (int i = 0; i < count; i++) {
                indices[i] = start + Math.round((float) distance / count * i);
            }
            return indices;
        } else {
            return new int[]{start};
        }
    }

    public final AdUnitConfig getCurrentRequest() {
        // An empty sequence at offset 0 gives index -1, so this throws IndexOutOfBoundsException.
        AdUnitConfig config = sequence.get(getCurrentIndex());
        if (testMode) {
            config.adUnitId = "ca-app-pub-3940256099942544/1033173712";
        }
        return config;
    }

    public final int[] getSequenceIndices() {
        synchronized (LOCK) {
            // 如果有就优先使用配置的序列，没有再使用默认序列
            if (sequenceIndices != null) {
                // This read has a side effect: it clears sequenceExhausted.
                sequenceExhausted = false;
                return sequenceIndices;
            } else {
                sequenceExhausted = false;
                return defaultSequence;
            }
        }
    }

    public final CachedAd getReadyAd() {
        synchronized (LOCK) {
            if (adCache.size() > 0) {
                for (Map.Entry<String, CachedAd> entry : adCache.entrySet()) {
                    if (entry.getValue().isLoaded()) {
                        return entry.getValue();
                    }
                }
            }
            return null;
        }
    }

    public final int getCurrentIndex() {
        // Five entries at offset 0 give 4, and at offset 2 give 2. An offset at or above the size
        // gives a negative index.
        return sequence.size() - 1 - sequenceOffset;
    }

    public int getAdStatus() {
        // Status of the ready ad, else of the current unit's entry, or -1 when that unit has no
        // entry.
        CachedAd readyAd = getReadyAd();
        if(readyAd == null){
            AdUnitConfig currentRequest = getCurrentRequest();
            String cacheKey = buildCacheKey(currentRequest);
            readyAd = adCache.get(cacheKey);
        }
        return readyAd == null?-1:readyAd.status;
    }

    public boolean isAdReady() {
        CachedAd cachedAd = getReadyAd();
        if (cachedAd != null && cachedAd.isAvailable()) {
            return true;
        }
        return false;
    }

    public boolean canLoadMore() {
        CachedAd cachedAd = getReadyAd();
        // True when nothing is loaded or the first loaded entry is stale.
        if (cachedAd == null || cachedAd.isStale()) {
            return true;
        }
        return false;
    }

}
