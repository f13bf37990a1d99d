/*
 * Holds four integer margins and two integer gravity values, and moves them to and from the JCE
 * binary format under tags 0 to 5. readFrom and writeTo use the same tag for each field, so a
 * value written by one is read back into the same field by the other. Every method and constructor
 * first asks PatchRedirectCenter for a redirector under the class key 12072 and its own index. If
 * one is returned, the call is handed to it and the body below is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutInfo extends JceStruct {
    public int bottomMargin;
    public int horizontalGravity;
    public int leftMargin;
    public int rightMargin;
    public int topMargin;
    public int verticalGravity;

    /**
     * All six tags are optional. When a tag is missing from the stream, the reader keeps the
     * current field value passed as the first argument, so on a fresh instance that field stays 0.
     */
    public void readFrom(JceInputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12072, (short)5);
        if (redirector != null)
        {
            redirector.redirect((short)5, this, stream);
            return;
        }
        this.leftMargin = stream.read(this.leftMargin, 0, false);
        this.topMargin = stream.read(this.topMargin, 1, false);
        this.rightMargin = stream.read(this.rightMargin, 2, false);
        this.bottomMargin = stream.read(this.bottomMargin, 3, false);
        this.horizontalGravity = stream.read(this.horizontalGravity, 4, false);
        this.verticalGravity = stream.read(this.verticalGravity, 5, false);
    }

    /**
     * Only the four margins appear in the text; the two gravity values are not printed.
     */
    public String toString()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12072, (short)2);
        if (redirector != null) {
            return (String)redirector.redirect((short)2, this);
        }
        return "LayoutInfo{leftMargin=" + this.leftMargin + ", topMargin=" + this.topMargin + ", rightMargin=" + this.rightMargin + ", bottomMargin=" + this.bottomMargin + "}";
    }

    /**
     * Writes every field, zeros included, in tag order 0 to 5, matching readFrom.
     */
    public void writeTo(JceOutputStream stream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12072, (short)4);
        if (redirector != null)
        {
            redirector.redirect((short)4, this, stream);
            return;
        }
        stream.write(this.leftMargin, 0);
        stream.write(this.topMargin, 1);
        stream.write(this.rightMargin, 2);
        stream.write(this.bottomMargin, 3);
        stream.write(this.horizontalGravity, 4);
        stream.write(this.verticalGravity, 5);
    }

    public LayoutInfo()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12072, (short)1);
        if (redirector != null)
        {
            redirector.redirect((short)1, this);
            return;
        }
        this.leftMargin = 0;
        this.topMargin = 0;
        this.rightMargin = 0;
        this.bottomMargin = 0;
        this.horizontalGravity = 0;
        this.verticalGravity = 0;
    }

    /**
     * Fields are first set to the no-argument defaults and then overwritten by the arguments, in
     * the same left, top, right, bottom, horizontal, vertical order as the tags.
     */
    public LayoutInfo(int leftMargin, int topMargin, int rightMargin, int bottomMargin, int horizontalGravity, int verticalGravity)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12072, (short)3);
        if (redirector != null)
        {
            redirector.redirect((short)3, new Object[] { this, Integer.valueOf(leftMargin), Integer.valueOf(topMargin), Integer.valueOf(rightMargin), Integer.valueOf(bottomMargin), Integer.valueOf(horizontalGravity), Integer.valueOf(verticalGravity) });
            return;
        }
        this.leftMargin = 0;
        this.topMargin = 0;
        this.rightMargin = 0;
        this.bottomMargin = 0;
        this.horizontalGravity = 0;
        this.verticalGravity = 0;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
        this.horizontalGravity = horizontalGravity;
        this.verticalGravity = verticalGravity;
    }
}
