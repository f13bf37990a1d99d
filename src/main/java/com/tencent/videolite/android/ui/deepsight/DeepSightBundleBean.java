/*
 * Serializable holder for four nullable string fields: contentID, itemID, modID and isSticky.
 * DeepSightActivity builds it from the launching Intent and passes it to DeepSightTabFragment
 * under KEY_ID. The string constants "1" and "0" are named for the sticky and non-sticky values of
 * isSticky. Each getter returns its field unless a redirector under id 16772 is registered, in
 * which case the redirector's result is returned. A static Companion instance is created during
 * class initialization.
 */
package com.tencent.videolite.android.ui.deepsight;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeepSightBundleBean implements Serializable {
    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final String KEY_ID = "DeepSightBundleBean";
    @NotNull
    public static final String VALUE_IS_NOT_STICKY = "0";
    @NotNull
    public static final String VALUE_IS_STICKY = "1";
    @Nullable
    public String contentID;
    @Nullable
    public String isSticky;
    @Nullable
    public String itemID;
    @Nullable
    public String modID;

    static {
        // When a redirector is registered for the static initializer, Companion is set to null
        // instead of being built, so code that reads Companion must allow for null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16773, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this);
            }
        }

        /**
         * Chains to the no-argument constructor first, so that constructor's redirector check runs
         * before this one; the marker argument is only passed on to the second redirector.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16773, (short) 2);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 2, this, defaultConstructorMarker);
            }
        }
    }

    public DeepSightBundleBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    @Nullable
    public final String getContentID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 2);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 2, this);
        }
        return this.contentID;
    }

    @Nullable
    public final String getModID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 3);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 3, this);
        }
        return this.modID;
    }

    @Nullable
    public final String getItemID() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 4);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 4, this);
        }
        return this.itemID;
    }

    /**
     * Returns the raw string rather than a boolean; "1" and "0" are the values named by the two
     * constants.
     */
    @Nullable
    public final String isSticky() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16772, (short) 5);
        if (iPatchRedirector != null) {
            return (String) iPatchRedirector.redirect((short) 5, this);
        }
        return this.isSticky;
    }
}
