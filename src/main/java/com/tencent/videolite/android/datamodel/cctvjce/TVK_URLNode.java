/*
 * Holds a file size, a float duration, an md5 string, a keyID string and a list of TVK_URL
 * entries, and moves them to and from the JCE tagged binary format. readFrom and writeTo use the
 * same tags 1 to 5 in the same ascending order. Every read is marked required, so the stream
 * rejects input that lacks any of the five tags. Each constructor and both methods first ask
 * PatchRedirectCenter for a redirector; when one is returned, the call is handed to it and the
 * member's own body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TVK_URLNode extends JceStruct {
    /**
     * One-element list passed to the list read in readFrom as the template for the element type.
     * It is shared by every instance and is built only when the static block gets no redirector.
     */
    public static ArrayList<TVK_URL> cache_urlList;

    static {
        // The list is created only in the branch where no redirector is returned.
        IPatchRedirector redirectTarget = PatchRedirectCenter.getRedirector(12553, (short) 5);
        if (redirectTarget != null) {
            redirectTarget.redirect((short) 5);
        } else {
            cache_urlList = new ArrayList<>();
            cache_urlList.add(new TVK_URL());
        }
    }

    public float duration;
    public long fileSize;
    public String keyID;
    public String md5;
    public ArrayList<TVK_URL> urlList;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12553, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag here is required, so the field values passed into the numeric reads never
        // survive a successful decode.
        this.fileSize = jceInputStream.read(this.fileSize, 1, true);
        this.duration = jceInputStream.read(this.duration, 2, true);
        this.md5 = jceInputStream.readString(3, true);
        this.keyID = jceInputStream.readString(4, true);
        this.urlList = (ArrayList) jceInputStream.read(cache_urlList, 5, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12553, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Fields go out under the same tag numbers and in the same order that readFrom expects, so
        // a written instance reads back field for field.
        jceOutputStream.write(this.fileSize, 1);
        jceOutputStream.write(this.duration, 2);
        jceOutputStream.write(this.md5, 3);
        jceOutputStream.write(this.keyID, 4);
        jceOutputStream.write(this.urlList, 5);
    }

    /**
     * Both strings start empty, but urlList starts null.
     */
    public TVK_URLNode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12553, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.fileSize = 0;
        this.duration = 0.0f;
        this.md5 = "";
        this.keyID = "";
        this.urlList = null;
    }

    public TVK_URLNode(long fileSize, float duration, String md5, String keyID, ArrayList<TVK_URL> urlList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12553, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Long.valueOf(fileSize), Float.valueOf(duration), md5, keyID, urlList);
            return;
        }
        // Fields are reset to the defaults and then overwritten by the arguments, so each one ends
        // up holding its argument exactly as given, nulls included.
        this.fileSize = 0;
        this.duration = 0.0f;
        this.md5 = "";
        this.keyID = "";
        this.urlList = null;
        this.fileSize = fileSize;
        this.duration = duration;
        this.md5 = md5;
        this.keyID = keyID;
        this.urlList = urlList;
    }
}
