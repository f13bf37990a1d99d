/*
 * Bundles a rich title with a list of topic entries and serializes them as optional JCE tags 0 and
 * 1, skipping either when null. The list is decoded against a static one-element template whose
 * ONAMatchMomentTopicItem marks the element type. Each method first checks PatchRedirectCenter for
 * a redirector under class id 13693 and returns early when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchMomentTopicListItem extends JceStruct {
    public static ONARichTitleItem cache_title;
    /**
     * Shared by all instances. The static block seeds it with one empty topic item so the decoder
     * can infer the element type of tag 1.
     */
    public static ArrayList<ONAMatchMomentTopicItem> cache_topicItems;
    /** 最小标题 */
    public ONARichTitleItem title;
    /** 话题列表 */
    public ArrayList<ONAMatchMomentTopicItem> topicItems;

    public ONAMatchMomentTopicListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13693, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.title = null;
        this.topicItems = null;
    }

    public ONAMatchMomentTopicListItem(ONARichTitleItem title, ArrayList<ONAMatchMomentTopicItem> topicItems) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13693, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, topicItems);
            return;
        }
        this.title = null;
        this.topicItems = null;
        // The list is kept by reference, so the caller and this object see the same topic entries.
        this.title = title;
        this.topicItems = topicItems;
    }
    @Override
    public void readFrom(JceInputStream inputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13693, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, inputStream);
            return;
        }
        this.title = ( (ONARichTitleItem) inputStream.read( cache_title, 0, false ) );
        // The cast is to a raw ArrayList; the element class comes from the template list, so the
        // field's generic type is not checked at this point.
        this.topicItems = ( (ArrayList) inputStream.read( cache_topicItems, 1, false ) );
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13693, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, outputStream);
            return;
        }
        if ( null != this.title )
        {
            outputStream.write( this.title, 0 );
        }
        // An empty list is still written under tag 1; only a null list leaves the tag out.
        if ( null != this.topicItems )
        {
            outputStream.write( this.topicItems, 1 );
        }
    }


    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13693, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new ONARichTitleItem();
            cache_topicItems = new ArrayList< ONAMatchMomentTopicItem >();
            cache_topicItems.add( new ONAMatchMomentTopicItem() );
        }
    }
}
