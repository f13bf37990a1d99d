/*
 * Describes one priced item: an optional title and top title as TextInfo structs, a float price
 * and three string ids, exchanged in JCE form under tags 0 to 5. readFrom and writeTo visit the
 * tags in the same ascending order. readFrom depends on the static cache_title and cache_topTitle
 * templates that the static initializer creates. Every method first defers to a redirector from
 * PatchRedirectCenter when one is registered for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PriceItem extends JceStruct {
    /**
     * Shared template handed to the stream when reading a nested TextInfo; the read result, not
     * this object, becomes the instance's title.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_topTitle;
    public String itemId;
    public String itemType;
    public float price;
    public String productId;
    public TextInfo title;
    public TextInfo topTitle;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12446, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional here, so a message carrying only tag 1 still decodes.
        this.title = (TextInfo) jceInputStream.read(cache_title, 0, false);
        // Passing the current price as the fallback means an absent tag 1 keeps the value already
        // in the field, 0.0f on a fresh instance.
        this.price = jceInputStream.read(this.price, 1, false);
        this.productId = jceInputStream.readString(2, false);
        this.itemType = jceInputStream.readString(3, false);
        this.itemId = jceInputStream.readString(4, false);
        this.topTitle = (TextInfo) jceInputStream.read(cache_topTitle, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12446, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Reference fields are skipped when null, but price is always written; a default instance
        // therefore emits tag 1 and the three empty strings at tags 2 to 4, without tags 0 and 5.
        TextInfo title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        jceOutputStream.write(this.price, 1);
        String productId = this.productId;
        if (productId != null) {
            jceOutputStream.write(productId, 2);
        }
        String itemType = this.itemType;
        if (itemType != null) {
            jceOutputStream.write(itemType, 3);
        }
        String itemId = this.itemId;
        if (itemId != null) {
            jceOutputStream.write(itemId, 4);
        }
        TextInfo topTitle = this.topTitle;
        if (topTitle != null) {
            jceOutputStream.write(topTitle, 5);
        }
    }

    public PriceItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12446, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.title = null;
        this.price = 0.0f;
        this.productId = "";
        this.itemType = "";
        this.itemId = "";
        this.topTitle = null;
    }

    public PriceItem(TextInfo title, float price, String productId, String itemType, String itemId, TextInfo topTitle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12446, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, title, Float.valueOf(price), productId, itemType, itemId, topTitle);
            return;
        }
        // The defaults are overwritten at once by the arguments, which are stored as given.
        this.title = null;
        this.price = 0.0f;
        this.productId = "";
        this.itemType = "";
        this.itemId = "";
        this.topTitle = null;
        this.title = title;
        this.price = price;
        this.productId = productId;
        this.itemType = itemType;
        this.itemId = itemId;
        this.topTitle = topTitle;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12446, (short) 5);
        // With a redirector present, the templates are not created here and cache_title and
        // cache_topTitle stay null.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_topTitle = new TextInfo();
        }
    }
}
