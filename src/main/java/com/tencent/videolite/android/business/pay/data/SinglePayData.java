/*
 * Holds the product id, item type and item id for one single purchase as a serializable value.
 * Field initializers set empty strings first; the constructor body then overwrites them, unless a
 * redirector takes the call and leaves them empty.
 */
package com.tencent.videolite.android.business.pay.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class SinglePayData implements Serializable {

    public SinglePayData(String productId, String itemType, String itemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4574, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, productId, itemType, itemId);
            return;
        }
        this.productId = productId;
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public String productId = "";
    public String itemType = "";
    public String itemId = "";


}
