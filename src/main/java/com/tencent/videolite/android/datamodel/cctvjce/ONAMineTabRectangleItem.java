/*
 * Wraps a list of MineRectangleItem entries as a JCE struct with a single tag 0, which readFrom
 * treats as required. writeTo writes the list with no null check, and readFrom uses the
 * one-element static template to learn the element type. Every method first checks
 * PatchRedirectCenter under class id 12294 and hands the call to a redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMineTabRectangleItem extends JceStruct {
    public static ArrayList<MineRectangleItem> cache_rectangleItems;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12294, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_rectangleItems = new ArrayList<MineRectangleItem>();
            // The single placeholder element exists to give the reader the element type for tag 0.
            cache_rectangleItems.add(new MineRectangleItem());
        }
    }

    public ONAMineTabRectangleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12294, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        rectangleItems = null;
    }

    public ArrayList<MineRectangleItem> rectangleItems;

    public ONAMineTabRectangleItem(ArrayList<MineRectangleItem> rectangleItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12294, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rectangleItems);
            return;
        }
        this.rectangleItems = null;
        this.rectangleItems = rectangleItems;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12294, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        jceoutputstream.write(rectangleItems, 0);
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12294, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // The true flag makes tag 0 required, so decoding a stream that lacks it fails rather than
        // leaving rectangleItems unset.
        rectangleItems = (ArrayList<MineRectangleItem>) jcereadstream.read(cache_rectangleItems, 0, true);
    }
}
