/*
 * Holds a list of community image entries with an int type and an optional impression, and
 * converts them to and from JCE tags 0 to 2. images and type are required when read; impression is
 * optional. Both constructors, both stream methods and the static block first defer to a
 * redirector from PatchRedirectCenter under this class's id when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONACommunityComponentImageItem extends JceStruct {
    public ArrayList<CommunitySingleImageInfo> images;
    public int type;
    public Impression impression;

    public static ArrayList<CommunitySingleImageInfo> cache_images;
    public static Impression cache_impression;

    public ONACommunityComponentImageItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12232, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.images = null;
        this.type = 0;
        this.impression = null;
    }

    public ONACommunityComponentImageItem(ArrayList<CommunitySingleImageInfo> images, int type, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12232, (short) 2);
        if (redirector != null) {
            // The arguments are packed into an explicit Object array, the same shape redirect
            // receives elsewhere as varargs.
            redirector.redirect((short) 2, new Object[]{this, images, Integer.valueOf(type), impression});
            return;
        }
        this.images = null;
        this.type = 0;
        this.impression = null;
        this.images = images;
        this.type = type;
        this.impression = impression;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12232, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jos);
            return;
        }
        // images is written unconditionally at tag 0 to match its required read, and type is
        // always written at tag 1.
        jos.write( this.images, 0);
        jos.write( this.type, 1);
        if (null != this.impression) {
            jos.write( this.impression, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12232, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jis);
            return;
        }
        // The list at tag 0 and the int at tag 1 must both be present; impression at tag 2 may be
        // missing.
        this.images = (ArrayList) jis.read( cache_images, 0, true);
        this.type = jis.read( this.type, 1, true);
        this.impression = (Impression) jis.read( cache_impression, 2, false);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12232, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // One CommunitySingleImageInfo is added so the stream knows the element type of the
            // image list.
            cache_images = new ArrayList();
            cache_images.add(new CommunitySingleImageInfo());
            cache_impression = new Impression();
        }
    }
}
