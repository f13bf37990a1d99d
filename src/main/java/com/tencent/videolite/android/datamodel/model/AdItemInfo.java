/*
 * Mutable record of one ad slot: its id, type, source, status, an int state code, a from-type and
 * refresh-type code, and a hold time in seconds. needPlayAd combines isAd, which checks for a
 * non-empty adId, with canPlayAd, which compares elapsed wall-clock time against holdTime. Every
 * method first asks PatchRedirectCenter for a redirector; when one is returned, the call goes to
 * it and its result is used instead of running the body.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class AdItemInfo {
    /**
     * State codes; isHasPlayed tests for 1000 by its literal value, so changing AD_PLAYED alone
     * would not change that test.
     */
    public static final int AD_IDLE = 0;
    public static final int AD_LOADING = 1002;
    public static final int AD_PLAYED = 1000;
    public static final int AD_TIMEOUT = 1001;
    public static final int DEFAULT_FROM_TYPE = 2002;
    public static final int ON_FRAGMENT_RESUMED = 2001;
    public static final int ON_SWITCH_FRONT = 2000;
    /**
     * isRefreshType compares refreshType with the literal 3000, the value of REFRESH_PULL_TYPE;
     * REFRESH_DEFAULT_TYPE equals the field's default of 0.
     */
    public static final int REFRESH_DEFAULT_TYPE = 0;
    public static final int REFRESH_PULL_TYPE = 3000;
    public String adId;
    public int adState;
    public int fromType;
    /**
     * Seconds, not milliseconds: canPlayAd multiplies it by 1000 before comparing it with a
     * System.currentTimeMillis difference. The default of 0 lets any timestamp strictly in the
     * past pass.
     */
    public long holdTime;
    public int refreshType;
    public int source;
    public int status;
    public String type;

    /**
     * Leaves every field at its Java default, so adState starts as 0 (AD_IDLE), adId starts as
     * null and isAd() returns false.
     */
    public AdItemInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Sets only adState; every other field keeps its default, including holdTime 0.
     */
    public AdItemInfo(boolean flag, int adState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Boolean.valueOf(flag), Integer.valueOf(adState)});
            return;
        }
        this.adState = adState;
    }

    /**
     * Returns true once strictly more than holdTime seconds have passed since the millisecond
     * timestamp l. Example: with holdTime 5 and l 10000 ms before now, 10000 > 5000 gives true; at
     * exactly 5000 ms it gives false. A null l throws NullPointerException on unboxing.
     */
    public boolean canPlayAd(Long l) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, this, l);
        }
        return System.currentTimeMillis() - l.longValue() > this.holdTime * 1000L;
    }

    public String getAdId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.adId;
    }

    public int getAdState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this);
        }
        return this.adState;
    }

    public int getFromType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 16);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 16, this);
        }
        return this.fromType;
    }

    public int getSource() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return this.source;
    }

    public int getStatus() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return this.status;
    }

    public String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return this.type;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an unset adId means the item is not an ad.
     */
    public boolean isAd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        return !TextUtils.isEmpty(this.adId);
    }

    /**
     * True only for state 1000; a loading (1002) or timed-out (1001) ad counts as not played.
     */
    public boolean isHasPlayed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 12);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 12, this);
        }
        return this.adState == 1000;
    }

    public boolean isRefreshType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 18);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 18, this);
        }
        return this.refreshType == 3000;
    }

    /**
     * The && short-circuits, so when adId is empty canPlayAd is skipped and l may then be null
     * without throwing. Example: adId "a1", holdTime 0 and l one second ago give true.
     */
    public boolean needPlayAd(Long l) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this, l);
        }
        return isAd() && canPlayAd(l);
    }

    public void setAdId(String adId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, adId);
            return;
        }
        this.adId = adId;
    }

    /**
     * Accepts any int; nothing limits it to the AD_ constants.
     */
    public void setAdState(int adState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, adState);
            return;
        }
        this.adState = adState;
    }

    public void setFromType(int fromType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, fromType);
            return;
        }
        this.fromType = fromType;
    }

    /**
     * Takes seconds, since canPlayAd scales the value by 1000; a negative value lets any past
     * timestamp pass.
     */
    public void setHoldTime(long holdTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, holdTime);
            return;
        }
        this.holdTime = holdTime;
    }

    /**
     * Only 3000 makes isRefreshType true; any other value is stored without a check.
     */
    public void setRefreshType(int refreshType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, refreshType);
            return;
        }
        this.refreshType = refreshType;
    }

    public void setSource(int source) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, source);
            return;
        }
        this.source = source;
    }

    public void setStatus(int status) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, status);
            return;
        }
        this.status = status;
    }

    public void setType(String type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, type);
            return;
        }
        this.type = type;
    }

    /**
     * Builds a debug string of seven fields with type and adId in single quotes; null strings
     * appear as null.
     */
    @Override // java.lang.Object
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11375, (short) 20);
        if (redirector != null) {
            return (String) redirector.redirect((short) 20, this);
        }
        return "AdItemInfo{adState=" + this.adState + ", source=" + this.source + ", status=" + this.status + ", holdTime=" + this.holdTime + ", type='" + this.type + "', adId='" + this.adId + "', fromType=" + this.fromType + '}';
    }
}
