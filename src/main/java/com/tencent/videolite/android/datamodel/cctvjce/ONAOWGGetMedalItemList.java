/*
 * Wraps a list of medal entries as a single optional JCE tag 0 and reads it back with a
 * one-element prototype list. writeTo emits the tag only when the list is non-null, so a default
 * instance writes nothing. The static block, constructors and stream methods first check
 * PatchRedirectCenter under id 12303 and their own index, and let a returned redirector run
 * instead.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAOWGGetMedalItemList extends JceStruct {
    
    /**
     * The single OWGGetMedalItem in this static list only tells readFrom the element type, and it
     * is shared by all instances.
     */
    public static ArrayList<OWGGetMedalItem> cache_list;
    
    public ArrayList<OWGGetMedalItem> list;
    
    static {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12303, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            cache_list = new ArrayList<>();
            OWGGetMedalItem item = new OWGGetMedalItem();
            cache_list.add(item);
        }
    }

    public ONAOWGGetMedalItemList() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12303, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        this.list = null;
    }

    public ONAOWGGetMedalItemList(ArrayList<OWGGetMedalItem> list) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12303, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, list);
            return;
        }
        this.list = null;
        // The list is stored by reference, so changes made by the caller later appear in what
        // writeTo emits.
        this.list = list;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12303, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Tag 0 is optional, so a missing list does not stop the read.
        this.list = (ArrayList)jceInputStream.read(cache_list, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12303, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        if (this.list != null) {
            jceOutputStream.write(this.list, 0);
        }
    }
}
