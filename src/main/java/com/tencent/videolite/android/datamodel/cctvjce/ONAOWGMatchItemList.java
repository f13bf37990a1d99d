/*
 * Holds an optional item before and after a list of match entries, and moves them through the JCE
 * tagged format as optional tags 0, 1 and 2. readFrom decodes each tag with its static prototype.
 * writeTo emits a tag only when its field is non-null, so any mix of present and absent parts can
 * be written. The static block, constructors and stream methods first check PatchRedirectCenter
 * under id 12304 and their own index, and defer to a returned redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAOWGMatchItemList extends JceStruct {
    
    /**
     * cache_beginData and cache_endData are separate prototypes of the same type, one for tag 0
     * and one for tag 2. They only name the struct type to decode.
     */
    public static OWGFunctionalItem cache_beginData;
    
    /**
     * The one OWGMatchItem in this prototype list tells readFrom the element type for tag 1.
     */
    public static ArrayList<OWGMatchItem> cache_list;
    
    public static OWGFunctionalItem cache_endData;
    
    public OWGFunctionalItem beginData;
    
    public ArrayList<OWGMatchItem> list;
    
    public OWGFunctionalItem endData;
    
    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12304, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            // All three prototypes are built here once, and only when no redirector is returned
            // for index 5.
            cache_beginData = new OWGFunctionalItem();
            cache_list = new ArrayList<>();
            OWGMatchItem item = new OWGMatchItem();
            cache_list.add(item);
            cache_endData = new OWGFunctionalItem();
        }
    }

    public ONAOWGMatchItemList() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12304, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        this.beginData = null;
        this.list = null;
        this.endData = null;
    }

    public ONAOWGMatchItemList(OWGFunctionalItem beginData, ArrayList<OWGMatchItem> list, OWGFunctionalItem endData) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12304, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, beginData, list, endData);
            return;
        }
        this.beginData = null;
        this.list = null;
        this.endData = null;
        // The arguments replace the null defaults as references, and any of them may be null.
        this.beginData = beginData;
        this.list = list;
        this.endData = endData;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12304, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // beginData and endData share a type but use different tags, so their tags must not be
        // swapped here or in writeTo.
        this.beginData = (OWGFunctionalItem)jceInputStream.read(cache_beginData, 0, false);
        this.list = (ArrayList)jceInputStream.read(cache_list, 1, false);
        this.endData = (OWGFunctionalItem)jceInputStream.read(cache_endData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12304, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // Each part is skipped when null. A default instance therefore writes no tags at all.
        if (this.beginData != null) {
            jceOutputStream.write(this.beginData, 0);
        }
        if (this.list != null) {
            jceOutputStream.write(this.list, 1);
        }
        if (this.endData != null) {
            jceOutputStream.write(this.endData, 2);
        }
    }
}
