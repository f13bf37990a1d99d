/*
 * A WebView base class that resolves a target URL and loads it on the main thread. startLoad gets
 * the URL from the subclass's getTargetUrl; when startLoad is called on the main thread, that
 * lookup runs on a LooperProvider worker. loadTargetUrl then posts the URL to a UrlLoadHandler on
 * the main looper, which performs the load. A ReceiverManager installed as the view's event
 * dispatcher in the constructor is torn down, together with the inherited JsBridge, in onDestroy.
 */
package shark;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class BaseLoaderView extends KcWebView {
    /**
     * Bound to the main looper, so every posted URL is loaded on the main thread, whichever thread
     * called loadTargetUrl.
     */
    public Handler handler;
    public ReceiverManager dispatcher2;

    public BaseLoaderView(Context context) {
        // The WebView is built on the application context, while the ReceiverManager below
        // receives the context exactly as passed in.
        super(context.getApplicationContext());
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13939, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        try {
            this.handler = new UrlLoadHandler(this, Looper.getMainLooper());
            ReceiverManager receiverManager = new ReceiverManager(context);
            this.dispatcher2 = receiverManager;
            setWebViewEvenDispatcher(receiverManager);
        } catch (Throwable e) {
            // A failure here leaves handler or dispatcher2 null; the later uses sit inside catches
            // that only print the error.
            e.printStackTrace();
        }
    }

    private void loadTargetUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13939, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        try {
            String targetUrl = getTargetUrl();
            if (targetUrl != null) {
                // The what of 1 is not read by UrlLoadHandler, which loads obj. A null URL means
                // no message is sent at all.
                this.handler.sendMessage(this.handler.obtainMessage(1, targetUrl));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that the worker Runnable in startLoad uses to reach the private
     * loadTargetUrl.
     */
    public static void scheduleLoad(BaseLoaderView baseLoaderView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13939, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, baseLoaderView);
            return;
        }
        baseLoaderView.loadTargetUrl();
    }

    public abstract String getTargetUrl();

    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13939, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        try {
            ReceiverManager receiverManager = this.dispatcher2;
            try {
                receiverManager.listeners.clear();
                if (receiverManager.receiver != null) {
                    // Android throws when asked to unregister a receiver that is not registered;
                    // the catch makes sure the JsBridge shutdown below still runs.
                    receiverManager.context.unregisterReceiver(receiverManager.receiver);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        JsBridge jsBridge = this.urlLoader;
        if (jsBridge != null) {
            jsBridge.quitWorker();
        }
    }

    public void startLoad() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13939, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        try {
            // On the main thread the target URL is resolved on a worker first
            if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
                ServiceLocator.get(LooperProvider.class).execute(new Runnable() {
                    {
                        IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(13938, (short) 1);
                        if (initRedirector != null) {
                            initRedirector.redirect((short) 1, this, BaseLoaderView.this);
                        }
                    }

                    @Override // java.lang.Runnable
                    public final void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13938, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        BaseLoaderView.scheduleLoad(BaseLoaderView.this);
                    }
                }, "KcUserCenter_Load");
                return;
            }
            // Off the main thread, getTargetUrl runs on the calling thread, and only the load
            // itself moves to the main thread.
            loadTargetUrl();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
