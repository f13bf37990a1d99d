/*
 * Describes a bottom popup with an image, a click action and a corner position. It is encoded as
 * three optional Jce tags, 0 to 2, the same in readFrom and writeTo, and each method first defers
 * to a redirector under key 11843 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BottomPopupWindow extends JceStruct {
    /**
     * Template used only to tell the input stream which struct type to decode at tag 1.
     */
    public static Action cache_actionUrl;

    public String imgUrl;
    public Action actionUrl;
    // 0 图片左上角，1图片右上角
    public int type;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11843, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_actionUrl = new Action();
        }
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11843, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        // All three tags are optional, so an empty input decodes without failing.
        this.imgUrl = _ios.readString(0, false);
        this.actionUrl = (Action) _ios.read(cache_actionUrl, 1, false);
        // type defaults to its current value when no value is decoded, 0 on a fresh instance,
        // which the field comment maps to the image's top-left corner.
        this.type = _ios.read(this.type, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11843, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // Null image URL or action are left out of the output rather than written.
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 0);
        }
        if (this.actionUrl != null) {
            _os.write(this.actionUrl, 1);
        }
        // type is an int and has no null state, so tag 2 is always emitted.
        _os.write(this.type, 2);
    }

    public BottomPopupWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11843, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.imgUrl = "";
        this.actionUrl = null;
        this.type = 0;
    }

    public BottomPopupWindow(String imgUrl, Action actionUrl, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11843, (short) 2);
        if (redirector != null) {
            // Here the redirector gets its arguments as an explicit Object array, with type boxed,
            // rather than as separate arguments.
            redirector.redirect((short) 2, new Object[]{this, imgUrl, actionUrl, Integer.valueOf(type)});
            return;
        }
        this.imgUrl = "";
        this.actionUrl = null;
        this.type = 0;
        this.imgUrl = imgUrl;
        this.actionUrl = actionUrl;
        this.type = type;
    }
}
