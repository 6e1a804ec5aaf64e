/*
 * Binds the add-to-blacklist dialog. inflate builds R.layout.dialog_add_black_list, bind finds
 * twelve views by id, and the constructor keeps nine. Callers get the name and number EditTexts,
 * the close and confirm icons, two divider views, and the title and message labels. The tvName,
 * tvNumber and tvTip labels are found but dropped.
 */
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

public final class DialogAddBlackListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAddTitle;

    @NonNull
    public final EditText etNumber;

    /**
     * divider1 and divider2 are the first two arguments after rootView and share the
     * View type. Their order decides which is which.
     */
    @NonNull
    public final View divider1;

    /**
     * Comes from the seventh argument, right after ivClose. Both are ImageView, so a slip in order
     * would swap the two buttons.
     */
    @NonNull
    public final ImageView ivConfirm;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvMessage;

    /**
     * etName comes before etNumber, and both are EditText. Swapping them compiles but
     * reverses which input each field reads.
     */
    public DialogAddBlackListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider1,
            @NonNull View divider2,
            @NonNull EditText etName,
            @NonNull EditText etNumber,
            @NonNull ImageView ivClose,
            @NonNull ImageView ivConfirm,
            @NonNull TextView tvAddTitle,
            @NonNull TextView tvMessage,
            @NonNull TextView tvName,
            @NonNull TextView tvNumber,
            @NonNull TextView tvTip) {
        // Fields are assigned in a different order from the parameters; only the pairing of each
        // parameter with its field matters.
        this.rootView = rootView;
        this.etNumber = etNumber;
        this.divider1 = divider1;
        this.ivConfirm = ivConfirm;
        this.divider2 = divider2;
        this.ivClose = ivClose;
        this.etName = etName;
        this.tvAddTitle = tvAddTitle;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }



    /**
     * parent is marked Nullable and only feeds the LayoutParams. When attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException.
     */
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
        // The arguments are in alphabetical order of id, matching the constructor, and an id
        // missing from the dialog layout would arrive as null. The root must be a
        // ConstraintLayout, or the cast throws ClassCastException.
        return new DialogAddBlackListBinding((ConstraintLayout) root,
                root.findViewById(R.id.divider1), root.findViewById(R.id.divider2),
                root.findViewById(R.id.et_name), root.findViewById(R.id.et_number),
                root.findViewById(R.id.iv_close), root.findViewById(R.id.iv_confirm),
                root.findViewById(R.id.tv_add_title), root.findViewById(R.id.tv_message),
                root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_number),
                root.findViewById(R.id.tv_tip));
    }
}
