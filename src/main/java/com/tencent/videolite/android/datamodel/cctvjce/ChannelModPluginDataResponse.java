/*
 * Carries an error code and an optional list of TemplateItem through JCE encoding: writeTo emits
 * tag 0 for the code and tag 1 for the list when it is non-null, and readFrom reads the same tags
 * back. Each method, constructor and the static initializer first asks PatchRedirectCenter for a
 * redirector and, if one is returned, hands the call to it and skips the local body. The static
 * cache_data list, holding one empty TemplateItem, is shared by all instances and given to the
 * decoder as the shape of the list to read.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ChannelModPluginDataResponse extends JceStruct {

    /**
     * Serves only as the type sample passed to the decoder; its single element tells the JCE
     * reader what element type the list at tag 1 holds.
     */
    public static ArrayList<TemplateItem> cache_data;
    public int errCode;
    public ArrayList<TemplateItem> data;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11871, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is read as required, while tag 1 below is optional; the current errCode is passed
        // as the value the reader falls back on.
        this.errCode = jceInputStream.read(this.errCode, 0, true);
        this.data = (ArrayList<TemplateItem>) jceInputStream.read((Object) ChannelModPluginDataResponse.cache_data, 1, false);
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11871, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.errCode, 0);
        // A null list is left out of the stream entirely, so a reader sees tag 1 as absent.
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
    }

    public ChannelModPluginDataResponse() {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11871, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.data = null;
    }

    public ChannelModPluginDataResponse(final int errCode, final ArrayList<TemplateItem> data) {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11871, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, errCode, data);
            return;
        }
        // Defaults are set before the arguments replace them, so the result equals the no-argument
        // constructor except for the two given values; the list reference is stored as given.
        this.errCode = 0;
        this.data = null;
        this.errCode = errCode;
        this.data = data;
    }

    static {
        final IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11871, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            ChannelModPluginDataResponse.cache_data = new ArrayList<TemplateItem>();
            final TemplateItem templateItem = new TemplateItem();
            ChannelModPluginDataResponse.cache_data.add(templateItem);
        }
    }
}
