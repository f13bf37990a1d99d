package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * Holds a required string id, an optional name, an optional Action and an optional list of
 * ProductItemInfo as a JCE struct on tags 0 to 3. Like the other structs here, each method and the
 * static initializer first look up a redirector keyed by 12109 and hand off the call when one
 * exists.
 */
public final class LiveSellingInfo extends JceStruct {

    public static Action cache_actionUrl;
    public static ArrayList<ProductItemInfo> cache_products;
    public String id;
    public String name;
    public Action actionUrl;
    public ArrayList<ProductItemInfo> products;

    /**
     * Method index 1. Strings start as "" and the Action and list as null, so a fresh object
     * writes tags 0 and 1 only.
     */
    public LiveSellingInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12109, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.name = "";
        this.actionUrl = null;
        this.products = null;
    }

    /**
     * Method index 2. The list argument is stored by reference and stays shared with the caller.
     */
    public LiveSellingInfo(String id, String name, Action actionUrl, ArrayList<ProductItemInfo> products) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12109, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, name, actionUrl, products);
            return;
        }
        this.id = "";
        this.name = "";
        this.actionUrl = null;
        this.products = null;
        this.id = id;
        this.name = name;
        this.actionUrl = actionUrl;
        this.products = products;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12109, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Only id is required. A message without tag 0 fails here, while a missing tag 1, 2 or 3
        // is accepted.
        this.id = jceInputStream.readString(0, true);
        this.name = jceInputStream.readString(1, false);
        this.actionUrl = (Action) jceInputStream.read(cache_actionUrl, 2, false);
        // cache_products holds one ProductItemInfo, which gives the stream the element type for
        // the list at tag 3.
        this.products = (ArrayList<ProductItemInfo>) jceInputStream.read(cache_products, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12109, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // id is written unconditionally to match its required read. The other tags are written
        // only when their field is non-null.
        jceOutputStream.write(this.id, 0);
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.actionUrl != null) {
            jceOutputStream.write(this.actionUrl, 2);
        }
        if (this.products != null) {
            jceOutputStream.write(this.products, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12109, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Runs once at class load unless redirected, building one Action prototype and a
            // one-element list prototype shared by all instances.
            cache_actionUrl = new Action();
            cache_products = new ArrayList<>();
            cache_products.add(new ProductItemInfo());
        }
    }
}
