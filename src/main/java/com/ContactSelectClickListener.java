/*
 * Row click handler for the contact list. It flips the clicked contact's selection and gives the
 * same new state to every contact whose number sits inside the clicked number, then refreshes the
 * list and reports the click position.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.bean.ContactSelectBean;
import com.torteren.number.tracker.mobile.locator.callerid.callscreen.adapter.ContactAdapter;

public class ContactSelectClickListener implements View.OnClickListener {
  public final ContactAdapter adapter;
  public final ContactSelectBean bean;
  public final ContactAdapter.ContactViewHolder holder;

  public ContactSelectClickListener(ContactAdapter contactAdapter, ContactSelectBean contactSelectBean, ContactAdapter.ContactViewHolder contactViewHolder) {
    this.adapter = contactAdapter;
    this.bean = contactSelectBean;
    this.holder = contactViewHolder;
  }

  @Override
  public void onClick(View view) {
    // The clicked bean changes only through the loop, when it is in adapter.contacts with a
    // non-null number. A null clicked number changes nothing.
    boolean newSelect = !bean.isSelect;
    // Toggle every contact whose number is contained in the clicked contact's number
    for (ContactSelectBean childbean : adapter.contacts) {
      if (childbean.phoneNumber == null){
        continue;
      }
      // For a clicked "+15550100", a row holding "5550100" changes too, while "155501001" does
      // not.
      if (bean.phoneNumber!= null && bean.phoneNumber.contains(childbean.phoneNumber)){
        childbean.isSelect = newSelect;
      }
    }
    this.holder.binding.ivRadio.setSelected(bean.isSelect);
    adapter.notifyDataSetChanged();
    adapter.clickListener.onItemClick(view, holder.getAdapterPosition());
  }
}
