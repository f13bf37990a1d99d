/*
 * Describes a snapshot post to create (title, content, an images list, video, videoImage, actID,
 * an int source, an exif list and geo) and serializes it as JCE tags 0 to 8. Every tag is optional
 * on read. On write, only the non-null references and the always-present source are emitted. The
 * two static prototype lists give the reader the element type for the list tags 2 and 7, and each
 * method first checks PatchRedirectCenter and lets a returned redirector handle the call instead.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class SnapshotCreateRequest extends JceStruct {
    public static ArrayList<String> cache_images;
    public static ArrayList<String> cache_exif;
    public String actID;
    public String content;
    public ArrayList<String> exif;
    public String geo;
    public ArrayList<String> images;
    public int source;
    public String title;
    public String video;
    public String videoImage;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12518, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each prototype list holds one String element, which tells the reader that tags 2 and
            // 7 decode as lists of strings.
            cache_images = new ArrayList<>();
            cache_images.add("");
            cache_exif = new ArrayList<>();
            cache_exif.add("");
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12518, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.title = jceInputStream.readString(0, false);
        this.content = jceInputStream.readString(1, false);
        // The images and exif results are unchecked casts from the raw list the reader returns.
        this.images = (ArrayList) jceInputStream.read(cache_images, 2, false);
        this.video = jceInputStream.readString(3, false);
        this.videoImage = jceInputStream.readString(4, false);
        this.actID = jceInputStream.readString(5, false);
        // source is read with its current value as the fallback, so it stays 0 after default
        // construction when tag 6 is missing.
        this.source = jceInputStream.read(this.source, 6, false);
        this.exif = (ArrayList) jceInputStream.read(cache_exif, 7, false);
        this.geo = jceInputStream.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12518, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String content = this.content;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
        ArrayList<String> images = this.images;
        // A null images list omits tag 2 entirely, while an empty but non-null list is still
        // written as tag 2.
        if (images != null) {
            jceOutputStream.write(images, 2);
        }
        String video = this.video;
        if (video != null) {
            jceOutputStream.write(video, 3);
        }
        String videoImage = this.videoImage;
        if (videoImage != null) {
            jceOutputStream.write(videoImage, 4);
        }
        String actID = this.actID;
        if (actID != null) {
            jceOutputStream.write(actID, 5);
        }
        // source is written unconditionally, so tag 6 appears in every encoded request, as 0 when
        // never set.
        jceOutputStream.write(this.source, 6);
        ArrayList<String> exif = this.exif;
        if (exif != null) {
            jceOutputStream.write(exif, 7);
        }
        String geo = this.geo;
        if (geo != null) {
            jceOutputStream.write(geo, 8);
        }
    }

    public SnapshotCreateRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12518, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The strings default to empty and both lists to null. A default request therefore writes
        // tags 0, 1, 3, 4, 5, 6 and 8, but not 2 or 7.
        this.title = "";
        this.content = "";
        this.images = null;
        this.video = "";
        this.videoImage = "";
        this.actID = "";
        this.source = 0;
        this.exif = null;
        this.geo = "";
    }

    public SnapshotCreateRequest(String title, String content, ArrayList<String> images, String video, String videoImage, String actID, int source, ArrayList<String> exif, String geo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12518, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, content, images, video, videoImage, actID,
                    Integer.valueOf(source), exif, geo);
            return;
        }
        this.title = "";
        this.content = "";
        this.images = null;
        this.video = "";
        this.videoImage = "";
        this.actID = "";
        this.source = 0;
        this.exif = null;
        this.geo = "";
        // The arguments replace the defaults, and the lists are stored by reference, so later
        // changes to a caller's list show up in what writeTo sends.
        this.title = title;
        this.content = content;
        this.images = images;
        this.video = video;
        this.videoImage = videoImage;
        this.actID = actID;
        this.source = source;
        this.exif = exif;
        this.geo = geo;
    }
}
