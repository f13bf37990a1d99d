/*
 * Serializable description of one previewable image: its URL, pixel width and height, and a type
 * string. A width or height of 0 is read by the preview adapter as an unknown size, which the
 * adapter may fill in from a local file through the setters. The constructor and every accessor
 * consult PatchRedirectCenter first and skip their own body when a redirector is returned.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class PreviewImgInfo implements Serializable {
    public String url;
    /**
     * Pixels; the preview adapter treats 0 here or in height as an unknown size.
     */
    public int width;
    public int height;
    /**
     * Free-form type label; nothing in this class interprets it.
     */
    public String type;

    public PreviewImgInfo(String url, int width, int height, String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url, Integer.valueOf(width), Integer.valueOf(height), type);
            return;
        }
        // Defaults are written first and then replaced by the arguments, so the final state is
        // exactly what was passed, nulls included.
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.type = "";
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    public String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return url;
    }

    public void setUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, url);
            return;
        }
        this.url = url;
    }

    public int getWidth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return width;
    }

    public void setWidth(int width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, width);
            return;
        }
        this.width = width;
    }

    public int getHeight() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return height;
    }

    public void setHeight(int height) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, height);
            return;
        }
        this.height = height;
    }

    public String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return type;
    }

    public void setType(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4132, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, type);
            return;
        }
        this.type = type;
    }
}
