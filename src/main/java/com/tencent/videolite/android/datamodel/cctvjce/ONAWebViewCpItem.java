/*
 * Holds a web content item, made of a cover poster, a type number, follow data and a share object,
 * and serializes it through JCE tags 0 to 3. Only the poster is required on read. type is optional
 * on read but always written, and followItem and shareItem go out only when non-null. The static
 * cache_ templates tell readFrom which struct to build for tags 0, 2 and 3, and redirectors under
 * id 12397 can replace any member.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 网页内容项结构
 */
public final class ONAWebViewCpItem extends JceStruct {

    public static PosterInfo cache_poster;

    public static FollowActorItem cache_followItem;

    public static ShareItem cache_shareItem;


    /**
     * 封面图
     */
    public PosterInfo poster;


    /**
     * 类型
     */
    public int type;


    /**
     * 关注
     */
    public FollowActorItem followItem;


    /**
     * 分享对象
     */
    public ShareItem shareItem;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12397, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A stream without tag 0 fails to decode; absent tags 2 and 3 leave followItem and
        // shareItem null.
        this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
        // If tag 1 is missing, type keeps the value it had before the call, which is 0 for a
        // freshly constructed object.
        this.type = jceInputStream.read(this.type, 1, false);
        this.followItem = (FollowActorItem) jceInputStream.read(cache_followItem, 2, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12397, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags are written in ascending order, the same order in which readFrom reads them; type
        // is always written, even when it is 0.
        jceOutputStream.write(this.poster, 0);
        jceOutputStream.write(this.type, 1);
        if (this.followItem != null) {
            jceOutputStream.write(this.followItem, 2);
        }
        if (this.shareItem != null) {
            jceOutputStream.write(this.shareItem, 3);
        }
    }

    public ONAWebViewCpItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12397, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.type = 0;
        this.followItem = null;
        this.shareItem = null;
    }

    public ONAWebViewCpItem(PosterInfo poster, int type, FollowActorItem followItem, ShareItem shareItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12397, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, poster, Integer.valueOf(type), followItem, shareItem);
            return;
        }
        // Defaults are set first, then replaced by the arguments, with the references stored as
        // given.
        this.poster = null;
        this.type = 0;
        this.followItem = null;
        this.shareItem = null;
        this.poster = poster;
        this.type = type;
        this.followItem = followItem;
        this.shareItem = shareItem;
    }

    // 热补丁可接管静态初始化，否则创建读取用的模板对象
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12397, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new PosterInfo();
            cache_followItem = new FollowActorItem();
            cache_shareItem = new ShareItem();
        }
    }
}
