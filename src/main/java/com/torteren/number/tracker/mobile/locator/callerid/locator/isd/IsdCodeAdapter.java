/*
 * Shows a list of PhoneNumberInfo entries, each row with a flag image, the entry's number and its
 * label. Rows are made by createViewHolder, which ties a row click to itemClickListener only if
 * that listener is already set, and onBindViewHolder fills each row from the shared items list by
 * position. The list passed to the constructor is used directly, so any change to it must be
 * followed by a notify call for the RecyclerView to stay in step.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.isd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.CallerInfoUtils;
import com.bumptech.glide.Glide;
import com.PhoneNumberInfo;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.ViewBinder;

import java.util.ArrayList;

public class IsdCodeAdapter extends RecyclerView.Adapter {
    
    public Context context;
    
    public ArrayList<PhoneNumberInfo> items;
    /**
     * Read only when a row is created, so rows created before this is set never get a click
     * handler.
     */
    public ViewBinder itemClickListener;
    
    public IsdCodeAdapter(Context context, ArrayList<PhoneNumberInfo> items) {
        this.context = context;
        this.items   = items;
    }
    
    public class IsdCodeViewHolder extends RecyclerView.ViewHolder {
        
        public ImageView flagView;
        public TextView  countryNameView;
        public TextView  isdCodeView;
        
        public IsdCodeViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.ivFlag);
            countryNameView = itemView.findViewById(R.id.tvCountryFull);
            isdCodeView     = itemView.findViewById(R.id.tvIsdCode);
            // The font call runs once per holder at creation, not on each bind, so recycled rows
            // keep it.
            CallerInfoUtils.applyFont(context, null, new TextView[]{countryNameView, isdCodeView},
                                      null);
        }
    }
    
    /**
     * Inflate our view, and hold a reference to it in our new ViewHolder
     */
    public IsdCodeViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_isd_code, parent,
                                                                     false);
        final IsdCodeViewHolder holder = new IsdCodeViewHolder(view);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at creation, so a recycled
                    // holder reports the item it shows now.
                    itemClickListener.onViewBound(v, items.get(holder.getLayoutPosition()));
                }
            });
        }
        return holder;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IsdCodeViewHolder movieHolder = (IsdCodeViewHolder) holder;
        
        PhoneNumberInfo phoneNumberInfo = items.get(position);
        String          name            = phoneNumberInfo.regionName;
        // The flag drawable is found by name: a regionName of "US" looks up "flag_us".
        // getIdentifier returns 0 when no drawable has that name.
        int             resId           = context.getResources()
                .getIdentifier("flag_" + name.toLowerCase(), "drawable", context.getPackageName());
        
        Glide.with(context).asGif().load(resId).into(movieHolder.flagView);
        movieHolder.isdCodeView.setText(phoneNumberInfo.number);
        
        movieHolder.countryNameView.setText(phoneNumberInfo.label);
        
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets a new id whenever it moves.
        return position;
    }
}
