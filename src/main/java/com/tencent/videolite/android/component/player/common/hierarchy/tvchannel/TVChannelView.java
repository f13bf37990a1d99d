package com.tencent.videolite.android.component.player.common.hierarchy.tvchannel;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.utils.SourcePlayerType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVChannelView extends TVBaseChannelView {

    @NotNull
    public static final String TAG = "TV_TVChannelView";

    @NotNull
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 3);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 3, this);
        }
        return R.layout.player_module_tv_channel_view;
    }

    @Override
    @NotNull
    public SourcePlayerType getSourceType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 4);
        if (redirector != null) {
            return (SourcePlayerType) redirector.redirect((short) 4, this);
        }
        return SourcePlayerType.NORMAL;
    }

    @JvmOverloads
    public TVChannelView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context);
        }
    }

    @JvmOverloads
    public TVChannelView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context, attrs);
        }
    }

    @JvmOverloads
    public TVChannelView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    public TVChannelView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8048, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public static final class Companion {

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8047, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8047, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
