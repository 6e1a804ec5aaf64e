/*
 * Shows the CharSequence list at dialog.c.l as RecyclerView rows, each holding a CompoundButton
 * and a title TextView. onCreateViewHolder inflates itemLayoutRes, gives the row a list-selector
 * background and wraps it in a ListViewHolder. onBindViewHolder sets the title, text colour and
 * control state, then reorders the two children to match itemGravity and the layout direction.
 * Clicks and long clicks go back through the holder to the adapter's itemClickListener, which is
 * cast to n4 and given the position and the item text.
 */
package com;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public class ContactListAdapter extends RecyclerView.Adapter {
    public final n4 dialog;
    @LayoutRes
    public final int itemLayoutRes;
    public ItemClickListener itemClickListener;
    /**
     * Read once from dialog.c.f in the constructor, so every bound row uses the same alignment for
     * the adapter's lifetime.
     */
    public final k4 itemGravity;

    public interface ItemClickListener {
    }

    public ContactListAdapter(n4 materialDialog, @LayoutRes int layoutRes) {
        dialog = materialDialog;
        itemLayoutRes = layoutRes;
        this.itemGravity = materialDialog.c.f;
    }

    @TargetApi(17)
    public final boolean isRtl() {
        return this.dialog.c.a.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    @Override
    public int getItemCount() {
        ArrayList<CharSequence> arrayList = this.dialog.c.l;
        // A null item list yields 0 rows instead of an exception.
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ListViewHolder listViewHolder = (ListViewHolder) viewHolder;
        View itemView = listViewHolder.itemView;
        n4.a dialogBuilder = this.dialog.c;
        if (dialogBuilder == null) {
            throw null;
        } else {
            int textColor = dialogBuilder.N;
            listViewHolder.itemView.setEnabled(true);
            switch (o4.g(this.dialog.p)) {
                case 1:
                    RadioButton radioButton = (RadioButton) listViewHolder.control;
                    // Only the row whose position equals dialog.c.C is checked; every other row is
                    // set unchecked, which also resets recycled views.
                    boolean checked = this.dialog.c.C == position;
                    int widgetColor = this.dialog.c.q;
                    int disabledColor = x.m(radioButton.getContext());
                    int normalColor = x.I(radioButton.getContext(), p4.colorControlNormal);
                    // enabled/unchecked, enabled/checked, disabled/unchecked, disabled/checked
                    ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842910, -16842912}, new int[]{16842910, 16842912}, new int[]{-16842910, -16842912}, new int[]{-16842910, 16842912}}, new int[]{normalColor, widgetColor, disabledColor, disabledColor});
                    x.R(radioButton, colorStateList);
                    radioButton.setChecked(checked);
                    radioButton.setEnabled(true);
                    break;
                case 2:
                    CheckBox checkBox = (CheckBox) listViewHolder.control;
                    throw null;
            }
            listViewHolder.titleView.setText((CharSequence) this.dialog.c.l.get(position));
            listViewHolder.titleView.setTextColor(textColor);
            this.dialog.j(listViewHolder.titleView, this.dialog.c.E);
            LinearLayout linearLayout = (LinearLayout) itemView;
            // itemGravity.a() supplies the horizontal gravity, and the constant 16 is OR-ed in for
            // every row.
            linearLayout.setGravity(this.itemGravity.a() | 16);
            // Reordering applies only to rows with exactly two children, a CompoundButton and a
            // TextView.
            if (linearLayout.getChildCount() == 2) {
                // Move the control to the side matching the gravity and layout direction
                if (this.itemGravity == k4.END && !isRtl() && (linearLayout.getChildAt(0) instanceof CompoundButton)) {
                    // Example: END gravity, left-to-right layout, control at index 0. Once the
                    // control is removed the TextView sits at index 0; it is removed and re-added
                    // first, so the final order is text, then control.
                    CompoundButton compoundButton = (CompoundButton) linearLayout.getChildAt(0);
                    linearLayout.removeView(compoundButton);
                    TextView textView = (TextView) linearLayout.getChildAt(0);
                    linearLayout.removeView(textView);
                    // Left and right padding are swapped so the text keeps its padding on the side
                    // that now faces the control.
                    textView.setPadding(textView.getPaddingRight(), textView.getPaddingTop(), textView.getPaddingLeft(), textView.getPaddingBottom());
                    linearLayout.addView(textView);
                    linearLayout.addView(compoundButton);
                } else if (this.itemGravity == k4.START && isRtl() && (linearLayout.getChildAt(1) instanceof CompoundButton)) {
                    CompoundButton compoundButton2 = (CompoundButton) linearLayout.getChildAt(1);
                    linearLayout.removeView(compoundButton2);
                    TextView textView2 = (TextView) linearLayout.getChildAt(0);
                    linearLayout.removeView(textView2);
                    textView2.setPadding(textView2.getPaddingRight(), textView2.getPaddingTop(), textView2.getPaddingLeft(), textView2.getPaddingBottom());
                    linearLayout.addView(compoundButton2);
                    linearLayout.addView(textView2);
                }
            }
            Objects.requireNonNull(this.dialog.c);
            // On API 21 and later the CompoundButton's own background is cleared, at whichever of
            // the two positions it ended up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && linearLayout.getChildCount() == 2) {
                if (linearLayout.getChildAt(0) instanceof CompoundButton) {
                    linearLayout.getChildAt(0).setBackground(null);
                } else if (linearLayout.getChildAt(1) instanceof CompoundButton) {
                    linearLayout.getChildAt(1).setBackground(null);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        View inflate = from.inflate(itemLayoutRes, viewGroup, false);
        if (dialog.c == null) {
            throw null;
        } else {
            Context context = dialog.c.a;
            int selectorAttr = p4.md_list_selector;
            // The selector is resolved first against the context at dialog.c.a and, if that gives
            // null, against the dialog's own context.
            Drawable selector = x.K(context, selectorAttr);
            if (selector == null) {
                selector = x.K(this.dialog.getContext(), selectorAttr);
            }
            inflate.setBackground(selector);
            return new ListViewHolder(inflate, this);
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final CompoundButton control;
        public final TextView titleView;
        public final ContactListAdapter adapter;

        public ListViewHolder(View view, ContactListAdapter s) {
            super(view);
            this.control = (CompoundButton) view.findViewById(t4.md_control);
            this.titleView = (TextView) view.findViewById(t4.md_title);
            this.adapter = s;
            // Only a click listener is registered in this constructor.
            view.setOnClickListener(this);
            if (s.dialog.c == null) {
                throw null;
            }
        }

        @Override
        public void onClick(View view) {
            // Nothing happens without a listener or when getAdapterPosition() is -1, the
            // RecyclerView value for a holder that currently has no position.
            if (this.adapter.itemClickListener == null || getAdapterPosition() == -1) {
                return;
            }
            // The text is null when the item list is null or the position is past its end, e.g.
            // position 5 with 5 items; the listener is still called.
            CharSequence charSequence = (this.adapter.dialog.c.l == null || getAdapterPosition() >= this.adapter.dialog.c.l.size()) ? null : (CharSequence) this.adapter.dialog.c.l.get(getAdapterPosition());
            ContactListAdapter s = this.adapter;
            ((n4) s.itemClickListener).f(s.dialog, view, getAdapterPosition(), charSequence, false);
        }

        @Override
        public boolean onLongClick(View view) {
            if (this.adapter.itemClickListener == null || getAdapterPosition() == -1) {
                return false;
            }
            CharSequence charSequence = (this.adapter.dialog.c.l == null || getAdapterPosition() >= this.adapter.dialog.c.l.size()) ? null : (CharSequence) this.adapter.dialog.c.l.get(getAdapterPosition());
            ContactListAdapter s = this.adapter;
            // Passes true as the last argument to mark a long click, and returns the listener's
            // result as whether the long click was consumed.
            return ((n4) s.itemClickListener).f(s.dialog, view, getAdapterPosition(), charSequence, true);
        }
    }
}
