/*
 * Models a product collection block in JCE under tags 0 to 9. It carries a list of
 * ProductDecorPoster entries, a model title and three TextInfo text lines, original and current
 * float prices, a product id, a list of purchase content strings and a purchase type. The static
 * initializer builds one template per nested field, and readFrom passes them to the stream so it
 * knows what to build for each nested struct and list element. writeTo emits the same tags in the
 * same order, skipping null references. Each method defers to a PatchRedirectCenter redirector
 * when one exists for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ProductCollection extends JceStruct {
    /**
     * Holds a single default ProductDecorPoster, which serves as the element template when the
     * stream decodes the poster list at tag 0.
     */
    public static ArrayList<ProductDecorPoster> cache_poster;
    public static TextInfo cache_modelTitle;
    public static TextInfo cache_firstLine;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    /**
     * Holds one empty string so the stream can read tag 8 as a list of strings.
     */
    public static ArrayList<String> cache_purchaseContent;
    public TextInfo firstLine;
    public float originalPrice;
    public ArrayList<ProductDecorPoster> poster;
    public String productId;
    public ArrayList<String> purchaseContent;
    public String purchaseType;
    public TextInfo secondLine;
    public TextInfo thirdLine;
    /**
     * Tag 1. ProductCollectionItem has no model title and puts the same three text lines one tag
     * lower, so the two types' encodings cannot be swapped.
     */
    public TextInfo modelTitle;
    public float currentPrice;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12447, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The generic type is not checked at runtime; the element type comes from the template
        // list.
        this.poster = (ArrayList) jceInputStream.read(cache_poster, 0, false);
        this.modelTitle = (TextInfo) jceInputStream.read(cache_modelTitle, 1, false);
        this.firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 2, false);
        this.secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 3, false);
        this.thirdLine = (TextInfo) jceInputStream.read(cache_thirdLine, 4, false);
        // Both prices pass their current values as fallbacks, so absent tags 5 or 6 leave them
        // unchanged.
        this.originalPrice = jceInputStream.read(this.originalPrice, 5, false);
        this.currentPrice = jceInputStream.read(this.currentPrice, 6, false);
        this.productId = jceInputStream.readString(7, false);
        this.purchaseContent = (ArrayList) jceInputStream.read(cache_purchaseContent, 8, false);
        this.purchaseType = jceInputStream.readString(9, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12447, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        ArrayList<ProductDecorPoster> poster = this.poster;
        if (poster != null) {
            jceOutputStream.write(poster, 0);
        }
        TextInfo modelTitle = this.modelTitle;
        if (modelTitle != null) {
            jceOutputStream.write(modelTitle, 1);
        }
        TextInfo firstLine = this.firstLine;
        if (firstLine != null) {
            jceOutputStream.write(firstLine, 2);
        }
        TextInfo secondLine = this.secondLine;
        if (secondLine != null) {
            jceOutputStream.write(secondLine, 3);
        }
        TextInfo thirdLine = this.thirdLine;
        if (thirdLine != null) {
            jceOutputStream.write(thirdLine, 4);
        }
        // Prices are written even when 0.0f, unlike the reference fields around them, which are
        // left out when null.
        jceOutputStream.write(this.originalPrice, 5);
        jceOutputStream.write(this.currentPrice, 6);
        String productId = this.productId;
        if (productId != null) {
            jceOutputStream.write(productId, 7);
        }
        ArrayList<String> purchaseContent = this.purchaseContent;
        if (purchaseContent != null) {
            jceOutputStream.write(purchaseContent, 8);
        }
        String purchaseType = this.purchaseType;
        if (purchaseType != null) {
            jceOutputStream.write(purchaseType, 9);
        }
    }

    public ProductCollection() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12447, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        // Lists and TextInfo fields start as null and strings as empty, so a default instance
        // writes only tags 5, 6, 7 and 9.
        this.poster = null;
        this.modelTitle = null;
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.originalPrice = 0.0f;
        this.currentPrice = 0.0f;
        this.productId = "";
        this.purchaseContent = null;
        this.purchaseType = "";
    }

    public ProductCollection(ArrayList<ProductDecorPoster> poster, TextInfo modelTitle, TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine, float originalPrice, float currentPrice, String productId, ArrayList<String> purchaseContent, String purchaseType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12447, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, poster, modelTitle, firstLine, secondLine, thirdLine,
                    Float.valueOf(originalPrice), Float.valueOf(currentPrice), productId, purchaseContent, purchaseType);
            return;
        }
        this.poster = null;
        this.modelTitle = null;
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.originalPrice = 0.0f;
        this.currentPrice = 0.0f;
        this.productId = "";
        this.purchaseContent = null;
        this.purchaseType = "";
        // The caller's lists are stored by reference, so later changes to them show in this
        // object.
        this.poster = poster;
        this.modelTitle = modelTitle;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.originalPrice = originalPrice;
        this.currentPrice = currentPrice;
        this.productId = productId;
        this.purchaseContent = purchaseContent;
        this.purchaseType = purchaseType;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12447, (short) 5);
        if (iPatchRedirector != null) {
            // When redirected, none of the six templates is built and all stay null.
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_poster = new ArrayList<>();
            ProductDecorPoster productDecorPoster = new ProductDecorPoster();
            cache_poster.add(productDecorPoster);
            cache_modelTitle = new TextInfo();
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
            cache_purchaseContent = new ArrayList<>();
            cache_purchaseContent.add("");
        }
    }
}
