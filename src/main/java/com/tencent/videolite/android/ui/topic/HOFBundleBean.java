/*
 * Carries three optional strings, modId, scene and channelId, as a Serializable value, next to the
 * fixed KEY and MOD_ID_SELF strings. Every constructor, getter and the static initializer first
 * asks PatchRedirectCenter for a redirector under this class's id and its own index. When one is
 * returned, the call goes to it and the normal body is skipped. The five-argument mask constructor
 * nulls out chosen arguments and forwards to the three-argument constructor, the only place the
 * fields are assigned.
 */
package com.tencent.videolite.android.ui.topic;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HOFBundleBean implements Serializable {
    @NotNull
    public static final String KEY = "HOF_BUNDLE_KEY";

    @NotNull
    public static final String MOD_ID_SELF = "hof_single";

    @NotNull
    public static final Companion Companion;

    @Nullable
    public String modId;

    @Nullable
    public String scene;

    @Nullable
    public String channelId;

    static {
        // When a redirector is present, the static initializer hands off to it and leaves
        // Companion null, so readers of Companion cannot assume it is set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    /**
     * Mask 7 has bits 1, 2 and 4 all set, so the mask constructor replaces every argument with
     * null and all three fields start null.
     */
    public HOFBundleBean() {
        this(null, null, null, 7, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    @Nullable
    public final String getModId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.modId;
    }

    @Nullable
    public final String getScene() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.scene;
    }

    @Nullable
    public final String getChannelId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return this.channelId;
    }

    /**
     * If a redirector takes this call, it returns before assigning, so the fields keep their
     * default null.
     */
    public HOFBundleBean(@Nullable String modId, @Nullable String scene, @Nullable String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, modId, scene, channelId);
            return;
        }
        this.modId = modId;
        this.scene = scene;
        this.channelId = channelId;
    }

    /**
     * Holds no state; both constructors only consult the redirector, the marker one after chaining
     * to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16909, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16909, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    /**
     * Each set mask bit swaps one argument for null: bit 1 for modId, bit 2 for scene, bit 4 for
     * channelId. With mask 5 and ("a","b","c"), modId and channelId become null and scene stays
     * "b". The redirector check here runs only after the delegated constructor has already
     * finished.
     */
    public HOFBundleBean(String modId, String scene, String channelId, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : modId, (mask & 2) != 0 ? null : scene, (mask & 4) != 0 ? null : channelId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16891, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, modId, scene, channelId, Integer.valueOf(mask), marker);
        }
    }
}
