/*
 * Holds one stored video-info row: the record it belongs to, an info type string, the info
 * payload, a storage id and two extra columns, matching the VINFO_COL_* keys in TDDataEnum by
 * name. The fields are public and can also be reached through getters and setters that apply no
 * checks. The no-argument constructor fills each field with a default, while the other two take
 * the values directly; the four-argument form supplies ext1 "" and ext2 -1.
 */
package com.tencent.qqlive.offlinedownloader.core.data;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TDOfflineVideoInfo {
    /**
     * Public fields can be written directly, which bypasses the setters and their redirect checks.
     */
    public String ext1;
    public int ext2;
    public String recordId;
    public String storageId;
    public String vinfo;
    public String vinfoType;

    /**
     * When not redirected, sets empty strings, vinfoType "unknown_vinfo" and ext2 0, so a fresh
     * object has no null string fields.
     */
    public TDOfflineVideoInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
            // Returning here leaves each field at its Java default, so all strings are null and
            // ext2 is 0.
            return;
        }
        this.recordId = "";
        this.vinfo = "";
        this.vinfoType = "unknown_vinfo";
        this.storageId = "";
        this.ext1 = "";
        this.ext2 = 0;
    }

    public String getExt1() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 12);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 12, (Object) this);
        }
        return this.ext1;
    }

    /**
     * ext2 is -1 after the four-argument constructor and 0 after the no-argument one, so callers
     * cannot rely on a single unset value.
     */
    public int getExt2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 14);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 14, (Object) this)).intValue();
        }
        return this.ext2;
    }

    public String getRecordId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, (Object) this);
        }
        return this.recordId;
    }

    public String getStorageId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 10);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 10, (Object) this);
        }
        return this.storageId;
    }

    /**
     * Payload string stored as is; this class does not parse it.
     */
    public String getVinfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 6);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        return this.vinfo;
    }

    /**
     * Type string, "unknown_vinfo" unless set by a constructor or setter.
     */
    public String getVinfoType() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 8);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 8, (Object) this);
        }
        return this.vinfoType;
    }

    public void setExt1(String ext1) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 13);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 13, (Object) this, (Object) ext1);
            return;
        }
        this.ext1 = ext1;
    }

    public void setExt2(int ext2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 15);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 15, (Object) this, ext2);
            return;
        }
        this.ext2 = ext2;
    }

    /**
     * Setters store null as given; only the no-argument constructor supplies non-null defaults.
     */
    public void setRecordId(String recordId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this, (Object) recordId);
            return;
        }
        this.recordId = recordId;
    }

    public void setStorageId(String storageId) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11, (Object) this, (Object) storageId);
            return;
        }
        this.storageId = storageId;
    }

    public void setVinfo(String vinfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, (Object) vinfo);
            return;
        }
        this.vinfo = vinfo;
    }

    public void setVinfoType(String vinfoType) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, (Object) this, (Object) vinfoType);
            return;
        }
        this.vinfoType = vinfoType;
    }

    public TDOfflineVideoInfo(String recordId, String vinfoType, String vinfo, String storageId) {
        // Chains to the six-argument constructor first, so its redirect check (index 3) runs
        // before this one's (index 2). ext2 becomes -1 here, not the 0 that the no-argument
        // constructor gives.
        this(recordId, vinfoType, vinfo, storageId, "", -1);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, recordId, vinfoType, vinfo, storageId);
        }
    }

    public TDOfflineVideoInfo(String recordId, String vinfoType, String vinfo, String storageId, String ext1, int ext2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(14496, (short) 3);
        if (iPatchRedirector != null) {
            // Redirected construction returns before any assignment, which leaves the string
            // fields null.
            iPatchRedirector.redirect((short) 3, this, recordId, vinfoType, vinfo, storageId, ext1, Integer.valueOf(ext2));
            return;
        }
        // Values are stored as passed, including null; no default replaces a null argument.
        this.recordId = recordId;
        this.vinfo = vinfo;
        this.vinfoType = vinfoType;
        this.storageId = storageId;
        this.ext1 = ext1;
        this.ext2 = ext2;
    }
}
