/*
 * Turns a failed list request into UI changes and callbacks. handleRefreshFailed either shows the
 * full-page empty, error or no-network state or keeps the list that is already shown, then reports
 * the failure to pageCallback according to the request type. showEmptyOrError fills the empty
 * proxy with an icon and texts. Both methods can be redirected through PatchRedirectCenter before
 * their bodies run.
 */
package app.pagelist.state;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.refreshmanager.R;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;

import java.util.List;

import refresh.ui.api.ListRefreshHelper;

public class PageRefreshManager extends RefreshManager {

    // 请求类型 1002 为加载更多，1001/1003/1004 为刷新类请求
    @Override
    public void handleRefreshFailed(ListRefreshHelper proxy, List adaptor, DataParser.ParseResult ret, int reqType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10874, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, proxy, adaptor, ret, Integer.valueOf(reqType));
            return;
        }

        // A null or empty list shows the full-page state with ret.errorType as the type, so ret
        // must be non-null here; errorType 3, for example, shows the no-network icon and resource
        // texts and ignores ret.errorMsg.
        if (adaptor == null || adaptor.isEmpty()) {
            showEmptyOrError(ret.errorMsg, "", ret.errorType);
        } else {
            // With items already shown, only a load-more failure with pageModel set and
            // cacheEnabled true puts the content into state 3; any other failure only fills an
            // empty ret.errorMsg with errorTitle and leaves the list as it is.
            if (reqType == 1002 && pageModel != null && cacheEnabled) {
                contentProxy.setState(3);
            } else {
                if (TextUtils.isEmpty(ret.errorMsg)) {
                    ret.errorMsg = errorTitle;
                }
            }
        }

        if (null != pageCallback) {
            switch (reqType) {
                case 1002:
                    pageCallback.loadMoreFail();
                    break;
                case 1001:
                case 1003:
                case 1004:
                    pageCallback.refreshMoreFail();
                    break;
                default:
                    break;
            }
        }
    }

    // type：1 为空数据，3 为无网络，2 为错误
    @Override
    public void showEmptyOrError(String title, String tip, int type) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10874, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, title, tip, Integer.valueOf(type)});
            return;
        }

        // For types 1, 3 and 2 the given title and tip are replaced by string resources, which
        // needs PageBuilder.initialize to have set sAppContext; any other type keeps the caller's
        // texts and the current icon, so type 0 with title "x" shows exactly "x".
        if (type == 1) {
            emptyProxy.setIcon(emptyIcon);
            title = PageBuilder.sAppContext.getResources().getString(R.string.empty_title);
            tip = PageBuilder.sAppContext.getResources().getString(R.string.empty_tips);
        } else if (type == 3) {
            emptyProxy.setIcon(noNetIcon);
            title = PageBuilder.sAppContext.getResources().getString(R.string.no_net_title);
            tip = PageBuilder.sAppContext.getResources().getString(R.string.no_net_tips);
        } else if (type == 2) {
            emptyProxy.setIcon(errorIcon);
            title = PageBuilder.sAppContext.getResources().getString(R.string.error_title);
            tip = PageBuilder.sAppContext.getResources().getString(R.string.error_tips);
        }
        emptyProxy.setText(title, tip, type);
        emptyProxy.show();
    }

    public PageRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10874, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
