/*
 * Connects the activation web page to its host. A JsBridge handles confirm-dialog messages from
 * the page, and each URL it reports is forwarded to whichever host callbacks are set. The host
 * registers a Callback and/or a Handler.Callback through the setters, and clearCallback drops both
 * so that later URLs are discarded. getActivationUrl gets the page address from UrlProvider,
 * onDownloadStart passes downloads to the DownloadManager2 singleton, and onDestory stops the
 * bridge's worker. Each method first asks PatchRedirectCenter for a redirector, and when one
 * exists it hands the whole call to it instead of running its own body.
 */
package shark;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.IKcActivationInterface;

public final class ActivationInterfaceImpl implements IKcActivationInterface {
    /**
     * Assigned only in the constructor, so it stays null when the constructor is redirected;
     * onJsConfirm and onDestory both test for that.
     */
    public JsBridge controller;
    public Callback callback;
    /**
     * Receives each URL as the obj of a fresh Message whose what is left at its default of 0.
     */
    public Handler.Callback shellCallback;

    public ActivationInterfaceImpl(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The anonymous UrlCallback reads the callbacks through callbackOf and shellCallbackOf at
        // delivery time, so it sees setCallback and clearCallback calls made after construction.
        this.controller = new JsBridge(context, new UrlCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(13931, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ActivationInterfaceImpl.this);
                }
            }

            @Override // shark.UrlCallback
            public final void onUrlReady(String url) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13931, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, url);
                    return;
                }
                try {
                    // Returns early for a null or empty URL, or when neither callback is set.
                    if (TextUtils.isEmpty(url) || !(callbackOf(ActivationInterfaceImpl.this) != null || shellCallbackOf(ActivationInterfaceImpl.this) != null)) {
                        return;
                    }
                    // When both callbacks are set, both get the same URL: the Callback first, then
                    // the Handler.Callback.
                    if (callbackOf(ActivationInterfaceImpl.this) != null) {
                        callbackOf(ActivationInterfaceImpl.this).loadUrl(url);
                    }
                    if (shellCallbackOf(ActivationInterfaceImpl.this) != null) {
                        // handleMessage is called directly, not posted through a Handler, so the
                        // shell callback runs on whatever thread delivered the URL.
                        Message message = new Message();
                        message.obj = url;
                        shellCallbackOf(ActivationInterfaceImpl.this).handleMessage(message);
                    }
                } catch (Throwable e) {
                    // A throw from either callback is swallowed here and only reported through
                    // ErrorLogger.onError, so it never reaches the bridge that called onUrlReady.
                    ErrorLogger.onError();
                }
            }
        });
    }

    public static Callback callbackOf(ActivationInterfaceImpl impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 9);
        if (redirector != null) {
            return (Callback) redirector.redirect((short) 9, impl);
        }
        return impl.callback;
    }

    public static Handler.Callback shellCallbackOf(ActivationInterfaceImpl impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 10);
        if (redirector != null) {
            return (Handler.Callback) redirector.redirect((short) 10, impl);
        }
        return impl.shellCallback;
    }

    @Override // dualsim.common.IKcActivationInterface
    public final void clearCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        this.callback = null;
        this.shellCallback = null;
    }

    @Override // dualsim.common.IKcActivationInterface
    public final String getActivationUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        // Passes false, where ActivationViewer.getTargetUrl passes true; unlike the viewer, this
        // method does not catch exceptions.
        return UrlProvider.getActivationUrl(false);
    }

    @Override // dualsim.common.IKcActivationInterface
    public final void onDestory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        JsBridge jsBridge = this.controller;
        if (jsBridge != null) {
            jsBridge.quitWorker();
        }
    }

    @Override // dualsim.common.IKcActivationInterface
    public final boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, url, userAgent, contentDisposition, mimetype, Long.valueOf(contentLength));
        }
        // The first getInstance result is discarded. The download is started with only the URL and
        // content disposition, and true is returned regardless of what happens to it.
        DownloadManager2.getInstance();
        DownloadManager2.getInstance().startDownload(url, contentDisposition);
        return true;
    }

    @Override // dualsim.common.IKcActivationInterface
    public final boolean onJsConfirm(String url, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, url, message);
        }
        JsBridge jsBridge = this.controller;
        if (jsBridge == null) {
            // Returns false when the bridge was never created; otherwise returns the bridge's own
            // answer for this URL and message.
            return false;
        }
        return jsBridge.handleMessage(url, message);
    }

    @Override // dualsim.common.IKcActivationInterface
    public final void setCallback(Callback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, callback);
            return;
        }
        this.callback = callback;
    }

    @Override // dualsim.common.IKcActivationInterface
    public final void setShellCallback(Handler.Callback shellCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13932, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, shellCallback);
            return;
        }
        this.shellCallback = shellCallback;
    }
}
