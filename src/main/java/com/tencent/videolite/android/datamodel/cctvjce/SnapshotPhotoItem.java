/*
 * Describes one image by its URL, its width and height, and an extra parameter string, as a JCE
 * struct with tags 0 through 3. writeTo and readFrom pair up by tag number. Renumbering or
 * reordering either side breaks decoding of data produced by the other. As in the sibling structs,
 * each method yields to a redirector from PatchRedirectCenter when one is returned for its index.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class SnapshotPhotoItem extends JceStruct {
    public String imageUrl;
    public int height;
    public String photoParam;
    public int width;

    public SnapshotPhotoItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12522, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.imageUrl = "";
        this.width = 0;
        this.height = 0;
        this.photoParam = "";
    }

    public SnapshotPhotoItem(String imageUrl, int width, int height, String photoParam) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12522, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, imageUrl, Integer.valueOf(width), Integer.valueOf(height), photoParam);
            return;
        }
        this.imageUrl = "";
        this.width = 0;
        this.height = 0;
        this.photoParam = "";
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.photoParam = photoParam;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12522, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // imageUrl, width and height are written without a null check and are required on read.
        // Only photoParam may be absent.
        jceOutputStream.write(this.imageUrl, 0);
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        if (this.photoParam != null) {
            jceOutputStream.write(this.photoParam, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12522, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Required fields make the reader throw when their tag is missing. photoParam is read with
        // required false, so an item written without it still decodes.
        this.imageUrl = jceInputStream.readString(0, true);
        this.width = jceInputStream.read(this.width, 1, true);
        this.height = jceInputStream.read(this.height, 2, true);
        this.photoParam = jceInputStream.readString(3, false);
    }
}
