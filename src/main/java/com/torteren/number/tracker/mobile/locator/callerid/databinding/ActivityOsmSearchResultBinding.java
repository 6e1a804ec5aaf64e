package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class ActivityOsmSearchResultBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView clearButton;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ConstraintLayout searchLayout;

    /**
     * backIcon and searchIcon are adjacent ImageView arguments. Only backIcon is stored, so
     * swapping them changes which icon the field holds.
     */
    public ActivityOsmSearchResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchLayout,
            @NonNull EditText searchInput,
            @NonNull AppCompatImageView clearButton,
            @NonNull ImageView backIcon,
            @NonNull ImageView searchIcon,
            @NonNull RecyclerView resultList) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.backIcon = backIcon;
        this.resultList = resultList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
