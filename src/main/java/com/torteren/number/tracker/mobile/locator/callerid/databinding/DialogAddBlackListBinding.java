package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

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



    @NonNull
    public static DialogAddBlackListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_add_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddBlackListBinding bind(@NonNull View root) {
        return new DialogAddBlackListBinding((ConstraintLayout) root,
                root.findViewById(R.id.divider1), root.findViewById(R.id.divider2),
                root.findViewById(R.id.et_name), root.findViewById(R.id.et_number),
                root.findViewById(R.id.iv_close), root.findViewById(R.id.iv_confirm),
                root.findViewById(R.id.tv_add_title), root.findViewById(R.id.tv_message),
                root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_number),
                root.findViewById(R.id.tv_tip));
    }
}
