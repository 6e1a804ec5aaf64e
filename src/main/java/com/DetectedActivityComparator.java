/*
 * Orders detected activities by confidence from highest to lowest and breaks ties by ascending
 * type, working as a raw Comparator.
 */
package com;

import com.google.android.gms.location.DetectedActivity;

import java.util.Comparator;
import java.util.Objects;

public final class DetectedActivityComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        DetectedActivity detectedActivity = (DetectedActivity) obj;
        DetectedActivity detectedActivity2 = (DetectedActivity) obj2;
        Objects.requireNonNull(detectedActivity, "null reference");
        Objects.requireNonNull(detectedActivity2, "null reference");
        // The arguments are swapped here to sort in descending order: confidence 80 against 60
        // gives a negative result, so the 80 entry comes first.
        int compareTo = Integer.valueOf(detectedActivity2.getConfidence()).compareTo(Integer.valueOf(detectedActivity.getConfidence()));
        return compareTo == 0 ? Integer.valueOf(detectedActivity.getType()).compareTo(Integer.valueOf(detectedActivity2.getType())) : compareTo;
    }
}
