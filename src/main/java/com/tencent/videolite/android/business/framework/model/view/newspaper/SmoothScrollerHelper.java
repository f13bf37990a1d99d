package com.tencent.videolite.android.business.framework.model.view.newspaper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.LinkedList;

import kotlin.jvm.internal.DefaultConstructorMarker;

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
