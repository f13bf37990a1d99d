/*
 * Serializable bean holding nullable modId, scene and channelId, read through final getters, with
 * a static Companion object and a KEY constant. Every constructor ends up in the three-argument
 * one. The no-argument constructor passes mask 7 to the masked constructor, which swaps masked
 * arguments for null before delegating. Each method consults a redirector from PatchRedirectCenter
 * under class id 11437, and where the method returns early the field work is skipped.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicFeedPageBundleBean implements Serializable {

    @NotNull
    public static final Companion Companion;

    @Nullable
    public String channelId;

    @Nullable
    public String modId;

    @Nullable
    public String scene;

    @NotNull
    public static final String KEY = "TopicFeedPageBundleBean";

    static {
        // If a redirector for index 7 is returned, the static initialiser never builds a
        // Companion, so Companion stays null. Otherwise it holds one instance made with a null
        // marker.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 7);
        Companion companion = null;
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            companion = new Companion(null);
        }
        Companion = companion;
    }

    public TopicFeedPageBundleBean() {
        // Mask 7 is binary 111, so bits 1, 2 and 4 are all set and modId, scene and channelId all
        // become null. The index 6 redirector is asked only after the fields are set.
        this(null, null, null, 7, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    /**
     * When the index 1 redirector is returned, the fields stay null. Otherwise the three values
     * are stored exactly as given.
     */
    public TopicFeedPageBundleBean(@Nullable String modId, @Nullable String scene, @Nullable String channelId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, modId, scene, channelId);
            return;
        }
        this.modId = modId;
        this.scene = scene;
        this.channelId = channelId;
    }

    // Kotlin default-arguments constructor: each set bit in mask replaces that argument with null
    public TopicFeedPageBundleBean(String modId, String scene, String channelId, int mask, DefaultConstructorMarker marker) {
        // A Java constructor must delegate first, so the nulling runs before the index 2
        // redirector is consulted. For example, mask 2 with ("m", "s", "c") stores modId "m",
        // scene null and channelId "c".
        this((mask & 1) != 0 ? null : modId, (mask & 2) != 0 ? null : scene, (mask & 4) != 0 ? null : channelId);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, modId, scene, channelId, Integer.valueOf(mask), marker);
        }
    }

    @Nullable
    public final String getChannelId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return this.channelId;
    }

    @Nullable
    public final String getModId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.modId;
    }

    @Nullable
    public final String getScene() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11437, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.scene;
    }

    /**
     * Holds no state and no methods. The marker constructor runs the no-argument constructor, then
     * only passes the marker on to the index 2 redirector.
     */
    public static final class Companion {

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11436, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11436, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }

    }

}
