/*
 * Describes one entry in a share panel: a title as text or a string resource, an optional subtitle
 * and description, normal and selected drawable resources, and the listener run on click. The two
 * constructors fill different subsets of these fields, and a redirector may replace either body
 * entirely, leaving all fields unset.
 */
package app.share.model;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShareItem2 {

    @StringRes
    public int titleRes;
    public String title;
    public String subtitle;

    @DrawableRes
    public int iconRes;

    @DrawableRes
    public int selectedIconRes;
    public String description;
    public ShareItem2.OnItemClickListener clickListener;

    /**
     * Neither constructor sets this, so it stays null until a caller assigns it.
     */
    public String extraTag;

    /**
     * Receives the clicked item together with its view, so one listener can serve several items.
     */
    public interface OnItemClickListener {
        void onItemClick(ShareItem2 shareItem, View view);
    }

    /**
     * Resource-based form: subtitle and description stay null.
     */
    public ShareItem2(String title, int titleRes, int iconRes, int selectedIconRes, ShareItem2.OnItemClickListener onItemClickListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9588, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, title, Integer.valueOf(titleRes), Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), onItemClickListener);
            return;
        }
        this.title = title;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.clickListener = onItemClickListener;
    }

    /**
     * Text-based form: titleRes stays 0, which is not a valid resource id.
     */
    public ShareItem2(String title, String subtitle, String description, int iconRes, int selectedIconRes, ShareItem2.OnItemClickListener onItemClickListener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9588, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, title, subtitle, description, Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), onItemClickListener);
            return;
        }
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.clickListener = onItemClickListener;
    }
}
