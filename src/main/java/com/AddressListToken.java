/*
 * Captures the generic type List of AddressResultBean so Gson can deserialize a JSON array into
 * that list; the constructor argument is ignored.
 */
package com;

import com.google.gson.reflect.TypeToken;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;

import java.util.List;

public class AddressListToken extends TypeToken<List<AddressResultBean>> {
    public AddressListToken(AddressSearchCallback handler) {
    }
}
