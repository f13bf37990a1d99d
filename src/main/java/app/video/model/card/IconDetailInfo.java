/*
 * Bundles a drawable resource id with name, subtitle and hint strings, exposed through public
 * fields as well as getters and setters. Each constructor, getter and setter first looks up a
 * redirector for class id 5875 and its own method index. A non-null redirector receives the call
 * and the local field access is skipped. Getters and setters read and write the same public
 * fields, so a direct field write and a setter call each show up through the other path.
 */
package app.video.model.card;

import androidx.annotation.DrawableRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IconDetailInfo {
    public String name;
    @DrawableRes
    public int iconRes;
    public String subtitle;
    public String hint;

    /**
     * Takes the icon id first, unlike the field order, and boxes it with Integer.valueOf before
     * passing it to the redirector.
     */
    public IconDetailInfo(@DrawableRes int iconRes, String name, String subtitle, String hint) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(iconRes), name, subtitle, hint);
            return;
        }
        this.iconRes = iconRes;
        this.name = name;
        this.subtitle = subtitle;
        this.hint = hint;
    }

    /**
     * Casts the redirector's result to Integer and unboxes it, so a null result from the
     * redirector would throw here.
     */
    public int getIconRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return iconRes;
    }

    public String getHint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return hint;
    }

    public String getSubtitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return subtitle;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return name;
    }

    public void setIconRes(int iconRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, iconRes);
            return;
        }
        this.iconRes = iconRes;
    }

    public void setHint(String hint) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, hint);
            return;
        }
        this.hint = hint;
    }

    public void setSubtitle(String subtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, subtitle);
            return;
        }
        this.subtitle = subtitle;
    }

    public void setName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5875, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, name);
            return;
        }
        this.name = name;
    }
}
