// Stand-in for the billing library's purchase: made from a purchase's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final JSONObject json;

    /**
     * This stub takes no signature, unlike the library's constructor, which does.
     */
    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }
}
