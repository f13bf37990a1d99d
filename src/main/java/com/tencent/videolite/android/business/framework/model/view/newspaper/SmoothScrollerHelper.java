package com.tencent.videolite.android.business.framework.model.view.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.LinkedList;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = {
        "\u0000&\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0000\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0005\u0018\u0000 \u00112\u00020\u0001:\u0001\u0011B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0006\u001a\u00020\u0007J\u0006\u0010\b\u001a\u00020\u0007J\u0006\u0010\t\u001a\u00020\u0007J\u0006\u0010\n\u001a\u00020\u0005J\u0006\u0010\u000b\u001a\u00020\u0007J\u0006\u0010\f\u001a\u00020\rJ\u0016\u0010\u000e\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00052\u0006\u0010\u0010\u001a\u00020\u0005R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0012"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/view/newspaper/SmoothScrollerHelper;", "", "()V", "steps", "Ljava/util/LinkedList;", "", "hasNext", "", "isMoreSteps", "needDeceleration", "next", "nextUseSmooth", "restore", "", "setDistance", "start", "end", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SmoothScrollerHelper {
    public static final int THRESHOLD = 16;
    public LinkedList<Integer> steps;
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
            // the field keeps its default value when redirected
            Companion = null;
        } else {
            Companion = new Companion(null);
        }
    }

    public final boolean hasNext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return !this.steps.isEmpty();
    }

    public final boolean isMoreSteps() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        return this.steps.size() > 1;
    }

    public final boolean needDeceleration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this);
        }
        return this.steps.size() <= 1;
    }

    public final int next() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        Integer step = this.steps.pollFirst();
        if (step == null) {
            return -1;
        }
        return step.intValue();
    }

    public final boolean nextUseSmooth() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this);
        }
        return this.steps.size() == 1;
    }

    public final void restore() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (!this.steps.isEmpty()) {
            this.steps.clear();
        }
    }

    public final void setDistance(int start, int end) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(start), Integer.valueOf(end)});
            return;
        }
        restore();
        // Long moves get extra stops 8 away from each end before the final position
        if (start > end + 16) {
            this.steps.add(Integer.valueOf(start - 8));
            this.steps.add(Integer.valueOf(end + 8));
        } else if (start < end - 16) {
            this.steps.add(Integer.valueOf(start + 8));
            this.steps.add(Integer.valueOf(end - 8));
        }
        this.steps.add(Integer.valueOf(end));
    }

    public SmoothScrollerHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3789, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.steps = new LinkedList<>();
    }

    @Metadata(d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\b\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0005"}, d2 = {"Lcom/tencent/videolite/android/business/framework/model/view/newspaper/SmoothScrollerHelper$Companion;", "", "()V", "THRESHOLD", "", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3788, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3788, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
