package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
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

import com.torteren.number.tracker.mobile.locator.callerid.R;

/**
 * Binding for the contact screen. Some fields take their values from constructor arguments with
 * different names.
 */
public final class ActivityContactBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final View bgSearch;

    @NonNull
    public final Button btSet;

    @NonNull
    public final AppCompatEditText etCountry;

    /**
     * Visibility set on this Group applies to all the views it references.
     */
    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    /**
     * Needs an adapter and a layout manager set by the caller before it shows rows.
     */
    @NonNull
    public final RecyclerView rvContacts;

    public ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
            @NonNull View bottomDivider, @NonNull Button saveButton,
            @NonNull AppCompatEditText searchInput, @NonNull Group noContact,
            @NonNull AppCompatImageView searchClear, @NonNull ImageView backButton,
            @NonNull ImageView imageView3, @NonNull ImageView searchButton,
            @NonNull RecyclerView contactList, @NonNull TextView selectButton,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.bg = topDivider;
        this.bgSearch = bottomDivider;
        this.btSet = saveButton;
        this.etCountry = searchInput;
        // emptyGroup holds the view passed in as noContact. Callers must pass it in that position.
        this.groupEmpty = noContact;
        // clearSearchButton holds the view passed in as searchClear.
        this.ivBack = searchClear;
        this.ivClear = backButton;
        this.rvContacts = contactList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.activity_contact, null, false);
        return new ActivityContactBinding((ConstraintLayout) v, v.findViewById(R.id.bg), v.findViewById(R.id.bg_search),
                v.findViewById(R.id.bt_set), v.findViewById(R.id.et_country), v.findViewById(R.id.group_empty),
                v.findViewById(R.id.iv_back), v.findViewById(R.id.iv_clear), v.findViewById(R.id.iv_empty),
                v.findViewById(R.id.iv_search), v.findViewById(R.id.rv_contacts), v.findViewById(R.id.tv_empty),
                v.findViewById(R.id.tv_title));
    }
}
