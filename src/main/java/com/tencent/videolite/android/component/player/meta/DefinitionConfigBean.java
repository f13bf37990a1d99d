/*
 * Holds a set of text, image and count values for one configuration as plain public fields, with a
 * getter and setter per field. Every accessor and the constructor first ask PatchRedirectCenter
 * for a redirector under class id 7766 and their own method index. When one is returned, the call
 * is handed to it and the field is neither read nor written; otherwise the field is used directly.
 * Being Serializable with no declared serialVersionUID, its serial id is derived from the class
 * shape, so adding or changing members stops older serialized instances from being read back.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class DefinitionConfigBean implements Serializable {
    /**
     * Public fields can be reached without the accessors, so direct reads and writes skip the
     * redirector check that every getter and setter makes.
     */
    public int    bubble_num;
    public String bubble_word;
    public String button_word;
    public String guide_image;
    public String permanent_word;
    public String toast_word;

    /**
     * Indices are paired per field: getters use even numbers 2 to 12 and each setter uses the next
     * odd number, so a new accessor needs an index not already taken under 7766.
     */
    public int getBubble_num() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 2);
        if (iPatchRedirector != null) {
            // The redirector's result must be an Integer; it is unboxed, so a null result throws
            // NullPointerException.
            return ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue();
        }
        return this.bubble_num;
    }

    public String getBubble_word() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return this.bubble_word;
    }

    public String getButton_word() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, this);
        }
        return this.button_word;
    }

    public String getGuide_image() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 8);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 8, this);
        }
        return this.guide_image;
    }

    public String getPermanent_word() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 10);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 10, this);
        }
        return this.permanent_word;
    }

    public String getToast_word() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 12);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 12, this);
        }
        return this.toast_word;
    }

    public void setBubble_num(int bubble_num) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 3);
        if (iPatchRedirector != null) {
            // Returning here skips the assignment, so when redirected the field keeps its old
            // value unless the redirector sets it.
            iPatchRedirector.redirect((short) 3, this, bubble_num);
            return;
        }
        this.bubble_num = bubble_num;
    }

    public void setBubble_word(String bubble_word) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, bubble_word);
            return;
        }
        this.bubble_word = bubble_word;
    }

    public void setButton_word(String button_word) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, button_word);
            return;
        }
        this.button_word = button_word;
    }

    public void setGuide_image(String guide_image) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, guide_image);
            return;
        }
        this.guide_image = guide_image;
    }

    public void setPermanent_word(String permanent_word) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, this, permanent_word);
            return;
        }
        this.permanent_word = permanent_word;
    }

    public void setToast_word(String toast_word) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, this, toast_word);
            return;
        }
        this.toast_word = toast_word;
    }

    /**
     * The redirector is invoked but nothing follows it, so the fields keep Java defaults: 0 for
     * the count and null for each String.
     */
    public DefinitionConfigBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7766, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
