/*
 * Keeps a static registry of H5BaseView instances and sends one H5Message to each registered view
 * through ListenerMgr. A view receives messages only between its registerView and unregisterView
 * calls.
 */
package app.h5.view;

import com.tencent.qqlive.module.jsapi.api.H5Message;
import com.tencent.qqlive.modules.login.ListenerMgr;
import com.tencent.videolite.android.webview.H5BaseView;

public class H5ViewBroadcaster {

    public static ListenerMgr<H5BaseView> viewListeners = new ListenerMgr<>();

    public static void notifyAllViews(final H5Message H5Message) {
        viewListeners.startNotify(new ListenerMgr.INotifyCallback<H5BaseView>() {
            @Override
            public void onNotify(H5BaseView view) {
                view.handleH5Message(H5Message);
            }
        });

    }

    public static void registerView(H5BaseView webView) {
        viewListeners.register(webView);
    }

    public static void unregisterView(H5BaseView webView) {
        viewListeners.unregister(webView);
    }
}
