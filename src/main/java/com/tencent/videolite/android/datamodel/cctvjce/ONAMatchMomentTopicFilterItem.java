/*
 * Describes one filter entry, with a string id, a title and an anchor flag, and serializes it as
 * optional JCE tags 0 to 2 in that order. The title is decoded against the static cache_title
 * template built in the class initializer. writeTo omits a null id or title but writes anchor
 * unconditionally. Each method first asks PatchRedirectCenter for a redirector under class id
 * 13691 and skips its own body when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMatchMomentTopicFilterItem extends JceStruct {
    public static TextInfo cache_title;
    /** 二级频道 */
    public String id;

    public TextInfo title;
    /** 是否锚定 */
    public boolean anchor;

    public ONAMatchMomentTopicFilterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13691, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.title = null;
        // anchor starts as true. Because readFrom passes the current value as the fallback for tag
        // 2, an input without that tag leaves it true on a freshly built object.
        this.anchor = true;
    }

    public ONAMatchMomentTopicFilterItem(String id, TextInfo title, boolean anchor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13691, (short) 2);
        if (redirector != null) {
            // Here the arguments are packed into an explicit Object array, with the boolean boxed,
            // in the order this, id, title, anchor.
            redirector.redirect((short) 2, new Object[]{this, id, title, Boolean.valueOf(anchor)});
            return;
        }
        this.id = "";
        this.title = null;
        this.anchor = true;
        // The arguments replace the defaults as given, so a null id or title is kept and later
        // left out by writeTo.
        this.id = id;
        this.title = title;
        this.anchor = anchor;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13691, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.id = inputStream.readString( 0, false );
        this.title = ( (TextInfo) inputStream.read( cache_title, 1, false ) );
        this.anchor = inputStream.read( this.anchor, 2, false );
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13691, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        // id and title are written only when non-null, while anchor goes out under tag 2 every
        // time this body runs. So with id and title both null, the encoding holds only tag 2.
        if ( null != this.id )
        {
            outputStream.write( this.id, 0 );
        }
        if ( null != this.title )
        {
            outputStream.write( this.title, 1 );
        }
        outputStream.write( this.anchor, 2 );
    }

    static
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13691, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
        }
    }
}
