/*
 * Pairs a thumbnail and a preview image description with an optional impression object, encoded on
 * JCE tags 0, 1 and 2. Both images are required: readFrom fails if either tag is missing, and
 * writeTo writes them without a null check. Three static templates, one per field, tell the stream
 * which struct type to build on read. Every method and constructor first defers to a patch
 * redirector when one is available.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunitySingleImageInfo extends JceStruct {
    /**
     * These templates are shared by all instances and stay null when the static initializer is
     * redirected.
     */
    public static ImageInfo cache_previewPicInfo;
    public static Impression cache_impression;
    public static ImageInfo cache_thumbnailPicInfo;
    public ImageInfo thumbnailPicInfo;
    public ImageInfo previewPicInfo;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11915, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_thumbnailPicInfo = new ImageInfo();
            cache_previewPicInfo = new ImageInfo();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11915, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.thumbnailPicInfo = (ImageInfo) stream.read(cache_thumbnailPicInfo, 0, true);
        this.previewPicInfo = (ImageInfo) stream.read(cache_previewPicInfo, 1, true);
        this.impression = (Impression) stream.read(cache_impression, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11915, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Both images must be set before this call, since the default constructor leaves them null
        // and they are written unconditionally.
        stream.write(this.thumbnailPicInfo, 0);
        stream.write(this.previewPicInfo, 1);
        // The impression is optional and is dropped from the output when null.
        if (this.impression != null) {
            stream.write(this.impression, 2);
        }
    }

    public CommunitySingleImageInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11915, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.thumbnailPicInfo = null;
        this.previewPicInfo = null;
        this.impression = null;
    }

    public CommunitySingleImageInfo(ImageInfo thumbnailPicInfo, ImageInfo previewPicInfo, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11915, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, thumbnailPicInfo, previewPicInfo, impression);
            return;
        }
        // The null defaults are immediately replaced by the arguments, so the caller decides
        // whether the required images are present.
        this.thumbnailPicInfo = null;
        this.previewPicInfo = null;
        this.impression = null;
        this.thumbnailPicInfo = thumbnailPicInfo;
        this.previewPicInfo = previewPicInfo;
        this.impression = impression;
    }
}
