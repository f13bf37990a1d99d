/*
 * Pairs a text label with a drawable resource id, readable and writable through public fields or
 * through getters and setters. Every constructor and accessor first fetches a redirector for class
 * id 5872 and its method index. When one is present the call goes to it and the field is not
 * touched.
 */
package app.video.model.card;

import androidx.annotation.DrawableRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IconLabelInfo {
    public String label;
    @DrawableRes
    public int iconRes;

    public IconLabelInfo(String label, int iconRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5872, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, label, iconRes);
            return;
        }
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Casts the redirector result to Integer and unboxes it, so a null result would throw.
     */
    public int getIconRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5872, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return iconRes;
    }

    public String getLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5872, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return label;
    }

    public void setIconRes(int iconRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5872, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, iconRes);
            return;
        }
        this.iconRes = iconRes;
    }

    public void setLabel(String label) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5872, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, label);
            return;
        }
        this.label = label;
    }
}
