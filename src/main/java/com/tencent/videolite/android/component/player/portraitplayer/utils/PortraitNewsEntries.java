/*
 * Turns a numeric entry type into a NewsVerticalBean by picking one of three KvConfig JSON strings
 * and parsing it with the shared Gson instance. The class is a stateless singleton whose static
 * method can be called without INSTANCE. As elsewhere, a registered patch redirector takes over a
 * call and skips the local body.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.event.NewsVerticalBean;

import app.config.flags.KvConfig;
import app.common.GsonUtil;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PortraitNewsEntries {

    @NotNull
    public static final PortraitNewsEntries INSTANCE;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8006, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3);
            INSTANCE = null;
        } else {
            INSTANCE = new PortraitNewsEntries();
        }
    }

    public PortraitNewsEntries() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8006, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Type 1 reads deepsightVertical, type 2 reads deepreadingVertical, and any other value,
     * including 0 or a negative one, falls back to newsVertical. Parsing happens on every call
     * with nothing cached, so config changes take effect at once. Malformed JSON makes Gson throw
     * JsonSyntaxException. A null config string makes Gson return null, which the Intrinsics check
     * turns into a NullPointerException instead of returning null.
     */
    @JvmStatic
    @NotNull
    public static final NewsVerticalBean getNewsVerticalBeanByType(int type) {
        String str;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8006, (short) 2);
        if (iPatchRedirector != null) {
            return (NewsVerticalBean) iPatchRedirector.redirect((short) 2, new Object[]{Integer.valueOf(type)});
        }
        if (type != 1) {
            if (type != 2) {
                str = (String) KvConfig.newsVertical.getValue();
            } else {
                str = (String) KvConfig.deepreadingVertical.getValue();
            }
        } else {
            str = (String) KvConfig.deepsightVertical.getValue();
        }
        Object fromJson = GsonUtil.getGson().fromJson(str, NewsVerticalBean.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "getDefaultGsonInstance()\u2026VerticalBean::class.java)");
        return (NewsVerticalBean) fromJson;
    }
}
