/*
 * Extends ShareItem2 with three free-form extras (a string, an index and a flag) that callers read
 * through getters or the public fields. Each constructor runs the matching base constructor and
 * then either hands off to a redirector or sets the extras. Only the nine-argument constructor
 * takes caller values for them; the other two keep the defaults.
 */
package app.share.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ExtraShareItem extends ShareItem2 {

    /**
     * Unset extras are an empty string, -1 and false; -1 differs from every non-negative position,
     * so an unset index is not mistaken for index 0.
     */
    public String extraValue;
    public int extraIndex;
    public boolean extraFlag;

    /**
     * Returns false for items built without an explicit flag.
     */
    public boolean isExtraFlag() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9590, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this)).booleanValue();
        }
        return this.extraFlag;
    }

    /**
     * On the redirected path the extras keep Java's zero values (null, 0 and false), not the
     * defaults set below.
     */
    public ExtraShareItem(String title, int titleRes, int iconRes, int selectedIconRes, ShareItem2.OnItemClickListener onItemClickListener) {
        super(title, titleRes, iconRes, selectedIconRes, onItemClickListener);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9590, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, title, Integer.valueOf(titleRes), Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), onItemClickListener);
            return;
        }
        this.extraValue = "";
        this.extraIndex = -1;
        this.extraFlag = false;
    }

    public int getExtraIndex() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9590, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return this.extraIndex;
    }

    public String getExtraValue() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9590, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.extraValue;
    }

    /**
     * Writes the defaults first and then overwrites them with the arguments, so the final values
     * are exactly what was passed, including a null extraValue.
     */
    public ExtraShareItem(String title, String subtitle, String description, int iconRes, int selectedIconRes, String extraValue, int extraIndex, boolean extraFlag, ShareItem2.OnItemClickListener onItemClickListener) {
        super(title, subtitle, description, iconRes, selectedIconRes, onItemClickListener);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9590, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, title, subtitle, description, Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), extraValue, Integer.valueOf(extraIndex), Boolean.valueOf(extraFlag), onItemClickListener);
            return;
        }
        this.extraValue = "";
        this.extraIndex = -1;
        this.extraFlag = false;
        this.extraValue = extraValue;
        this.extraIndex = extraIndex;
        this.extraFlag = extraFlag;
    }

    /**
     * Same text-based base fields as the nine-argument constructor, but the extras keep their
     * defaults.
     */
    public ExtraShareItem(String title, String subtitle, String description, int iconRes, int selectedIconRes, ShareItem2.OnItemClickListener onItemClickListener) {
        super(title, subtitle, description, iconRes, selectedIconRes, onItemClickListener);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(9590, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, title, subtitle, description, Integer.valueOf(iconRes), Integer.valueOf(selectedIconRes), onItemClickListener);
            return;
        }
        this.extraValue = "";
        this.extraIndex = -1;
        this.extraFlag = false;
    }
}
