/*
 * Serializable bean holding one int, a receiver hash code, with a getter and a setter. It also has
 * a key string equal to that field's name and an empty Companion holder made in the static block.
 * Each method defers to a PatchRedirectCenter redirector when one exists.
 */
package com.tencent.videolite.android.business.framework.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class ChannelsBean implements Serializable {

    /**
     * Starts at 0 until set; the public field can be written directly as well as through the
     * setter.
     */
    public int receiverHashCode;
    @NotNull
    public static final Companion Companion;
    @NotNull
    public static final String KEY_RECEIVER_HASHCODE = "receiverHashCode";

    public final int getReceiverHashCode() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 2);
        if (redirector != null) {
            return (int) redirector.redirect((short) 2, this);
        }
        return this.receiverHashCode;
    }

    public final void setReceiverHashCode(int receiverHashCode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, receiverHashCode);
            return;
        }
        this.receiverHashCode = receiverHashCode;
    }

    static {
        // When the static initializer is redirected, Companion is left null, so reads of
        // ChannelsBean.Companion then give null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            Companion = null;
        } else {
            Companion = new Companion((DefaultConstructorMarker) null);
        }
    }

    public ChannelsBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2248, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        /**
         * The marker is not used by this body, and the static block passes null. The no-arg
         * constructor runs first, so both redirect points can fire for one instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(2247, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
