/*
 * Runs one app download through the Android system DownloadManager. The constructor wraps the
 * system service and, if the downloads provider is enabled, creates a DownloadObserver that
 * reports progress back into the shared record. start checks the provider, skips a running task,
 * honours Wi-Fi-only records, removes any earlier enqueue, then builds a request whose destination
 * is set by a version-dependent RequestConfigurer, enqueues it and registers the observer with the
 * new id. cancel removes the system download and unregisters the observer; pause and resume only
 * log. Every method first consults PatchRedirectCenter and, when a redirector is returned,
 * delegates to it instead of running its body.
 */
package app.download.system;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.download.meta.DownloadState;
import com.tencent.videolite.android.download.meta.Level;

import java.io.File;

import app.config.flags.AppContextHolder;
import app.download.manager.DownloadManager2;
import app.download.constants.DownloadCodes;
import download.file.DownloadFileUtils;
import app.net.util.NetworkUtil;
import app.threading.ThreadDispatcher;
import app.media.client.core.download.record.DownloadRecord;
import app.download.task.DownloadTask;

public class SystemDownloadTask extends DownloadTask {
    public DownloadManagerWrapper manager;
    /**
     * Null when the provider was disabled at construction; enqueue still works then, but no
     * progress is reported.
     */
    public DownloadObserver observer;
    /**
     * 0 means nothing has been enqueued yet; start uses a non-zero value to remove the previous
     * download first.
     */
    public long downloadId;
    public app.download.task2.DownloadTask info;
    /**
     * Chosen once per process in the static block and shared by all tasks.
     */
    public static RequestConfigurer configurer;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else if (Build.VERSION.SDK_INT <= 19) {
            configurer = new ExternalFilesConfigurer();
        } else {
            configurer = new DefaultDestinationConfigurer();
        }
    }

    /**
     * Returns false when there is no manager, when the platform downloads provider package is in
     * any disabled state, or when the check itself throws.
     */
    private boolean isSystemDownloadEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, this);
        }
        if (manager == null) {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "getDownloadManager null");
            return false;
        }
        try {
            // For a package that is not installed this call throws IllegalArgumentException, which
            // the catch below turns into false.
            int state = AppContextHolder.getContext().getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            boolean ret = true;
            // Default and explicitly enabled states both count as enabled.
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                ret = false;
            }
            if (!ret) {
                LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "",
                        "system DownloadManager is not enable");
                return false;
            }
        } catch (Exception e) {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "",
                    "check download error : " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Builds and enqueues the request; returns false if any step throws, leaving downloadId as it
     * was.
     */
    private boolean startInner() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this);
        }
        boolean ret = true;
        try {
            DownloadManager.Request request = new DownloadManager.Request(
                    Uri.parse(info.getUrl()));
            // Allow both Wi-Fi and mobile networks.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            // Hide the system download notification.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);

            // The configurer only sets the destination; the network types and hidden notification
            // above apply on every API level.
            configurer.configure(info, request);

            // These request options exist only from API 24, hence the guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                request.setRequiresDeviceIdle(false); // Whether the requirement that the device must be idle for the download to proceed.
                request.setRequiresCharging(false); // Whether the requirement that the device must be charging for the download to proceed.
            }

            // The id is handed to the observer before register so the first notifications are not
            // discarded by its shouldSkip check.
            downloadId = manager.enqueue(request);
            if (observer != null) {
                observer.setDownloadId(downloadId);
                observer.register();
            }
        } catch (Exception e) {
            ret = false;
            LogTools.T("SimpleTracer", "DownloadImpl_Task_System", "",
                    "startInner error : " + e.getMessage());
        }
        return ret;
    }

    @Override
    public void cancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "call cancel");
        // When the provider is disabled nothing happens here, not even unregistering the observer.
        if (!isSystemDownloadEnabled()) {
            return;
        }
        try {
            manager.remove(downloadId);
        } catch (Exception e) {
            LogTools.T("SimpleTracer", "DownloadImpl_Task_System", "", "cancel error : " + e.getMessage());
        }
        // Always reached after a removal attempt, even if remove threw, so the observer stops
        // listening.
        stop();
    }

    @Override
    public void stop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "call close");
        if (observer != null) {
            observer.unregister();
        }
    }

    @Override
    public DownloadRecord getInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 8);
        if (redirector != null) {
            return (DownloadRecord) redirector.redirect((short) 8, this);
        }
        return info;
    }

    @Override
    public void pause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The system path offers no pause; the call only logs and leaves the download running.
        LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "call pause, not support");
    }

    @Override
    public void resume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "call resume, not support");
    }


    public SystemDownloadTask(app.download.task2.DownloadTask info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, info);
            return;
        }
        this.info = info;
        // getSystemService may return null, leaving manager null, which makes
        // isSystemDownloadEnabled false and skips observer creation.
        DownloadManager dm = (DownloadManager) AppContextHolder.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm != null) {
            manager = new DownloadManagerWrapper(dm);
        }
        if (isSystemDownloadEnabled()) {
            // Change callbacks run on the dispatcher's handler looper rather than on the calling
            // thread.
            observer = new DownloadObserver(this, new Handler(ThreadDispatcher.getInstance().getHandlerLooper()));
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "system DownloadManager is enable");
    }

    @Override
    public int start() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "call start");
        // The result is codeThree when the system path cannot be used or enqueue fails, and
        // codeZero in every other outcome.
        if (!isSystemDownloadEnabled()) {
            return DownloadCodes.codeThree;
        }

        if (info.getState() == DownloadState.DOWNLOADING) {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "",
                    "is downloading ignore");
            return DownloadCodes.codeZero;
        }
        // A Wi-Fi-only record off Wi-Fi is marked PAUSE with reason 201 and reported, and nothing
        // is enqueued.
        if (info.getLevel() == Level.WIFI_ONLY && !NetworkUtil.isWifi()) {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "",
                    "level is wifi, but current apn not match");
            DownloadState state = DownloadState.PAUSE;
            state.reason = 201;
            info.setState(state);
            DownloadManager2.getInstance().dispatchStateChange(info.getUrl(), state, info);
            return DownloadCodes.codeZero;
        }
        // cancel removes the earlier system download and unregisters the observer; startInner
        // registers it again with the new id.
        if (downloadId != 0) {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "",
                    "task is exist, cancel : " + getInfo());
            cancel();
        }

        if (startInner()) {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "start success");
            return DownloadCodes.codeZero;
        } else {
            LogTools.V("SimpleTracer", "DownloadImpl_Task_System", "", "start failed");
            return DownloadCodes.codeThree;
        }
    }

    /**
     * The observer's constructor reads this, so manager must be set before the observer is
     * created, as the constructor does.
     */
    public DownloadManagerWrapper getManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10445, (short) 10);
        if (redirector != null) {
            return (DownloadManagerWrapper) redirector.redirect((short) 10, this);
        }
        return manager;
    }

    public static interface RequestConfigurer {
        public void configure(@NonNull DownloadRecord info,
                              @NonNull DownloadManager.Request request);
    }

    /**
     * Puts the file under the app's external files Downloads directory, using
     * DownloadFileUtils.getFilePath as the relative path.
     */
    public static class ExternalFilesConfigurer implements RequestConfigurer {
        @Override
        public void configure(@NonNull DownloadRecord info, @NonNull DownloadManager.Request request) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10443, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, info, request);
                return;
            }
            request.setDestinationInExternalFilesDir(AppContextHolder.getContext(), Environment.DIRECTORY_DOWNLOADS,
                    DownloadFileUtils.getFilePath(info));
        }

        public ExternalFilesConfigurer() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10443, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    /**
     * Sends the download straight to the absolute path from DownloadFileUtils.getSavePath, given
     * as a file URI.
     */
    public static class DefaultDestinationConfigurer implements RequestConfigurer {
        @Override
        public void configure(@NonNull DownloadRecord info, @NonNull DownloadManager.Request request) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10444, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, info, request);
                return;
            }
            request.setDestinationUri(Uri.fromFile(new File(DownloadFileUtils.getSavePath(info))));
        }

        public DefaultDestinationConfigurer() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10444, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }
}
