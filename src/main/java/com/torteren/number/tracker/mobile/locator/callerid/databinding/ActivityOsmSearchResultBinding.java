/*
 * Binds the address search screen. inflate builds R.layout.activity_osm_search_result under an
 * optional parent, and bind looks up seven views and passes them to the constructor, which stores
 * every one except the search icon. Callers reach the EditText, the clear and back buttons, the
 * title bar and the RecyclerView through the public fields.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ActivityOsmSearchResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivClearSearch;

    @NonNull
    public final RecyclerView rvSearchHint;

    @NonNull
    public final EditText etSearchAddress;

    @NonNull
    public final ConstraintLayout clTitle;

    /**
     * ivClearSearch and searchIcon are adjacent ImageView arguments. Only ivClearSearch is stored, so
     * swapping them changes which icon the field holds.
     */
    public ActivityOsmSearchResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTitle,
            @NonNull EditText etSearchAddress,
            @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivClearSearch,
            @NonNull ImageView searchIcon,
            @NonNull RecyclerView rvSearchHint) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.etSearchAddress = etSearchAddress;
        this.ivBack = ivBack;
        this.ivClearSearch = ivClearSearch;
        this.rvSearchHint = rvSearchHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Follows the same inflation rule as the nearby-search binding: parent only shapes the
     * LayoutParams. If attachToParent is true and parent is null, addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityOsmSearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_osm_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOsmSearchResultBinding bind(@NonNull View root) {
        // The root must be a ConstraintLayout. The view with id iv_search is the sixth argument
        // and lands in searchIcon, which the constructor does not keep, while iv_clear_search, the
        // fifth, becomes ivClearSearch.
        return new ActivityOsmSearchResultBinding((ConstraintLayout) root, root.findViewById(R.id.cl_title),
                root.findViewById(R.id.et_search_address), root.findViewById(R.id.iv_back),
                root.findViewById(R.id.iv_clear_search), root.findViewById(R.id.iv_search),
                root.findViewById(R.id.rv_search_hint));
    }
}
