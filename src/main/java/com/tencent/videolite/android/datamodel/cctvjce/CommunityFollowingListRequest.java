/*
 * Requests one page of a user's following list using owner and visitor user ids, a list type and a
 * paging context, serialised as JCE tags 0 to 3. Only ownerUserID is required when reading. Each
 * constructor and method first asks PatchRedirectCenter for a redirector under id 11907 and
 * delegates to it when one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CommunityFollowingListRequest extends JceStruct {
    public String ownerUserID;

    /**
     * The constructor parameter visitorUserID is stored in this capitalised field, and this field
     * name is what readFrom and writeTo use for tag 1.
     */
    public String VisitorUserID;

    public int listType;

    //翻页字段
    public String pageContext;


    public CommunityFollowingListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11907, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.ownerUserID = "";
        this.VisitorUserID = "";
        this.listType = 0;
        this.pageContext = "";
    }

    public CommunityFollowingListRequest(String ownerUserID, String visitorUserID, int listType, String pageContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11907, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, ownerUserID, visitorUserID, Integer.valueOf(listType), pageContext);
            return;
        }
        // The defaults are immediately replaced by the arguments, so a null argument is kept as
        // null.
        this.ownerUserID = "";
        this.VisitorUserID = "";
        this.listType = 0;
        this.pageContext = "";
        this.ownerUserID = ownerUserID;
        this.VisitorUserID = visitorUserID;
        this.listType = listType;
        this.pageContext = pageContext;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11907, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // ownerUserID is required, so a stream without tag 0 is rejected; tags 1 to 3 are
        // optional.
        this.ownerUserID = jceInputStream.readString(0, true);
        this.VisitorUserID = jceInputStream.readString(1, false);
        // listType is passed its current value as the default, so it stays unchanged when tag 2 is
        // absent, for example 0 after the no-argument constructor.
        this.listType = jceInputStream.read(this.listType, 2, false);
        this.pageContext = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11907, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // ownerUserID and listType are always written. VisitorUserID and pageContext are skipped
        // when null, so passing null for both to the constructor yields tags 0 and 2 only.
        jceOutputStream.write(this.ownerUserID, 0);

        String visitorUserID = this.VisitorUserID;
        if (visitorUserID != null) {
            jceOutputStream.write(visitorUserID, 1);
        }

        jceOutputStream.write(this.listType, 2);

        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 3);
        }
    }
}
