/*
 * Connects the apply web page to its host. A JsBridge handles confirm-dialog messages from the
 * page, and each URL it reports is forwarded to whichever host callbacks are set. setCallback and
 * setShellCallback register the two targets, and clearCallback drops both so that later URLs go
 * nowhere. getApplyUrl gets the address from ApplyUrlProvider, onDownloadStart passes downloads to
 * the DownloadManager2 singleton, and onDestory stops the bridge's worker. Every method defers
 * entirely to a PatchRedirectCenter redirector when one is returned.
 */
package shark;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import dualsim.common.IKcApplyInterface;

public final class ApplyInterfaceImpl implements IKcApplyInterface {
    /**
     * Created only by the constructor; a redirected constructor leaves it null, which onJsConfirm
     * and onDestory check for.
     */
    public JsBridge controller;
    public Callback callback;
    /**
     * Gets the URL as obj of a new Message, with what left at 0.
     */
    public Handler.Callback shellCallback;

    public ApplyInterfaceImpl(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The UrlCallback reads the current callbacks through the static accessors on every URL,
        // so callbacks set or cleared after construction take effect.
        this.controller = new JsBridge(context, new UrlCallback() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(13934, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ApplyInterfaceImpl.this);
                }
            }

            @Override // shark.UrlCallback
            public final void onUrlReady(String url) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13934, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, url);
                    return;
                }
                try {
                    // Nothing is delivered for a null or empty URL, or while both callbacks are
                    // unset, for example after clearCallback.
                    if (TextUtils.isEmpty(url) || !(callbackOf(ApplyInterfaceImpl.this) != null || shellCallbackOf(ApplyInterfaceImpl.this) != null)) {
                        return;
                    }
                    if (callbackOf(ApplyInterfaceImpl.this) != null) {
                        callbackOf(ApplyInterfaceImpl.this).loadUrl(url);
                    }
                    // The shell callback is invoked synchronously on the delivering thread, after
                    // the Callback has already loaded the same URL.
                    if (shellCallbackOf(ApplyInterfaceImpl.this) != null) {
                        Message message = new Message();
                        message.obj = url;
                        shellCallbackOf(ApplyInterfaceImpl.this).handleMessage(message);
                    }
                } catch (Throwable e) {
                    // Exceptions from either callback stop here and are reported only through
                    // ErrorLogger.onError.
                    ErrorLogger.onError();
                }
            }
        });
    }

    public static Callback callbackOf(ApplyInterfaceImpl impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 9);
        if (redirector != null) {
            return (Callback) redirector.redirect((short) 9, impl);
        }
        return impl.callback;
    }

    public static Handler.Callback shellCallbackOf(ApplyInterfaceImpl impl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 10);
        if (redirector != null) {
            return (Handler.Callback) redirector.redirect((short) 10, impl);
        }
        return impl.shellCallback;
    }

    @Override // dualsim.common.IKcApplyInterface
    public final void clearCallback() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        this.callback = null;
        this.shellCallback = null;
    }

    @Override // dualsim.common.IKcApplyInterface
    public final String getApplyUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Unlike ApplyViewer.getTargetUrl, this call is not wrapped in a catch, so provider
        // failures reach the caller.
        return ApplyUrlProvider.getApplyUrl();
    }

    @Override // dualsim.common.IKcApplyInterface
    public final void onDestory() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        JsBridge jsBridge = this.controller;
        if (jsBridge != null) {
            jsBridge.quitWorker();
        }
    }

    @Override // dualsim.common.IKcApplyInterface
    public final boolean onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this, url, userAgent, contentDisposition, mimetype, Long.valueOf(contentLength));
        }
        // The first getInstance call's result is unused. Only the URL and content disposition are
        // forwarded, and the method reports true without waiting on the download.
        DownloadManager2.getInstance();
        DownloadManager2.getInstance().startDownload(url, contentDisposition);
        return true;
    }

    @Override // dualsim.common.IKcApplyInterface
    public final boolean onJsConfirm(String url, String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, url, message);
        }
        JsBridge jsBridge = this.controller;
        if (jsBridge == null) {
            return false;
        }
        // Gives the bridge's verdict for the page's confirm message; false when no bridge exists.
        return jsBridge.handleMessage(url, message);
    }

    @Override // dualsim.common.IKcApplyInterface
    public final void setCallback(Callback callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, callback);
            return;
        }
        this.callback = callback;
    }

    @Override // dualsim.common.IKcApplyInterface
    public final void setShellCallback(Handler.Callback shellCallback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13935, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, shellCallback);
            return;
        }
        this.shellCallback = shellCallback;
    }
}
