/*
 * Base for match filter models, holding the filter id, an id list, a display name and a selection
 * flag that rows read when they bind. Subclasses fill the id fields and the name from their origin
 * data in createItem. They also override getType to return one of the two static type strings. The
 * flag starts false and changes only through setSelected or direct field writes; rows read it in
 * bindView, so a change shows after the next bind.
 */
package com.tencent.videolite.android.business.framework.model.item;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.ArrayList;

public abstract class MatchFilterModel<T> extends SimpleModel<T> {
    /**
     * Filter的id标识
     */
    public String              filterId;
    /**
     * Assigned by reference from the origin data in subclass createItem, so it is the same list
     * object the origin data holds.
     */
    public ArrayList<String>   filterIds;
    /**
     * 每个Filter都有一个名字
     */
    public String              name;
    /**
     * 当前Filter是否被选中
     */
    public boolean             isSelected;

    /**
     * These type strings are not final and get their values in the static block below; subclass
     * getType returns one of them.
     */
    public static String TOP_PIC_FILTER_TYPE;
    public static String LEFT_PIC_FILTER_TYPE;

    static {
        // When a redirector exists, the literal assignments are skipped and both strings stay null
        // unless the redirected code sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            TOP_PIC_FILTER_TYPE = "cell";
            LEFT_PIC_FILTER_TYPE = "list";
        }
    }

    public MatchFilterModel(T originData) {
        super(originData);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, originData);
            return;
        }
        // A new filter starts unselected until setSelected(true) is called.
        isSelected = false;
    }

    public String getFilterId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Stays null until a subclass's createItem or setFilterId assigns it.
        return filterId;
    }

    public ArrayList<String> getFilterIds() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 3);
        if (redirector != null) {
            return (ArrayList<String>) redirector.redirect((short) 3, this);
        }
        return filterIds;
    }

    public void setFilterId(String filterId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, filterId);
            return;
        }
        this.filterId = filterId;
    }

    public String getName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return name;
    }

    public void setName(String name) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, name);
            return;
        }
        this.name = name;
    }

    public boolean isSelected() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return isSelected;
    }

    /**
     * Only stores the flag; nothing is redrawn until the row is bound again.
     */
    public void setSelected(boolean selected) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, selected);
            return;
        }
        isSelected = selected;
    }

    /**
     * The base returns the empty string; the two subclasses return TOP_PIC_FILTER_TYPE ("cell") or
     * LEFT_PIC_FILTER_TYPE ("list") instead.
     */
    public String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2835, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return "";
    }
}
