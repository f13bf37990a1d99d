/*
 * Bundles a PosterInfo with an optional list of Decor objects for JCE transport, the poster under
 * tag 0 and the list under tag 1. readFrom treats the poster as required and the list as optional.
 * writeTo mirrors this by always emitting the poster and emitting the list only when it is
 * non-null. Before running its own code, each constructor, serializer and the static block asks
 * PatchRedirectCenter for a redirector and hands the call over if one comes back.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONABoutiqueFilmItem extends JceStruct {

    /**
     * The single Decor added in the static block acts as the element-type sample the stream needs
     * to decode tag 1. The list is shared by all instances.
     */
    public static ArrayList<Decor> cache_decorList;
    public static PosterInfo cache_poster;

    /**
     * 海报信息
     */
    public PosterInfo poster;
    /**
     * 浮层物料
     */
    public ArrayList<Decor> decorList;

    public ONABoutiqueFilmItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12205, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.poster = null;
        this.decorList = null;
    }

    public ONABoutiqueFilmItem(PosterInfo posterInfo, ArrayList<Decor> decors) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12205, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, posterInfo, decors);
            return;
        }
        // Field defaults are set to null and then replaced by the given references, so the object
        // shares the caller's list rather than a copy.
        this.poster = null;
        this.decorList = null;
        this.poster = posterInfo;
        this.decorList = decors;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12205, (short) 4);
        if (redirector == null) {
            this.poster = (PosterInfo) jceInputStream.read(cache_poster, 0, true);
            // A payload without tag 1 still decodes, because the read is marked optional.
            this.decorList = (ArrayList) jceInputStream.read(cache_decorList, 1, false);
            return;
        }
        redirector.redirect((short) 4, this, jceInputStream);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12205, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.poster, 0);
            // A null list is skipped entirely, while an empty one is still emitted under tag 1.
            ArrayList<Decor> decors = this.decorList;
            if (decors != null) {
                jceOutputStream.write(decors, 1);
            }
            return;
        }
        redirector.redirect((short) 3, this, jceOutputStream);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12205, (short) 5);
        if (redirector == null) {
            cache_poster = new PosterInfo();
            cache_decorList = new ArrayList<>();
            cache_decorList.add(new Decor());
        } else {
            redirector.redirect((short) 5);
        }
    }
}
