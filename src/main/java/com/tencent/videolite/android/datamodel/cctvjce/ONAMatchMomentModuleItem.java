/*
 * Pairs a TextInfo title with a list of SubChannelItem entries and serializes them as optional JCE
 * tags 0 and 1. readFrom decodes the list against a static one-element template, and writeTo skips
 * any null field. Redirection runs under class id 13690, with indexes 1 and 2 for the
 * constructors, 3 for writeTo, 4 for readFrom and 5 for the class initializer.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchMomentModuleItem extends JceStruct {

    public static TextInfo cache_title;
    /**
     * Shared template list for tag 1. The static block fills it with one SubChannelItem so the
     * decoder can tell the element type.
     */
    public static ArrayList<SubChannelItem> cache_filerItems;
    /** 标题 */
    public TextInfo title;
    /** 一级频道下面的二级频道列表 */
    public ArrayList<SubChannelItem> filerItems;

    public ONAMatchMomentModuleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13690, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = null;
        this.filerItems = null;
    }

    public ONAMatchMomentModuleItem(TextInfo title, ArrayList<SubChannelItem> filerItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13690, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, filerItems);
            return;
        }
        // The defaults are immediately replaced by the arguments. The passed list is stored by
        // reference, so later changes to it show through this object.
        this.title = null;
        this.filerItems = null;
        this.title = title;
        this.filerItems = filerItems;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13690, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.title = ( (TextInfo) inputStream.read( cache_title, 0, false ) );
        // Both tags are optional, so a stream carrying neither tag still decodes without a
        // required-field failure.
        this.filerItems = ( (ArrayList) inputStream.read( cache_filerItems, 1, false ) );
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13690, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        if ( null != this.title )
        {
            outputStream.write( this.title, 0 );
        }
        // A null list is left out of the output. An empty list is still written under tag 1.
        if ( null != this.filerItems )
        {
            outputStream.write( this.filerItems, 1 );
        }
    }

    static {
        // The title and list templates are built only when no redirector is returned for index 5.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13690, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_filerItems = new ArrayList< SubChannelItem >();
            cache_filerItems.add( new SubChannelItem() );
        }
    }
}
