/*
 * Shows keyboard character images in a RecyclerView. Every position uses one char layout, and its
 * image comes from the KeyboardBean.CharBean stored there. On each bind, the image view is tagged
 * with its adapter position, and a KeyClickListener built with this adapter is attached.
 */
package com.torteren.number.tracker.mobile.locator.callerid.dialer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.KeyClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewAdapter;
import com.torteren.number.tracker.mobile.locator.callerid.base.AbsBaseRecyclerViewHolder;
import com.torteren.number.tracker.mobile.locator.callerid.bean.KeyboardBean;

public class KeyboardRecyclerAdapter extends AbsBaseRecyclerViewAdapter
{
	/**
	 * Set by callers; OnKeyboardListener declares no methods.
	 */
	public OnKeyboardListener listener;
	
	public KeyboardRecyclerAdapter(Context context)
	{
		super(context);
	}
	
	@NonNull
	public AbsBaseRecyclerViewHolder createCharViewHolder(@NonNull ViewGroup parent)
	{
		return createItemViewHolder(parent, R.layout.item_keyboard_char_layout);
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		AbsBaseRecyclerViewHolder viewHolder = (AbsBaseRecyclerViewHolder) holder;
		// Data at every position must be a CharBean, or this cast fails.
		KeyboardBean.CharBean bean = (KeyboardBean.CharBean) getData(position);
		ImageView iv_char = (ImageView) viewHolder.getView(R.id.iv_char);
		iv_char.setImageResource(bean.getResource());
		
		// Reset on every bind, so a recycled view carries its current position, not a stale one.
		iv_char.setTag(position);
		iv_char.setOnClickListener(new KeyClickListener(this));
	}
	
	public interface OnKeyboardListener
	{
	}
	
	/**
	 * viewType is ignored, so every position gets the char layout.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return createCharViewHolder(parent);
	}
}
