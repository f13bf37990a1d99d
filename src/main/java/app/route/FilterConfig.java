/*
 * Mutable holder for a filter setting: an enabled flag plus whitelist and blacklist string lists.
 * Each is read and written through getter and setter pairs that have no validation or logic of
 * their own.
 */
package app.route;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

public class FilterConfig {
    /**
     * After construction, enabled is false and both lists are null until a setter runs, so readers
     * must handle null.
     */
    public boolean enabled;
    public List<String> whitelist;
    public List<String> blacklist;

    /**
     * Returns the stored list itself, so modifying the result modifies this config.
     */
    public List<String> getWhitelist() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 4);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 4, this);
        }
        return this.whitelist;
    }

    public List<String> getBlacklist() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 6);
        if (iPatchRedirector != null) {
            return (List) iPatchRedirector.redirect((short) 6, this);
        }
        return this.blacklist;
    }

    /**
     * Nothing in this class consults enabled when the lists are read; the flag is only stored.
     */
    public boolean isEnabled() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, this)).booleanValue();
        }
        return this.enabled;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getWhitelist; setBlacklist behaves the same way.
     */
    public void setWhitelist(List<String> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, list);
        } else {
            this.whitelist = list;
        }
    }

    public void setEnabled(boolean z) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, z);
        } else {
            this.enabled = z;
        }
    }

    public void setBlacklist(List<String> list) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, list);
        } else {
            this.blacklist = list;
        }
    }

    /**
     * The constructor leaves every field at its Java default.
     */
    public FilterConfig() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(10556, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
