/*
 * Serializable record of one media item, passed between screens in the "photos" extra, holding its
 * url, pixel size, local path, ratio and media type; isGif judges the type from the url's file
 * extension.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import app.ui.util.UriUtils2;

public class UploadMediaBean implements Serializable {

    public String url;

    public int width;

    public int height;
    public String path;
    public float streamRatio; // 分辨率比例

    public UploadMediaBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4147, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public int mediaType;

    public boolean isGif() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4147, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        String extension = UriUtils2.getFileExtension(url);
        // The check is case-sensitive, so an extension of "GIF" returns false.
        return extension.endsWith("gif");
    }
}
