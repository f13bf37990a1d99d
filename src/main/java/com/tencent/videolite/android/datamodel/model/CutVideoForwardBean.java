/*
 * Serializable carrier for a clip to forward: pid, vid, an image URL and a local video path, all
 * supplied through the constructor and then read or replaced through accessors. Each member goes
 * through a redirector for class 11389 with its own index, 1 for the constructor and 2 to 9 for
 * the accessors, and skips its own body when a redirector is returned. The fields are public, so
 * callers can also bypass the accessors.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class CutVideoForwardBean implements Serializable {

    public String pid;
    public String vid;
    public String imageUrl;
    public String videoPath;

    public CutVideoForwardBean(String pid, String vid, String imageUrl, String videoPath) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, pid, vid, imageUrl, videoPath);
            // A redirected constructor returns before any assignment, so all four fields keep
            // Java's default null unless the redirect sets them.
            return;
        }
        // These empty-string defaults are overwritten at once by the parameters, so a null
        // argument leaves that field null rather than "".
        this.pid = "";
        this.vid = "";
        this.imageUrl = "";
        this.videoPath = "";
        this.pid = pid;
        this.vid = vid;
        this.imageUrl = imageUrl;
        this.videoPath = videoPath;
    }

    public String getImageUrl() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 3);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 3, (Object) this) : this.imageUrl;
    }

    public String getPid() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 2);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 2, (Object) this) : this.pid;
    }

    public String getVid() {
        // Indices do not follow declaration order. getVid uses 8 and setVid uses 9, while getPid
        // and setPid use 2 and 7. Each index is tied to one method, so reusing an index would send
        // two different calls to the same redirect.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 8);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 8, (Object) this) : this.vid;
    }

    public String getVideoPath() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 5);
        return iPatchRedirector != null ? (String) iPatchRedirector.redirect((short) 5, (Object) this) : this.videoPath;
    }

    public void setImageUrl(String imageUrl) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this, (Object) imageUrl);
        } else {
            // Setters store whatever they are given, including null or empty strings, with no
            // checks.
            this.imageUrl = imageUrl;
        }
    }

    public void setPid(String pid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) pid);
        } else {
            this.pid = pid;
        }
    }

    public void setVid(String vid) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) vid);
        } else {
            this.vid = vid;
        }
    }

    public void setVideoPath(String videoPath) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(11389, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) this, (Object) videoPath);
        } else {
            this.videoPath = videoPath;
        }
    }
}
