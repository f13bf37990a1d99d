/*
 * Holds a DecorPoster together with pricing and purchase details, encoded in JCE under tags 0 to
 * 6: original, regular and VIP float prices, a product id, purchase content strings and a purchase
 * type. It is the element type of the poster lists in ProductCollection and ProductCollectionItem,
 * whose static initializers each create one default instance as a template. readFrom relies on
 * this class's own cache_poster and cache_purchaseContent templates for the nested reads. Every
 * method defers to a PatchRedirectCenter redirector if one is registered for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ProductDecorPoster extends JceStruct {
    /**
     * Template for decoding tag 0 as a DecorPoster; shared by all instances.
     */
    public static DecorPoster cache_poster;
    /**
     * One empty string, marking tag 4 as a list of strings.
     */
    public static ArrayList<String> cache_purchaseContent;
    public float originalPrice;
    public DecorPoster poster;
    public float price;
    public String productId;
    public ArrayList<String> purchaseContent;
    public String purchaseType;
    public float vipPrice;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12450, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All seven tags are optional; the floats fall back to their current values when absent.
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, false);
        this.originalPrice = jceInputStream.read(this.originalPrice, 1, false);
        this.price = jceInputStream.read(this.price, 2, false);
        this.productId = jceInputStream.readString(3, false);
        this.purchaseContent = (ArrayList) jceInputStream.read(cache_purchaseContent, 4, false);
        this.purchaseType = jceInputStream.readString(5, false);
        this.vipPrice = jceInputStream.read(this.vipPrice, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12450, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // The poster, productId, purchaseContent and purchaseType are written only when non-null,
        // while the three prices always are; a default instance emits tags 1, 2, 3, 5 and 6.
        DecorPoster decorPoster = this.poster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 0);
        }
        jceOutputStream.write(this.originalPrice, 1);
        jceOutputStream.write(this.price, 2);
        String productId = this.productId;
        if (productId != null) {
            jceOutputStream.write(productId, 3);
        }
        ArrayList<String> purchaseContent = this.purchaseContent;
        if (purchaseContent != null) {
            jceOutputStream.write(purchaseContent, 4);
        }
        String purchaseType = this.purchaseType;
        if (purchaseType != null) {
            jceOutputStream.write(purchaseType, 5);
        }
        jceOutputStream.write(this.vipPrice, 6);
    }

    public ProductDecorPoster() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12450, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.originalPrice = 0.0f;
        this.price = 0.0f;
        this.productId = "";
        this.purchaseContent = null;
        this.purchaseType = "";
        this.vipPrice = 0.0f;
    }

    /**
     * The first parameter fills the poster field despite its different name.
     */
    public ProductDecorPoster(DecorPoster decorPoster, float originalPrice, float price, String productId, ArrayList<String> purchaseContent, String purchaseType, float vipPrice) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12450, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, decorPoster, Float.valueOf(originalPrice), Float.valueOf(price), productId,
                    purchaseContent, purchaseType, Float.valueOf(vipPrice));
            return;
        }
        this.poster = null;
        this.originalPrice = 0.0f;
        this.price = 0.0f;
        this.productId = "";
        this.purchaseContent = null;
        this.purchaseType = "";
        this.vipPrice = 0.0f;
        // The defaults just above are replaced by the arguments as given, and the list is kept by
        // reference.
        this.poster = decorPoster;
        this.originalPrice = originalPrice;
        this.price = price;
        this.productId = productId;
        this.purchaseContent = purchaseContent;
        this.purchaseType = purchaseType;
        this.vipPrice = vipPrice;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12450, (short) 5);
        // When redirected, both templates stay null.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_purchaseContent = new ArrayList<>();
            cache_purchaseContent.add("");
        }
    }
}
