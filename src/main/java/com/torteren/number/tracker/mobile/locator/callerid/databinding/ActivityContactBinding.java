/*
 * Holds the views of a layout with a search field, a RecyclerView, a Group, a set Button and back
 * and clear images. inflate builds R.layout.activity_contact and, in the same step, looks up each
 * id and hands the results to the constructor, which copies the references into final fields.
 * getRoot returns the inflated ConstraintLayout.
 */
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
 * Binding for the contact screen.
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
     * As a ConstraintLayout Group, setting its visibility applies to every view it references, so
     * one call switches those views together.
     */
    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final RecyclerView rvContacts;

    public ActivityContactBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
            @NonNull View bgSearch, @NonNull Button btSet,
            @NonNull AppCompatEditText etCountry, @NonNull Group groupEmpty,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivClear,
            @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
            @NonNull RecyclerView rvContacts, @NonNull TextView tvEmpty,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bg = bg;
        this.bgSearch = bgSearch;
        this.btSet = btSet;
        this.etCountry = etCountry;
        this.groupEmpty = groupEmpty;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.rvContacts = rvContacts;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root view, detached from
        // any parent.
        View v = inflater.inflate(R.layout.activity_contact, null, false);
        // Each findViewById result is cast to its parameter's type at this call, so the arguments
        // must stay in constructor order. Swapping two of the same type, such as iv_empty and
        // iv_search, still compiles but binds the wrong view.
        return new ActivityContactBinding((ConstraintLayout) v, v.findViewById(R.id.bg), v.findViewById(R.id.bg_search),
                v.findViewById(R.id.bt_set), v.findViewById(R.id.et_country), v.findViewById(R.id.group_empty),
                v.findViewById(R.id.iv_back), v.findViewById(R.id.iv_clear), v.findViewById(R.id.iv_empty),
                v.findViewById(R.id.iv_search), v.findViewById(R.id.rv_contacts), v.findViewById(R.id.tv_empty),
                v.findViewById(R.id.tv_title));
    }
}
