/*
 * Wraps a model title and a list of ProductCollectionItem entries for JCE transfer under tags 0
 * and 1. The static initializer builds a TextInfo template and a one-element list whose default
 * item tells readFrom what to decode. writeTo writes each field only when non-null. Every method
 * defers to a PatchRedirectCenter redirector if one is registered for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ProductCollectionItemList extends JceStruct {
    public static TextInfo cache_modelTitle;
    /**
     * Shared by all instances; holds one default ProductCollectionItem as the list element
     * template.
     */
    public static ArrayList<ProductCollectionItem> cache_itemList;
    public ArrayList<ProductCollectionItem> itemList;
    public TextInfo modelTitle;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12449, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.modelTitle = (TextInfo) jceInputStream.read(cache_modelTitle, 0, false);
        // Each decoded element is a ProductCollectionItem, so its own readFrom handles tags 0 to
        // 10 inside the element.
        this.itemList = (ArrayList) jceInputStream.read(cache_itemList, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12449, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        TextInfo modelTitle = this.modelTitle;
        if (modelTitle != null) {
            jceOutputStream.write(modelTitle, 0);
        }
        // With both fields null, as after the no-argument constructor, nothing is written at all.
        ArrayList<ProductCollectionItem> itemList = this.itemList;
        if (itemList != null) {
            jceOutputStream.write(itemList, 1);
        }
    }

    public ProductCollectionItemList() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12449, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
            return;
        }
        this.modelTitle = null;
        this.itemList = null;
    }

    public ProductCollectionItemList(TextInfo modelTitle, ArrayList<ProductCollectionItem> itemList) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12449, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, modelTitle, itemList);
            return;
        }
        this.modelTitle = null;
        this.itemList = null;
        this.modelTitle = modelTitle;
        this.itemList = itemList;
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12449, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5);
        } else {
            cache_modelTitle = new TextInfo();
            cache_itemList = new ArrayList<>();
            // Creating this template runs ProductCollectionItem's static initializer and
            // constructor, including their redirector checks.
            cache_itemList.add(new ProductCollectionItem());
        }
    }
}
