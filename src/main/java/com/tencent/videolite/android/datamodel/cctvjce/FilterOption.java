/*
 * Describes one filter choice as JCE tags: optionName at tag 0, optionValue at 1 and isSelected at
 * 2, all required on read and written unconditionally. An optional Impression at tag 3 and an
 * optional Action at tag 4 follow. readFrom decodes those two through cache_impression and
 * cache_action, which are built once in the static block. Each method first checks
 * PatchRedirectCenter and hands the call to a redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class FilterOption extends JceStruct {

    /**
     * These are the struct templates passed to readFrom for tags 3 and 4, and they are assigned
     * only in the static block.
     */
    public static Impression cache_impression;
    public static Action cache_action;

    public String optionName;
    public String optionValue;
    public boolean isSelected;
    public Impression impression;
    public Action action;

    /**
     * A fresh option is selected by default, with empty name and value and no impression or
     * action, so writeTo emits tags 0 to 2 only.
     */
    public FilterOption() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11969, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.optionName = "";
        this.optionValue = "";
        this.isSelected = true;
        this.impression = null;
        this.action = null;
    }

    public FilterOption(String optionName, String optionValue, boolean isSelected, Impression impression, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11969, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, optionName, optionValue, Boolean.valueOf(isSelected), impression, action);
            return;
        }
        // Defaults are applied before the arguments replace them, so isSelected ends up as the
        // argument, even false.
        this.optionName = "";
        this.optionValue = "";
        this.isSelected = true;
        this.impression = null;
        this.action = null;
        this.optionName = optionName;
        this.optionValue = optionValue;
        this.isSelected = isSelected;
        this.impression = impression;
        this.action = action;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11969, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Tags 0, 1 and 2 are required, so a stream missing the name, value or flag fails to
        // decode; impression and action may be absent.
        this.optionName = _is.readString(0, true);
        this.optionValue = _is.readString(1, true);
        this.isSelected = _is.read(this.isSelected, 2, true);
        this.impression = (Impression) _is.read(cache_impression, 3, false);
        this.action = (Action) _is.read(cache_action, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11969, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // The three required fields are written with no null check, in step with the required
        // reads; only tags 3 and 4 depend on their fields being non-null.
        _os.write(this.optionName, 0);
        _os.write(this.optionValue, 1);
        _os.write(this.isSelected, 2);
        Impression impression = this.impression;
        if (impression != null) {
            _os.write(impression, 3);
        }
        Action action = this.action;
        if (action != null) {
            _os.write(action, 4);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11969, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The templates are built only when no redirector handles class loading.
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }
}
