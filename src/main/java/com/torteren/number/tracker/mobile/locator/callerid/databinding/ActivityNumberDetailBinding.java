/*
 * Holds typed references to the number-detail screen: the name, number, area and carrier labels,
 * the avatar, the call, SMS and block buttons, and an embedded large native ad. Both inflate
 * overloads end in bind, which does every id lookup, so bind alone can wrap a view tree inflated
 * elsewhere.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ActivityNumberDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /** The add-or-edit-contact button; its text says which. */
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView areaView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView btBlock;
    @NonNull
    public final TextView btCall;
    @NonNull
    public final TextView btSms;
    @NonNull
    public final TextView carrierView;
    @NonNull
    public final ImageView ivBack;
    /**
     * Wraps the included native_ad layout in its own binding, so its inner views are reached
     * through this field rather than by id lookups on the root.
     */
    @NonNull
    public final NativeAdBigBinding nativeAd;
    @NonNull
    public final TextView numberInput;
    @NonNull
    public final TextView phoneNumberText;
    @NonNull
    public final TextView tvName;

    public ActivityNumberDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText,
            @NonNull TextView areaView, @NonNull ImageView avatarView, @NonNull TextView btBlock,
            @NonNull TextView btCall, @NonNull TextView btSms, @NonNull TextView carrierView,
            @NonNull ImageView ivBack, @NonNull NativeAdBigBinding nativeAd,
            @NonNull TextView numberInput, @NonNull TextView phoneNumberText,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.actionText = actionText;
        this.areaView = areaView;
        this.avatarView = avatarView;
        this.btBlock = btBlock;
        this.btCall = btCall;
        this.btSms = btSms;
        this.carrierView = carrierView;
        this.ivBack = ivBack;
        this.nativeAd = nativeAd;
        this.numberInput = numberInput;
        this.phoneNumberText = phoneNumberText;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no layout params from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the root's layout_ attributes become
        // layout params of the parent's type. Attaching is never done by the inflater here; the
        // addView below handles it instead.
        View root = inflater.inflate(R.layout.activity_number_detail, parent, false);
        // Attaching calls addView on the parent directly, so the parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNumberDetailBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws. Each listed id must be present, or
        // the matching field holds null.
        return new ActivityNumberDetailBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.action_text),
                rootView.findViewById(R.id.area_view),
                rootView.findViewById(R.id.avatar_view),
                rootView.findViewById(R.id.bt_block),
                rootView.findViewById(R.id.bt_call),
                rootView.findViewById(R.id.bt_sms),
                rootView.findViewById(R.id.carrier_view),
                rootView.findViewById(R.id.iv_back),
                NativeAdBigBinding.bind(rootView.findViewById(R.id.native_ad)),
                rootView.findViewById(R.id.number_input),
                rootView.findViewById(R.id.phone_number_text),
                rootView.findViewById(R.id.tv_name));
    }
}
