/*
 * Groups a list of PriceItem entries and two TextInfo lines into a JCE struct under tags 0 to 2,
 * all optional on read and written only when non-null. The static block prepares the templates
 * readFrom needs: a list holding one blank PriceItem to fix the element type, and one blank
 * TextInfo per line. Each constructor, codec method and the static block first hands off to a
 * redirector from PatchRedirectCenter under class id 12412 when one is returned, skipping its own
 * body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class PackItemCard extends JceStruct {

    public static ArrayList<PriceItem> cache_priceItemList;
    /**
     * cache_firstLine and cache_secondLine are both blank TextInfo templates, passed to the reads
     * for tags 1 and 2.
     */
    public static TextInfo             cache_firstLine;
    public static TextInfo             cache_secondLine;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12412, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_priceItemList = new ArrayList<PriceItem>();
            PriceItem item = new PriceItem();
            cache_priceItemList.add(item);
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
        }
    }

    public ArrayList<PriceItem> priceItemList;
    public TextInfo             firstLine;
    public TextInfo             secondLine;

    public PackItemCard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12412, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All three fields start null, unlike the string defaults in the other structs here, so
        // writeTo on a fresh card emits no tags at all.
        priceItemList = null;
        firstLine = null;
        secondLine = null;
    }

    public PackItemCard(ArrayList<PriceItem> priceItemList, TextInfo firstLine, TextInfo secondLine) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12412, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, priceItemList, firstLine, secondLine);
            return;
        }
        // The null defaults are overwritten by the arguments, so whatever is passed, null
        // included, is what writeTo later sees.
        this.priceItemList = null;
        this.firstLine = null;
        this.secondLine = null;
        this.priceItemList = priceItemList;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12412, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags are read in the order 0, 1, 2, matching writeTo. Changing a tag in only one of the
        // two methods would break decoding of data already written.
        priceItemList = (ArrayList<PriceItem>) jceInputStream.read(cache_priceItemList, 0, false);
        firstLine = (TextInfo) jceInputStream.read(cache_firstLine, 1, false);
        secondLine = (TextInfo) jceInputStream.read(cache_secondLine, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12412, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        if (priceItemList != null) {
            jceOutputStream.write(priceItemList, 0);
        }
        if (firstLine != null) {
            jceOutputStream.write(firstLine, 1);
        }
        if (secondLine != null) {
            jceOutputStream.write(secondLine, 2);
        }
    }

}
