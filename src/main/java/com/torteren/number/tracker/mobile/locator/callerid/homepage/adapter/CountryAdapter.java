/*
 * Lists either countries with flags or area codes without them, as chosen by flagMode. In flag
 * mode the rows come from items, and a click on a row goes to CountryItemClickListener. Otherwise
 * the rows come from areaCodes, the flag is hidden and no click handler is set. getItemCount reads
 * items first and falls back to areaCodes, so the list it counts must be the one that flagMode
 * binds.
 */
package com.torteren.number.tracker.mobile.locator.callerid.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.CountryItem;
import com.CountryItemClickListener;
import com.ItemClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AreaCodeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ItemCountryBinding;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter {

    public List<CountryItem> items;

    /**
     * Defaults to true. Only the boolean constructor can turn it off, and that constructor leaves
     * items null, so areaCodes must be assigned before the list is shown.
     */
    public boolean flagMode = true;

    /**
     * No constructor sets this; it is assigned from outside and read only when flagMode is false.
     */
    public List<AreaCodeBean> areaCodes;

    /**
     * Neither constructor sets this; callers assign it.
     */
    public ItemClickListener<CountryItem> listener;

    public CountryAdapter(List<CountryItem> items) {
        this.items = items;
    }

    public CountryAdapter(boolean flagMode) {
        this.flagMode = flagMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;

        if(flagMode){
            countryViewHolder.binding.flagImage.setImageResource(items.get(position).flagRes);
            countryViewHolder.binding.nameText.setText(items.get(position).name);
            countryViewHolder.binding.codeText.setText(items.get(position).code);
            // A new listener is made on each bind and captures this adapter and the holder it was
            // bound to.
            countryViewHolder.binding.rootView.setOnClickListener(new CountryItemClickListener(this,countryViewHolder));
        }else{
            // In area-code mode the flag is hidden with GONE and no click listener is attached.
            countryViewHolder.binding.flagImage.setVisibility(View.GONE);
            countryViewHolder.binding.nameText.setText(areaCodes.get(position).getAreaName());
            countryViewHolder.binding.codeText.setText(areaCodes.get(position).getAreaCode());
        }
    }


    @NonNull
    public CountryViewHolder inflateHolder(@NonNull ViewGroup parent) {
        // Inflated against parent to get its layout params but not attached; RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        int id;
        id = R.id.iv_flag;
        ImageView ivFlag = view.findViewById(id);
        if (ivFlag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_code;
        TextView tvCode = view.findViewById(id);
        if (tvCode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_name;
        TextView tvName = view.findViewById(id);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        ItemCountryBinding binding = new ItemCountryBinding((ConstraintLayout) view, ivFlag, tvCode, tvName);

        return new CountryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // items takes priority, so when it is non-null its size is returned even if areaCodes is
        // also set, and with both null the list is empty. Example: items null and five area codes
        // gives 5.
        if (items == null) {
            if (areaCodes == null) {
                return 0;
            } else {
                return areaCodes.size();
            }
        } else {
            return items.size();
        }
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public ItemCountryBinding binding;

        public CountryViewHolder(@NonNull ItemCountryBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
