package com.tencent.videolite.android.component.publish.common.edit.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\u0002\b\t\b\u0002\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u000e\u001a\u00020\u0007H\u0016J\b\u0010\u000f\u001a\u00020\u0007H\u0016R\u001a\u0010\t\u001a\u00020\u0007X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u0006\u0010", d2 = {"Lcom/tencent/videolite/android/component/publish/common/edit/widget/EnableScrollLinearLayoutManager;", "Landroidx/recyclerview/widget/LinearLayoutManager;", "ctx", "Landroid/content/Context;", "orientation", "", "reverseLayout", "", "(Landroid/content/Context;IZ)V", "scrollEnable", "getScrollEnable", "()Z", "setScrollEnable", "(Z)V", "canScrollHorizontally", "canScrollVertically", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class EnableScrollLinearLayoutManager extends LinearLayoutManager {
    public boolean scrollEnable;

    public EnableScrollLinearLayoutManager(@NotNull Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, Integer.valueOf(orientation), Boolean.valueOf(reverseLayout)});
            return;
        }
        this.scrollEnable = true;
    }

    @Override
    public boolean canScrollHorizontally() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return this.scrollEnable && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this);
        }
        return this.scrollEnable && super.canScrollVertically();
    }

    public final boolean getScrollEnable() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        return this.scrollEnable;
    }

    public final void setScrollEnable(boolean scrollEnable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8268, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, scrollEnable);
            return;
        }
        this.scrollEnable = scrollEnable;
    }
}
