/*
 * Holds a topic page's original URL, tab id and topic id as a Serializable value, with two string
 * key constants beside it. Every getter, the constructor and the static initializer first ask
 * PatchRedirectCenter for a redirector, using the shared first argument 16916 and a different
 * index per member. When a redirector comes back, the call is handed to it. Otherwise the code
 * falls back to plain field access.
 */
package com.tencent.videolite.android.ui.topic;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The fields are public and have no setters here, so callers assign them directly, and each stays
 * null until it is assigned.
 */
public final class TopicPageBundleBean implements Serializable {
    @NotNull
    public static final String E_KEY = "ExtraKey";
    @NotNull
    public static final String S_KEY = "TopicFeedBundleBean";
    @NotNull
    public static Companion Companion;

    @Nullable
    public String originalUrl;

    @Nullable
    public String tabId;

    @Nullable
    public String topicId;

    @Nullable
    public final String getOriginalUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16916, (short) 4);
        // A non-null redirector replaces the whole getter, and its result is cast to String, so it
        // must return a String or null.
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return this.originalUrl;
    }

    @Nullable
    public final String getTabId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16916, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        return this.tabId;
    }

    @Nullable
    public final String getTopicId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16916, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.topicId;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16916, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Companion stays null when a redirector handles this initializer, because the
            // assignment sits only in the else branch.
            Companion = new Companion(null);
        }
    }

    public TopicPageBundleBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16916, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16910, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            // this() runs first, so building through this constructor does both lookups under
            // 16910, index 1 and then index 2.
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16910, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
