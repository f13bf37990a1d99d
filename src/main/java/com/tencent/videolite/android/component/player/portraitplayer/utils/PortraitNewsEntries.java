package com.tencent.videolite.android.component.player.portraitplayer.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.portraitplayer.event.NewsVerticalBean;

import app.config.flags.KvConfig;
import app.common.GsonUtil;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0007\u00a8\u0006\u0007", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/utils/PortraitNewsEntries;", "", "()V", "getNewsVerticalBeanByType", "Lcom/tencent/videolite/android/component/player/portraitplayer/event/NewsVerticalBean;", "type", "", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
