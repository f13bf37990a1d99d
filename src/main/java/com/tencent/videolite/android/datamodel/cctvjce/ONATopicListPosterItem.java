/*
 * Pairs a left and a right DecorPoster, both required, at JCE tags 0 and 1, and moves them to and
 * from the tagged format through readFrom and writeTo. Two separate static prototypes of the same
 * type guide decoding. Each member first asks PatchRedirectCenter for a redirector under class id
 * 12382 and, if one is found, delegates the whole call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATopicListPosterItem extends JceStruct {


    public DecorPoster leftPoster;

    public DecorPoster rightPoster;

    /**
     * These are prototypes only; each decoded poster is the value read returns, not these
     * instances.
     */
    public static DecorPoster cache_leftPoster;

    public static DecorPoster cache_rightPoster;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12382, (short) 5);
        if (redirector == null) {
            cache_leftPoster = new DecorPoster();


            cache_rightPoster = new DecorPoster();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12382, (short) 4);
        if (redirector == null) {
            // The left poster is read before the right one, matching the tag order in writeTo;
            // both tags are marked required.
            this.leftPoster = (DecorPoster) jceInputStream.read(cache_leftPoster, 0, true);

            this.rightPoster = (DecorPoster) jceInputStream.read(cache_rightPoster, 1, true);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12382, (short) 3);
        if (redirector == null) {
            // Neither poster is null-checked, since readFrom treats both tags as required.
            jceOutputStream.write(this.leftPoster, 0);

            jceOutputStream.write(this.rightPoster, 1);

        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATopicListPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12382, (short) 1);
        if (redirector == null) {
            this.leftPoster = null;

            this.rightPoster = null;
        } else {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * The two posters are stored by reference after the fields are cleared; swapping the arguments
     * swaps which poster goes to tag 0 and which to tag 1.
     */
    public ONATopicListPosterItem(DecorPoster leftPoster, DecorPoster rightPoster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12382, (short) 2);
        if (redirector == null) {
            this.leftPoster = null;

            this.rightPoster = null;

            this.leftPoster = leftPoster;

            this.rightPoster = rightPoster;
        } else {
            redirector.redirect((short) 2, this, leftPoster, rightPoster);
        }
    }


}
