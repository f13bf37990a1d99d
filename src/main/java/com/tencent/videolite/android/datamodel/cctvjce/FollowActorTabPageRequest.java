/*
 * Requests one tab page of actor content by a required data key on tag 0 and an optional Paging
 * struct on tag 1. The static cache_paging template is created once in the static block and shared
 * by all instances, and it tells the input stream which struct to build for tag 1. readFrom and
 * writeTo use the same tag order, and each member first yields to a patch redirector when
 * PatchRedirectCenter supplies one.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FollowActorTabPageRequest extends JceStruct {

    public String dataKey;
    public Paging paging;
    public static Paging cache_paging;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11977, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_paging = new Paging();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11977, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.dataKey = _is.readString(0, true);
        this.paging = (Paging) _is.read(cache_paging, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11977, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // dataKey is always written, so it must be non-null. paging is dropped from the stream
        // when null, and the reader sees that as an absent optional tag.
        _os.write(this.dataKey, 0);
        Paging pagingValue = this.paging;
        if (pagingValue != null) {
            _os.write(pagingValue, 1);
        }
    }

    public FollowActorTabPageRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11977, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.paging = null;
    }

    public FollowActorTabPageRequest(String dataKey, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11977, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, paging);
            return;
        }
        // Defaults are assigned and then replaced by the arguments, so passing a null paging
        // stores null.
        this.dataKey = "";
        this.paging = null;
        this.dataKey = dataKey;
        this.paging = paging;
    }
}
