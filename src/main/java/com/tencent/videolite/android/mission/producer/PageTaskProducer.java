/*
 * Turns page lifecycle events into browse-time tracking. A TaskPageLifecycleDetector, chosen per
 * host, is bound to an activity and registers this object as its listener, and its resume, pause
 * and stop callbacks drive a lazily built TimeRecordTaskProcessor. Callers first call bindActivity
 * or bindHost, which store the detector in taskPageDetector and then attach it; attaching with no
 * detector stored does nothing. Each method first asks PatchRedirectCenter for a redirector under
 * its own index, and when one is returned it hands the call over and skips the local body.
 * BrowseTask objects carrying this producer's type and id are built through createTask.
 */
package com.tencent.videolite.android.mission.producer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.mission.task.BrowseTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageTaskProducer implements TaskPageLifecycleListener {

    /**
     * Log tag used by the verbose lines written in onPagePause and onPageResume.
     */
    public static final String TAG = "CCTVTask_PageProducer";
    @NotNull
    public static Companion Companion;
    @NotNull
    public String type;
    @NotNull
    public String id;
    @Nullable
    public TaskPageLifecycleDetector taskPageDetector;
    @NotNull
    public Lazy taskProcessor;

    public PageTaskProducer(@NotNull String type, @NotNull String id) {
        // When a redirector is returned, type, id and taskProcessor are left unassigned because
        // the local body is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, type, id);
            return;
        }
        this.type = type;
        this.id = id;
        taskProcessor = LazyKt.lazy(new PageTaskProducer$taskProcessor$2(this));
    }

    @Override
    public void onPageCreate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        }
    }

    @Override
    public void onPageDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    @Override
    public void onPageStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    /**
     * Entry point that applies a default for isPagerOfVP before delegating to bindHost; marker is
     * only forwarded to a redirector.
     */
    public static void bindHost$default(PageTaskProducer pageTaskProducer, Fragment fragment, boolean isPagerOfVP, int defaultMask, Object marker) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, pageTaskProducer, fragment, Boolean.valueOf(isPagerOfVP), Integer.valueOf(defaultMask), marker);
            return;
        }
        // Bit value 2 in defaultMask marks isPagerOfVP as omitted, so it falls back to false. For
        // example, mask 2 with true passed binds a plain detector, while mask 0 with true keeps
        // the view-pager detector.
        if ((defaultMask & 2) != 0) {
            isPagerOfVP = false;
        }
        pageTaskProducer.bindHost(fragment, isPagerOfVP);
    }

    /**
     * Thin indirection that routes to attachDetector unless a redirector takes the call.
     */
    private final void bindTaskPageDetector(FragmentActivity fragmentActivity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, fragmentActivity);
        } else {
            attachDetector(fragmentActivity);
        }
    }

    /**
     * Reachable from outside only through createTask; each call returns a new BrowseTask whose
     * type and id come from this producer and whose other values are the arguments unchanged.
     */
    private final BrowseTask buildTask(long duration, long continueDuration, String uuid, long count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 15);
        if (redirector != null) {
            return (BrowseTask) redirector.redirect((short) 15, this, Long.valueOf(duration), Long.valueOf(continueDuration), uuid, Long.valueOf(count));
        }
        BrowseTask task = new BrowseTask(this.type, this.id);
        task.setDuration(duration);
        task.setContinueDuration(continueDuration);
        task.setUuid(uuid);
        task.setCount(count);
        return task;
    }

    private final TimeRecordTaskProcessor getTaskProcessor() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 4);
        if (redirector != null) {
            return (TimeRecordTaskProcessor) redirector.redirect((short) 4, this);
        }
        // Forces the lazy initializer on the first call and returns the same processor every time
        // after that.
        return (TimeRecordTaskProcessor) this.taskProcessor.getValue();
    }

    public final void bindActivity(@NotNull FragmentActivity fragmentActivity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, fragmentActivity);
            return;
        }
        // The detector has to be stored before bindTaskPageDetector runs, because attachDetector
        // reads this field and does nothing while it is null.
        this.taskPageDetector = new TaskPageLifecycleDetector(fragmentActivity);
        bindTaskPageDetector(fragmentActivity);
    }

    public final void bindHost(@NotNull Fragment fragment, boolean isPagerOfVP) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, fragment, Boolean.valueOf(isPagerOfVP));
            return;
        }
        // A page hosted in a view pager gets VpTaskPageLifecycleDetector and any other fragment
        // gets the plain detector; both are built from the fragment itself.
        this.taskPageDetector = isPagerOfVP ? new VpTaskPageLifecycleDetector(fragment) : new TaskPageLifecycleDetector(fragment);
        // The fragment's current activity is what the detector gets bound to, so this is called
        // with whatever getActivity() returns at bind time.
        bindTaskPageDetector(fragment.getActivity());
    }

    @Override
    public void onPageStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
        } else {
            // Stop is forwarded unconditionally, with no logging, unlike pause and resume.
            getTaskProcessor().stop();
        }
    }

    @NotNull
    public final String getId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 3);
        return redirector != null ? (String) redirector.redirect((short) 3, this) : this.id;
    }

    @NotNull
    public final String getType() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 2);
        return redirector != null ? (String) redirector.redirect((short) 2, this) : this.type;
    }

    @Override
    public void onPagePause(boolean needBreakContinue, boolean needResetProduce) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, Boolean.valueOf(needBreakContinue), Boolean.valueOf(needResetProduce));
            return;
        }
        LogTools.logVerbose2(TAG, "onPagePause type : " + this.type + " id : " + this.id + "  breakContinue : " + needBreakContinue + ", resetProduce : " + needResetProduce);
        // needBreakContinue chooses between breakContinue and pause, so exactly one of the two
        // runs. For example, (true, false) calls only breakContinue, and (false, false) calls only
        // pause.
        if (needBreakContinue) {
            getTaskProcessor().breakContinue();
        } else {
            getTaskProcessor().pause();
        }
        // The reset runs after the break or pause step, so (true, true) calls breakContinue and
        // then resetProduce.
        if (needResetProduce) {
            getTaskProcessor().resetProduce();
        }
    }

    @Override
    public void onPageResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        LogTools.logVerbose2(TAG, "onPageResume type : " + this.type + " id : " + this.id);
        getTaskProcessor().resume();
    }

    private final void attachDetector(FragmentActivity fragmentActivity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, fragmentActivity);
            return;
        }
        // The field is read once into a local so that the null check and both calls use the same
        // detector.
        TaskPageLifecycleDetector taskPageLifecycleDetector = this.taskPageDetector;
        if (taskPageLifecycleDetector != null) {
            // Registering the listener before binding means that callbacks the detector issues
            // from bindActivity onward are routed to this producer.
            taskPageLifecycleDetector.setListener(this);
            taskPageLifecycleDetector.bindActivity(fragmentActivity);
        }
    }

    /**
     * Static accessor that exposes the private buildTask, taking the producer as an explicit first
     * argument.
     */
    public static final BrowseTask createTask(PageTaskProducer pageTaskProducer, long duration, long continueDuration, String uuid, long count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 17);
        return redirector != null ? (BrowseTask) redirector.redirect((short) 17, pageTaskProducer, Long.valueOf(duration), Long.valueOf(continueDuration), uuid, Long.valueOf(count)) : pageTaskProducer.buildTask(duration, continueDuration, uuid, count);
    }

    /**
     * Carries no state; it exists so that the static Companion field has a value.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10552, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    static {
        // The static initializer goes through the same redirect check as the instance methods,
        // under index 18.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10554, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            Companion = new Companion(null);
        }
    }
}
