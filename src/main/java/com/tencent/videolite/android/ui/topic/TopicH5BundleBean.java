/*
 * Wraps a single nullable url as a Serializable value under a fixed KEY string. The constructor,
 * the getter and the static initializer each consult PatchRedirectCenter first, and when a
 * redirector is returned it handles the call instead of the normal body.
 */
package com.tencent.videolite.android.ui.topic;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicH5BundleBean implements Serializable {
    @NotNull
    public static final String KEY = "TopicH5BundleBean";

    @NotNull
    public static final Companion Companion;

    @Nullable
    public String url;

    static {
        // When redirected, the initializer never builds a Companion, so the field stays null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16915, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    @Nullable
    public final String getUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16915, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return this.url;
    }

    /**
     * A redirected call returns before storing the argument, so url stays null.
     */
    public TopicH5BundleBean(@Nullable String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16915, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, url);
            return;
        }
        this.url = url;
    }

    /**
     * Stateless holder whose constructors only check for a redirector, the marker constructor
     * doing so after chaining to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16917, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16917, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
