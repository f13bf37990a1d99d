/*
 * Describes a line item by height, a background color string and layout info, and serializes them
 * with JCE tags 1 to 3. Neither direction uses tag 0, so both methods must keep to the same
 * numbering. All three fields are optional on read; writeTo skips null references but always
 * writes the float height. Calls are first offered to a PatchRedirectCenter redirector under class
 * id 12276.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONALineItem extends JceStruct {
    public static LayoutInfo cache_layoutInfo;
    /**
     * Defaults to 0.0f and keeps its current value when tag 1 is absent.
     */
    public float height;
    public String bgColor;
    public LayoutInfo layoutInfo;

    public ONALineItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12276, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.height = 0.0f;
        this.bgColor = "";
        this.layoutInfo = null;
    }

    public ONALineItem(float height, String bgColor, LayoutInfo layoutInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12276, (short) 2);
        if (redirector != null) {
            // The float is boxed with Float.valueOf so it can be passed along with the object
            // arguments to the redirector.
            redirector.redirect((short) 2, this, Float.valueOf(height), bgColor, layoutInfo);
            return;
        }
        this.height = height;
        this.bgColor = bgColor;
        this.layoutInfo = layoutInfo;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12276, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _os);
            return;
        }
        // Passing this.height as the default means an item read from a stream lacking tag 1 keeps
        // whatever height it already had.
        this.height = _os.read(this.height, 1, false);
        this.bgColor = _os.readString(2, false);
        this.layoutInfo = (LayoutInfo) _os.read(cache_layoutInfo, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12276, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Always written, zero included.
        _os.write(this.height, 1);
        if (this.bgColor != null) {
            _os.write(this.bgColor, 2);
        }

        if (this.layoutInfo != null) {
            _os.write((JceStruct) this.layoutInfo, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12276, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Prototype used to decode the LayoutInfo struct under tag 3.
            cache_layoutInfo = new LayoutInfo();
        }
    }
}
