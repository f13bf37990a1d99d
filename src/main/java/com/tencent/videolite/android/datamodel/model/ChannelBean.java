/*
 * Serializable channel record with a string id and three int fields, exposed both as public fields
 * and through getters and setters. Each accessor first asks PatchRedirectCenter for a redirector;
 * when one is found, the call and its return value go through it instead of the field.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class ChannelBean implements Serializable {
    /**
     * Public fields can be written directly, which bypasses the setters and any redirector they
     * would consult.
     */
    public String id;
    public int is_edit;
    public int is_lock;
    public int number;

    public ChannelBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public String getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 2);
        // Ternary form of the same check; with no redirector it returns the field, which may be
        // null.
        return redirector != null ? (String) redirector.redirect((short) 2, this) : this.id;
    }

    public int getIs_edit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 8);
        // intValue unboxes the redirector's Integer result, so a null result would throw
        // NullPointerException.
        return redirector != null ? ((Integer) redirector.redirect((short) 8, this)).intValue() : this.is_edit;
    }

    public int getIs_lock() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 6);
        return redirector != null ? ((Integer) redirector.redirect((short) 6, this)).intValue() : this.is_lock;
    }

    public int getNumber() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 4);
        return redirector != null ? ((Integer) redirector.redirect((short) 4, this)).intValue() : this.number;
    }

    /**
     * Stores the id as given; null and duplicate ids are not checked.
     */
    public void setId(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, id);
            return;
        }
        this.id = id;
    }

    /**
     * Stored as a plain int; nothing restricts the value to 0 or 1.
     */
    public void setIs_edit(int is_edit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, is_edit);
            return;
        }
        this.is_edit = is_edit;
    }

    public void setIs_lock(int is_lock) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, is_lock);
            return;
        }
        this.is_lock = is_lock;
    }

    /**
     * No range check, so any int, including a negative one, is stored.
     */
    public void setNumber(int number) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11383, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, number);
            return;
        }
        this.number = number;
    }
}
