/*
 * Listens to recycler events for impression reporting and runs exposure traversals of the report
 * provider from ReportCenter. The constructor starts a HandlerThread named reportWorkThread and
 * binds an ExposureHandler to its looper. That handler answers MSG_TRAVERSE with a traversal,
 * skipping any that arrive within 32 ms of the last one. collectExposure instead binds an
 * Impression to a view, sets element ids and traverses at once on the calling thread. The adapter,
 * bind, exposed and click callbacks act only when PatchRedirectCenter returns a redirector for
 * them.
 */
package app.impression.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.Map;

import app.feed.listener.RecyclerEventListener;
import app.feed.model.SimpleItem;
import n.z.h0.a.v2.report.ReportCenter;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ImpressionImpl implements RecyclerEventListener{

    public static final String TAG = "ImpressionImpl";

    public static final int MSG_TRAVERSE = 1;
    /**
     * Messages arriving within this many milliseconds of the previous traversal are dropped, not
     * delayed.
     */
    public static final int TRAVERSE_INTERVAL_MS = 32;

    public HandlerThread workThread;
    public Handler workHandler;
    /**
     * Starts at 0, so the first MSG_TRAVERSE always runs.
     */
    public long lastReportTime;

    public ImpressionImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The thread has to be started before getLooper is called, because getLooper returns null
        // for a thread that is not yet alive and the handler would be left without a looper. When
        // the constructor is redirected, workThread and workHandler stay null.
        workThread = new HandlerThread("reportWorkThread");
        startReportThread(workThread);
        workHandler = new ExposureHandler(this,workThread.getLooper());
    }

    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookPoint(value = "start")
    @HookWhitelist(value = {
            "com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void startReportThread(HandlerThread thread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, thread);
            return;
        }
        // ThreadHooker gets the first chance to start the thread; the Thread route runs only when
        // it returns false.
        if (!ThreadHooker.startHandlerThread(thread)) {
            startThreadCompat(thread);
        }
    }

    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookPoint(value = "start")
    @HookWhitelist(value = {
            "com.tencent.rfix.loader+", "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+", "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void startThreadCompat(HandlerThread workThread) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, workThread);
            return;
        }
        // Same pattern one level down: the plain Thread.start is used only when
        // ThreadHooker.startThread returns false.
        if (!ThreadHooker.startThread(workThread)) {
            workThread.start();
        }
    }

    /**
     * This and the next three callbacks have no body of their own: with no redirector, they return
     * without doing anything.
     */
    @Override
    public void onAdapterAttached(RecyclerView view, SimpleAdapter adapter) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, adapter);
        }
    }

    @Override
    public void onItemExposed(RecyclerView recyclerView, RecyclerView.ViewHolder holder, SimpleItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, recyclerView, holder, data);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder holder, SimpleItem data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, recyclerView, holder, data);
        }
    }

    @Override
    public void onBind(RecyclerView recyclerView, RecyclerView.ViewHolder holder, int position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, recyclerView, holder, Integer.valueOf(position)});
        }
    }

    @Override
    public void collectExposure(Map<View,String > params , View view , Object impressionImpl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3832, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, params, view, impressionImpl);
            return;
        }

        // A null impression also skips the params map, so element ids are set only when some
        // impression object is passed. A non-Impression object still lets the ids through.
        if (impressionImpl == null) {
            return;
        }
        if (view != null && impressionImpl instanceof Impression) {
            ImpressionHelper.bindImpressionToView(view, (Impression) impressionImpl);
        }
        // All ids are set before one traverseExposure call, so the traversal sees them together.
        // This call is direct and is not held to the 32 ms gap of ExposureHandler.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<View,String > entry : params.entrySet()) {
                ReportCenter.getReportProvider().setElementId(entry.getKey(), entry.getValue());
            }
            ReportCenter.getReportProvider().traverseExposure();
        }

    }

    public static class ExposureHandler extends Handler {

        /**
         * Strong reference to the owner, whose lastReportTime this handler reads and updates on
         * the work thread.
         */
        private final ImpressionImpl impressionImpl;

        public ExposureHandler(@NonNull ImpressionImpl impressionImpl, @NonNull Looper looper) {
            super(looper);
            this.impressionImpl = impressionImpl;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3831, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, impressionImpl, looper);
            }
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3831, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, msg);
                return;
            }
            if (msg.what == MSG_TRAVERSE) {
                // Example: with lastReportTime at 1000, a message at 1020 gives a gap of 20, which
                // is not above 32, so it is dropped; at 1040 the gap is 40 and a traversal runs.
                // lastReportTime is taken after the traversal, so the gap counts from its end.
                if (System.currentTimeMillis() - impressionImpl.lastReportTime > TRAVERSE_INTERVAL_MS) {
                    ReportCenter.getReportProvider().traverseExposure();
                    impressionImpl.lastReportTime = System.currentTimeMillis();
                }

            }
        }
    }
}
