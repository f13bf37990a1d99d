/*
 * Carries a required poster at tag 0 and an optional list of Decor entries at tag 1, and moves
 * them to and from the JCE format through readFrom and writeTo. Each member and the static
 * initializer first looks up a redirector under class id 12377; when one exists, the call goes to
 * it instead of to the body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATopPosterItem extends JceStruct {


    public PosterInfo poster;

    public ArrayList<Decor> leftDecorList;

    public static PosterInfo cache_poster;

    /**
     * The single Decor in this list tells the stream what element type to decode for tag 1; the
     * decoded list is whatever read returns, and it is stored in leftDecorList.
     */
    public static ArrayList<Decor> cache_leftDecorList;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12377, (short) 5);
        if (redirector == null) {
            cache_poster = new PosterInfo();


            cache_leftDecorList = new ArrayList<>();

            cache_leftDecorList.add(new Decor());
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12377, (short) 4);
        if (redirector == null) {
            // Tag 0 is read as required, matching the unchecked write of poster in writeTo.
            this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);

            this.leftDecorList = (ArrayList) jceInputStream.read(cache_leftDecorList, 1, false);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12377, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.poster, 0);

            // A null list leaves tag 1 out, which readFrom accepts because the tag is optional; an
            // empty list that is not null is still written.
            if (null != this.leftDecorList) {
                jceOutputStream.write(this.leftDecorList, 1);
            }

        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATopPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12377, (short) 1);
        if (redirector == null) {
            this.poster = null;

            this.leftDecorList = null;

        } else {
            redirector.redirect((short) 1, this);
        }
    }


    /**
     * The fields are cleared and then set to the arguments by reference, so later changes to the
     * caller's list show up in the next writeTo.
     */
    public ONATopPosterItem(PosterInfo poster, ArrayList<Decor> leftDecorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12377, (short) 2);
        if (redirector == null) {
            this.poster = null;

            this.leftDecorList = null;

            this.poster = poster;

            this.leftDecorList = leftDecorList;

        } else {
            redirector.redirect((short) 2, this, poster, leftDecorList);
        }
    }


}
