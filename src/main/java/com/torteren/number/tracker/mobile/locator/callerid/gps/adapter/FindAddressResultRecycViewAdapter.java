/*
 * Shows one mixed list of address search results, where each AddressResultBean carries its own
 * view type that picks both the row layout and how the row is bound. Type 1 is a history entry
 * with a delete icon, type 2 is the clear-history row, and any other value is a place result.
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on these codes, so a new row
 * kind needs a case in all three. Click handling goes to listener objects built with this adapter,
 * and the two nested interfaces describe the callbacks for rows and history.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ClearHistoryClickListener;
import com.HistoryDeleteClickListener;
import com.HistoryItemClickListener;
import com.PlaceItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;

public class FindAddressResultRecycViewAdapter extends AbsBaseRecyclerViewAdapter {
    /**
     * Callbacks for history rows and the clear-history row, exposed as public fields for the owner
     * to assign.
     */
    public FindAddressResultRecycViewAdapter.HistoryActionListener historyListener;
    public FindAddressResultRecycViewAdapter.ItemActionListener itemListener;

    public FindAddressResultRecycViewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own code. For example, items [history, history, clear, place with
        // type 3] give 1, 1, 2, 3, which onCreateViewHolder maps to the history, clear-history and
        // place layouts.
        return ((AddressResultBean) getData(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbsBaseRecyclerViewHolder baseRecyclerViewHolder =
                (AbsBaseRecyclerViewHolder) holder;
        String content;
        TextView textView;
        LinearLayout linearLayout;
        switch (((AddressResultBean) getData(position)).getViewType()) {
            case 1:
                // A null display name is shown as an empty string, so a reused TextView never
                // keeps the text of the row it showed before.
                if (((AddressResultBean) getData(position)).getDisplay_name() != null) {
                    content = ((AddressResultBean) getData(position)).getDisplay_name();
                } else {
                    content = "";
                }
                textView = (TextView) baseRecyclerViewHolder.getView(R.id.tv_history_address);
                textView.setText(content);
                linearLayout = (LinearLayout) baseRecyclerViewHolder.getView(R.id.ll_root);
                // The position is stored as the tag on every bind, so a recycled row carries its
                // current index rather than the one it was first bound to. A fresh listener is
                // also created on each bind.
                linearLayout.setTag(position);
                linearLayout.setOnClickListener(new HistoryItemClickListener(this));
                final ImageView view = (ImageView) baseRecyclerViewHolder.getView(R.id.iv_delete);
                view.setTag(position);
                view.setOnClickListener(new HistoryDeleteClickListener(this));
                break;
            case 2:
                TextView tvClearHistory = (TextView) baseRecyclerViewHolder.getView(R.id.tv_clear_history);
                // This row shows no data; only its click handler is set.
                tvClearHistory.setOnClickListener(new ClearHistoryClickListener(this));
                break;
            // Every type other than 1 and 2 lands here, matching the fallback layout chosen in
            // onCreateViewHolder.
            default:
                if (((AddressResultBean) getData(position)).getDisplay_name() != null) {
                    content = ((AddressResultBean) getData(position)).getDisplay_name();
                } else {
                    content = "";
                }
                textView = (TextView) baseRecyclerViewHolder.getView(R.id.tv_share_place_list_address);
                textView.setText(content);
                RelativeLayout relativeLayout = (RelativeLayout) baseRecyclerViewHolder.getView(R.id.rl_root);
                relativeLayout.setTag(position);
                relativeLayout.setOnClickListener(new PlaceItemClickListener(this));
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        // The layout chosen here must hold the ids that onBindViewHolder looks up for the same
        // type; for example, type 1 needs tv_history_address, ll_root and iv_delete.
        if (i == 1) {
            viewHolder = this.createItemViewHolder(viewGroup, R.layout.item_history_search_address_list);
        } else if (i == 2) {
            viewHolder = this.createItemViewHolder(viewGroup, R.layout.item_search_address_clear_history_list);
        } else {
            viewHolder = this.createItemViewHolder(viewGroup, R.layout.item_com_history_place_list);
        }

        return viewHolder;
    }

    public interface ItemActionListener {
        /**
         * Receives the index of a tapped place row.
         */
        void onPlaceClick(int position);
    }

    public interface HistoryActionListener {
        void onHistoryClick(int position);

        void onHistoryDelete(int position);

        void onClearHistory();
    }
}
