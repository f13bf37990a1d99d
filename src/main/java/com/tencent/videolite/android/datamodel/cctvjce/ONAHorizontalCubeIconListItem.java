/*
 * Carries a required list of IconItem entries plus an optional Impression, an int style and a
 * deprecated boolean, all under Jce tags 0 to 3. Only tag 0 is required on read; tags 1 to 3 may
 * be absent, and then style and fiveCubeMode keep whatever value the object held before readFrom.
 * writeTo always emits tags 0, 2 and 3, and emits tag 1 only for a non-null impression. The static
 * templates give readFrom the list element type and the impression type, and each method yields to
 * a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAHorizontalCubeIconListItem extends JceStruct {
    public static ArrayList<IconItem> cache_cubeIconListItem;
    public static Impression cache_impression;
    public ArrayList<IconItem> cubeIconListItem;
    public Impression impression;
    public int style;
    @Deprecated
    public boolean fiveCubeMode;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12270, (short)4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        this.cubeIconListItem = (ArrayList)jceInputStream.read(cache_cubeIconListItem, 0, true);
        this.impression = (Impression)jceInputStream.read(cache_impression, 1, false);
        // An optional primitive read returns the passed value when the tag is missing. For
        // example, a default-built item read from a stream without tags 2 and 3 keeps style 0 and
        // fiveCubeMode true.
        this.style = jceInputStream.read(this.style, 2, false);
        this.fiveCubeMode = jceInputStream.read(this.fiveCubeMode, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12270, (short)3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.cubeIconListItem, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
        // style and fiveCubeMode have no null state, so they are always written even though
        // readFrom treats them as optional.
        jceOutputStream.write(this.style, 2);
        jceOutputStream.write(this.fiveCubeMode, 3);
    }

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12270, (short)5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)5);
        } else {
            // One IconItem is added so the list read knows its element type.
            cache_cubeIconListItem = new ArrayList();
            cache_cubeIconListItem.add(new IconItem());
            cache_impression = new Impression();
        }
    }

    public ONAHorizontalCubeIconListItem() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12270, (short)1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)1, this);
            return;
        }
        this.cubeIconListItem = null;
        this.impression = null;
        this.style = 0;
        // Because readFrom falls back to the current value, this true becomes the decoded
        // fiveCubeMode whenever tag 3 is absent.
        this.fiveCubeMode = true;
    }

    public ONAHorizontalCubeIconListItem(ArrayList<IconItem> cubeIconListItem, Impression impression, int style, boolean fiveCubeMode) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(12270, (short)2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short)2, this, cubeIconListItem, impression, style, fiveCubeMode);
            return;
        }
        this.cubeIconListItem = null;
        this.impression = null;
        this.style = 0;
        // The defaults are immediately replaced by the arguments, so fiveCubeMode ends up as the
        // argument, not true.
        this.fiveCubeMode = true;
        this.cubeIconListItem = cubeIconListItem;
        this.impression = impression;
        this.style = style;
        this.fiveCubeMode = fiveCubeMode;
    }
}
