/*
 * Carries one forward entry, a show flag plus four strings, to and from the JCE tagged binary
 * format under tags 0 to 4. readFrom decodes the tags into the fields and writeTo encodes them in
 * the same order, so both must keep the same tag for each field. Each constructor and both stream
 * methods first ask PatchRedirectCenter for a redirector under a fixed pair of numbers. When one
 * is returned, the call is handed to it with this and the arguments, and the local body is
 * skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ForwardItem extends JceStruct {

    /**
     * Tag 0 is the only primitive here, so writeTo always writes it; it has no null case to skip.
     */
    public boolean isShow;
    public String forwardType;
    public String forwardId;
    public String circleId;
    public String circleName;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11981, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // The current isShow is passed as the fallback, so if tag 0 is absent the field keeps its
        // existing value (false after the no-arg constructor). Every read in this method is
        // optional (false), so a short stream decodes without error.
        this.isShow = jceInputStream.read(this.isShow, 0, false);
        this.forwardType = jceInputStream.readString(1, false);
        this.forwardId = jceInputStream.readString(2, false);
        this.circleId = jceInputStream.readString(3, false);
        this.circleName = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11981, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.isShow, 0);
        // Null strings are left out of the stream rather than written, so the receiver sees those
        // tags as absent.
        if (null != this.forwardType) {
            jceOutputStream.write(this.forwardType, 1);
        }
        if (null != this.forwardId) {
            jceOutputStream.write(this.forwardId, 2);
        }
        if (null != this.circleId) {
            jceOutputStream.write(this.circleId, 3);
        }
        if (null != this.circleName) {
            jceOutputStream.write(this.circleName, 4);
        }
    }

    public ForwardItem() {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11981, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // These defaults are false and empty strings, not null, so a freshly built item writes all
        // five tags.
        this.isShow = false;
        this.forwardType = "";
        this.forwardId = "";
        this.circleId = "";
        this.circleName = "";
    }

    public ForwardItem(
            boolean isShow,
            String forwardType,
            String forwardId,
            String circleId,
            String circleName) {
        IPatchRedirector redirector =
                PatchRedirectCenter.getRedirector(11981, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2,
                    this,
                    isShow,
                    forwardType,
                    forwardId,
                    circleId,
                    circleName);
            return;
        }

        // Defaults are set first and then replaced by the arguments. A null argument is therefore
        // stored as null and later skipped by writeTo.
        this.isShow = false;
        this.forwardType = "";
        this.forwardId = "";
        this.circleId = "";
        this.circleName = "";
        this.isShow = isShow;
        this.forwardType = forwardType;
        this.forwardId = forwardId;
        this.circleId = circleId;
        this.circleName = circleName;
    }
}
