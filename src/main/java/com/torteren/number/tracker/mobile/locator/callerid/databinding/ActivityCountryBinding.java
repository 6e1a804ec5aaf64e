/*
 * Binds a layout with a search field, a clear button, a RecyclerView and two TextViews under a
 * root ConstraintLayout. inflate builds R.layout.activity_country, then looks up each required id
 * in turn and stops at the first one missing, throwing with that id's resource name. Only when all
 * ten are present does it call the constructor, which copies the references into final fields.
 * getRoot returns the inflated root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ActivityCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View bgContent;

    @NonNull
    public final View bgSearch;

    @NonNull
    public final AppCompatEditText etCountry;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final ImageView ivClearNumber;

    @NonNull
    public final RecyclerView rvCountry;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvDefault;

    /**
     * Values are stored as given. Null checks happen only in inflate, so calling this constructor
     * directly bypasses them.
     */
    public ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull View bgContent,
            @NonNull View bgSearch, @NonNull AppCompatEditText etCountry,
            @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivBack,
            @NonNull ImageView ivClearNumber, @NonNull ImageView ivSearch,
            @NonNull RecyclerView rvCountry, @NonNull TextView tvCountry,
            @NonNull TextView tvDefault) {
        this.rootView = rootView;
        this.bgContent = bgContent;
        this.bgSearch = bgSearch;
        this.etCountry = etCountry;
        this.ivArrow = ivArrow;
        this.ivBack = ivBack;
        this.ivClearNumber = ivClearNumber;
        this.rvCountry = rvCountry;
        this.tvCountry = tvCountry;
        this.tvDefault = tvDefault;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_country, null, false);
        // id holds the resource id of the lookup in progress. It is reassigned before each
        // findViewById so that, when a check fails, the code after the nested ifs knows which view
        // was missing; for example, if iv_arrow is absent, the chain stops with id equal to
        // R.id.iv_arrow.
        int id = R.id.bg_content;
        View bgContent = root.findViewById(id);
        // Each level runs only if the previous view was found, so lookups after the first missing
        // view are never performed and the error names only that first one.
        if (bgContent != null) {
            id = R.id.bg_search;
            View bgSearch = root.findViewById(id);
            if (bgSearch != null) {
                id = R.id.et_country;
                AppCompatEditText etCountry = root.findViewById(id);
                if (etCountry != null) {
                    id = R.id.iv_arrow;
                    ImageView ivArrow = root.findViewById(id);
                    if (ivArrow != null) {
                        id = R.id.iv_back;
                        AppCompatImageView ivBack = root.findViewById(id);
                        if (ivBack != null) {
                            id = R.id.iv_clear_number;
                            ImageView ivClearNumber = root.findViewById(id);
                            if (ivClearNumber != null) {
                                id = R.id.iv_search;
                                ImageView ivSearch = root.findViewById(id);
                                // iv_search is required exactly like the others: a layout without
                                // it throws, and the found view is passed to the constructor.
                                if (ivSearch != null) {
                                    id = R.id.rv_country;
                                    RecyclerView rvCountry = root.findViewById(id);
                                    if (rvCountry != null) {
                                        id = R.id.tv_country;
                                        TextView tvCountry = root.findViewById(id);
                                        if (tvCountry != null) {
                                            id = R.id.tv_default;
                                            TextView tvDefault = root.findViewById(id);
                                            if (tvDefault != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null. The root is still cast, so a top element
                                                // that is not a ConstraintLayout throws
                                                // ClassCastException instead.
                                                return new ActivityCountryBinding((ConstraintLayout) root, bgContent, bgSearch,
                                                        etCountry, ivArrow,
                                                        ivBack, ivClearNumber, ivSearch,
                                                        rvCountry, tvCountry, tvDefault);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here only when some lookup returned null. getResourceName turns the
        // numeric id into the package:type/entry form, such as a name ending in id/iv_arrow, so
        // the message names the view readably.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
