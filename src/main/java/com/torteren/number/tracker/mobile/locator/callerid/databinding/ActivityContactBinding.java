package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the contact screen. Some fields take their values from constructor arguments with
 * different names.
 */
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final AppCompatEditText searchInput;

    /**
     * Visibility set on this Group applies to all the views it references.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final AppCompatImageView clearSearchButton;

    @NonNull
    public final ImageView backButton;

    /**
     * Needs an adapter and a layout manager set by the caller before it shows rows.
     */
    @NonNull
    public final RecyclerView contactList;

    public ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull Button saveButton,
            @NonNull AppCompatEditText searchInput, @NonNull Group noContact,
            @NonNull AppCompatImageView searchClear, @NonNull ImageView backButton,
            @NonNull ImageView imageView3, @NonNull ImageView searchButton,
            @NonNull RecyclerView contactList, @NonNull TextView selectButton,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.saveButton = saveButton;
        this.searchInput = searchInput;
        // emptyGroup holds the view passed in as noContact. Callers must pass it in that position.
        this.emptyGroup = noContact;
        // clearSearchButton holds the view passed in as searchClear.
        this.clearSearchButton = searchClear;
        this.backButton = backButton;
        this.contactList = contactList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
