package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once in the constructor, so the references stay fixed for the life
 * of the binding.
 */
public final class DialogAddBlackListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText numberInput;

    /**
     * separatorTop and separatorBottom are the first two arguments after rootView and share the
     * View type. Their order decides which is which.
     */
    @NonNull
    public final View separatorTop;

    @NonNull
    public final ImageView confirmIcon;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView messageText;

    /**
     * nameInput comes before numberInput, and both are EditText. Swapping them compiles but
     * reverses which input each field reads.
     */
    public DialogAddBlackListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View separatorTop,
            @NonNull View separatorBottom,
            @NonNull EditText nameInput,
            @NonNull EditText numberInput,
            @NonNull ImageView closeIcon,
            @NonNull ImageView confirmIcon,
            @NonNull TextView titleText,
            @NonNull TextView messageText,
            @NonNull TextView textViewOne,
            @NonNull TextView textViewTwo,
            @NonNull TextView textViewThree) {
        this.rootView = rootView;
        this.numberInput = numberInput;
        this.separatorTop = separatorTop;
        this.confirmIcon = confirmIcon;
        this.separatorBottom = separatorBottom;
        this.closeIcon = closeIcon;
        this.nameInput = nameInput;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
