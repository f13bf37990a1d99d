/*
 * Describes an item with title and subtitle text and two drawable ids, iconRes and
 * selectedIconRes. Every method routes through a redirector fetched for class id 5871 and a
 * per-method index. A non-null redirector handles the call and the local body does not run. The
 * getters and setters read and write the same public fields, so callers may use either path and
 * see the same values.
 */
package app.video.model.card;

import androidx.annotation.DrawableRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IconTextInfo {
    public String title;
    public String subtitle;
    @DrawableRes
    public int iconRes;
    /**
     * Kept separately from iconRes; nothing here derives one from the other or falls back to
     * iconRes when this is zero.
     */
    @DrawableRes
    public int selectedIconRes;

    /**
     * Boxes both resource ids explicitly before handing them to the redirector. Without a
     * redirector, the four arguments are copied straight into the fields.
     */
    public IconTextInfo(String title, String subtitle, @DrawableRes int iconRes, @DrawableRes int selectedIconRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, title, subtitle, Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes));
            return;
        }
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
    }

    public int getIconRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return iconRes;
    }

    public String getTitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return title;
    }

    /**
     * Returns the stored id as given, with no check that it names a real resource.
     */
    public int getSelectedIconRes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 8);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 8, this);
        }
        return selectedIconRes;
    }

    public String getSubtitle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return subtitle;
    }

    public void setIconRes(int iconRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, iconRes);
            return;
        }
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, title);
            return;
        }
        this.title = title;
    }

    public void setSelectedIconRes(int selectedIconRes) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, selectedIconRes);
            return;
        }
        this.selectedIconRes = selectedIconRes;
    }

    public void setSubtitle(String subtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5871, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, subtitle);
            return;
        }
        this.subtitle = subtitle;
    }
}
