/*
 * Holds a post id, a post type and an author, encoded with JCE under tags 0, 1 and 2, each
 * optional on read. writeTo leaves out a null id or author, and readFrom turns such a missing tag
 * back into null. Each method first defers to a PatchRedirectCenter redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class DeleteItem extends JceStruct
{

    //帖子id
    public String postID;

    //帖子类型
    public int postType;

    //帖子作者
    public String author;

    /**
     * An absent tag 1 keeps postType at its current value, 0 for a fresh instance, rather than
     * resetting it.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11930, (short)4);
        if(redirector != null) {
            redirector.redirect((short)4, new Object[] {
                this, jceInputStream
            });
            return;
        } else {
            this.postID = jceInputStream.readString(0, false);
            this.postType = jceInputStream.read(this.postType, 1, false);
            this.author = jceInputStream.readString(2, false);
            return;
        }
    }

    /**
     * postType is always written; str is reused for the two null-checked string fields.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11930, (short)3);
        if(redirector != null) {
            redirector.redirect((short)3, new Object[] {
                this, jceOutputStream
            });
            return;
        } else {
            String str = this.postID;
            if(str != null)
                jceOutputStream.write(str, 0);
            jceOutputStream.write(this.postType, 1);
            str = this.author;
            if(str != null)
                jceOutputStream.write(str, 2);
            return;
        }
    }

    /**
     * Empty strings and type 0, so a fresh instance emits all three tags.
     */
    public DeleteItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11930, (short)1);
        if(redirector != null) {
            redirector.redirect((short)1, new Object[] {
                    this
            });
        } else {
            this.postID = "";
            this.postType = 0;
            this.author = "";
        }
    }

    /**
     * The arguments replace the defaults. A null postID or author stays null, and writeTo then
     * skips it.
     */
    public DeleteItem(String postID, int postType, String author)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11930, (short)2);
        if(redirector != null) {
            redirector.redirect((short)2, new Object[] {
                    this, postID, Integer.valueOf(postType), author
            });
            return;
        } else {
            this.postID = "";
            this.postType = 0;
            this.author = "";
            this.postID = postID;
            this.postType = postType;
            this.author = author;
            return;
        }
    }
}
