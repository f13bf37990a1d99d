/*
 * Models one entry of a product collection list in JCE under tags 0 to 10. It carries a poster
 * list, three TextInfo lines, original, regular and VIP float prices, product and package ids,
 * purchase content strings and a purchase type. Its layout resembles ProductCollection, but it has
 * no model title, moves the text lines to tags 1 to 3, and adds vipPrice and packageId at tags 9
 * and 10. The static templates feed readFrom's nested reads, and writeTo emits tags in ascending
 * order. Each method first defers to a PatchRedirectCenter redirector if one is registered for its
 * index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ProductCollectionItem extends JceStruct {
    /**
     * One default ProductDecorPoster inside tells the stream which element type to decode for tag
     * 0.
     */
    public static ArrayList<ProductDecorPoster> cache_poster;
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    /**
     * A single empty string marks tag 7 as a list of strings.
     */
    public static ArrayList<String> cache_purchaseContent;
    public TextInfo firstLine;
    public float originalPrice;
    public String packageId;
    public ArrayList<ProductDecorPoster> poster;
    public float price;
    public String productId;
    public ArrayList<String> purchaseContent;
    public String purchaseType;
    public TextInfo secondLine;
    public TextInfo thirdLine;
    /**
     * Tag 9, read with the current value as fallback and always written, so a missing tag keeps
     * 0.0f on a fresh instance.
     */
    public float vipPrice;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12448, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags are read in ascending order 0 to 10, matching writeTo, and none is required.
        this.poster = (ArrayList) jceInputStream.read(cache_poster, 0, false);
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 1, false);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 2, false);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 3, false);
        this.originalPrice = jceInputStream.read(this.originalPrice, 4, false);
        this.price = jceInputStream.read(this.price, 5, false);
        this.productId = jceInputStream.readString(6, false);
        this.purchaseContent = (ArrayList) jceInputStream.read(cache_purchaseContent, 7, false);
        this.purchaseType = jceInputStream.readString(8, false);
        // vipPrice is read between purchaseType and packageId because the reads follow tag
        // numbers, not field declaration order.
        this.vipPrice = jceInputStream.read(this.vipPrice, 9, false);
        this.packageId = jceInputStream.readString(10, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12448, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<ProductDecorPoster> poster = this.poster;
        if (poster != null) {
            jceOutputStream.write(poster, 0);
        }
        TextInfo firstLine = this.firstLine;
        if (firstLine != null) {
            jceOutputStream.write(firstLine, 1);
        }
        TextInfo secondLine = this.secondLine;
        if (secondLine != null) {
            jceOutputStream.write(secondLine, 2);
        }
        TextInfo thirdLine = this.thirdLine;
        if (thirdLine != null) {
            jceOutputStream.write(thirdLine, 3);
        }
        // The three float prices are written at tags 4, 5 and 9 whatever their value; only
        // references are checked for null.
        jceOutputStream.write(this.originalPrice, 4);
        jceOutputStream.write(this.price, 5);
        String productId = this.productId;
        if (productId != null) {
            jceOutputStream.write(productId, 6);
        }
        ArrayList<String> purchaseContent = this.purchaseContent;
        if (purchaseContent != null) {
            jceOutputStream.write(purchaseContent, 7);
        }
        String purchaseType = this.purchaseType;
        if (purchaseType != null) {
            jceOutputStream.write(purchaseType, 8);
        }
        jceOutputStream.write(this.vipPrice, 9);
        String packageId = this.packageId;
        if (packageId != null) {
            jceOutputStream.write(packageId, 10);
        }
    }

    public ProductCollectionItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12448, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // A default instance leaves lists and text lines null and so encodes only tags 4, 5, 6, 8,
        // 9 and 10.
        this.poster = null;
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.originalPrice = 0.0f;
        this.price = 0.0f;
        this.productId = "";
        this.purchaseContent = null;
        this.purchaseType = "";
        this.vipPrice = 0.0f;
        this.packageId = "";
    }

    public ProductCollectionItem(ArrayList<ProductDecorPoster> poster, TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine, float originalPrice, float price, String productId, ArrayList<String> purchaseContent, String purchaseType, float vipPrice, String packageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12448, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, poster, firstLine, secondLine, thirdLine, Float.valueOf(originalPrice),
                    Float.valueOf(price), productId, purchaseContent, purchaseType, Float.valueOf(vipPrice), packageId);
            return;
        }
        this.poster = null;
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.originalPrice = 0.0f;
        this.price = 0.0f;
        this.productId = "";
        this.purchaseContent = null;
        this.purchaseType = "";
        this.vipPrice = 0.0f;
        this.packageId = "";
        // Arguments replace the defaults unchanged, and the lists are kept by reference.
        this.poster = poster;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.originalPrice = originalPrice;
        this.price = price;
        this.productId = productId;
        this.purchaseContent = purchaseContent;
        this.purchaseType = purchaseType;
        this.vipPrice = vipPrice;
        this.packageId = packageId;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12448, (short) 5);
        // If redirected, the five templates are not built and stay null.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_poster = new ArrayList<>();
            ProductDecorPoster productDecorPoster = new ProductDecorPoster();
            cache_poster.add(productDecorPoster);
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
            cache_purchaseContent = new ArrayList<>();
            cache_purchaseContent.add("");
        }
    }
}
