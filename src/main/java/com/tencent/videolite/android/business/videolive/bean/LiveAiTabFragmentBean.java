/*
 * Serializable final bean carrying a nullable camera id and pid, with a fixed KEY string equal to
 * the class name and a Kotlin-style Companion singleton. Each constructor and accessor first asks
 * PatchRedirectCenter for a redirector; when one exists, its call replaces the body and getters
 * return its result. The nested Companion uses a separate redirector id, and the static block
 * decides whether the Companion is created at all.
 */
package com.tencent.videolite.android.business.videolive.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

public final class LiveAiTabFragmentBean implements Serializable {
    @NotNull
    public static final LiveAiTabFragmentBean.Companion Companion;
    /**
     * A compile-time constant, so its value is inlined into callers; changing it needs them
     * recompiled.
     */
    @NotNull
    public static final String KEY = "LiveAiTabFragmentBean";
    @Nullable
    public String cameraId;
    @Nullable
    public String pid;

    static {
        // Companion is final, so every branch of this block must assign it exactly once, hence the
        // explicit null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
            // the patched initializer leaves the companion unset
            Companion = null;
        } else {
            // The marker only selects the two-argument constructor; null is what is passed.
            Companion = new LiveAiTabFragmentBean.Companion((DefaultConstructorMarker) null);
        }
    }

    public LiveAiTabFragmentBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * The constructor sets nothing, so this stays null until setCameraId or a direct field write.
     */
    @Nullable
    public final String getCameraId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.cameraId;
    }

    public final void setCameraId(@Nullable String cameraId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, cameraId);
            return;
        }
        this.cameraId = cameraId;
    }

    @Nullable
    public final String getPid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.pid;
    }

    public final void setPid(@Nullable String pid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6542, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, pid);
            return;
        }
        this.pid = pid;
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6541, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * Calling this() first means one construction can hit two redirectors: index 1 from the
         * no-argument constructor, then index 2 here.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6541, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, constructorMarker);
            }
        }
    }
}
