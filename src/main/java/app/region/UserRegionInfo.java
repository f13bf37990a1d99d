/*
 * Stores one user's region record: six string fields for codes and names, which start empty, and
 * five long timestamps, which start at zero. Each method and constructor consults the patch
 * redirector with an id under class 4972 (4971 for Companion); when one exists, its result
 * replaces the body, otherwise the plain field read or write runs. Class initialization builds a
 * shared KvObject keyed "user_region" around a default instance. Callers reach it through
 * Companion.getHolder, which delegates to getStaticHolder, which returns HOLDER. Non-redirected
 * string setters reject null; long setters accept any value.
 */
package app.region;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class UserRegionInfo {
    @NotNull
    public static final String TAG = "UserRegionInfo";
    /**
     * Same text as the key literal passed to KvObject in the static block, which does not read
     * this constant, so editing one leaves the other unchanged.
     */
    @NotNull
    public static final String USER_REGION_KEY = "user_region";
    @NotNull
    public static final UserRegionInfo.Companion Companion;
    /**
     * Null when the static initializer was redirected; otherwise it is set once and shared by
     * every caller.
     */
    @NotNull
    public static final KvObject<UserRegionInfo> HOLDER;
    @NotNull
    public String districtCode;
    @NotNull
    public String regionName;
    @NotNull
    public String areaName;
    @NotNull
    public String districtName;
    @NotNull
    public String areaCode;
    @NotNull
    public String cityCode;
    /**
     * No initializer, and neither constructor path assigns them, so a new instance starts every
     * timestamp at 0.
     */
    public long createTime;
    public long expireTime;
    public long syncTime;
    public long lastUpdateTime;
    public long retryTime;

    static {
        // Id 25 covers class initialization: when it is redirected, both Companion and HOLDER are
        // left null and no default UserRegionInfo is built.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25);
            Companion = null;
            HOLDER = null;
        } else {
            Companion = new UserRegionInfo.Companion((DefaultConstructorMarker) null);
            // Building the default here runs the instance constructor during class initialization,
            // so the stored default has empty strings and zero timestamps unless constructor id 1
            // is redirected.
            HOLDER = new KvObject<>("user_region", new UserRegionInfo());
        }
    }

    public UserRegionInfo() {
        // Returning here skips the assignments below, leaving the string fields at the JVM default
        // of null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Empty strings let the @NotNull getters return "" rather than null for a freshly built
        // record.
        this.districtCode = "";
        this.regionName = "";
        this.areaName = "";
        this.districtName = "";
        this.areaCode = "";
        this.cityCode = "";
    }

    /**
     * Returns the raw KvObject type; Companion.getHolder passes it on as KvObject<UserRegionInfo>.
     */
    public static final KvObject getStaticHolder() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 24);
        if (redirector != null) {
            // Static method, so only the id is passed to redirect, with no receiver.
            return (KvObject) redirector.redirect((short) 24);
        }
        return HOLDER;
    }

    @NotNull
    public final String getDistrictCode() {
        // Each accessor has its own id under 4972: getters are even and setters odd, from
        // districtCode 2/3 to cityCode 22/23. Ids 24 and 25 belong to getStaticHolder and the static
        // block.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 2);
        if (redirector != null) {
            // The redirector's Object result is cast to String, so any non-String value would
            // throw ClassCastException here.
            return (String) redirector.redirect((short) 2, this);
        }
        return this.districtCode;
    }

    public final void setDistrictCode(@NotNull String districtCode) {
        // The redirect check comes before the null check, so a redirected call bypasses that
        // check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 3);
        if (redirector != null) {
            // Arguments are the receiver followed by the new value, the same shape used by every
            // instance setter.
            redirector.redirect((short) 3, this, districtCode);
            return;
        }
        // Kotlin's Intrinsics throws on a null argument, so this path never writes null into the
        // field; "<set-?>" is the parameter name reported in that exception.
        Intrinsics.checkNotNullParameter(districtCode, "<set-?>");
        this.districtCode = districtCode;
    }

    @NotNull
    public final String getRegionName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.regionName;
    }

    public final void setRegionName(@NotNull String regionName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, regionName);
            return;
        }
        Intrinsics.checkNotNullParameter(regionName, "<set-?>");
        this.regionName = regionName;
    }

    public final long getCreateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 12);
        if (redirector != null) {
            // The result is unboxed from Long, so the redirector has to return a non-null Long for
            // this getter.
            return (Long) redirector.redirect((short) 12, this);
        }
        return this.createTime;
    }

    public final void setCreateTime(long createTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, createTime);
            return;
        }
        // Long setters have no range or null check; zero or negative values are stored exactly as
        // given.
        this.createTime = createTime;
    }

    public final long getExpireTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 14);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 14, this);
        }
        return this.expireTime;
    }

    public final void setExpireTime(long expireTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, expireTime);
            return;
        }
        this.expireTime = expireTime;
    }

    @NotNull
    public final String getAreaName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return this.areaName;
    }

    public final void setAreaName(@NotNull String areaName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, areaName);
            return;
        }
        Intrinsics.checkNotNullParameter(areaName, "<set-?>");
        this.areaName = areaName;
    }

    @NotNull
    public final String getDistrictName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        return this.districtName;
    }

    public final void setDistrictName(@NotNull String districtName) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, districtName);
            return;
        }
        Intrinsics.checkNotNullParameter(districtName, "<set-?>");
        this.districtName = districtName;
    }

    @NotNull
    public final String getAreaCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 10);
        if (redirector != null) {
            return (String) redirector.redirect((short) 10, this);
        }
        return this.areaCode;
    }

    public final void setAreaCode(@NotNull String areaCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, areaCode);
            return;
        }
        Intrinsics.checkNotNullParameter(areaCode, "<set-?>");
        this.areaCode = areaCode;
    }

    @NotNull
    public final String getCityCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 22);
        if (redirector != null) {
            return (String) redirector.redirect((short) 22, this);
        }
        return this.cityCode;
    }

    public final void setCityCode(@NotNull String cityCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, cityCode);
            return;
        }
        Intrinsics.checkNotNullParameter(cityCode, "<set-?>");
        this.cityCode = cityCode;
    }

    public final long getRetryTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 20);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 20, this);
        }
        return this.retryTime;
    }

    public final void setRetryTime(long retryTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this, retryTime);
            return;
        }
        this.retryTime = retryTime;
    }

    public final long getLastUpdateTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 18);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 18, this);
        }
        return this.lastUpdateTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, lastUpdateTime);
            return;
        }
        this.lastUpdateTime = lastUpdateTime;
    }

    public final long getSyncTime() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 16);
        if (redirector != null) {
            return (Long) redirector.redirect((short) 16, this);
        }
        return this.syncTime;
    }

    public final void setSyncTime(long syncTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4972, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, syncTime);
            return;
        }
        this.syncTime = syncTime;
    }

    /**
     * Companion object that exposes HOLDER to callers; it has no fields, and its own hooks use
     * class id 4971.
     */
    public static final class Companion {
        @NotNull
        public final KvObject<UserRegionInfo> getHolder() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4971, (short) 2);
            if (redirector != null) {
                return (KvObject) redirector.redirect((short) 2, this);
            }
            // Goes through getStaticHolder rather than reading HOLDER directly, so a redirector on
            // id 24 also affects this path once 4971/2 has been checked.
            return UserRegionInfo.getStaticHolder();
        }

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4971, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            // Delegating to this() first means a single construction checks id 1 and then id 3,
            // and both hooks can run.
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4971, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, marker);
            }
        }
    }
}
