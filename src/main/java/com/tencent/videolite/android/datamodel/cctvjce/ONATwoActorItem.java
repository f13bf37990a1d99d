/*
 * Holds two FollowActorItem values and an optional Impression, and converts them to and from the
 * JCE tagged binary format. writeTo emits tags 0, 1 and 2 in that order, and readFrom reads the
 * same tags back, so the tag numbers in the two methods must stay matched. Each constructor, the
 * static block and both stream methods first ask PatchRedirectCenter for a redirector under id
 * 12384 with their own short index. When a redirector is returned, the call goes to it and the
 * normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATwoActorItem extends JceStruct {

    /**
     * The static caches are shared by all instances and serve only as type templates for readFrom.
     * They are created only in the static block's fallback branch; when index 5 is redirected they
     * stay null.
     */
    public static FollowActorItem cache_leftActor;
    public static Impression cache_impression;
    public static FollowActorItem cache_rightActor;
    public FollowActorItem leftActor = null;
    public FollowActorItem rightActor = null;
    public Impression impression = null;

    public ONATwoActorItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12384, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONATwoActorItem(FollowActorItem leftActor, FollowActorItem rightActor, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12384, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, leftActor, rightActor, impression);
            return;
        }
        this.leftActor = leftActor;
        this.rightActor = rightActor;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12384, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_leftActor = new FollowActorItem();
            cache_rightActor = new FollowActorItem();
            cache_impression = new Impression();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12384, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 and 1 are written with no null check, which matches readFrom treating them as
        // required. Impression is skipped when null, so a round trip of an item without one gives
        // back null for tag 2.
        jceOutputStream.write(this.leftActor, 0);
        jceOutputStream.write(this.rightActor, 1);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12384, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // The true flag makes tags 0 and 1 mandatory, and decoding fails when either is missing.
        // Tag 2 is optional.
        this.leftActor = (FollowActorItem) jceInputStream.read(cache_leftActor, 0, true);
        this.rightActor = (FollowActorItem) jceInputStream.read(cache_rightActor, 1, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 2, false);
    }
}
