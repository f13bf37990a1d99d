/*
 * Holds the member two-picture layout and serializes it through JCE tags 0 to 4. Its fields are
 * posters, left and right operation bars, a cap on the number of posters shown and a list of TV
 * channel infos. Tags 0 to 2 are required in both directions, while showMaxSize and tvChannelInfo
 * are optional on read. showMaxSize is still always written, but tvChannelInfo is written only
 * when non-null. Neither constructor sets tvChannelInfo, so it is filled only by readFrom or by
 * direct assignment, and redirectors under id 12394 can take over any member.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 会员双图结构
 */
public final class ONAVipTwoPictureItem extends JceStruct {

    public static ArrayList<VipDecorPoster> cache_poster;

    public static OperationBar cache_leftOperationBar;

    public static OperationBar cache_rightOperationBar;

    /**
     * Template list holding one TVChannelInfo, so that readFrom knows the element type for tag 4.
     */
    public static ArrayList<TVChannelInfo> cache_tvChannelInfo;


    /**
     * 海报
     */
    public ArrayList<VipDecorPoster> poster;


    /**
     * 左侧运营腰带
     */
    public OperationBar leftOperationBar;


    /**
     * 右侧运营腰带
     */
    public OperationBar rightOperationBar;


    /**
     * 最多展示的海报数
     */
    public int showMaxSize;

    public ArrayList<TVChannelInfo> tvChannelInfo;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12394, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.poster = (ArrayList) jceInputStream.read(cache_poster, 0, true);
        this.leftOperationBar = (OperationBar) jceInputStream.read(cache_leftOperationBar, 1, true);
        this.rightOperationBar = (OperationBar) jceInputStream.read(cache_rightOperationBar, 2, true);
        // When tag 3 is absent, the stream returns the value passed in, so showMaxSize keeps what
        // it held before the call, which is 0 for a freshly built object.
        this.showMaxSize = jceInputStream.read(this.showMaxSize, 3, false);
        this.tvChannelInfo = (ArrayList) jceInputStream.read(cache_tvChannelInfo, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12394, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.leftOperationBar, 1);
        jceOutputStream.write(this.rightOperationBar, 2);
        // showMaxSize is written even when it is 0, so a default object yields tag 3 with value 0
        // rather than an absent tag; only tvChannelInfo is omitted when null.
        jceOutputStream.write(this.showMaxSize, 3);
        if (this.tvChannelInfo != null) {
            jceOutputStream.write(this.tvChannelInfo, 4);
        }
    }

    public ONAVipTwoPictureItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12394, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.leftOperationBar = null;
        this.rightOperationBar = null;
        // tvChannelInfo is left at its Java default of null here.
        this.showMaxSize = 0;
    }

    public ONAVipTwoPictureItem(ArrayList<VipDecorPoster> poster, OperationBar leftOperationBar, OperationBar rightOperationBar,
            int showMaxSize) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12394, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, leftOperationBar, rightOperationBar, Integer.valueOf(showMaxSize));
            return;
        }
        this.poster = null;
        this.leftOperationBar = null;
        this.rightOperationBar = null;
        this.showMaxSize = 0;
        this.poster = poster;
        this.leftOperationBar = leftOperationBar;
        this.rightOperationBar = rightOperationBar;
        // The four-argument form has no tvChannelInfo parameter, so such an object writes no tag 4
        // until the field is assigned.
        this.showMaxSize = showMaxSize;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12394, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new ArrayList();
            cache_poster.add(new VipDecorPoster());
            cache_leftOperationBar = new OperationBar();
            cache_rightOperationBar = new OperationBar();
            cache_tvChannelInfo = new ArrayList();
            cache_tvChannelInfo.add(new TVChannelInfo());
        }
    }
}
