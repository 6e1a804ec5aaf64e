/*
 * Relays the full-screen events of an interstitial ad to its InterstitialAdManager and to up to
 * three optional listeners on it: callback, adListener and loadCallback, notified in that order
 * whenever non-null. When an ad shows, the manager's sequence of ad units is reordered with picks
 * from allAds, chosen by where the shown unit sits in that list; the sequence is then advanced and
 * its index and offset reset. When the ad is dismissed or fails to show, its unit's cache entry is
 * removed under the shared lock, the current ad is cleared and the cache is refilled. All state
 * lives in the manager's fields, which this class reads and writes directly.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Objects;

public class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final InterstitialAdManager manager;

    public InterstitialFullScreenCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        String tag = manager.TAG;
        // Set whether or not the context reference is still alive.
        manager.initialized = true;
        // With the context gone, sequence planning is skipped, but the listeners below are still
        // notified.
        if (manager.contextRef.get() != null) {
            int currentIdx = manager.getCurrentIndex();
            AdUnitConfig currentAd = manager.sequence.get(currentIdx);
            // Position of the shown unit in the full list. It is -1 when the unit is not there,
            // which leaves the sequence unchanged.
            int currentIndex = manager.allAds.indexOf(currentAd);
            boolean shouldRebuild = true;

            // When the first unit showed, the first eight sequence slots are respread evenly
            // between position 0 and the position of the second unit. This needs at least eight
            // entries in the sequence.
            if (currentIndex == 0) {
                AdUnitConfig secondAd = manager.sequence.get(1);
                int secondIndex = manager.allAds.indexOf(secondAd);
                int[] indices;

                // Below position 7 there are too few units to spread, so the full rebuild below
                // runs instead; for position 0 it takes the first eight units.
                if (secondIndex < 7) {
                    indices = null;
                } else {
                    indices = new int[8];
                    int segmentSize = secondIndex;
                    // Example: a second unit at 14 gives step 2 and positions 0, 2, 4 … 14. At 10,
                    // steps of about 1.43 round to 0, 1, 3, 4, 6, 7, 9, 10.
                    float step = segmentSize / 7.0f;
                    for (int i = 0; i < 8; i++) {
                        indices[i] = Math.round(step * i);
                    }
                }

                if (indices != null) {
                    for (int i = 0; i < indices.length; i++) {
                        AdUnitConfig ad = manager.allAds.get(indices[i]);
                        manager.sequence.set(i, ad);
                    }
                    shouldRebuild = false;
                }
            } else if (currentIndex <= 0) {
                shouldRebuild = false;
            }

            if (shouldRebuild) {
                Objects.requireNonNull(manager);
                ArrayList<AdUnitConfig> list = new ArrayList<>();
                // end and count describe the spread above the shown unit, and start is where the
                // spread below it begins.
                int end = currentIndex + 7;
                int count = 5;
                // The further down the list the shown ad sits, the wider the next ads are spread.
                build:
                {
                    // Positions 1 to 5 get the first eight units of the list in order.
                    if (currentIndex <= 5) {
                        for (int i = 0; i < 8; i++) {
                            list.add(manager.allAds.get(i));
                        }
                    } else {
                        int start;
                        if (currentIndex <= 9) {
                            start = 3;
                        } else if (currentIndex <= 14) {
                            start = 6;
                        } else if (currentIndex <= 27) {
                            count = 4;
                            start = 7;
                        } else {
                            if (currentIndex <= 38) {
                                start = 11;
                            } else if (currentIndex <= 50) {
                                start = 10;
                            } else if (currentIndex <= 74) {
                                start = 13;
                            } else if (currentIndex <= 89) {
                                start = 21;
                            } else if (currentIndex <= 96) {
                                start = 30;
                            } else if (currentIndex <= 105) {
                                start = 58;
                            } else if (currentIndex <= 112) {
                                start = 64;
                            } else {
                                // Past 121 a fixed set of eight positions is used, reaching
                                // position 124, so allAds must hold at least 125 units.
                                if (currentIndex > 121) {
                                    list.add(manager.allAds.get(0));
                                    list.add(manager.allAds.get(69));
                                    list.add(manager.allAds.get(85));
                                    list.add(manager.allAds.get(99));
                                    list.add(manager.allAds.get(107));
                                    list.add(manager.allAds.get(122));
                                    list.add(manager.allAds.get(123));
                                    list.add(manager.allAds.get(124));
                                    break build;
                                }
                                // From 113 to 121 the upper spread ends at 124 instead of seven
                                // past the shown unit.
                                start = 69;
                                end = 124;
                            }
                            count = 3;
                        }
                        // Example: a shown unit at 12 gives start 6, end 19 and count 5. The upper
                        // call asks spreadIndices for 5 positions from 12 to 19, and the lower one
                        // for 7 minus upper's length from 6 to 12.
                        int[] upper = manager.spreadIndices(currentIndex, end, count);
                        int[] lower = new int[0];
                        // The shown unit is above 5 on this path, so this branch always runs and
                        // unit 0 heads the list.
                        if (currentIndex != 0) {
                            // Asking for 7 minus the upper count keeps the request, with unit 0
                            // added, at eight slots.
                            lower = manager.spreadIndices(start, currentIndex, 7 - upper.length);
                            list.add(manager.allAds.get(0));
                        }
                        for (int index : lower) {
                            list.add(manager.allAds.get(index));
                        }
                        for (int index : upper) {
                            list.add(manager.allAds.get(index));
                        }
                        // Units at positions 1 and 2 are swapped for unit 0, so of the first three
                        // units only unit 0 appears in a rebuilt spread.
                        for (int i = 0; i < list.size(); i++) {
                            AdUnitConfig ad = list.get(i);
                            if (manager.allAds.indexOf(ad) < 3) {
                                list.set(i, manager.allAds.get(0));
                            }
                        }
                    }
                }
                // The sequence is replaced only on the rebuild path; the respread path edits it in
                // place.
                manager.sequence = list;
            }
            // Runs on every live-context path, including when the shown unit was not found.
            manager.advanceSequence();

            if (manager.testMode) {
                StringBuilder sb = new StringBuilder();
                for (AdUnitConfig ad : manager.sequence) {
                    Objects.requireNonNull(ad);
                    sb.append(0.0f).append(", ");
                }
            }

            // Both are zeroed after advanceSequence runs, whatever values it leaves.
            manager.sequenceIndex = 0;
            manager.sequenceOffset = 0;
            Context context = manager.contextRef.get();
            // getCurrentRequest must return non-null here, or this throws NullPointerException
            // before any listener is notified.
            Objects.requireNonNull(manager.getCurrentRequest());
            String placement = manager.adPlacement;

            if (manager.currentAd != null) {
                InterstitialAd ad = manager.currentAd.ad;
                if (ad != null && ad.getResponseInfo() != null) {
                    manager.currentAd.ad.getResponseInfo().getMediationAdapterClassName();
                }
            }

            if (manager.autoLoad) {
                long now = System.currentTimeMillis();
                long firstLoad = manager.firstLoadTime;
            }
        } else {
            String fallbackTag = manager.TAG;
        }

        if (manager.callback != null) {
            manager.callback.onAdShown();
        }

        if (manager.adListener != null) {
            manager.adListener.onAdOpened();
        }

        if (manager.loadCallback != null) {
            manager.loadCallback.onOpened();
        }

        Objects.requireNonNull(manager);
        Objects.requireNonNull(manager);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
        String tag = manager.TAG;
        // The shown unit's cached entry is dropped under the class-wide LOCK, keyed by
        // buildCacheKey of its ad unit.
        if (manager.currentAd != null) {
            synchronized (InterstitialAdManager.LOCK) {
                manager.adCache.remove(manager.buildCacheKey(manager.currentAd.adUnit));
            }
        }
        manager.currentAd = null;
        manager.initialized = false;
        // cacheTimeout takes the current time before the refill. The context passed to fillCache
        // may be null if the reference has been cleared.
        manager.cacheTimeout = System.currentTimeMillis();
        manager.sequenceIndex = 0;
        manager.fillCache(manager.contextRef.get(), true);

        if (manager.callback != null) {
            // A failure reaches callback as onAdFailed and then onAdFinished, while adListener
            // sees it as an ordinary close.
            manager.callback.onAdFailed();
            manager.callback.onAdFinished();
        }

        if (manager.adListener != null) {
            manager.adListener.onAdClosed();
        }

        if (manager.loadCallback != null) {
            manager.loadCallback.onFailedToShow(error);
        }

        Objects.requireNonNull(manager);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        String tag = manager.TAG;
        if (manager.currentAd != null) {
            synchronized (InterstitialAdManager.LOCK) {
                manager.adCache.remove(manager.buildCacheKey(manager.currentAd.adUnit));
            }
        }
        manager.currentAd = null;
        manager.initialized = false;
        manager.cacheTimeout = System.currentTimeMillis();
        manager.sequenceIndex = 0;
        // Same teardown as a failed show; only the listener calls differ.
        manager.fillCache(manager.contextRef.get(), true);

        if (manager.callback != null) {
            // Dismissal sends onDismissed before onAdFinished, in the same order as onAdFailed on
            // failure.
            manager.callback.onDismissed();
            manager.callback.onAdFinished();
        }

        if (manager.adListener != null) {
            manager.adListener.onAdClosed();
        }

        if (manager.loadCallback != null) {
            manager.loadCallback.onClosed();
        }

        Objects.requireNonNull(manager);
    }

    @Override
    public void onAdImpression() {
        String tag = manager.TAG;
        // Impressions are only forwarded, and manager state is left untouched.
        if (manager.callback != null) {
            manager.callback.onAdImpression();
        }

        if (manager.adListener != null) {
            manager.adListener.onAdImpression();
        }

        if (manager.loadCallback != null) {
            manager.loadCallback.onImpression();
        }

        Objects.requireNonNull(manager);
    }

    @Override
    public void onAdClicked() {
        String tag = manager.TAG;
        // With a live context, getCurrentRequest must be non-null, or the click throws before any
        // listener is told.
        if (manager.contextRef.get() != null) {
            Context context = manager.contextRef.get();
            String placement = manager.adPlacement;
            Objects.requireNonNull(manager.getCurrentRequest());
            int offset = manager.sequenceOffset;
            if (manager.currentAd != null) {
                InterstitialAd ad = manager.currentAd.ad;
                if (ad != null && ad.getResponseInfo() != null) {
                    manager.currentAd.ad.getResponseInfo().getMediationAdapterClassName();
                }
            }
        }

        if (manager.callback != null) {
            manager.callback.onAdClicked();
        }

        if (manager.adListener != null) {
            manager.adListener.onAdClicked();
        }

        if (manager.loadCallback != null) {
            manager.loadCallback.onClicked();
        }

        Objects.requireNonNull(manager);
    }
}
