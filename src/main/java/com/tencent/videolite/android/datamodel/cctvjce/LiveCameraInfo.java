/*
 * Holds a camera entry: a nested LiveStreamInfo, three strings, a list of Decor, a nested VipInfo
 * and four int flags, converted to and from JCE tags 0 to 9. Tag 0, the stream info, is the only
 * required field on read and is written without a null check; the other objects are written only
 * when non-null. The static cache objects are shared templates that tell readFrom which types to
 * build for tags 0, 4 and 5. Every method and the static block defer to a PatchRedirectCenter
 * redirector under id 12082 when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class LiveCameraInfo extends JceStruct {
    /**
     * Template list holding one default Decor so the stream knows tag 4 is a list of Decor; it is
     * shared by all instances and receives no decoded data here.
     */
    public static ArrayList<Decor> cache_decorList;
    public static LiveStreamInfo cache_streamInfo;
    public static VipInfo cache_vipInfo;

    public String chid;
    public ArrayList<Decor> decorList;
    public int isAd;
    public int isAerialView;
    public int picScreenFlag;
    public String picUrl;
    public LiveStreamInfo streamInfo;
    public String title;
    public VipInfo vipInfo;
    public int videoScreenFlag;

    /**
     * The nested objects and the list start null, the strings empty and all four flags 0.
     */
    public LiveCameraInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12082, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.streamInfo = null;
        this.chid = "";
        this.picUrl = "";
        this.title = "";
        this.decorList = null;
        this.vipInfo = null;
        this.picScreenFlag = 0;
        this.videoScreenFlag = 0;
        this.isAd = 0;
        this.isAerialView = 0;
    }

    /**
     * Resets every field to its default, then assigns each argument. The stream info, list and
     * VipInfo are kept by reference, not copied.
     */
    public LiveCameraInfo(LiveStreamInfo streamInfo, String chid, String picUrl, String title, ArrayList<Decor> decorList, VipInfo vipInfo, int picScreenFlag, int videoScreenFlag, int isAd, int isAerialView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12082, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, streamInfo, chid, picUrl, title, decorList, vipInfo,
                    Integer.valueOf(picScreenFlag), Integer.valueOf(videoScreenFlag), Integer.valueOf(isAd),
                    Integer.valueOf(isAerialView));
            return;
        }
        this.streamInfo = null;
        this.chid = "";
        this.picUrl = "";
        this.title = "";
        this.decorList = null;
        this.vipInfo = null;
        this.picScreenFlag = 0;
        this.videoScreenFlag = 0;
        this.isAd = 0;
        this.isAerialView = 0;
        this.streamInfo = streamInfo;
        this.chid = chid;
        this.picUrl = picUrl;
        this.title = title;
        this.decorList = decorList;
        this.vipInfo = vipInfo;
        this.picScreenFlag = picScreenFlag;
        this.videoScreenFlag = videoScreenFlag;
        this.isAd = isAd;
        this.isAerialView = isAerialView;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12082, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // streamInfo is written at tag 0 with no null check, matching readFrom, which requires
        // that tag. The optional strings, the list and VipInfo follow only when non-null.
        jceOutputStream.write(this.streamInfo, 0);
        String chid = this.chid;
        if (chid != null) {
            jceOutputStream.write(chid, 1);
        }
        String picUrl = this.picUrl;
        if (picUrl != null) {
            jceOutputStream.write(picUrl, 2);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
        ArrayList<Decor> decorList = this.decorList;
        if (decorList != null) {
            jceOutputStream.write(decorList, 4);
        }
        VipInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            jceOutputStream.write(vipInfo, 5);
        }
        // The four int flags are always written, so tags 6 to 9 appear in every encoding from this
        // class, even when they are 0.
        jceOutputStream.write(this.picScreenFlag, 6);
        jceOutputStream.write(this.videoScreenFlag, 7);
        jceOutputStream.write(this.isAd, 8);
        jceOutputStream.write(this.isAerialView, 9);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12082, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Required read: a stream without tag 0 fails to decode. cache_streamInfo only tells read
        // which struct type to build.
        this.streamInfo = (LiveStreamInfo) jceInputStream.read(cache_streamInfo, 0, true);
        this.chid = jceInputStream.readString(1, false);
        this.picUrl = jceInputStream.readString(2, false);
        this.title = jceInputStream.readString(3, false);
        this.decorList = (ArrayList) jceInputStream.read(cache_decorList, 4, false);
        this.vipInfo = (VipInfo) jceInputStream.read(cache_vipInfo, 5, false);
        // Optional int tags use the field's current value as the default, so each flag stays 0
        // after the default constructor when its tag is absent.
        this.picScreenFlag = jceInputStream.read(this.picScreenFlag, 6, false);
        this.videoScreenFlag = jceInputStream.read(this.videoScreenFlag, 7, false);
        this.isAd = jceInputStream.read(this.isAd, 8, false);
        this.isAerialView = jceInputStream.read(this.isAerialView, 9, false);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12082, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Builds the templates once per class load. The list gets one Decor so its element
            // type can be seen from its first element.
            cache_streamInfo = new LiveStreamInfo();
            cache_decorList = new ArrayList<>();
            Decor cache_decorList_value = new Decor();
            cache_decorList.add(cache_decorList_value);
            cache_vipInfo = new VipInfo();
        }
    }
}
