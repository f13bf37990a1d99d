/*
 * Describes one image by URL, width and height, serialised as JCE tags 0, 1 and 2. All three tags
 * are required when reading. writeTo writes every field with no null check. Each member first
 * looks for a PatchRedirectCenter redirector under id 11909 and delegates to it when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunityImage extends JceStruct {

    public String imageUrl;
    public int imageWidth;
    public int imageHeight;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11909, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All three tags are required, so an image missing its width or height is rejected rather
        // than taking 0.
        this.imageUrl = jceInputStream.readString(0, true);
        this.imageWidth = jceInputStream.read(this.imageWidth, 1, true);
        this.imageHeight = jceInputStream.read(this.imageHeight, 2, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11909, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.imageUrl, 0);
        jceOutputStream.write(this.imageWidth, 1);
        jceOutputStream.write(this.imageHeight, 2);
    }

    public CommunityImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11909, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.imageUrl = "";
        this.imageWidth = 0;
        this.imageHeight = 0;
    }

    public CommunityImage(String imageUrl, int imageWidth, int imageHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11909, (short) 2);
        if (redirector != null) {
            // The arguments are passed as an explicit Object array, with the two ints boxed.
            redirector.redirect((short) 2,
                    new Object[]{this, imageUrl, Integer.valueOf(imageWidth), Integer.valueOf(imageHeight)});
            return;
        }
        // The defaults are overwritten at once, so the stored values are exactly the arguments,
        // including a null imageUrl.
        this.imageUrl = "";
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.imageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }
}
