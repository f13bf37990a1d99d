/*
 * Describes one live gift at JCE tags 0 to 8: an id, a name, a type, image and effect urls, a
 * price and an original price, a list of Decor entries and a background colour. All tags are
 * optional when read. writeTo always writes the three int fields and writes each string or list
 * only when set. readFrom reads the same tags back, so a tag number must change in both methods
 * together. The static block prepares a one-element Decor list that tells the reader what element
 * type tag 7 holds. Each path yields to a redirector found for it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveGiftItem extends JceStruct {

    public static ArrayList<Decor> cache_decorList;

    public String id;
    public String giftName;
    public int type;
    public String imageUrl;
    public String effectUrl;
    public int price;
    public int originPrice;
    public ArrayList<Decor> decorList;
    public String giftBgColor;

    /**
     * Because decorList starts null, a default object written out carries every tag except 7.
     */
    public LiveGiftItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13477, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.giftName = "";
        this.type = 0;
        this.imageUrl = "";
        this.effectUrl = "";
        this.price = 0;
        this.originPrice = 0;
        this.decorList = null;
        this.giftBgColor = "";
    }

    /**
     * Each field is reset to its default and then replaced by its argument, so passing null for a
     * string or the list drops that tag on write.
     */
    public LiveGiftItem(String id, String giftName, int type, String imageUrl, String effectUrl, int price,
            int originPrice, ArrayList<Decor> decorList,
            String giftBgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13477, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, id, giftName, Integer.valueOf(type), imageUrl, effectUrl,
                    Integer.valueOf(price), Integer.valueOf(originPrice), decorList, giftBgColor);
            return;
        }
        this.id = "";
        this.giftName = "";
        this.type = 0;
        this.imageUrl = "";
        this.effectUrl = "";
        this.price = 0;
        this.originPrice = 0;
        this.decorList = null;
        this.giftBgColor = "";
        this.id = id;
        this.giftName = giftName;
        this.type = type;
        this.imageUrl = imageUrl;
        this.effectUrl = effectUrl;
        this.price = price;
        this.originPrice = originPrice;
        this.decorList = decorList;
        this.giftBgColor = giftBgColor;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13477, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // None of the nine tags is required. For type, price and originPrice the current value is
        // the fallback, so input without tag 5 leaves price at 0 on a fresh object.
        this.id = _is.readString(0, false);
        this.giftName = _is.readString(1, false);
        this.type = _is.read(this.type, 2, false);
        this.imageUrl = _is.readString(3, false);
        this.effectUrl = _is.readString(4, false);
        this.price = _is.read(this.price, 5, false);
        this.originPrice = _is.read(this.originPrice, 6, false);
        // The template list only shows the element type. The returned object is cast to
        // ArrayList<Decor> without a check.
        this.decorList = (ArrayList<Decor>) _is.read(cache_decorList, 7, false);
        this.giftBgColor = _is.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13477, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        if (this.id != null) {
            _os.write(this.id, 0);
        }

        if (this.giftName != null) {
            _os.write(this.giftName, 1);
        }

        _os.write(this.type, 2);
        if (this.imageUrl != null) {
            _os.write(this.imageUrl, 3);
        }

        if (this.effectUrl != null) {
            _os.write(this.effectUrl, 4);
        }

        // price and originPrice are written even when 0, so a zero price is sent rather than
        // omitted.
        _os.write(this.price, 5);
        _os.write(this.originPrice, 6);
        if (this.decorList != null) {
            _os.write(this.decorList, 7);
        }

        if (this.giftBgColor != null) {
            _os.write(this.giftBgColor, 8);
        }
    }

    static {
        // If a redirector takes index 5, cache_decorList is not built here and remains null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13477, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_decorList = new ArrayList<Decor>();
            Decor decor = new Decor();
            cache_decorList.add(decor);
        }
    }
}
