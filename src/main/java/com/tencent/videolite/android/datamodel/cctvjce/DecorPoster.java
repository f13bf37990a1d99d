/*
 * Groups a poster with a list of Decor items, a bottom-shadow flag and height, and optional
 * reservation details, encoded with JCE under tags 0 to 4, all optional on read. The static
 * prototypes let readFrom decode tag 0 as PosterInfo, tag 1 as a list of Decor and tag 4 as
 * LiveReservationInfo. The list prototype holds one Decor. A change to Decor's encoding therefore
 * also changes how tag 1 is read here. Each method and the static initializer first hands off to a
 * PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DecorPoster extends JceStruct
{

    public static PosterInfo cache_poster;
    /**
     * Holds a single default Decor so the list decoder has an element type for tag 1's entries.
     */
    public static ArrayList<Decor> cache_decorList;
    public static LiveReservationInfo cache_reservInfo;

    //海报信息
    public PosterInfo poster;

    //装饰项信息
    public ArrayList<Decor> decorList;

    //是否展示海报的底部阴影
    public boolean showPosterBottomShadow;

    //底部阴影的高度
    public float bottomShadowHeight;

    //预约详情
    public LiveReservationInfo reservInfo;

    /**
     * Every tag is optional. Absent struct or list tags yield null. An absent tag 2 or 3 keeps the
     * current flag or height, which is false and 0.0 for a fresh instance.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11928, (short)4);
        if(redirector != null) {
            redirector.redirect((short)4, new Object[] {
                this, jceInputStream
            });
            return;
        } else {
            this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, false);
            this.decorList = (ArrayList<Decor>)jceInputStream.read(cache_decorList, 1, false);
            this.showPosterBottomShadow = jceInputStream.read(this.showPosterBottomShadow, 2, false);
            this.bottomShadowHeight = jceInputStream.read(this.bottomShadowHeight, 3, false);
            this.reservInfo = (LiveReservationInfo) jceInputStream.read(cache_reservInfo, 4, false);
            return;
        }
    }

    /**
     * The flag and the height are primitives and always written; the three object fields are
     * written only when non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11928, (short)3);
        if(redirector != null) {
            redirector.redirect((short)3, new Object[] {
                this, jceOutputStream
            });
            return;
        } else {
            PosterInfo posterInfo = this.poster;
            if(posterInfo != null)
                jceOutputStream.write(posterInfo, 0);
            ArrayList<Decor> decorList = this.decorList;
            if(decorList != null)
                jceOutputStream.write(decorList, 1);
            jceOutputStream.write(this.showPosterBottomShadow, 2);
            jceOutputStream.write(this.bottomShadowHeight, 3);
            LiveReservationInfo liveReservationInfo = this.reservInfo;
            if (liveReservationInfo != null) {
                jceOutputStream.write(liveReservationInfo, 4);
            }
            return;
        }
    }

    static 
    {
        // Creates the prototypes only when no redirector is returned. The Decor added to the list
        // is built through Decor's own constructor, so it makes its own redirector check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11928, (short)5);
        if(redirector != null) {
            redirector.redirect((short)5);
        } else {
            cache_poster = new PosterInfo();
            cache_decorList = new ArrayList<Decor>();
            Decor decor = new Decor();
            cache_decorList.add(decor);
            cache_reservInfo = new LiveReservationInfo();
        }
    }

    /**
     * All object fields start null, so a fresh instance writes only tags 2 and 3.
     */
    public DecorPoster()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11928, (short)1);
        if(redirector != null) {
            redirector.redirect((short)1, new Object[] {
                    this
            });
        } else {
            this.poster = null;
            this.decorList = null;
            this.showPosterBottomShadow = false;
            this.bottomShadowHeight = 0.0F;
            this.reservInfo = null;
        }
    }

    /**
     * The defaults are overwritten by the arguments. The decorList passed in is kept as the same
     * list object, so later changes by the caller show up here.
     */
    public DecorPoster(PosterInfo poster, ArrayList<Decor> decorList, boolean showPosterBottomShadow, float bottomShadowHeight, LiveReservationInfo reservInfo)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11928, (short)2);
        if(redirector != null) {
            redirector.redirect((short)2, new Object[] {
                    this, poster, decorList, Boolean.valueOf(showPosterBottomShadow), Float.valueOf(bottomShadowHeight), reservInfo
            });
            return;
        } else {
            this.poster = null;
            this.decorList = null;
            this.showPosterBottomShadow = false;
            this.bottomShadowHeight = 0.0F;
            this.reservInfo = null;
            this.poster = poster;
            this.decorList = decorList;
            this.showPosterBottomShadow = showPosterBottomShadow;
            this.bottomShadowHeight = bottomShadowHeight;
            this.reservInfo = reservInfo;
            return;
        }
    }
}
