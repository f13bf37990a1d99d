/*
 * Returns a page of TemplateItem entries for a topic list, with an error code at JCE tag 0, the
 * items at tag 1 and paging state at tag 2. errCode is written every time and read as required.
 * The list and paging are optional and are left out when null. The static block seeds the list
 * sample with one TemplateItem and builds a Paging sample, and readFrom passes these to the
 * stream. Members go through PatchRedirectCenter under class id 12602 and defer to a returned
 * redirector.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TopicListResponse extends JceStruct {
    public int errCode;
    public ArrayList<TemplateItem> data;
    public Paging paging;

    public TopicListResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12602, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.data = null;
        this.paging = null;
    }

    public TopicListResponse(int errCode, ArrayList<TemplateItem> data, Paging paging) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12602, (short) 2);
        if (redirector != null) {
            // The arguments go to the redirector as one Object array, with errCode boxed.
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(errCode), data, paging});
            return;
        }
        this.errCode = 0;
        this.data = null;
        this.paging = null;
        this.errCode = errCode;
        this.data = data;
        this.paging = paging;
    }

    public static ArrayList<TemplateItem> cache_data;

    public static Paging cache_paging;

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12602, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        if (null != this.data) {
            _os.write(this.data, 1);
        }
        if (null != this.paging) {
            _os.write(this.paging, 2);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12602, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list sample holds one TemplateItem so the stream can learn the element type for
            // tag 1.
            cache_data = new ArrayList<>();
            TemplateItem item = new TemplateItem();
            cache_data.add(item);
            cache_paging = new Paging();
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12602, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        this.errCode = _is.read(this.errCode, 0, true);
        // The list is cast back from Object without a runtime check of its element type.
        this.data = (ArrayList<TemplateItem>) _is.read(cache_data, 1, false);
        this.paging = (Paging) _is.read(cache_paging, 2, false);
    }
}
