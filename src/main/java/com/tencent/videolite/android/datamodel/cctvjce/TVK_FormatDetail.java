/*
 * Holds a record as six required Jce fields: the strings name and sha at tags 0 and 4, and the
 * ints bitrate, height, width and dargType at tags 1, 2, 3 and 5. readFrom and writeTo use the
 * same tags in the same order, with no optional fields and no null guards. Each member defers to a
 * redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TVK_FormatDetail extends JceStruct {
    public String name;
    public int bitrate;
    public int height;
    public int width;
    public String sha;
    public int dargType;

    public TVK_FormatDetail() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12546, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start empty and ints start at 0, so a default instance writes all six tags
        // without passing a null string.
        this.name = "";
        this.bitrate = 0;
        this.height = 0;
        this.width = 0;
        this.sha = "";
        this.dargType = 0;
    }

    public TVK_FormatDetail(String name, int bitrate, int height, int width, String sha, int dargType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12546, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, name, Integer.valueOf(bitrate), Integer.valueOf(height),
                    Integer.valueOf(width), sha, Integer.valueOf(dargType));
            return;
        }
        // Arguments overwrite the defaults as given; a null name or sha is kept.
        this.name = "";
        this.bitrate = 0;
        this.height = 0;
        this.width = 0;
        this.sha = "";
        this.dargType = 0;
        this.name = name;
        this.bitrate = bitrate;
        this.height = height;
        this.width = width;
        this.sha = sha;
        this.dargType = dargType;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12546, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // All six tags are required, so a missing one, for example sha at tag 4, stops decoding
        // instead of leaving the empty default.
        this.name = stream.readString(0, true);
        this.bitrate = stream.read(this.bitrate, 1, true);
        this.height = stream.read(this.height, 2, true);
        this.width = stream.read(this.width, 3, true);
        this.sha = stream.readString(4, true);
        this.dargType = stream.read(this.dargType, 5, true);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12546, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Writes mirror readFrom tag for tag; height is tag 2 and width is tag 3, so swapping
        // these two lines would swap the values on the reading side.
        stream.write(this.name, 0);
        stream.write(this.bitrate, 1);
        stream.write(this.height, 2);
        stream.write(this.width, 3);
        stream.write(this.sha, 4);
        stream.write(this.dargType, 5);
    }
}
